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
import io.realm.a0;
import io.realm.h0_2;
import io.realm.i_2;
import io.realm.k_2;
import io.realm.m0_2;

import java.util.IdentityHashMap;

public class RealmObservableFactory implements ObservableFactory {
    /**
     * LATEST keeps only the newest pending item for a slow Flowable subscriber.
     */
    public static final BackpressureStrategy backpressure = BackpressureStrategy.LATEST;

    public Observable<ObjectChange<k_2>> dynamicObjectChanges(i_2 realm, k_2 object) {
        // When realm.v() is true, the item is returned at once and no looper is needed. Otherwise
        // looperScheduler runs now, at call time, and throws on a thread without a looper.
        if (realm.v()) {
            return Observable.just(new ObjectChange<>(object, null));
        }
        h0_2 configuration = realm.y;
        Scheduler scheduler = looperScheduler();
        return Observable.create(new ObservableOnSubscribe<ObjectChange<k_2>>() {
            @Override
            public void subscribe(ObservableEmitter<ObjectChange<k_2>> emitter) {
                // Each subscriber gets exactly one item with a null changeset, and the stream
                // never completes or errors on its own.
                emitter.onNext(new ObjectChange<>(object, null));
            }
        }).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    public <E extends m0_2> Observable<ObjectChange<E>> objectChanges(a0 realm, E object) {
        if (realm.v()) {
            return Observable.just(new ObjectChange<>(object, null));
        }
        h0_2 configuration = realm.y;
        Scheduler scheduler = looperScheduler();
        return Observable.create(new ObservableOnSubscribe<ObjectChange<E>>() {
            @Override
            public void subscribe(ObservableEmitter<ObjectChange<E>> emitter) {
                emitter.onNext(new ObjectChange<>(object, null));
            }
        }).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    /**
     * The Flowable forms mirror the Observable ones but emit the object itself.
     */
    public Flowable<k_2> dynamicObjectFlowable(i_2 realm, k_2 object) {
        if (realm.v()) {
            return Flowable.just(object);
        }
        h0_2 configuration = realm.y;
        Scheduler scheduler = looperScheduler();
        return Flowable.create(new FlowableOnSubscribe<k_2>() {
            @Override
            public void subscribe(FlowableEmitter<k_2> emitter) {
                emitter.onNext(object);
            }
        }, RealmObservableFactory.backpressure).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    public <E extends m0_2> Flowable<E> objectFlowable(a0 realm, E object) {
        if (realm.v()) {
            return Flowable.just(object);
        }
        h0_2 configuration = realm.y;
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
        // Looper.myLooper() is null on a thread that never called Looper.prepare, such as a plain
        // worker thread.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("No looper found");
        }
        int ignored = oh.a_2.a;
        return new oh.b_2(new Handler(looper), false);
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

    /**
     * Every instance equals every other, and the fixed hash 37 keeps hashCode consistent with
     * that.
     */
    @Override
    public boolean equals(Object o) {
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
