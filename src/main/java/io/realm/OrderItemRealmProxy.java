package io.realm;

import android.util.JsonReader;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's annotation processor would generate the managed proxy of OrderItem; OrderItem names it
 * in its @Parcel implementations, and the checked-in OrderRealmProxy calls its static methods. The
 * in-memory Realm stand-in (stubs/realm) never creates proxies, so OrderRealmProxy never runs and
 * neither do these.
 */
public class OrderItemRealmProxy extends OrderItem {

  public static OrderItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
    throw new UnsupportedOperationException("The in-memory Realm creates no proxies");
  }

  public static OrderItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    throw new UnsupportedOperationException("The in-memory Realm creates no proxies");
  }

  public static OrderItem copyOrUpdate(Realm realm, OrderItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    throw new UnsupportedOperationException("The in-memory Realm creates no proxies");
  }

  public static long insert(Realm realm, OrderItem object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("The in-memory Realm creates no proxies");
  }

  public static long insertOrUpdate(Realm realm, OrderItem object, Map<RealmModel, Long> cache) {
    throw new UnsupportedOperationException("The in-memory Realm creates no proxies");
  }

  public static OrderItem createDetachedCopy(OrderItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    throw new UnsupportedOperationException("The in-memory Realm creates no proxies");
  }
}
