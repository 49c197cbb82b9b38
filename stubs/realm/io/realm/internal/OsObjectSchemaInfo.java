/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the expected
 * schema of one class, named by the checked-in OrderRealmProxy only. The store keeps no native
 * schema, so it holds nothing.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo
{
    public static class Builder
    {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity)
        {
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName)
        {
            return this;
        }

        public OsObjectSchemaInfo build()
        {
            return new OsObjectSchemaInfo();
        }
    }
}
