/*
 * Wraps a Data object so it can travel in an Android Parcel. The wrapper writes the string fields
 * and the Index list in a fixed order and reads them back in that same order. writeToParcel and
 * the CREATOR each start a new IdentityCollection, which write and read share with any nested
 * call. An instance already handled is therefore sent or returned as a back-reference instead of a
 * second copy. The Index list is handed to IndexParcelConverter, so write and read must keep the
 * same field sequence or every later field is misread.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data data$$2;

    public Data$$Parcelable(com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data data$$3) {
        data$$2 = data$$3;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(data$$2, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An identity int always goes first. A Data not yet in the collection is followed by its nine
     * fields, while one already written gets only that int.
     */
    public static void write(com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data data$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey yields -1 for an instance this collection has not seen yet.
        int identity$$1 = identityMap$$1 .getKey(data$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(data$$1));
            parcel$$1 .writeString(data$$1 .getOriginalImageUrl());
            parcel$$1 .writeString(data$$1 .getFileName());
            parcel$$1 .writeString(data$$1 .getThumbnailImageUrl());
            // The indices sit between the thumbnail URL and the video URL, the same slot read
            // fills them from.
            new IndexParcelConverter().toParcel(data$$1 .getIndices(), parcel$$1);
            parcel$$1 .writeString(data$$1 .getVideoUrl());
            parcel$$1 .writeString(data$$1 .getFileUrl());
            parcel$$1 .writeString(data$$1 .getText());
            parcel$$1 .writeString(data$$1 .getId());
            parcel$$1 .writeString(data$$1 .getFileType());
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data getParcel() {
        return data$$2;
    }

    public static final android.os.Parcelable.Creator<Data$$Parcelable > CREATOR = new Creator<Data$$Parcelable >() {

        @SuppressWarnings(value = { "unchecked" })
        public Data$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A fresh IdentityCollection per parcel means back-references only resolve within one
            // createFromParcel call.
            return new Data$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public Data$$Parcelable[] newArray(int size) {
            return new Data$$Parcelable[size] ;
        }

    };

    @SuppressWarnings(value = { "unchecked" })
    public static com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // A key that is reserved but not yet filled means an object refers back to one still
            // being built, so read throws rather than return it half-built.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data) identityMap$$2 .get(identity$$2));
        }
        // Reserving a key before any field is read keeps the key count in step with the writer
        // when the nested Index read adds its own entries.
        int key$$1 = identityMap$$2 .reserve();
        com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data data$$4 = new com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data();
        identityMap$$2 .put(key$$1, data$$4);
        data$$4 .setOriginalImageUrl(parcel$$4 .readString());
        data$$4 .setFileName(parcel$$4 .readString());
        data$$4 .setThumbnailImageUrl(parcel$$4 .readString());
        data$$4 .setIndices((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index>) new IndexParcelConverter().fromParcel(parcel$$4));
        data$$4 .setVideoUrl(parcel$$4 .readString());
        data$$4 .setFileUrl(parcel$$4 .readString());
        data$$4 .setText(parcel$$4 .readString());
        data$$4 .setId(parcel$$4 .readString());
        data$$4 .setFileType(parcel$$4 .readString());
        // Registers the finished object under the identity read from the parcel, so later
        // back-references resolve to it.
        identityMap$$2 .put(identity$$2, data$$4);
        return data$$4;
    }

}
