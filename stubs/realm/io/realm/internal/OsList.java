/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): a native list of links,
 * named by the checked-in OrderRealmProxy only. The store keeps its rows as plain objects, so
 * none exists.
 */
package io.realm.internal;

public class OsList
{
    public OsList(UncheckedRow row, long columnIndex)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native lists");
    }

    public long size()
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native lists");
    }

    public void setRow(long position, long rowIndex)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native lists");
    }

    public void addRow(long rowIndex)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native lists");
    }

    public void removeAll()
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native lists");
    }
}
