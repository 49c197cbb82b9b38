/*
 * Flattens an Order into an Android Parcel and rebuilds it from one. write sends an identity
 * number and, the first time an instance is seen, twelve list entries, each passed through a fresh
 * OrderParcelConverter. read consumes the same number and the same entries in the same sequence.
 * One IdentityCollection is shared across a whole write or a whole read, so an instance met twice
 * is sent once and comes back as a single object. Any change to the sequence of list calls in
 * write must be made identically in read.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Order so it can travel as a Parcelable: the framework calls writeToParcel to flatten
 * it and CREATOR to rebuild it.
 */
public class Order$$Parcelable implements Parcelable, ParcelWrapper<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order> {
    /**
     * Assigned only by the constructor and returned unchanged by getParcel.
     */
    private com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order order;
    /**
     * Each createFromParcel starts a new IdentityCollection, so matching of shared instances spans
     * only the one parcel being read.
     */
    public static final Parcelable.Creator<Order$$Parcelable> CREATOR = new Creator<Order$$Parcelable>() {
        public Order$$Parcelable createFromParcel(Parcel parcel) {
            return new Order$$Parcelable(Order$$Parcelable.read(parcel, new IdentityCollection()));
        }
        // Lets the framework allocate typed arrays of wrappers; every slot starts null.
        public Order$$Parcelable[] newArray(int size) {
            return new Order$$Parcelable[size];
        }
    };

    public Order$$Parcelable(com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order order) {
        this.order = order;
    }

    /**
     * Each top-level write starts its own identity map, so the numbers in the parcel mean
     * something only to the read that consumes this parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(order, parcel, flags, new IdentityCollection());
    }

    /**
     * Called by writeToParcel and by OrderList$$Parcelable.write, which passes in its own
     * identityMap so numbering continues across both levels.
     */
    public static void write(com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order input, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written, or otherwise its earlier key, which is
        // then written alone as a back-reference. For example, if this Order was registered as 3,
        // the parcel gets just the int 3 and no lists.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);

        } else {
            // put registers the instance and returns its new key. That key is written first so
            // read can register the rebuilt object under the same number.
            parcel.writeInt(identityMap.put(input));
            // Twelve list entries follow in a fixed sequence that read replays one for one.
            // Adding, dropping or moving a line here without the same change in read shifts every
            // later list onto the wrong setter.
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getLatestNewsArticlesDateAscList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getLatestNewsArticleDate(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getTitleAscList(), parcel);
            // getDisplayDateList reads the same field as getDisplayDateDescList further down, so
            // that one list is written twice.
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getDisplayDateList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getLatestArticleDateDescList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getRelevantActivityDateDscList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getRelevantActivityDateAscList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getDateDscList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getDisplayDateDescList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getDateAscList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getDisplayDateAscList(), parcel);
            new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().toParcel(input.getLatestNewsArticlesDateDescList(), parcel);
        }
    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order getParcel() {
        return order;
    }

    /**
     * Rebuilds an Order, or returns one already built earlier in the same parcel, consuming
     * exactly what write produced.
     */
    public static com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A number already in the map is a back-reference to an Order rebuilt earlier in this
        // read, and no list data follows it.
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished, so read stops with ParcelerRuntimeException instead of returning it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Order) identityMap.get(identity);
        }
        // The empty Order is stored under a freshly reserved key before any list is read, so the
        // instance is present in the map while its contents are rebuilt.
        int key = identityMap.reserve();
        Order object = new Order();
        identityMap.put(key, object);
        // Reads must follow write's sequence exactly; each cast gives the setter the RealmList
        // type it takes.
        object.setLatestNewsArticlesDateAscList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setLatestNewsArticleDate((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setTitleAscList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        // This entry and the displayDateDescList entry further down both set the same field, so
        // the later read is the value kept.
        object.setDisplayDateList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setLatestArticleDateDescList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setRelevantActivityDateDscList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setRelevantActivityDateAscList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setDateDscList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setDisplayDateDescList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setDateAscList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setDisplayDateAscList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        object.setLatestNewsArticlesDateDescList((io.realm.RealmList<com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem>) new com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderParcelConverter().fromParcel(parcel));
        // Also registers the object under the number taken from the parcel, so later
        // back-references carrying that number find it.
        identityMap.put(identity, object);
        return object;
    }
}
