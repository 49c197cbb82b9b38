/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): a native table,
 * named by the checked-in OrderRealmProxy only. The store keeps its rows as plain objects, so
 * none exists.
 */
package io.realm.internal;

public class Table
{
    public long getNativePtr()
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native tables");
    }

    public UncheckedRow getUncheckedRow(long index)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native tables");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native tables");
    }
}
