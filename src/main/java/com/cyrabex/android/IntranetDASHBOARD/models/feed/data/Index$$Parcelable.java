/*
 * Carries an Index through a Parcel. write emits an identity int and, on a first occurrence,
 * start, end, id, text and type. read consumes them in that order into a new Index. The shared
 * IdentityCollection lets a repeated instance be sent as its identity alone. IndexParcelConverter
 * reaches this class through Parcels.wrap and unwrap, and writeToParcel makes a new collection
 * each time, so each list item is written against its own collection.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Index$$Parcelable
    implements Parcelable, ParcelWrapper<com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index>
{

    private com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index index$$0;

    public Index$$Parcelable(com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index index$$1) {
        index$$0 = index$$1;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(index$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Two ints precede three strings. For example, an Index with start 4 and end 9 lands as the
     * identity, 4, 9, then id, text and type.
     */
    public static void write(com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index index$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(index$$2);
        // A key other than -1 means this instance was already written with the same collection, so
        // only the back-reference goes out.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(index$$2));
            parcel$$1 .writeInt(index$$2 .getStart());
            parcel$$1 .writeInt(index$$2 .getEnd());
            parcel$$1 .writeString(index$$2 .getId());
            parcel$$1 .writeString(index$$2 .getText());
            parcel$$1 .writeString(index$$2 .getType());
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index getParcel() {
        return index$$0;
    }

    /**
     * Android uses CREATOR to rebuild the wrapper. createFromParcel starts a new
     * IdentityCollection, and newArray only allocates an array of null slots.
     */
    public static final android.os.Parcelable.Creator<Index$$Parcelable > CREATOR = new Creator<Index$$Parcelable >() {

        @SuppressWarnings(value = { "unchecked" })
        public Index$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Index$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Index$$Parcelable[] newArray(int size) {
            return new Index$$Parcelable[size] ;
        }

    };

    @SuppressWarnings(value = { "unchecked" })
    public static com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // A reserved slot belongs to an Index still being read. Returning it would hand out an
            // incomplete object, so read throws instead.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index) identityMap$$2 .get(identity$$2));
        }
        int key$$1 = identityMap$$2 .reserve();
        com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index index$$4 = new com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index();
        // The new Index is stored under the reserved key before any field is read from the parcel.
        identityMap$$2 .put(key$$1, index$$4);
        index$$4 .setStart(parcel$$3 .readInt());
        index$$4 .setEnd(parcel$$3 .readInt());
        index$$4 .setId(parcel$$3 .readString());
        index$$4 .setText(parcel$$3 .readString());
        index$$4 .setType(parcel$$3 .readString());
        // The identity read from the parcel now maps to the filled Index for any later
        // back-reference.
        identityMap$$2 .put(identity$$2, index$$4);
        return index$$4;
    }

}
