/*
 * Holds the text of a news item and its Index list as a Realm object that Gson fills from the text
 * and indices keys and Parceler copies through bean properties. The getters and setters go through
 * realmGet$ and realmSet$, which here use the plain fields, so a Realm proxy subclass can override
 * them to reach stored data.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.news;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.IndexParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.NewsBodyRealmProxy;
import io.realm.NewsBodyRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(value = Parcel.Serialization.BEAN,analyze = {NewsBody.class}, implementations = {NewsBodyRealmProxy.class})
public class NewsBody extends RealmObject implements NewsBodyRealmProxyInterface {
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("indices")
    private RealmList<Index> indices;

    // True only for a RealmObjectProxy subclass instance; a plain new NewsBody() skips the context
    // injection.
    public NewsBody() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public RealmList<Index> getIndices() {
        return realmGet$indices();
    }

    // Tells Parceler to move this property with IndexParcelConverter, the same converter
    // NewsBody$$Parcelable uses for the indices.
    @ParcelPropertyConverter(IndexParcelConverter.class)
    public void setIndices(RealmList<Index> indices) {
        realmSet$indices(indices);
    }

    // Returns a raw RealmList to match the interface signature; getIndices hands it back as
    // RealmList<Index> without checking the element type.
    @Override
    public RealmList realmGet$indices() {
        return indices;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$indices(RealmList indices) {
        this.indices = indices;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
