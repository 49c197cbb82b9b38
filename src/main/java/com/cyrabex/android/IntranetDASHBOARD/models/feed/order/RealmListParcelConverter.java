package com.cyrabex.android.IntranetDASHBOARD.models.feed.order;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.converter.CollectionParcelConverter;

/**
 * Parcels a RealmList: the base class writes -1 for null, else the size and then each item
 * through the subclass; reading rebuilds an unmanaged RealmList.
 */
public abstract class RealmListParcelConverter<T extends RealmObject> extends CollectionParcelConverter<T, RealmList<T>> {
    @Override
    public RealmList<T> createCollection() {
        return new RealmList<T>();
    }
}
