/*
 * Flattens a UserProfile into an Android Parcel and rebuilds it, so a profile can be passed
 * wherever Android accepts a Parcelable. The static write and read methods are the two halves of
 * one format. Each profile is written as an identity number, its strings, the two maps (a size,
 * then key and OrderList pairs, with -1 for null), the admin flag as an int, the single OrderList,
 * then the remaining strings, and read must consume them in exactly that order. Both methods pass
 * one IdentityCollection down into OrderList$$Parcelable, so an object met twice is written once
 * and is later referred to by its number.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList$$Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","TryWithIdenticalCatches"})
public class UserProfile$$Parcelable
    implements Parcelable, ParcelWrapper<UserProfile>
{

    // The profile handed to the constructor or rebuilt by CREATOR; writeToParcel serializes it and
    // getParcel returns it unchanged.
    private UserProfile userProfile;
    // Android finds this static field by its name when unparcelling; each createFromParcel starts
    // a fresh IdentityCollection, so identity numbers from one parcel never mix with those of
    // another.
    public final static android.os.Parcelable.Creator<UserProfile$$Parcelable> CREATOR = new Creator<UserProfile$$Parcelable>() {


        public UserProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new UserProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of nulls of the requested length, as the Parcelable.Creator contract
        // expects for typed array reads.
        public UserProfile$$Parcelable[] newArray(int size) {
            return new UserProfile$$Parcelable[size] ;
        }

    }
    ;

    public UserProfile$$Parcelable(UserProfile profile) {
        userProfile = profile;
    }

    // No file descriptors are written into the parcel, so the flag mask is 0.
    public int describeContents() {
        return  0;
    }

    // Each top-level write gets its own IdentityCollection, matching the fresh one CREATOR uses on
    // the reading side.
    public void writeToParcel(Parcel parcel, int flags) {
        write(userProfile, parcel, flags, new IdentityCollection());
    }

    // If this profile was already written through the same identity map, only its number is
    // emitted; otherwise a new number is registered and written first, followed by every field.
    // Example: a profile reached twice in one graph produces its full field block the first time
    // and a lone int the second time.
    public static void write(UserProfile profile, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(profile);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(profile));
            parcel .writeString(profile .getProfileUrl());
            parcel .writeString(profile .getUnreadNewsArticleCount());
            // A null map is written as size -1 so read can tell it apart from an empty map, which
            // writes 0 and no entries.
            if (profile .getActivityFeedMap() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(profile .getActivityFeedMap().size());
                // Entries go out in the map's own iteration order; for this LinkedHashMap that is
                // insertion order, which read rebuilds into another LinkedHashMap.
                for (Map.Entry<String, com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList> entry : profile .getActivityFeedMap().entrySet()) {
                    parcel .writeString(entry .getKey());
                    OrderList$$Parcelable.write(entry .getValue(), parcel, flags, identityMap);
                }
            }
            parcel .writeString(profile .getUnreadChannelPostCount());
            if (profile .getChannelsMap() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(profile .getChannelsMap().size());
                for (Map.Entry<String, com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList> entry : profile .getChannelsMap().entrySet()) {
                    parcel .writeString(entry .getKey());
                    OrderList$$Parcelable.write(entry .getValue(), parcel, flags, identityMap);
                }
            }
            parcel .writeString(profile .getFullName());
            // The boolean travels as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel .writeInt((profile .isAdmin()? 1 : 0));
            parcel .writeString(profile .getItemKind());
            parcel .writeString(profile .get_status());
            parcel .writeString(profile .getActivityFeedProfileID());
            parcel .writeString(profile .getUnreadActivityFeedPostCount());
            // The single list is handed to OrderList$$Parcelable with the same identity map as the
            // map values.
            OrderList$$Parcelable.write(profile .getActivityFeedList(), parcel, flags, identityMap);
            parcel .writeString(profile .getId());
            parcel .writeString(profile .getProfileImageUrl());
            parcel .writeString(profile .getEmail());
        }
    }

    public UserProfile getParcel() {
        return userProfile;
    }

    // Mirrors write step for step; reading any field out of order would shift every later value
    // into the wrong setter.
    public static UserProfile read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known number means this profile was already rebuilt from this parcel, so that instance
        // is returned. A number that is only reserved means its construction is still in progress,
        // and reading stops with an exception.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue. " +
                " This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UserProfile) identityMap .get(identity));
        } else {
            // A number is reserved and the empty profile is stored under it before any field is
            // read, so the slot is already filled while nested OrderList reads run.
            int key = identityMap .reserve();
            UserProfile profile = null;
            java.util.LinkedHashMap<String, com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList> activityFeedMap = null;
            profile = new UserProfile();
            identityMap .put(key, profile);
            profile .setProfileUrl(parcel .readString());
            profile .setUnreadNewsArticleCount(parcel .readString());
            int activityFeedSize = parcel .readInt();
            // A negative size is write's null marker and leaves the map null; a size of 0 yields
            // an empty map.
            if (activityFeedSize >= 0) {
                activityFeedMap = new LinkedHashMap<>(activityFeedSize);
                for (int i = 0; i < activityFeedSize; i ++ ) {
                    activityFeedMap .put(parcel .readString(), OrderList$$Parcelable.read(parcel, identityMap));
                }
            }
            profile .setActivityFeedMap(activityFeedMap);
            profile .setUnreadChannelPostCount(parcel .readString());
            int channelsSize = parcel .readInt();
            java.util.HashMap<String, com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList> channelsMap = null;
            if (channelsSize >= 0) {
                // MapsUtil.initialHashMapCapacity sizes the HashMap from the entry count; entry
                // order is not kept, unlike the LinkedHashMap used for the activity feed.
                channelsMap = new HashMap<>(MapsUtil.initialHashMapCapacity(channelsSize));
                for (int i = 0; i < channelsSize; i ++ ) {
                    channelsMap .put(parcel .readString(), OrderList$$Parcelable.read(parcel, identityMap));
                }
            }
            profile .setChannelsMap(channelsMap);
            profile .setFullName(parcel .readString());
            profile .setAdmin((parcel .readInt()==1));
            profile .setItemKind(parcel .readString());
            profile .set_status(parcel .readString());
            profile .setActivityFeedProfileID(parcel .readString());
            profile .setUnreadActivityFeedPostCount(parcel .readString());
            profile .setActivityFeedList(OrderList$$Parcelable.read(parcel, identityMap));
            profile .setId(parcel .readString());
            profile .setProfileImageUrl(parcel .readString());
            profile .setEmail(parcel .readString());
            // Stores the finished profile under the number read from the parcel, so later
            // occurrences of that number in the same parcel return this same instance.
            identityMap .put(identity, profile);
            return profile;
        }
    }

}
