/*
 * Realm model for one entry of an ordering list, holding three strings that Gson fills from the
 * JSON keys id, itemKind and groupName. Its public accessors go through realmGet$/realmSet$, so a
 * Realm proxy can serve stored values.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.OrderItemRealmProxy;
import io.realm.OrderItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN makes Parceler copy the three strings via getters and setters, which OrderItem$$Parcelable
 * calls in groupName, id, itemKind order.
 */
@Parcel(implementations = {OrderItemRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {OrderItem.class})
public class OrderItem extends RealmObject implements OrderItemRealmProxyInterface {
    // @Expose matters only to a Gson instance set to include exposed fields alone; a default Gson
    // ignores it.
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("itemKind")
    @Expose
    private String itemKind;
    @SerializedName("groupName")
    @Expose
    private String groupName;

    public OrderItem() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getItemKind() {
        return realmGet$itemKind();
    }

    public void setItemKind(String itemKind) {
        realmSet$itemKind(itemKind);
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$itemKind() {
        return itemKind;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$itemKind(String itemKind) {
        this.itemKind = itemKind;
    }
}
