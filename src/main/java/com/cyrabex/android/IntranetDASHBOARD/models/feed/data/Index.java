/*
 * Describes one Index entry of a feed item: an id, a type, some text and two int positions, start
 * and end. Gson fills these from JSON keys of the same names, and the entry is stored as a Realm
 * object.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.IndexRealmProxy;
import io.realm.RealmObject;

import org.parceler.Parcel;

/**
 * Naming IndexRealmProxy lets Parceler treat Realm's managed proxy subclass as an Index when
 * wrapping.
 */
@Parcel(implementations = {IndexRealmProxy.class},
        value = Parcel.Serialization.BEAN, analyze = {Index.class})
public class Index extends RealmObject {

    public Index() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    // start and end are primitives, so they hold 0 when the JSON omits them, never null.
    @Expose
    @SerializedName("start")
    private int start;
    @Expose
    @SerializedName("end")
    private int end;
    @Expose
    @SerializedName("text")
    private String text;
}
