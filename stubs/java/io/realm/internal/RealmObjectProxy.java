// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm.internal;

/** Implemented by the proxies Realm's bytecode generator makes; model constructors test for it. This stand-in makes no proxies. */
public interface RealmObjectProxy {
    /**
     * Realm's interface also declares realmGet$proxyState, which this stub leaves out.
     */
    void realm$injectObjectContext();
}
