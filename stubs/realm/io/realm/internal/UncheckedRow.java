/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): a native row,
 * named by the checked-in OrderRealmProxy only. The store keeps its rows as plain objects, so
 * none exists.
 */
package io.realm.internal;

public final class UncheckedRow
{
    private UncheckedRow()
    {
    }
}
