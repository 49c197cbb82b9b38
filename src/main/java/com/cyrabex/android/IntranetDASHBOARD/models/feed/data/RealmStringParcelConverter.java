/*
 * Fills in the per-element hooks of RealmListParcelConverter for RealmString. Each item is wrapped
 * with Parcels.wrap and written as a Parcelable, then read back with the RealmString class loader
 * and unwrapped.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import android.os.Parcel;

import org.parceler.Parcels;

public class RealmStringParcelConverter extends RealmListParcelConverter<RealmString>{
    @Override
    public void itemToParcel(RealmString realmString, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(realmString), 0);
    }

    @Override
    public RealmString itemFromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(RealmString.class.getClassLoader()));
    }
}
