package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;

/**
 * Realm's annotation processor would generate this accessor interface; it is written by hand in
 * the same form, as the in-memory Realm stand-in (stubs/realm) runs no processor.
 * Each of the 11 sort orders is a list of order items.
 */
public interface OrderRealmProxyInterface {
  public RealmList<OrderItem> realmGet$dateAscList();
  public void realmSet$dateAscList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$dateDscList();
  public void realmSet$dateDscList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$relevantActivityDateDscList();
  public void realmSet$relevantActivityDateDscList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$relevantActivityDateAscList();
  public void realmSet$relevantActivityDateAscList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$titleAscList();
  public void realmSet$titleAscList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$latestNewsArticlesDateDescList();
  public void realmSet$latestNewsArticlesDateDescList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$latestNewsArticlesDateAscList();
  public void realmSet$latestNewsArticlesDateAscList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$displayDateDescList();
  public void realmSet$displayDateDescList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$displayDateAscList();
  public void realmSet$displayDateAscList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$latestArticleDateDescList();
  public void realmSet$latestArticleDateDescList(RealmList<OrderItem> value);
  public RealmList<OrderItem> realmGet$latestNewsArticleDate();
  public void realmSet$latestNewsArticleDate(RealmList<OrderItem> value);
}
