/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the interface
 * of generated proxies. The models call realm$injectObjectContext() when they are one; the store
 * never creates proxies.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy
{
    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    class CacheData<E extends RealmModel>
    {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object)
        {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
