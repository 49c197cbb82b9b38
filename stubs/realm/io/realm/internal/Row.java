/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): a native row,
 * named by the checked-in OrderRealmProxy only. The store keeps its rows as plain objects.
 */
package io.realm.internal;

public interface Row
{
    OsList getModelList(long columnIndex);

    long getIndex();

    Table getTable();
}
