/*
 * Flattens a LatestUnreadNews into an Android Parcel and rebuilds it, one field at a time in a
 * fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection
 * and pass it to the static write and read methods. Those methods hand the same map on to
 * OrderList$$Parcelable for the nested order lists, so an instance met twice in one parcel is
 * written once and later referred to by its integer key. The read sequence must mirror the write
 * sequence exactly: adding, removing or reordering one field on either side shifts every value
 * after it.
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
 * Wraps one LatestUnreadNews so it can be passed wherever Android expects a Parcelable; getParcel
 * hands back the wrapped instance unchanged.
 */
public class LatestUnreadNews$$Parcelable
    implements Parcelable, ParcelWrapper<LatestUnreadNews>
{

    private LatestUnreadNews latestUnreadNews;
    /**
     * Android looks up this static field to recreate the wrapper from a parcel; each
     * createFromParcel call reads one object graph with its own identity map, so keys never carry
     * over between parcels.
     */
    public final static Parcelable.Creator<LatestUnreadNews$$Parcelable> CREATOR = new Creator<LatestUnreadNews$$Parcelable>() {


        public LatestUnreadNews$$Parcelable createFromParcel(Parcel parcel) {
            return new LatestUnreadNews$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LatestUnreadNews$$Parcelable[] newArray(int size) {
            return new LatestUnreadNews$$Parcelable[size] ;
        }

    }
    ;

    public LatestUnreadNews$$Parcelable(LatestUnreadNews news) {
        this.latestUnreadNews = news;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(latestUnreadNews, parcel, flags, new IdentityCollection());
    }

    /**
     * An identity key always comes first. A key other than -1 from getKey means this instance was
     * already written into this parcel, so only that key goes out and the fields are skipped;
     * otherwise put registers the instance and its new key precedes all the fields.
     */
    public static void write(LatestUnreadNews news, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(news);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(news));
            parcel .writeString(news .getProfileName());
            parcel .writeString(news .getSubsiteId());
            parcel .writeString(news .getDescription());
            parcel .writeString(news .getSubsiteName());
            // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
            parcel .writeInt((news .isAdmin()? 1 : 0));
            parcel .writeString(news .getEmailId());
            parcel .writeString(news .getTitle());
            parcel .writeString(news .getParentEntityLocationID());
            parcel .writeInt(news .getTotal());
            // A null map is marked by the count -1. A map with two entries writes 2, then two
            // key-and-OrderList pairs in the map's iteration order.
            if (news .getChildren() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(news .getChildren().size());
                for (Map.Entry<String, OrderList> entry : news .getChildren().entrySet()) {
                    parcel .writeString(entry .getKey());
                    OrderList$$Parcelable.write(entry .getValue(), parcel , flags, identityMap);
                }
            }
            parcel .writeString(news .getId());
            OrderList$$Parcelable.write(news .getChildrenList(), parcel , flags, identityMap);
            parcel .writeString(news .getProfileImageUrl());
            parcel .writeString(news .getLatestArticleDate());
            parcel .writeString(news .getImage());
            parcel .writeString(news .getThumbnail());
            parcel .writeString(news .getSubsiteEntityID());
            parcel .writeInt((news .isRead()? 1 : 0));
            parcel .writeString(news .getEntityId());
            // getIsAdmin reads the same isAdmin field as isAdmin() above, so that flag takes two
            // slots in the parcel; both must stay so the positions line up with read.
            parcel .writeInt((news .getIsAdmin()? 1 : 0));
            parcel .writeString(news .get_status());
            parcel .writeString(news .getItemKind());
            parcel .writeString(news .getUserId());
            parcel .writeString(news .getDisplayUrl());
            parcel .writeString(news .getPermissionValue());
            parcel .writeString(news .getCreatedBy());
            parcel .writeString(news .getDisplayDate());
            parcel .writeString(news .getParentCategory());
        }
    }

    public LatestUnreadNews getParcel() {
        return latestUnreadNews;
    }

    /**
     * Reads the key the writer put first. A key already in the map returns the instance rebuilt
     * earlier instead of reading fields again. A key that is still only reserved means an object
     * is referenced before it could be created, and reading stops with ParcelerRuntimeException.
     */
    public static LatestUnreadNews read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((LatestUnreadNews) identityMap .get(identity));
            }
        } else {
            // The new instance is registered under a reserved key before any field is read,
            // including the nested OrderList reads. It is stored again under the key taken from
            // the parcel once every field is set.
            int reservedKey = identityMap .reserve();
            LatestUnreadNews news = new LatestUnreadNews();
            identityMap .put(reservedKey, news);
            news .setProfileName(parcel .readString());
            news .setSubsiteId(parcel .readString());
            news .setDescription(parcel .readString());
            news .setSubsiteName(parcel .readString());
            news .setAdmin((parcel .readInt() == 1));
            news .setEmailId(parcel .readString());
            news .setTitle(parcel .readString());
            news .setParentEntityLocationID(parcel .readString());
            news .setTotal(parcel .readInt());
            int childrenSize = parcel .readInt();
            LinkedHashMap<String, OrderList> children;
            // Any negative count restores null, matching the -1 written for a null map; otherwise
            // a LinkedHashMap sized to the count keeps the entries in their written order.
            if (childrenSize < 0) {
                children = null;
            } else {
                children = new LinkedHashMap<String, OrderList>(childrenSize);
                for (int i = 0; i < childrenSize; i++) {
                    String childKey = parcel .readString();
                    OrderList orderList = OrderList$$Parcelable.read(parcel, identityMap);
                    children .put(childKey, orderList);
                }
            }
            news .setChildren(children);
            news .setId(parcel .readString());
            news .setChildrenList(OrderList$$Parcelable.read(parcel, identityMap));
            news .setProfileImageUrl(parcel .readString());
            news .setLatestArticleDate(parcel .readString());
            news .setImage(parcel .readString());
            news .setThumbnail(parcel .readString());
            news .setSubsiteEntityID(parcel .readString());
            news .setRead((parcel .readInt() == 1));
            news .setEntityId(parcel .readString());
            // Second read of the same admin flag, taken from the slot written by getIsAdmin; it
            // overwrites the value setAdmin stored, and skipping it would misalign every read that
            // follows.
            news .setIsAdmin((parcel .readInt() == 1));
            news .set_status(parcel .readString());
            news .setItemKind(parcel .readString());
            news .setUserId(parcel .readString());
            news .setDisplayUrl(parcel .readString());
            news .setPermissionValue(parcel .readString());
            news .setCreatedBy(parcel .readString());
            news .setDisplayDate(parcel .readString());
            news .setParentCategory(parcel .readString());
            identityMap .put(identity, news);
            return news;
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
