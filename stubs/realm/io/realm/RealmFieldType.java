/*
 * Stand-in for Realm's field types: only the constant that OrderRealmProxy names.
 */
package io.realm;

public enum RealmFieldType
{
    LIST
}
