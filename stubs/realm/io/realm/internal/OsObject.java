/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): a native object,
 * named by the checked-in OrderRealmProxy only. The store keeps its rows as plain objects, so
 * none exists.
 */
package io.realm.internal;

public class OsObject
{
    public static long createRow(Table table)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native rows");
    }
}
