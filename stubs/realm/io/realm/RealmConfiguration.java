/*
 * Stand-in for Realm's configuration (see stubs/realm/io/realm/Realm.java). The in-memory store
 * has no schema versions, so there is never a migration to delete the data for.
 */
package io.realm;

public class RealmConfiguration
{
    public static class Builder
    {
        public Builder deleteRealmIfMigrationNeeded()
        {
            return this;
        }

        public RealmConfiguration build()
        {
            return new RealmConfiguration();
        }
    }
}
