/*
 * Supplies the per-item steps of RealmListParcelConverter for Index. Each element is wrapped and
 * written as a Parcelable, then read back with the Index class loader and unwrapped.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import android.os.Parcel;

import org.parceler.Parcels;

public class IndexParcelConverter extends RealmListParcelConverter<Index> {
    @Override
    public void itemToParcel(Index index, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(index), 0);
    }

    @Override
    public Index itemFromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(Index.class.getClassLoader()));
    }
}
