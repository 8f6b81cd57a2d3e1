// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * A Realm instance over the in-memory store of its configuration's path. Every getInstance call
 * gives a new instance; instances on one path share the data. Objects read from a Realm are the
 * stored ("managed") objects themselves, so their fields show later commits.
 */
public class Realm extends BaseRealm {
    public static final String DEFAULT_REALM_NAME = RealmConfiguration.DEFAULT_REALM_NAME;

    private static final Object defaultConfigurationLock = new Object();
    private static RealmConfiguration defaultConfiguration;

    /** Work done inside a write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * Remembers the application Context; its files dir is where configurations built afterwards
     * place their Realms. A later call with another Context replaces it (the real library keeps
     * the first; replacing gives each Robolectric application its own stores).
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (defaultConfigurationLock) {
            defaultConfiguration = configuration;
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        synchronized (defaultConfigurationLock) {
            return defaultConfiguration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /** Runs the transaction between beginTransaction and commitTransaction, on this thread; anything it throws cancels. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // Writes run on any thread here, while the library throws on the UI thread unless
        // allowWritesOnUiThread is set.
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        // allowQueriesOnUiThread is ignored here, while the library refuses synchronous queries on
        // the UI thread when it is false.
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object and returns the stored one. A @PrimaryKey value already stored is an error. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return save(object, false);
    }

    /** Like copyToRealm, but an object with the same @PrimaryKey value is updated in place. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        if (object != null && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return save(object, true);
    }

    /** Stores a copy of the object; the object passed in stays unmanaged. */
    public void insert(RealmModel object) {
        save(object, false);
    }

    /** Stores a copy, or updates the stored object with the same @PrimaryKey value. Without a primary key it adds one. */
    public void insertOrUpdate(RealmModel object) {
        save(object, true);
    }

    /** A detached copy of a stored object: later changes on either side do not reach the other. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (realmObject == null || !store.contains(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return RealmStore.copyOf(realmObject);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        configuration.checkInSchema(clazz);
        store.clear(clazz);
    }

    /** The listener is called after each commit on this path that changed something, until removed or this instance closes. */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        store.addListener(this, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        // A null listener removes all of them here, as removeAllChangeListeners does, while the
        // library throws on null.
        store.removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListeners(this, null);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E save(E object, boolean update) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        configuration.checkInSchema(object.getClass());
        if (store.contains(object)) {
            return object;
        }
        Field key = RealmStore.primaryKey(object.getClass());
        if (key != null) {
            Object value = RealmStore.get(key, object);
            for (Object stored : store.find(object.getClass(), o -> RealmStore.sameValue(RealmStore.get(key, o), value))) {
                if (!update) {
                    // The library throws RealmPrimaryKeyConstraintException here instead.
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
                }
                RealmStore.copyFields(object, stored);
                return (E) stored;
            }
        }
        E copy = RealmStore.copyOf(object);
        store.insert(copy);
        return copy;
    }
}
