/*
 * Realm model for the feed's ordering data: eleven lists of OrderItem, each mapped by Gson to a
 * JSON key naming a sort, such as "date desc" or "title asc". Every public getter and setter goes
 * through a realmGet$/realmSet$ accessor. A Realm proxy subclass that overrides those accessors
 * can therefore serve values from the database, while a plain instance uses the fields declared
 * here. Parceler copies the object through the public getters and setters, converting each list
 * with OrderParcelConverter.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderRealmProxy;
import io.realm.OrderRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN makes Parceler copy state through getter/setter pairs rather than fields, which keeps
 * access on the realmGet$/realmSet$ path. implementations lets an OrderRealmProxy instance use the
 * same Order$$Parcelable, and analyze names Order as the class whose properties are read.
 */
@Parcel(implementations = {OrderRealmProxy.class},
        value = Parcel.Serialization.BEAN,
        analyze = {Order.class})
public class Order extends RealmObject implements OrderRealmProxyInterface {
    // These JSON keys contain spaces, and in two cases a "|" joining two orderings. Such keys
    // cannot be field names, so Gson matches them only through these annotations.
    @SerializedName("date desc")
    private RealmList<OrderItem> dateDscList;
    @SerializedName("relevantActivityDate desc")
    private RealmList<OrderItem> relevantActivityDateDscList;
    @SerializedName("latestNewsArticleDate desc")
    private RealmList<OrderItem> latestNewsArticlesDateDescList;
    @SerializedName("latestNewsArticleDate asc")
    private RealmList<OrderItem> latestNewsArticlesDateAscList;
    // Despite the singular name, this field holds the list under the combined key; its accessors
    // are getLatestNewsArticleDate and setLatestNewsArticleDate.
    @SerializedName("latestNewsArticleDate desc|title asc")
    private RealmList<OrderItem> latestNewsArticleDate;
    @SerializedName("title asc")
    private RealmList<OrderItem> titleAscList;

    @SerializedName("date asc")
    private RealmList<OrderItem> dateAscList;
    @SerializedName("displayDate asc")
    private RealmList<OrderItem> displayDateAscList;
    // Reachable through two accessor pairs: getDisplayDateDescList/setDisplayDateDescList and
    // getDisplayDateList/setDisplayDateList.
    @SerializedName("displayDate desc")
    private RealmList<OrderItem> displayDateDescList;
    @SerializedName("relevantActivityDate asc")
    private RealmList<OrderItem> relevantActivityDateAscList;
    @SerializedName("latestArticleDate desc|title asc")
    private RealmList<OrderItem> latestArticleDateDescList;

    // Instances made with new Order(), as in Order$$Parcelable.read, are not proxies and skip the
    // injection.
    public Order() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Reads go through realmGet$ rather than the field, so a proxy's override supplies the stored
    // value.
    public RealmList<OrderItem> getDateDscList() {
        return realmGet$dateDscList();
    }

    // The converter annotation makes Parceler flatten this property with OrderParcelConverter;
    // Order$$Parcelable calls that converter once for each list entry.
    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setDateDscList(RealmList<OrderItem> dateDscList) {
        realmSet$dateDscList(dateDscList);
    }

    public RealmList<OrderItem> getTitleAscList() {
        return realmGet$titleAscList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setTitleAscList(RealmList<OrderItem> titleAscList) {
        realmSet$titleAscList(titleAscList);
    }

    public RealmList<OrderItem> getDateAscList() {
        return realmGet$dateAscList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setDateAscList(RealmList<OrderItem> dateAscList) {
        realmSet$dateAscList(dateAscList);
    }

    public RealmList<OrderItem> getRelevantActivityDateDscList() {
        return realmGet$relevantActivityDateDscList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setRelevantActivityDateDscList(RealmList<OrderItem> relevantActivityDateDscList) {
        realmSet$relevantActivityDateDscList(relevantActivityDateDscList);
    }

    public RealmList<OrderItem> getLatestNewsArticlesDateDescList() {
        return realmGet$latestNewsArticlesDateDescList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setLatestNewsArticlesDateDescList(RealmList<OrderItem> latestNewsArticlesDateDescList) {
        realmSet$latestNewsArticlesDateDescList(latestNewsArticlesDateDescList);
    }

    // Alias for the "displayDate desc" list
    public RealmList<OrderItem> getDisplayDateList() {
        return realmGet$displayDateDescList();
    }

    // Writes the same field as setDisplayDateDescList, so whichever runs last wins.
    // Order$$Parcelable.read calls both, with the DescList setter second.
    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setDisplayDateList(RealmList<OrderItem> displayDateList) {
        realmSet$displayDateDescList(displayDateList);
    }

    public RealmList<OrderItem> getLatestNewsArticlesDateAscList() {
        return realmGet$latestNewsArticlesDateAscList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setLatestNewsArticlesDateAscList(RealmList<OrderItem> latestNewsArticlesDateAscList) {
        realmSet$latestNewsArticlesDateAscList(latestNewsArticlesDateAscList);
    }

    public RealmList<OrderItem> getDisplayDateDescList() {
        return realmGet$displayDateDescList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setDisplayDateDescList(RealmList<OrderItem> displayDateDescList) {
        realmSet$displayDateDescList(displayDateDescList);
    }

    public RealmList<OrderItem> getDisplayDateAscList() {
        return realmGet$displayDateAscList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setDisplayDateAscList(RealmList<OrderItem> displayDateAscList) {
        realmSet$displayDateAscList(displayDateAscList);
    }

    public RealmList<OrderItem> getRelevantActivityDateAscList() {
        return realmGet$relevantActivityDateAscList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setRelevantActivityDateAscList(RealmList<OrderItem> relevantActivityDateAscList) {
        realmSet$relevantActivityDateAscList(relevantActivityDateAscList);
    }

    public RealmList<OrderItem> getLatestArticleDateDescList() {
        return realmGet$latestArticleDateDescList();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setLatestArticleDateDescList(RealmList<OrderItem> latestArticleDateDescList) {
        realmSet$latestArticleDateDescList(latestArticleDateDescList);
    }

    public RealmList<OrderItem> getLatestNewsArticleDate() {
        return realmGet$latestNewsArticleDate();
    }

    @ParcelPropertyConverter(value = OrderParcelConverter.class)
    public void setLatestNewsArticleDate(RealmList<OrderItem> latestNewsArticleDate) {
        realmSet$latestNewsArticleDate(latestNewsArticleDate);
    }

    // These realmGet$/realmSet$ methods implement OrderRealmProxyInterface and touch the fields
    // directly. A proxy overrides them, so code outside this class goes through the public
    // accessors to see stored values.
    @Override
    public RealmList realmGet$dateAscList() {
        return dateAscList;
    }

    @Override
    public RealmList realmGet$dateDscList() {
        return dateDscList;
    }

    @Override
    public RealmList realmGet$displayDateAscList() {
        return displayDateAscList;
    }

    @Override
    public RealmList realmGet$displayDateDescList() {
        return displayDateDescList;
    }

    @Override
    public RealmList realmGet$latestArticleDateDescList() {
        return latestArticleDateDescList;
    }

    @Override
    public RealmList realmGet$latestNewsArticleDate() {
        return latestNewsArticleDate;
    }

    @Override
    public RealmList realmGet$latestNewsArticlesDateAscList() {
        return latestNewsArticlesDateAscList;
    }

    @Override
    public RealmList realmGet$latestNewsArticlesDateDescList() {
        return latestNewsArticlesDateDescList;
    }

    @Override
    public RealmList realmGet$relevantActivityDateAscList() {
        return relevantActivityDateAscList;
    }

    @Override
    public RealmList realmGet$relevantActivityDateDscList() {
        return relevantActivityDateDscList;
    }

    @Override
    public RealmList realmGet$titleAscList() {
        return titleAscList;
    }

    // Setters store the reference they are given without copying it, so later changes to the
    // passed list are visible through this object.
    @Override
    public void realmSet$dateAscList(RealmList<OrderItem> dateAscList) {
        this.dateAscList = dateAscList;
    }

    @Override
    public void realmSet$dateDscList(RealmList<OrderItem> dateDscList) {
        this.dateDscList = dateDscList;
    }

    @Override
    public void realmSet$displayDateAscList(RealmList<OrderItem> displayDateAscList) {
        this.displayDateAscList = displayDateAscList;
    }

    @Override
    public void realmSet$displayDateDescList(RealmList<OrderItem> displayDateDescList) {
        this.displayDateDescList = displayDateDescList;
    }

    @Override
    public void realmSet$latestArticleDateDescList(RealmList<OrderItem> latestArticleDateDescList) {
        this.latestArticleDateDescList = latestArticleDateDescList;
    }

    @Override
    public void realmSet$latestNewsArticleDate(RealmList<OrderItem> latestNewsArticleDate) {
        this.latestNewsArticleDate = latestNewsArticleDate;
    }

    @Override
    public void realmSet$latestNewsArticlesDateAscList(RealmList<OrderItem> latestNewsArticlesDateAscList) {
        this.latestNewsArticlesDateAscList = latestNewsArticlesDateAscList;
    }

    @Override
    public void realmSet$latestNewsArticlesDateDescList(RealmList<OrderItem> latestNewsArticlesDateDescList) {
        this.latestNewsArticlesDateDescList = latestNewsArticlesDateDescList;
    }

    @Override
    public void realmSet$relevantActivityDateAscList(RealmList<OrderItem> relevantActivityDateAscList) {
        this.relevantActivityDateAscList = relevantActivityDateAscList;
    }

    @Override
    public void realmSet$relevantActivityDateDscList(RealmList<OrderItem> relevantActivityDateDscList) {
        this.relevantActivityDateDscList = relevantActivityDateDscList;
    }

    @Override
    public void realmSet$titleAscList(RealmList<OrderItem> titleAscList) {
        this.titleAscList = titleAscList;
    }
}
