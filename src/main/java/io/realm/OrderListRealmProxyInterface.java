package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order;

/**
 * Realm's annotation processor would generate this accessor interface; it is written by hand in
 * the same form, as the in-memory Realm stand-in (stubs/realm) runs no processor.
 * The order links to an Order; total is an int.
 */
public interface OrderListRealmProxyInterface {
  public Order realmGet$order();
  public void realmSet$order(Order value);
  public int realmGet$total();
  public void realmSet$total(int value);
}
