/*
 * Builds RxJava streams that emit a Realm object in plain or dynamic form. The Observables wrap it
 * in ObjectChange, and the Flowables emit it bare with LATEST backpressure. For a frozen Realm
 * each stream method returns a one-item just stream. Otherwise it captures a scheduler for the
 * calling thread's looper and creates a stream that emits the object once on subscription,
 * subscribing and unsubscribing on that looper. All factory instances compare equal and share one
 * hash code.
 */
package realm.changes;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmModel;

import java.util.IdentityHashMap;

public class RealmObservableFactory implements ObservableFactory {
    /**
     * LATEST keeps only the newest item when a subscriber falls behind; both Flowable builders use
     * it.
     */
    public static final BackpressureStrategy backpressure = BackpressureStrategy.LATEST;

    public Observable<ObjectChange<DynamicRealmObject>> dynamicObjectChanges(DynamicRealm realm, DynamicRealmObject object) {
        // When realm.isFrozen() is true, the item is returned at once and no looper is needed. Otherwise
        // looperScheduler runs now, at call time, and throws on a thread without a looper.
        if (realm.isFrozen()) {
            return Observable.just(new ObjectChange<>(object, null));
        }
        RealmConfiguration configuration = realm.getConfiguration();
        Scheduler scheduler = looperScheduler();
        // The emitter calls onNext once and never onComplete, so subscribers stay attached until
        // they dispose.
        return Observable.create(new ObservableOnSubscribe<ObjectChange<DynamicRealmObject>>() {
            @Override
            public void subscribe(ObservableEmitter<ObjectChange<DynamicRealmObject>> emitter) {
                emitter.onNext(new ObjectChange<>(object, null));
            }
        }).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    /**
     * Works like dynamicObjectChanges but for typed models: a frozen Realm gives one immediate
     * ObjectChange, and any other Realm needs a looper thread at call time.
     */
    public <E extends RealmModel> Observable<ObjectChange<E>> objectChanges(Realm realm, E object) {
        if (realm.isFrozen()) {
            return Observable.just(new ObjectChange<>(object, null));
        }
        RealmConfiguration configuration = realm.getConfiguration();
        Scheduler scheduler = looperScheduler();
        return Observable.create(new ObservableOnSubscribe<ObjectChange<E>>() {
            @Override
            public void subscribe(ObservableEmitter<ObjectChange<E>> emitter) {
                emitter.onNext(new ObjectChange<>(object, null));
            }
        }).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    /**
     * Emits the object itself instead of an ObjectChange. For a frozen Realm, Flowable.just
     * completes right after its one item.
     */
    public Flowable<DynamicRealmObject> dynamicObjectFlowable(DynamicRealm realm, DynamicRealmObject object) {
        if (realm.isFrozen()) {
            return Flowable.just(object);
        }
        RealmConfiguration configuration = realm.getConfiguration();
        Scheduler scheduler = looperScheduler();
        return Flowable.create(new FlowableOnSubscribe<DynamicRealmObject>() {
            @Override
            public void subscribe(FlowableEmitter<DynamicRealmObject> emitter) {
                emitter.onNext(object);
            }
        }, RealmObservableFactory.backpressure).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    /**
     * Typed version of dynamicObjectFlowable, with the same frozen and looper rules.
     */
    public <E extends RealmModel> Flowable<E> objectFlowable(Realm realm, E object) {
        if (realm.isFrozen()) {
            return Flowable.just(object);
        }
        RealmConfiguration configuration = realm.getConfiguration();
        Scheduler scheduler = looperScheduler();
        return Flowable.create(new FlowableOnSubscribe<E>() {
            @Override
            public void subscribe(FlowableEmitter<E> emitter) {
                emitter.onNext(object);
            }
        }, RealmObservableFactory.backpressure).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    // Scheduler bound to the calling thread's looper.
    public final Scheduler looperScheduler() {
        // Looper.myLooper returns null on a thread that never called Looper.prepare, such as a
        // plain executor thread, so the method throws IllegalStateException there.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("No looper found");
        }
        Scheduler ignored = AndroidSchedulers.mainThread();
        // Passing false requests ordinary, non-asynchronous Handler messages on this looper.
        return AndroidSchedulers.from(looper, false);
    }

    public RealmObservableFactory(boolean flag) {
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                return new IdentityCache<>(null);
            }
        };
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                return new IdentityCache<>(null);
            }
        };
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                return new IdentityCache<>(null);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        // Any two factories are equal whatever flag they were built with, which matches the
        // constant hashCode.
        return o instanceof RealmObservableFactory;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    public static class IdentityCache<K> {
        public IdentityCache(IdentityCacheMarker marker) {
            new IdentityHashMap<>();
        }
    }
}
