/*
 * Stand-in for Realm's marker interface (see stubs/realm/io/realm/Realm.java).
 */
package io.realm;

public interface RealmModel
{
}
