/*
 * Flattens an ActivityFeed into an Android Parcel and rebuilds it field by field, following
 * Parceler's wrapper contract. write and read walk the fields in exactly the same order. They hand
 * nested Data and OrderList values to their own wrappers and pass the comment indices to
 * IndexParcelConverter. One IdentityCollection per top-level call tracks the objects already seen,
 * so a shared instance is written once and is referred to by id after that. A field added or moved
 * in one method must be matched in the other, or every later value is read from the wrong
 * position.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data$$Parcelable;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.IndexParcelConverter;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList$$Parcelable;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityFeed$$Parcelable
    implements Parcelable, ParcelWrapper<ActivityFeed>
{

    /**
     * The wrapped feed. getParcel returns this same reference, and writeToParcel serialises it
     * only when called, so changes made after wrapping still reach the parcel.
     */
    private ActivityFeed activityFeed;
    public final static Creator<ActivityFeed$$Parcelable> CREATOR = new Creator<ActivityFeed$$Parcelable>() {


        @Override
        public ActivityFeed$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel starts with a fresh IdentityCollection, so the ids written
            // inside it resolve back-references only within that same parcel.
            return new ActivityFeed$$Parcelable(ActivityFeed$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ActivityFeed$$Parcelable[] newArray(int size) {
            return new ActivityFeed$$Parcelable[size] ;
        }

    };

    public ActivityFeed$$Parcelable(ActivityFeed activityFeed) {
        this.activityFeed = activityFeed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(activityFeed, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivityFeed activityFeed, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // The identity check comes first. If this feed was already written in the current pass,
        // only its id goes out and the fields are skipped: a feed reached twice writes its full
        // body once and the bare id the second time.
        int identity = identityCollection.getKey(activityFeed);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the feed and returns a new id. That id is written ahead of the fields so
        // that read can tell a new object from a back-reference.
        parcel.writeInt(identityCollection.put(activityFeed));
        parcel.writeString(activityFeed.getProfileName());
        parcel.writeString(activityFeed.getDate());
        Data$$Parcelable.write(activityFeed.getData(), parcel, flags, identityCollection);
        // A collection's length prefix is -1 for null, so read restores null rather than an empty
        // map. An empty map writes 0 and comes back empty. For two likes the stream is 2, key,
        // OrderList, key, OrderList.
        if (activityFeed.getLikesMap() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(activityFeed.getLikesMap().size());
            for (Map.Entry<String, OrderList> entry$ : activityFeed.getLikesMap().entrySet()) {
                parcel.writeString(entry$.getKey());
                OrderList$$Parcelable.write(entry$.getValue(), parcel, flags, identityCollection);
            }
        }
        parcel.writeString(activityFeed.getRecentActivityName());
        parcel.writeString(activityFeed.getRecentActivityProfileId());
        parcel.writeString(activityFeed.getType());
        // The boolean travels as an int, 1 for true and 0 for false, and read treats only 1 as
        // true.
        parcel.writeInt((activityFeed.isLiked() ? 1 : 0));
        parcel.writeString(activityFeed.getSharedImageUrl());
        OrderList$$Parcelable.write(activityFeed.getCommentOrderList(), parcel, flags, identityCollection);
        parcel.writeString(activityFeed.getRecentCommentImageUrl());
        parcel.writeString(activityFeed.getRecentActivityText());
        (new IndexParcelConverter()).toParcel(activityFeed.getCommentIndices(), parcel);
        parcel.writeString(activityFeed.getId());
        parcel.writeString(activityFeed.getProfileImageUrl());
        parcel.writeString(activityFeed.getRecentCommentUserName());
        parcel.writeString(activityFeed.getPostedByProfileId());
        if (activityFeed.getCommentsMap() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(activityFeed.getCommentsMap().size());
            for (Map.Entry<String, OrderList> entry$ : activityFeed.getCommentsMap().entrySet()) {
                parcel.writeString(entry$.getKey());
                OrderList$$Parcelable.write(entry$.getValue(), parcel, flags, identityCollection);
            }
        }
        parcel.writeString(activityFeed.getPostOwnerId());
        parcel.writeString(activityFeed.get_status());
        parcel.writeString(activityFeed.getItemKind());
        parcel.writeString(activityFeed.getParentId());
        parcel.writeString(activityFeed.getRecentCommentText());
        if (activityFeed.getCommentedUserList() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(activityFeed.getCommentedUserList().size());
            for (String string$ : activityFeed.getCommentedUserList()) {
                parcel.writeString(string$);
            }
        }
        OrderList$$Parcelable.write(activityFeed.getLikeOrderList(), parcel, flags, identityCollection);
    }

    @Override
    public ActivityFeed getParcel() {
        return activityFeed;
    }

    /**
     * Reads the leading int first. A known id returns the instance already built. An id that is
     * still only reserved means the object was requested while it was still being built, and that
     * loop is raised as a ParcelerRuntimeException.
     */
    public static ActivityFeed read(Parcel parcel, IdentityCollection identityCollection) {
        int n = parcel.readInt();
        if (identityCollection.containsKey(n)) {
            if (identityCollection.isReserved(n)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((ActivityFeed) identityCollection.get(n));
        }
        // The key is reserved and the empty feed is registered before any nested read. A nested
        // Data or OrderList that refers back to this feed therefore gets the instance under
        // construction instead of recursing.
        int key = identityCollection.reserve();
        ActivityFeed activityFeed = new ActivityFeed ();
        identityCollection.put(key, activityFeed);
        activityFeed.setProfileName(parcel.readString());
        activityFeed.setDate(parcel.readString());
        activityFeed.setData(Data$$Parcelable.read(parcel, identityCollection));
        int n2 = parcel.readInt();
        LinkedHashMap<String, OrderList> linkedHashMap = null;
        // A negative count, which write uses for a null map, leaves the field null. LinkedHashMap
        // keeps the entries in the order they were written.
        if (n2 >=0 ) {
            LinkedHashMap<String, OrderList> likesList = new LinkedHashMap<>(n2);
            for (int i = 0; i< n2; i++) {
                likesList.put(parcel.readString(), OrderList$$Parcelable.read(parcel, identityCollection));
            }
            linkedHashMap = likesList;
        }
        activityFeed.setLikesMap(linkedHashMap);
        activityFeed.setRecentActivityName(parcel.readString());
        activityFeed.setRecentActivityProfileId(parcel.readString());
        activityFeed.setType(parcel.readString());
        activityFeed.setLiked(parcel.readInt() == 1);
        activityFeed.setSharedImageUrl(parcel.readString());
        activityFeed.setCommentOrderList(OrderList$$Parcelable.read(parcel, identityCollection));
        activityFeed.setRecentCommentImageUrl(parcel.readString());
        activityFeed.setRecentActivityText(parcel.readString());
        // The converter's result is cast to a raw RealmList to match the setter.
        activityFeed.setCommentIndices((RealmList) new IndexParcelConverter().fromParcel(parcel));
        activityFeed.setId(parcel.readString());
        activityFeed.setProfileImageUrl(parcel.readString());
        activityFeed.setRecentCommentUserName(parcel.readString());
        activityFeed.setPostedByProfileId(parcel.readString());
        int n3 = parcel.readInt();
        LinkedHashMap<String, OrderList> linkedHashMap2 = null;
        if (n3 >=0 ) {
            linkedHashMap2 = new LinkedHashMap<>(n3);
            for (int j = 0; j< n3; j++) {
                linkedHashMap2.put(parcel.readString(), OrderList$$Parcelable.read(parcel, identityCollection));
            }
        }
        activityFeed.setCommentsMap(linkedHashMap2);
        activityFeed.setPostOwnerId(parcel.readString());
        activityFeed.set_status(parcel.readString());
        activityFeed.setItemKind(parcel.readString());
        activityFeed.setParentId(parcel.readString());
        activityFeed.setRecentCommentText(parcel.readString());
        int n4 = parcel.readInt();
        ArrayList<String> arrayList = null;
        if (n4 >= 0) {
            arrayList = new ArrayList<>(n4);
            for (int k = 0; k < n4; k++) {
                arrayList.add(parcel.readString());
            }
        }
        activityFeed.setCommentedUserList(arrayList);
        activityFeed.setLikeOrderList(OrderList$$Parcelable.read(parcel, identityCollection));
        // The finished feed is also stored under the id read from the stream, so later references
        // to that id in this parcel resolve to it.
        identityCollection.put(n, activityFeed);
        return activityFeed;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

}
