/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the state a
 * generated proxy keeps, named by the checked-in OrderRealmProxy only. The store never creates
 * proxies, so nothing here runs; the members just hold what they are given.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel>
{
    private BaseRealm m_realm;
    private Row m_row;
    private boolean m_acceptDefaultValue;
    private List<String> m_excludeFields;
    private boolean m_underConstruction = true;

    public ProxyState(E model)
    {
    }

    public BaseRealm getRealm$realm()
    {
        return m_realm;
    }

    public void setRealm$realm(BaseRealm realm)
    {
        m_realm = realm;
    }

    public Row getRow$realm()
    {
        return m_row;
    }

    public void setRow$realm(Row row)
    {
        m_row = row;
    }

    public boolean getAcceptDefaultValue$realm()
    {
        return m_acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue)
    {
        m_acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm()
    {
        return m_excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields)
    {
        m_excludeFields = excludeFields;
    }

    public boolean isUnderConstruction()
    {
        return m_underConstruction;
    }

    public void setConstructionFinished()
    {
        m_underConstruction = false;
    }

    public void checkValidObject(RealmModel value)
    {
        if (!RealmObject.isManaged(value))
            throw new IllegalArgumentException("'value' is not a valid managed object.");
    }
}
