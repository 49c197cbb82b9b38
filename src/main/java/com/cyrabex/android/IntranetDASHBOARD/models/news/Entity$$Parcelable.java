/*
 * Flattens a news Entity into an Android Parcel and rebuilds it from one. Both entry points, the
 * CREATOR and writeToParcel, create a fresh IdentityCollection and pass it to the static write and
 * read methods. The nested NewsBody and OrderList wrappers receive that same collection, so an
 * object reached twice in one graph is written once and read back as a single shared instance. The
 * parcel holds no field names, so write and read must visit the fields in exactly the same order,
 * and any change to one must be mirrored in the other.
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

@SuppressWarnings({"unchecked", "rawtypes"})
public class Entity$$Parcelable
  implements Parcelable, ParcelWrapper<com.cyrabex.android.IntranetDASHBOARD.models.news.Entity>
{

  // Android finds this static field by name when unparceling. Each call to createFromParcel starts
  // its own identity table, so keys from one parcel never resolve against objects from another.
  public static final Parcelable.Creator<Entity$$Parcelable> CREATOR = new Creator<Entity$$Parcelable>() {


    public Entity$$Parcelable createFromParcel(Parcel parcel) {
      return new Entity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    
    public Entity$$Parcelable[] newArray(int size) {
      return new Entity$$Parcelable[size];
    }

  };
  // The wrapped entity is the reference given to the constructor, so getParcel returns that same
  // object.
  private com.cyrabex.android.IntranetDASHBOARD.models.news.Entity entity$$0;

  public Entity$$Parcelable(com.cyrabex.android.IntranetDASHBOARD.models.news.Entity entity$$2) {
    entity$$0 = entity$$2;
  }

  
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(entity$$0, parcel$$0, flags, (new IdentityCollection()));
  }

  // Every object begins with an int. If identityMap already holds this entity, only its existing
  // key is written and nothing else. Otherwise put assigns a new key, which is written first,
  // followed by all fields. Example: a NewsBody shared by two entities costs its fields once, then
  // a single int the second time.
  public static void write(com.cyrabex.android.IntranetDASHBOARD.models.news.Entity entity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(entity$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(entity$$1));
      parcel$$1.writeString(entity$$1.getProfileName());
      parcel$$1.writeString(entity$$1.getSubsiteId());
      // Booleans are written as the int 1 or 0; read maps 1 to true and any other value to false.
      parcel$$1.writeInt(entity$$1.getIsRead() ? 1 : 0);
      parcel$$1.writeString(entity$$1.getDescription());
      parcel$$1.writeString(entity$$1.getSubsiteName());
      // isAdmin() and getIsAdmin() return the same field, so that value appears twice in the
      // stream. read consumes two ints at the matching positions, so both slots have to stay.
      parcel$$1.writeInt(entity$$1.isAdmin() ? 1 : 0);
      parcel$$1.writeString(entity$$1.getEmailId());
      parcel$$1.writeString(entity$$1.getTitle());
      NewsBody$$Parcelable.write(entity$$1.getNewsBody(), parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(entity$$1.getParentEntityLocationID());
      parcel$$1.writeInt(entity$$1.getTotal());
      // Size -1 marks a null map, keeping it distinct from an empty map, which is written as 0.
      // Example: {"a": list} writes 1, then "a", then the OrderList's own data.
      if (entity$$1.getChildren() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(entity$$1.getChildren().size());
        for (Map.Entry<String, OrderList> entry$$0: entity$$1.getChildren().entrySet()) {
          parcel$$1.writeString(entry$$0.getKey());
          OrderList$$Parcelable.write((OrderList) entry$$0.getValue(), parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(entity$$1.getId());
      OrderList$$Parcelable.write(entity$$1.getChildrenList(), parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(entity$$1.getProfileImageUrl());
      parcel$$1.writeString(entity$$1.getLatestArticleDate());
      parcel$$1.writeString(entity$$1.getImage());
      parcel$$1.writeString(entity$$1.getThumbnail());
      parcel$$1.writeString(entity$$1.getSubsiteEntityID());
      parcel$$1.writeInt(entity$$1.getIsAdmin() ? 1 : 0);
      parcel$$1.writeString(entity$$1.get_status());
      parcel$$1.writeString(entity$$1.getItemKind());
      parcel$$1.writeString(entity$$1.getUserId());
      parcel$$1.writeString(entity$$1.getDisplayUrl());
      parcel$$1.writeString(entity$$1.getPermissionValue());
      parcel$$1.writeString(entity$$1.getCreatedBy());
      parcel$$1.writeString(entity$$1.getDisplayDate());
      parcel$$1.writeString(entity$$1.getParentCategory());
    }
  }

  
  public com.cyrabex.android.IntranetDASHBOARD.models.news.Entity getParcel() {
    return entity$$0;
  }

  // Mirrors write. A key already in the table returns the instance built earlier in this parcel;
  // an unknown key means full field data follows.
  public static com.cyrabex.android.IntranetDASHBOARD.models.news.Entity read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$2 .containsKey(identity$$1)) {
      // A key that is reserved but still has no object means the stream points back to an object
      // that is still being built. The exception stops this instead of recursing without end.
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.cyrabex.android.IntranetDASHBOARD.models.news.Entity) identityMap$$2 .get(identity$$1));
    } else {
      // The empty entity is stored under its reserved key before any field is read. A nested
      // object that refers back to this entity therefore resolves to this same, partly filled
      // instance.
      int key$$0 = identityMap$$2 .reserve();
      com.cyrabex.android.IntranetDASHBOARD.models.news.Entity entity$$3= new com.cyrabex.android.IntranetDASHBOARD.models.news.Entity ();
      identityMap$$2 .put(key$$0, entity$$3);
      entity$$3.setProfileName(parcel$$3 .readString());
      entity$$3.setSubsiteId(parcel$$3 .readString());
      entity$$3.setIsRead((parcel$$3 .readInt()==1)?true:false);
      entity$$3.setDescription(parcel$$3 .readString());
      entity$$3.setSubsiteName(parcel$$3 .readString());
      entity$$3.setAdmin((parcel$$3 .readInt()==1)?true:false);
      entity$$3.setEmailId(parcel$$3 .readString());
      entity$$3.setTitle(parcel$$3 .readString());
      entity$$3.setNewsBody(NewsBody$$Parcelable.read(parcel$$3, identityMap$$2));
      entity$$3.setParentEntityLocationID(parcel$$3 .readString());
      entity$$3.setTotal(parcel$$3 .readInt());
      {
        int size$$0 = parcel$$3 .readInt();
        // A negative size restores null, and the loop then does not run. LinkedHashMap keeps the
        // entries in the order they were written.
        LinkedHashMap<String, OrderList> map$$0 = (size$$0 < 0 ? null : new LinkedHashMap<String, OrderList>(size$$0));
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          String key$$1 = parcel$$3 .readString();
          OrderList value$$0 = OrderList$$Parcelable.read(parcel$$3, identityMap$$2);
          map$$0 .put(key$$1, value$$0);
        }
        entity$$3.setChildren(map$$0);
      }
      entity$$3.setId(parcel$$3 .readString());
      entity$$3.setChildrenList(OrderList$$Parcelable.read(parcel$$3, identityMap$$2));
      entity$$3.setProfileImageUrl(parcel$$3 .readString());
      entity$$3.setLatestArticleDate(parcel$$3 .readString());
      entity$$3.setImage(parcel$$3 .readString());
      entity$$3.setThumbnail(parcel$$3 .readString());
      entity$$3.setSubsiteEntityID(parcel$$3 .readString());
      entity$$3.setIsAdmin((parcel$$3 .readInt()==1)?true:false);
      entity$$3.set_status(parcel$$3 .readString());
      entity$$3.setItemKind(parcel$$3 .readString());
      entity$$3.setUserId(parcel$$3 .readString());
      entity$$3.setDisplayUrl(parcel$$3 .readString());
      entity$$3.setPermissionValue(parcel$$3 .readString());
      entity$$3.setCreatedBy(parcel$$3 .readString());
      entity$$3.setDisplayDate(parcel$$3 .readString());
      entity$$3.setParentCategory(parcel$$3 .readString());
      // Also records the finished entity under the identity read from the stream, so later
      // references in this parcel map to it.
      identityMap$$2 .put(identity$$1, entity$$3);
      return entity$$3;
    }
  }

  
  // Returning 0 reports that the parcel holds no special objects such as file descriptors.
  public int describeContents() {
    return  0;
  }

}
