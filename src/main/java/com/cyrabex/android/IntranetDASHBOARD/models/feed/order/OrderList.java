/*
 * Realm model pairing one Order with an int total, both filled by Gson from the JSON keys order
 * and total. Its accessors route through realmGet$/realmSet$ so a Realm proxy can serve stored
 * values. Parceler copies it through its getters and setters.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN,
        analyze = {OrderList.class})
public class OrderList extends RealmObject implements OrderListRealmProxyInterface {
    @SerializedName("order")
    private Order order;
    // Stays 0 when the JSON has no total key, because Gson leaves the field at its default.
    @SerializedName("total")
    private int total;

    public OrderList() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Order getOrder() {
        return realmGet$order();
    }

    public void setOrder(Order order) {
        realmSet$order(order);
    }

    public int getTotal() {
        return realmGet$total();
    }

    public void setTotal(int total) {
        realmSet$total(total);
    }

    @Override
    public Order realmGet$order() {
        return order;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$order(Order order) {
        this.order = order;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}
