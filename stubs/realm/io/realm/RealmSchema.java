/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): named by the
 * checked-in OrderRealmProxy only. The store keeps no native schema, so Realm.getSchema() never
 * returns one.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema
{
    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
