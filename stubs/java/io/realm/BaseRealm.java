// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

import android.content.Context;

import java.io.Closeable;

/**
 * What Realm and DynamicRealm share: the configuration, the store behind its path, write
 * transactions and closing. An instance belongs to the thread that opened it.
 */
public abstract class BaseRealm implements Closeable {
    /** The Context given to Realm.init(Context). */
    static volatile Context applicationContext;

    final RealmConfiguration configuration;
    final RealmStore store;
    private final Thread thread = Thread.currentThread();
    private volatile boolean closed;

    /**
     * Each instance stands alone, while the library hands out one reference-counted instance per
     * thread and configuration.
     */
    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.getPath());
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    /** This stand-in has no freeze(), so no instance is ever frozen. */
    public boolean isFrozen() {
        return false;
    }

    public boolean isInTransaction() {
        return !closed && store.isWriter(this);
    }

    /** Starts a write transaction; waits while another thread has one open on the same path. */
    public void beginTransaction() {
        checkIfValid();
        store.begin(this);
    }

    /** Ends the write transaction and calls the listeners of whatever it changed, on this thread. */
    public void commitTransaction() {
        checkIfValid();
        store.commit(this);
    }

    /** Ends the write transaction and puts back every object and field value it changed. */
    public void cancelTransaction() {
        checkIfValid();
        store.cancel(this);
    }

    /** Deletes every object in this Realm. */
    public void deleteAll() {
        checkIfInTransaction();
        store.clear(null);
    }

    /** Closes this instance (an open transaction is cancelled); the data stays for other instances. */
    @Override
    public void close() {
        checkThread();
        if (closed) {
            return;
        }
        if (store.isWriter(this)) {
            store.cancel(this);
        }
        store.removeListenersOf(this);
        closed = true;
    }

    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        checkThread();
    }

    void checkIfInTransaction() {
        checkIfValid();
        if (!store.isWriter(this)) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }
}
