/*
 * Stand-in for Realm's sort order (see stubs/realm/io/realm/Realm.java).
 */
package io.realm;

public enum Sort
{
    ASCENDING,
    DESCENDING
}
