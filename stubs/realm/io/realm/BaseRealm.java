/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the members of
 * Realm's base class that the checked-in OrderRealmProxy names.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm
{
    /**
     * The context a generated proxy reads while it is built. The in-memory store builds no proxies,
     * so it stays empty.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    final long threadId = Thread.currentThread().getId();

    public abstract String getPath();

    /**
     * The in-memory Realm is not bound to a native file handle, so it is always usable.
     */
    void checkIfValid()
    {
    }

    static final class RealmObjectContext
    {
        private BaseRealm m_realm;
        private Row m_row;
        private ColumnInfo m_columnInfo;
        private boolean m_acceptDefaultValue;
        private List<String> m_excludeFields;

        BaseRealm getRealm()
        {
            return m_realm;
        }

        Row getRow()
        {
            return m_row;
        }

        ColumnInfo getColumnInfo()
        {
            return m_columnInfo;
        }

        boolean getAcceptDefaultValue()
        {
            return m_acceptDefaultValue;
        }

        List<String> getExcludeFields()
        {
            return m_excludeFields;
        }
    }
}
