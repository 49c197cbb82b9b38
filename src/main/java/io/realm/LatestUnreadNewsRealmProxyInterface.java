/*
 * Declares paired getter and setter accessors for the news record's fields, each named realmGet$
 * or realmSet$ followed by the field name. Most fields are strings; isAdmin and isRead are
 * booleans, total is an int, and childrenList holds a nested OrderList object. The interface fixes
 * only the signatures, so each implementing class decides how values are stored and read.
 */
package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;

public interface LatestUnreadNewsRealmProxyInterface {
    /**
     * Field names after the $ are used exactly as written, including the leading underscore in
     * _status, and any implementing class must match these spellings.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$_status();
    public void realmSet$_status(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$itemKind();
    public void realmSet$itemKind(String value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$permissionValue();
    public void realmSet$permissionValue(String value);
    /**
     * Primitive boolean, so the getter cannot return null and always yields true or false.
     */
    public boolean realmGet$isAdmin();
    public void realmSet$isAdmin(boolean value);
    public String realmGet$parentEntityLocationID();
    public void realmSet$parentEntityLocationID(String value);
    public String realmGet$subsiteId();
    public void realmSet$subsiteId(String value);
    public String realmGet$subsiteEntityID();
    public void realmSet$subsiteEntityID(String value);
    public String realmGet$subsiteName();
    public void realmSet$subsiteName(String value);
    public String realmGet$displayUrl();
    public void realmSet$displayUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * This is the only pair whose type is another model class rather than a string or primitive;
     * as a reference type it can return null, which callers must handle.
     */
    public OrderList realmGet$childrenList();
    public void realmSet$childrenList(OrderList value);
    /**
     * Primitive int, so there is no null case, and this interface places no limit on its range.
     */
    public int realmGet$total();
    public void realmSet$total(int value);
    public String realmGet$displayDate();
    public void realmSet$displayDate(String value);
    /**
     * Read flag as a primitive boolean, which implementations update through realmSet$isRead.
     */
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public String realmGet$latestArticleDate();
    public void realmSet$latestArticleDate(String value);
    public String realmGet$entityId();
    public void realmSet$entityId(String value);
    public String realmGet$parentCategory();
    public void realmSet$parentCategory(String value);
    public String realmGet$profileName();
    public void realmSet$profileName(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public String realmGet$emailId();
    public void realmSet$emailId(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
}
