package realm.changes;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * Builds RxJava streams that report a Realm object, either with its change set or on its own.
 */
public interface ObservableFactory {
    <E extends RealmModel> Observable<ObjectChange<E>> objectChanges(Realm realm, E object);

    /**
     * These variants take schema-less DynamicRealm objects; each emission pairs the object with
     * its change set.
     */
    Observable<ObjectChange<DynamicRealmObject>> dynamicObjectChanges(DynamicRealm realm, DynamicRealmObject object);

    <E extends RealmModel> Flowable<E> objectFlowable(Realm realm, E object);

    /**
     * The Flowable variants emit the object alone, without a change set.
     */
    Flowable<DynamicRealmObject> dynamicObjectFlowable(DynamicRealm realm, DynamicRealmObject object);
}
