/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the rows a
 * query found, as a list that does not follow later changes; deleting through it removes the rows
 * from the store.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmModel> extends ArrayList<E>
{
    private final Realm m_realm;
    private final Class<E> m_class;

    RealmResults(Realm realm, Class<E> clazz)
    {
        m_realm = realm;
        m_class = clazz;
    }

    public boolean deleteAllFromRealm()
    {
        for (E row : this)
            m_realm.delete(row);
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }

    public void deleteFromRealm(int location)
    {
        m_realm.delete(get(location));
        remove(location);
    }

    public RealmQuery<E> where()
    {
        return new RealmQuery<>(m_realm, m_class, this);
    }
}
