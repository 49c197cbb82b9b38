/*
 * Stand-in for Realm's base class of the models (see stubs/realm/io/realm/Realm.java). It has no
 * fields, so Gson and the reflective copies of the store see only the model's own fields.
 */
package io.realm;

public abstract class RealmObject implements RealmModel
{
    /**
     * True when the object is one of the store's rows, as the objects that queries return are.
     */
    public static boolean isManaged(RealmModel object)
    {
        return RealmStore.current() != null && RealmStore.current().contains(object);
    }

    /**
     * The in-memory store leaves deleted objects readable, so every object is valid.
     */
    public static boolean isValid(RealmModel object)
    {
        return object != null;
    }
}
