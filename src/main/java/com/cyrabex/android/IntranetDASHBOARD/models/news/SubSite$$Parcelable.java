/*
 * Turns a SubSite into a Parcel and back. CREATOR and writeToParcel each start a new
 * IdentityCollection, and every nested OrderList goes through that same collection. An object that
 * occurs twice in one parcel is written in full once and as its index after that, and the reader
 * maps the index back to the same instance. writeMap and readMap have package access so that the
 * unread news parcel can reuse them.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList$$Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Written by hand in the form Parceler generates, as its processor is not part of the build:
 * writes a SubSite field by field and reads it back in the same order.
 */
public class SubSite$$Parcelable implements Parcelable, ParcelWrapper<SubSite> {
    private SubSite subSite;
    public static final Parcelable.Creator<SubSite$$Parcelable> CREATOR = new Creator<SubSite$$Parcelable>() {
        public SubSite$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts a fresh collection, matching the fresh one writeToParcel starts, so
            // the indices read agree with the ones written.
            return new SubSite$$Parcelable(SubSite$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SubSite$$Parcelable[] newArray(int size) {
            return new SubSite$$Parcelable[size];
        }
    };

    public SubSite$$Parcelable(SubSite subSite) {
        this.subSite = subSite;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(subSite, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already written in this parcel is stored as its index only.
     */
    public static void write(SubSite input, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next index. It is written before the fields so that read meets a new
            // index first and then the fields.
            parcel.writeInt(identityMap.put(input));
            // These six writes must stay in the order read uses; a field added here needs a
            // matching read at the same place.
            parcel.writeString(input.getId());
            parcel.writeString(input.getTitle());
            parcel.writeString(input.getLatestNewsArticlesDate());
            writeMap(input.getNews(), parcel, flags, identityMap);
            writeMap(input.getSubsites(), parcel, flags, identityMap);
            OrderList$$Parcelable.write(input.getSubsiteList(), parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public SubSite getParcel() {
        return subSite;
    }

    /**
     * A reserved index signals a construction loop. A completed one returns the existing instance.
     */
    public static SubSite read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SubSite) identityMap.get(identity);
        }
        // The instance is registered under a reserved index before its fields are read, so a
        // nested value that points back to this SubSite resolves to it. After the fields are read
        // it is also stored under the index read from the parcel.
        int reservation = identityMap.reserve();
        SubSite subSite = new SubSite();
        identityMap.put(reservation, subSite);
        subSite.setId(parcel.readString());
        subSite.setTitle(parcel.readString());
        subSite.setLatestNewsArticlesDate(parcel.readString());
        subSite.setNews(readMap(parcel, identityMap));
        subSite.setSubsites(readMap(parcel, identityMap));
        subSite.setSubsiteList(OrderList$$Parcelable.read(parcel, identityMap));
        identityMap.put(identity, subSite);
        return subSite;
    }

    /**
     * Size -1 marks a null map, so that null and an empty map stay apart. UnreadNewsArticle's
     * parcel writes its map the same way.
     */
    static void writeMap(LinkedHashMap<String, OrderList> map, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (map == null) {
            parcel.writeInt(-1);
            return;
        }
        // Entries are written in the map's iteration order, which for a LinkedHashMap is insertion
        // order, so readMap rebuilds the same order.
        parcel.writeInt(map.size());
        for (Map.Entry<String, OrderList> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            OrderList$$Parcelable.write(entry.getValue(), parcel, flags, identityMap);
        }
    }

    static LinkedHashMap<String, OrderList> readMap(Parcel parcel, IdentityCollection identityMap) {
        int size = parcel.readInt();
        // A size of -1 gives null and skips the loop, since 0 < -1 is false. A size of 0 gives an
        // empty map, and a size of 2 reads two key and OrderList pairs.
        LinkedHashMap<String, OrderList> map = size < 0 ? null : new LinkedHashMap<String, OrderList>(size);
        for (int i = 0; i < size; i++) {
            String key = parcel.readString();
            map.put(key, OrderList$$Parcelable.read(parcel, identityMap));
        }
        return map;
    }
}
