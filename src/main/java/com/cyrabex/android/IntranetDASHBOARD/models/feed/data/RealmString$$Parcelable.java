/*
 * Moves a RealmString through a Parcel as an identity int followed, on a first occurrence, by its
 * single commentedUser string. write and read share an IdentityCollection, so a repeated instance
 * costs one int and comes back as the same object. RealmStringParcelConverter applies this class
 * to each list element through Parcels.wrap and unwrap.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmString$$Parcelable
    implements Parcelable, ParcelWrapper<com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString>
{

    private com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString realmString$$0;

    public RealmString$$Parcelable(com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString realmString$$1) {
        realmString$$0 = realmString$$1;
    }

    /**
     * Starts a new IdentityCollection, so identities are compared only within this one write.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(realmString$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * For a new instance, the key from put is written before the string. read depends on that int
     * coming first.
     */
    public static void write(com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString realmString$$2, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(realmString$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(realmString$$2));
            // writeString also accepts null, and readString returns null for it, so an unset
            // commentedUser survives the round trip.
            parcel$$1 .writeString(realmString$$2 .getCommentedUser());
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString getParcel() {
        return realmString$$0;
    }

    public static final android.os.Parcelable.Creator<RealmString$$Parcelable > CREATOR = new Creator<RealmString$$Parcelable >() {

        @SuppressWarnings(value = { "unchecked" })
        public RealmString$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Each rebuild gets its own IdentityCollection, matching the fresh one writeToParcel
            // used.
            return new RealmString$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public RealmString$$Parcelable[] newArray(int size) {
            return new RealmString$$Parcelable[size] ;
        }

    };

    @SuppressWarnings(value = { "unchecked" })
    public static com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3 .readInt();
        // On a repeated identity, a reserved slot means the object is still under construction and
        // read stops with an exception. Otherwise the earlier object is reused.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString) identityMap$$2 .get(identity$$2));
        }
        // The key is reserved and filled with the empty RealmString before its string is read,
        // keeping numbering aligned with write.
        int key$$1 = identityMap$$2 .reserve();
        com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString realmString$$4 = new com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString();
        identityMap$$2 .put(key$$1, realmString$$4);
        realmString$$4 .setCommentedUser(parcel$$3 .readString());
        identityMap$$2 .put(identity$$2, realmString$$4);
        return realmString$$4;
    }

}
