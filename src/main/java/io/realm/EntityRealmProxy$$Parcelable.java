/*
 * Wraps an EntityRealmProxy by passing it straight to the Entity$$Parcelable constructor.
 */
package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity$$Parcelable;

public class EntityRealmProxy$$Parcelable extends Entity$$Parcelable {
  public EntityRealmProxy$$Parcelable(EntityRealmProxy p) {
    super(p);
  }
}
