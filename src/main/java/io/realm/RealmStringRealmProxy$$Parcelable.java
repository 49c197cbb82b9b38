package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString$$Parcelable;

/**
 * Lets a RealmString Realm proxy be parceled by handing it to the RealmString parcel wrapper's
 * constructor.
 */
public class RealmStringRealmProxy$$Parcelable extends RealmString$$Parcelable {
  public RealmStringRealmProxy$$Parcelable(RealmStringRealmProxy p) {
    super(p);
  }
}
