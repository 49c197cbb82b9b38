/*
 * Flattens and rebuilds one OrderItem, reached when OrderParcelConverter wraps each list item and
 * also through CREATOR. write emits an identity number and then groupName, id and itemKind as
 * strings; read takes them back in that order into a new OrderItem. A shared IdentityCollection
 * turns an item seen again into a bare number, and reading that number returns the already built
 * item.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderItem$$Parcelable implements Parcelable, ParcelWrapper<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem> {
    private com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem orderItem;
    public static final Parcelable.Creator<OrderItem$$Parcelable> CREATOR = new Creator<OrderItem$$Parcelable>() {
        public OrderItem$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderItem$$Parcelable(OrderItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OrderItem$$Parcelable[] newArray(int size) {
            return new OrderItem$$Parcelable[size];
        }
    };

    public OrderItem$$Parcelable(com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderItem, parcel, flags, new IdentityCollection());
    }

    /**
     * An item already in identityMap is written as its key alone. Null strings pass through, since
     * Parcel.writeString accepts null and readString returns it.
     */
    public static void write(com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem input, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);

        } else {
            parcel.writeInt(identityMap.put(input));
            // The sequence groupName, id, itemKind must match the setter sequence in read.
            parcel.writeString(input.getGroupName());
            parcel.writeString(input.getId());
            parcel.writeString(input.getItemKind());
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem getParcel() {
        return orderItem;
    }

    public static com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known number is a back-reference to an item built earlier in the same read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderItem) identityMap.get(identity);
        }
        // The empty item is stored under a reserved key before its strings are read, then stored
        // again under the number from the parcel.
        int key = identityMap.reserve();
        OrderItem object = new OrderItem();
        identityMap.put(key, object);
        object.setGroupName(parcel.readString());
        object.setId(parcel.readString());
        object.setItemKind(parcel.readString());
        identityMap.put(identity, object);
        return object;
    }
}
