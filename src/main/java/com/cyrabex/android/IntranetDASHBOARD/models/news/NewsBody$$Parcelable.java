/*
 * Copies a NewsBody, meaning its text plus its list of Index entries, into an Android Parcel and
 * back. write and read share an IdentityCollection, so an instance seen again in the same parcel
 * is stored once and afterwards referred to by its key. The indices pass through
 * IndexParcelConverter on both sides. read must take the indices before the text, the order in
 * which write puts them.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.IndexParcelConverter;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one NewsBody for Android's Parcelable contract; getParcel returns the wrapped instance.
 */
public class NewsBody$$Parcelable
    implements Parcelable, ParcelWrapper<NewsBody>
{

    private NewsBody newsBody;
    public final static Parcelable.Creator<NewsBody$$Parcelable> CREATOR = new Creator<NewsBody$$Parcelable>() {


        public NewsBody$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsBody$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NewsBody$$Parcelable[] newArray(int size) {
            return new NewsBody$$Parcelable[size] ;
        }

    }
    ;

    public NewsBody$$Parcelable(NewsBody body) {
        this.newsBody = body;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(newsBody, parcel, flags, new IdentityCollection());
    }

    /**
     * A known instance writes only its existing key; a new one gets a key from put, then its
     * fields.
     */
    public static void write(NewsBody body, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(body);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(body));
            // The converter alone decides how the index list is laid out; read calls the same
            // converter with the parcel at the same position.
            new IndexParcelConverter().toParcel(body .getIndices(), parcel);
            parcel .writeString(body .getText());
        }
    }

    public NewsBody getParcel() {
        return newsBody;
    }

    /**
     * A key already in the map returns the instance rebuilt earlier, and a key that is still only
     * reserved stops reading with ParcelerRuntimeException.
     */
    public static NewsBody read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((NewsBody) identityMap .get(identity));
            }
        } else {
            int reservedKey = identityMap .reserve();
            NewsBody body = new NewsBody();
            identityMap .put(reservedKey, body);
            // fromParcel's result is cast to a raw RealmList to match setIndices.
            body .setIndices(((RealmList) new IndexParcelConverter().fromParcel(parcel)));
            body .setText(parcel .readString());
            identityMap .put(identity, body);
            return body;
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
