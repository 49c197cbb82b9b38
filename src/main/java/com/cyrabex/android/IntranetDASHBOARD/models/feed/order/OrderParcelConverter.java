/*
 * Tells the RealmList converter how to handle a single OrderItem: each item is written as the
 * Parcelable wrapper from Parcels.wrap and read back through Parcels.unwrap.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import android.os.Parcel;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmListParcelConverter;

import org.parceler.Parcels;

public class OrderParcelConverter extends RealmListParcelConverter<OrderItem> {

    @Override
    public void itemToParcel(OrderItem input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public OrderItem itemFromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(Order.class.getClassLoader()));
    }
}
