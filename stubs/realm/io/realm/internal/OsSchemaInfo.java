/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the schema of a Realm file,
 * named by the checked-in OrderRealmProxy only. The store keeps its rows as plain objects, so
 * none exists.
 */
package io.realm.internal;

public class OsSchemaInfo
{
    public OsObjectSchemaInfo getObjectSchemaInfo(String className)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native schema");
    }
}
