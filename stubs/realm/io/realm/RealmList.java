/*
 * Stand-in for Realm's list type (see stubs/realm/io/realm/Realm.java): a plain ArrayList, which
 * is also what Gson fills and what the store copies into its rows.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E>
{
    public RealmList()
    {
    }

    /**
     * The managed form that generated proxies build; the in-memory store never creates one.
     */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native lists");
    }

    public boolean isManaged()
    {
        return false;
    }
}
