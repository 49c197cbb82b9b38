package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import io.realm.RealmObject;
import io.realm.RealmStringRealmProxy;

import org.parceler.Parcel;

/**
 * Wraps one commentedUser string as a RealmObject so it can be kept in a RealmList. Listing
 * RealmStringRealmProxy lets Parceler accept the Realm-managed proxy subclass as a RealmString.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {RealmString.class}, implementations = {RealmStringRealmProxy.class})
public class RealmString extends RealmObject {
    public String getCommentedUser() {
        return commentedUser;
    }

    public void setCommentedUser(String commentedUser) {
        this.commentedUser = commentedUser;
    }

    private String commentedUser;

    public RealmString(){}

}
