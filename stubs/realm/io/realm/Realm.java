/*
 * In-memory stand-in for Realm's Java library, whose native core cannot run on a JVM. It keeps
 * the rows of the default Realm in this process (RealmStore), one store per Realm file, that is
 * per application files folder. Each thread has one Realm handle with a reference count and one
 * transaction flag, shared by every getDefaultInstance() on that thread, so a transaction that one
 * piece of code leaves open is joined by the next. Only the members the app and the checked-in
 * OrderRealmProxy call are here.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm implements Closeable
{
    private static final ThreadLocal<Realm> s_instances = new ThreadLocal<>();
    private static String s_path;

    private final RealmStore m_store;
    private int m_referenceCount;
    private Map<Class<?>, List<Object>> m_transactionSnapshot;

    private Realm(RealmStore store)
    {
        m_store = store;
    }

    public interface Transaction
    {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context)
    {
        s_path = context.getFilesDir().getAbsolutePath() + "/default.realm";
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration)
    {
        if (s_path == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
    }

    public static synchronized Realm getDefaultInstance()
    {
        if (s_path == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        RealmStore store = RealmStore.open(s_path);
        Realm realm = s_instances.get();
        if (realm == null || realm.m_store != store)
        {
            realm = new Realm(store);
            s_instances.set(realm);
        }
        realm.m_referenceCount++;
        return realm;
    }

    @Override
    public String getPath()
    {
        return m_store.m_path;
    }

    /**
     * Gives back one reference. The handle stays usable, as the shared instance of a thread that
     * still holds other references does.
     */
    @Override
    public void close()
    {
        if (m_referenceCount > 0)
            m_referenceCount--;
    }

    public boolean isInTransaction()
    {
        return m_transactionSnapshot != null;
    }

    public void beginTransaction()
    {
        if (isInTransaction())
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        m_transactionSnapshot = m_store.snapshot();
    }

    public void commitTransaction()
    {
        if (!isInTransaction())
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        m_transactionSnapshot = null;
    }

    /**
     * Takes back the rows added or deleted since beginTransaction. Field changes made directly on
     * stored objects stay, as the store has no copy of them.
     */
    public void cancelTransaction()
    {
        if (!isInTransaction())
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        m_store.restore(m_transactionSnapshot);
        m_transactionSnapshot = null;
    }

    public void executeTransaction(Transaction transaction)
    {
        beginTransaction();
        try
        {
            transaction.execute(this);
            commitTransaction();
        }
        catch (Throwable e)
        {
            if (isInTransaction())
                cancelTransaction();
            throw e;
        }
    }

    public void deleteAll()
    {
        checkInTransaction();
        m_store.deleteAll();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz)
    {
        return new RealmQuery<>(this, clazz, m_store.rows(clazz));
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object)
    {
        checkInTransaction();
        if (object == null)
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (RealmStore.primaryKey(object.getClass()) == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        return m_store.copyToStore(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects)
    {
        List<E> stored = new ArrayList<>();
        for (E object : objects)
            stored.add(copyToRealmOrUpdate(object));
        return stored;
    }

    public <E extends RealmModel> E copyToRealm(E object)
    {
        checkInTransaction();
        if (object == null)
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return m_store.copyToStore(object, false);
    }

    public <E extends RealmModel> E copyFromRealm(E object)
    {
        if (object == null)
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        return m_store.detachedCopy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects)
    {
        List<E> copies = new ArrayList<>();
        for (E object : objects)
            copies.add(copyFromRealm(object));
        return copies;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue)
    {
        checkInTransaction();
        E object = RealmStore.newInstance(clazz);
        java.lang.reflect.Field primaryKey = RealmStore.primaryKey(clazz);
        if (primaryKey == null)
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        try
        {
            primaryKey.set(object, primaryKeyValue);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
        return m_store.copyToStore(object, false);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields)
    {
        checkInTransaction();
        return m_store.add(RealmStore.newInstance(clazz));
    }

    void delete(Object row)
    {
        checkInTransaction();
        m_store.delete(row);
    }

    /**
     * Native tables and schemas exist only for generated proxies, which the in-memory store never
     * creates.
     */
    Table getTable(Class<? extends RealmModel> clazz)
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native tables");
    }

    RealmSchema getSchema()
    {
        throw new UnsupportedOperationException("The in-memory Realm has no native schema");
    }

    private void checkInTransaction()
    {
        if (!isInTransaction())
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }
}
