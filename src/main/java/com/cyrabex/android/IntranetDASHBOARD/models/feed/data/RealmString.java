package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import io.realm.RealmObject;

import org.parceler.Parcel;

/**
 * Wraps one commentedUser string as a RealmObject so it can be kept in a RealmList.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {RealmString.class})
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
