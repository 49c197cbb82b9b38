/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the base of a
 * generated proxy's column indices, named by the checked-in OrderRealmProxy only. The store has no
 * native columns, so each name gets the next index.
 */
package io.realm.internal;

public abstract class ColumnInfo
{
    private long m_nextIndex;

    protected ColumnInfo(int columnCount)
    {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable)
    {
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo)
    {
        return m_nextIndex++;
    }
}
