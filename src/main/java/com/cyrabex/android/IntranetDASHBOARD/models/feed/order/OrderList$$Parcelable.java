/*
 * Flattens and rebuilds an OrderList. After its identity number it writes total as an int, then
 * hands the nested Order to Order$$Parcelable with the same IdentityCollection; read reverses
 * those steps in the same sequence. Because both levels share one identity map, back-references
 * stay consistent through the whole parcel.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderList$$Parcelable implements Parcelable, ParcelWrapper<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList> {
    private com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList orderList;
    public static final Parcelable.Creator<OrderList$$Parcelable> CREATOR = new Creator<OrderList$$Parcelable>() {
        public OrderList$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderList$$Parcelable(OrderList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderList$$Parcelable[] newArray(int size) {
            return new OrderList$$Parcelable[size];
        }
    };

    public OrderList$$Parcelable(com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList orderList) {
        this.orderList = orderList;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderList, parcel, flags, new IdentityCollection());
    }

    /**
     * An OrderList seen before is written as its key alone. Otherwise total goes before the Order,
     * and read must take them in that sequence.
     */
    public static void write(com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList input, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(input));
            parcel.writeInt(input.getTotal());
            // Passing identityMap on, instead of a new one, checks the Order against everything
            // already written in this parcel and keeps the numbering continuous.
            com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order$$Parcelable.write(input.getOrder(), parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList getParcel() {
        return orderList;
    }

    /**
     * Reads total and then the nested Order, through Order$$Parcelable.read with the same map.
     */
    public static com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderList) identityMap.get(identity);
        }
        // As in the other wrappers, the empty OrderList is placed under a reserved key before its
        // contents are read, then stored again under the parcel's number.
        int key = identityMap.reserve();
        OrderList object = new OrderList();
        identityMap.put(key, object);
        object.setTotal(parcel.readInt());
        object.setOrder(Order$$Parcelable.read(parcel, identityMap));
        identityMap.put(identity, object);
        return object;
    }
}
