/*
 * Moves a ContentResponse across an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which pass that same collection down to the nested types' write and read methods, so
 * an object met twice in one pass is written once and afterwards referenced by its number. write
 * and read must visit the values in exactly the same order: the unread-news map twice, subsites,
 * channels, activity feed, profiles, error, entities, then the subsite list.
 */
package com.cyrabex.android.IntranetDASHBOARD.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed$$Parcelable;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity$$Parcelable;
import com.cyrabex.android.IntranetDASHBOARD.models.news.SubSite;
import com.cyrabex.android.IntranetDASHBOARD.models.news.SubSite$$Parcelable;
import com.cyrabex.android.IntranetDASHBOARD.models.news.UnreadNewsArticle;
import com.cyrabex.android.IntranetDASHBOARD.models.news.UnreadNewsArticle$$Parcelable;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile$$Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ContentResponse so Android can pass it between components as a Parcelable, and
 * getParcel hands back the wrapped instance.
 */
public class ContentResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ContentResponse>
{

  /**
   * The response written by writeToParcel and returned by getParcel; it is set once, in the
   * constructor.
   */
  private ContentResponse contentResponse$$0;
  /**
   * Android calls this to rebuild the wrapper from a parcel; newArray only sizes an empty array.
   */
  public static final Creator<ContentResponse$$Parcelable> CREATOR = new Creator<ContentResponse$$Parcelable>() {


    @Override
    public ContentResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Each unparcel gets its own IdentityCollection, so back-reference numbers resolve only
      // within this one parcel read.
      return new ContentResponse$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public ContentResponse$$Parcelable[] newArray(int size) {
      return new ContentResponse$$Parcelable[size] ;
    }

  }
  ;

  public ContentResponse$$Parcelable(ContentResponse contentResponse$$2) {
    contentResponse$$0 = contentResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // A new collection per call restarts the numbering at each top-level write, matching the fresh
    // collection used in createFromParcel.
    write(contentResponse$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * Writes either a back-reference or the full object. A response not yet in the collection gets a
   * new number, written first and followed by its fields. A response already written this pass
   * gets only its existing number, for which read returns the instance it built earlier.
   */
  public static void write(ContentResponse contentResponse$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey answers -1 for an object the collection has not seen in this pass.
    int identity$$4 = identityMap$$0 .getKey (contentResponse$$1);
    if (identity$$4 != -1) {
      parcel$$2 .writeInt (identity$$4);
    }
     else {
      identity$$4 = identityMap$$0 .put (contentResponse$$1);
      parcel$$2 .writeInt (identity$$4);
      // Each map is written as a count and then its key/value pairs. A null map is marked by count
      // -1, which read turns back into null. An empty map writes 0 and comes back as an empty map,
      // not null. For example {"a": x} writes 1, then "a", then x through its own wrapper.
      if ((contentResponse$$1 .getUnreadNewsArticleList() )== null) {
        parcel$$2 .writeInt ((-1));
      }
       else {
        parcel$$2 .writeInt ((contentResponse$$1 .getUnreadNewsArticleList() .size()));
        for (Map.Entry<String, UnreadNewsArticle> map$$entry$$0 : (contentResponse$$1 .getUnreadNewsArticleList() .entrySet())) {
          parcel$$2 .writeString ((map$$entry$$0 .getKey()));
          UnreadNewsArticle$$Parcelable .write ((map$$entry$$0 .getValue()), parcel$$2, flags$$0, identityMap$$0);
        }
      }
      // getUnreadNews and getUnreadNewsArticleList return the same field, so the same entries are
      // written a second time here, again through the shared collection.
      if ((contentResponse$$1 .getUnreadNews() )== null) {
        parcel$$2 .writeInt ((-1));
      }
       else {
        parcel$$2 .writeInt ((contentResponse$$1 .getUnreadNews() .size()));
        for (Map.Entry<String, UnreadNewsArticle> map$$entry$$1 : (contentResponse$$1 .getUnreadNews() .entrySet())) {
          parcel$$2 .writeString ((map$$entry$$1 .getKey()));
          UnreadNewsArticle$$Parcelable .write ((map$$entry$$1 .getValue()), parcel$$2, flags$$0, identityMap$$0);
        }
      }
      if ((contentResponse$$1 .getSubSites() )== null) {
        parcel$$2 .writeInt ((-1));
      }
       else {
        parcel$$2 .writeInt ((contentResponse$$1 .getSubSites() .size()));
        for (Map.Entry<String, SubSite> map$$entry$$2 : (contentResponse$$1 .getSubSites() .entrySet())) {
          parcel$$2 .writeString ((map$$entry$$2 .getKey()));
          SubSite$$Parcelable .write ((map$$entry$$2 .getValue()), parcel$$2, flags$$0, identityMap$$0);
        }
      }
      // The channel map goes through Java serialization as a single object, so its values bypass
      // the identity collection and read gets it back with one readSerializable.
      parcel$$2 .writeSerializable ((contentResponse$$1 .getChannelItemList() ));
      if ((contentResponse$$1 .getActivityFeedItems() )== null) {
        parcel$$2 .writeInt ((-1));
      }
       else {
        parcel$$2 .writeInt ((contentResponse$$1 .getActivityFeedItems() .size()));
        for (Map.Entry<String, ActivityFeed> map$$entry$$3 : (contentResponse$$1 .getActivityFeedItems() .entrySet())) {
          parcel$$2 .writeString ((map$$entry$$3 .getKey()));
          ActivityFeed$$Parcelable .write ((map$$entry$$3 .getValue()), parcel$$2, flags$$0, identityMap$$0);
        }
      }
      if ((contentResponse$$1 .getProfiles() )== null) {
        parcel$$2 .writeInt ((-1));
      }
       else {
        parcel$$2 .writeInt ((contentResponse$$1 .getProfiles() .size()));
        for (Map.Entry<String, UserProfile> map$$entry$$4 : (contentResponse$$1 .getProfiles() .entrySet())) {
          parcel$$2 .writeString ((map$$entry$$4 .getKey()));
          UserProfile$$Parcelable .write ((map$$entry$$4 .getValue()), parcel$$2, flags$$0, identityMap$$0);
        }
      }
      // writeString also accepts null, so the error text needs no count marker.
      parcel$$2 .writeString ((contentResponse$$1 .getError() ));
      if ((contentResponse$$1 .getEntity() )== null) {
        parcel$$2 .writeInt ((-1));
      }
       else {
        parcel$$2 .writeInt ((contentResponse$$1 .getEntity() .size()));
        for (Map.Entry<String, Entity> map$$entry$$5 : (contentResponse$$1 .getEntity() .entrySet())) {
          parcel$$2 .writeString ((map$$entry$$5 .getKey()));
          Entity$$Parcelable .write ((map$$entry$$5 .getValue()), parcel$$2, flags$$0, identityMap$$0);
        }
      }
      // This is the last value written and read consumes it last; any new value must be inserted
      // at the same position in both methods.
      if ((contentResponse$$1 .getSubsiteList() )== null) {
        parcel$$2 .writeInt ((-1));
      }
       else {
        parcel$$2 .writeInt ((contentResponse$$1 .getSubsiteList() .size()));
        for (Map.Entry<String, SubSite> map$$entry$$6 : (contentResponse$$1 .getSubsiteList() .entrySet())) {
          parcel$$2 .writeString ((map$$entry$$6 .getKey()));
          SubSite$$Parcelable .write ((map$$entry$$6 .getValue()), parcel$$2, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public ContentResponse getParcel() {
    return contentResponse$$0;
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Rebuilds a response starting from the parcel position where write began. A number already in
   * the collection returns the instance built earlier. Otherwise a blank response is created and
   * filled through its setters, in write's order.
   */
  public static ContentResponse read(Parcel parcel$$5, IdentityCollection identityMap$$4) {
    int identity$$5 = parcel$$5 .readInt();
    if (identityMap$$4 .containsKey (identity$$5)) {
      // A number that is reserved but not yet filled has no instance to hand back, so reading
      // cannot continue and throws.
      if (identityMap$$4 .isReserved (identity$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ContentResponse) identityMap$$4 .get (identity$$5));
    }
    // Registering the new instance under the reserved number before its fields are read lets a
    // nested read that meets that number get this same object, instead of building another.
    int reservation$$1 = identityMap$$4 .reserve ();
    ContentResponse contentResponse$$3 = new ContentResponse();
    identityMap$$4 .put (reservation$$1, contentResponse$$3);
    // A negative count stands for a null map, which write marks with -1.
    int count$$4 = parcel$$5 .readInt();
    LinkedHashMap<String, UnreadNewsArticle> string1$$0;
    if (count$$4 < 0) {
      string1$$0 = null;
    }
     else {
      // LinkedHashMap keeps entries in the order they are read, which is the order write iterated
      // them; the count sets its initial capacity.
      string1$$0 = new LinkedHashMap<String, UnreadNewsArticle>((count$$4));
      for (int i$$4 = 0; i$$4 < count$$4; i$$4 ++) {
        String key$$0 = parcel$$5 .readString();
        UnreadNewsArticle value$$0 = UnreadNewsArticle$$Parcelable .read (parcel$$5, identityMap$$4);
        string1$$0 .put (key$$0, value$$0);
      }
    }
    // This call and the setUnreadNews call below assign the same field, so the map read second is
    // the one kept.
    contentResponse$$3 .setUnreadNewsArticleList (string1$$0);
    int count$$5 = parcel$$5 .readInt();
    LinkedHashMap<String, UnreadNewsArticle> string2$$0;
    if (count$$5 < 0) {
      string2$$0 = null;
    }
     else {
      string2$$0 = new LinkedHashMap<String, UnreadNewsArticle>((count$$5));
      for (int i$$5 = 0; i$$5 < count$$5; i$$5 ++) {
        String key$$1 = parcel$$5 .readString();
        UnreadNewsArticle value$$1 = UnreadNewsArticle$$Parcelable .read (parcel$$5, identityMap$$4);
        string2$$0 .put (key$$1, value$$1);
      }
    }
    contentResponse$$3 .setUnreadNews (string2$$0);
    int count$$6 = parcel$$5 .readInt();
    LinkedHashMap<String, SubSite> string3$$0;
    if (count$$6 < 0) {
      string3$$0 = null;
    }
     else {
      string3$$0 = new LinkedHashMap<String, SubSite>((count$$6));
      for (int i$$6 = 0; i$$6 < count$$6; i$$6 ++) {
        String key$$2 = parcel$$5 .readString();
        SubSite value$$2 = SubSite$$Parcelable .read (parcel$$5, identityMap$$4);
        string3$$0 .put (key$$2, value$$2);
      }
    }
    contentResponse$$3 .setSubSites (string3$$0);
    // The cast checks only the LinkedHashMap type, not its key and value types; a null written by
    // writeSerializable reads back as null.
    contentResponse$$3 .setChannelItemList ((LinkedHashMap<String, AllChannel>) parcel$$5 .readSerializable());
    int count$$7 = parcel$$5 .readInt();
    LinkedHashMap<String, ActivityFeed> string4$$0;
    if (count$$7 < 0) {
      string4$$0 = null;
    }
     else {
      string4$$0 = new LinkedHashMap<String, ActivityFeed>((count$$7));
      for (int i$$7 = 0; i$$7 < count$$7; i$$7 ++) {
        String key$$3 = parcel$$5 .readString();
        ActivityFeed value$$3 = ActivityFeed$$Parcelable .read (parcel$$5, identityMap$$4);
        string4$$0 .put (key$$3, value$$3);
      }
    }
    contentResponse$$3 .setActivityFeedItems (string4$$0);
    int count$$8 = parcel$$5 .readInt();
    LinkedHashMap<String, UserProfile> string5$$0;
    if (count$$8 < 0) {
      string5$$0 = null;
    }
     else {
      string5$$0 = new LinkedHashMap<String, UserProfile>((count$$8));
      for (int i$$8 = 0; i$$8 < count$$8; i$$8 ++) {
        String key$$4 = parcel$$5 .readString();
        UserProfile value$$4 = UserProfile$$Parcelable .read (parcel$$5, identityMap$$4);
        string5$$0 .put (key$$4, value$$4);
      }
    }
    contentResponse$$3 .setProfiles (string5$$0);
    // The error is read between profiles and entities, matching its place in write.
    contentResponse$$3 .setError (parcel$$5 .readString());
    int count$$9 = parcel$$5 .readInt();
    LinkedHashMap<String, Entity> string6$$0;
    if (count$$9 < 0) {
      string6$$0 = null;
    }
     else {
      string6$$0 = new LinkedHashMap<String, Entity>((count$$9));
      for (int i$$9 = 0; i$$9 < count$$9; i$$9 ++) {
        String key$$5 = parcel$$5 .readString();
        Entity value$$5 = Entity$$Parcelable .read (parcel$$5, identityMap$$4);
        string6$$0 .put (key$$5, value$$5);
      }
    }
    contentResponse$$3 .setEntity (string6$$0);
    int count$$10 = parcel$$5 .readInt();
    LinkedHashMap<String, SubSite> string7$$0;
    if (count$$10 < 0) {
      string7$$0 = null;
    }
     else {
      string7$$0 = new LinkedHashMap<String, SubSite>((count$$10));
      for (int i$$10 = 0; i$$10 < count$$10; i$$10 ++) {
        String key$$6 = parcel$$5 .readString();
        SubSite value$$6 = SubSite$$Parcelable .read (parcel$$5, identityMap$$4);
        string7$$0 .put (key$$6, value$$6);
      }
    }
    contentResponse$$3 .setSubsiteList (string7$$0);
    // Records the finished instance under the number read at the start, so later back-references
    // to that number resolve to it.
    identityMap$$4 .put (identity$$5, contentResponse$$3);
    return contentResponse$$3;
  }

}
