/*
 * Parcels an UnreadNewsArticle the same way SubSite's parcel does: a fresh IdentityCollection per
 * parcel, an index before each new object, and only the index for an object already written. The
 * fields go in as id, _status, the map and then the list.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Written by hand in the form Parceler generates, as its processor is not part of the build:
 * writes a UnreadNewsArticle field by field and reads it back in the same order.
 */
public class UnreadNewsArticle$$Parcelable implements Parcelable, ParcelWrapper<UnreadNewsArticle> {
    private UnreadNewsArticle unreadNewsArticle;
    public static final Parcelable.Creator<UnreadNewsArticle$$Parcelable> CREATOR = new Creator<UnreadNewsArticle$$Parcelable>() {
        public UnreadNewsArticle$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts its own collection, matching the one writeToParcel starts.
            return new UnreadNewsArticle$$Parcelable(UnreadNewsArticle$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public UnreadNewsArticle$$Parcelable[] newArray(int size) {
            return new UnreadNewsArticle$$Parcelable[size];
        }
    };

    public UnreadNewsArticle$$Parcelable(UnreadNewsArticle unreadNewsArticle) {
        this.unreadNewsArticle = unreadNewsArticle;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(unreadNewsArticle, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already written in this parcel is stored as its index only.
     */
    public static void write(UnreadNewsArticle input, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new index goes first, so read can tell a new object from a repeat before it
            // reads any field.
            parcel.writeInt(identityMap.put(input));
            parcel.writeString(input.getId());
            parcel.writeString(input.get_status());
            // The map uses SubSite$$Parcelable's format and the same identityMap, so an OrderList
            // already written there is written again as its index only.
            SubSite$$Parcelable.writeMap(input.getUnreadNewsArticles(), parcel, flags, identityMap);
            OrderList$$Parcelable.write(input.getUnreadNewsArticlesList(), parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public UnreadNewsArticle getParcel() {
        return unreadNewsArticle;
    }

    /**
     * A reserved index signals a construction loop. A completed one returns the existing instance.
     */
    public static UnreadNewsArticle read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UnreadNewsArticle) identityMap.get(identity);
        }
        // The object is registered under a reserved index before its fields are read, so a nested
        // reference back to it resolves. An index still reserved when it is met again is what
        // makes the check above throw.
        int reservation = identityMap.reserve();
        UnreadNewsArticle unreadNewsArticle = new UnreadNewsArticle();
        identityMap.put(reservation, unreadNewsArticle);
        unreadNewsArticle.setId(parcel.readString());
        unreadNewsArticle.set_status(parcel.readString());
        // This read must come right after _status and before the list, the order write uses. A
        // null map comes back as null, and an empty one as empty.
        unreadNewsArticle.setUnreadNewsArticles(SubSite$$Parcelable.readMap(parcel, identityMap));
        unreadNewsArticle.setUnreadNewsArticlesList(OrderList$$Parcelable.read(parcel, identityMap));
        identityMap.put(identity, unreadNewsArticle);
        return unreadNewsArticle;
    }
}
