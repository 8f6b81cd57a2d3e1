// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm.kotlin;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * The Kotlin extension functions of Realm Java (file RealmExtensions.kt) that the code calls.
 * Written in Java, so it needs kotlin-stdlib on the classpath but no Kotlin compiler; Java
 * callers pass the receiver first, as Kotlin compiles it.
 */
public final class RealmExtensionsKt {
    private RealmExtensionsKt() {
    }

    /**
     * Suspend fun Realm.executeTransactionAwait(context, transaction): opens a new Realm on the
     * same configuration, runs the transaction in a write transaction and closes it. This
     * stand-in runs it at once on the calling thread (context is not used) and never suspends,
     * so it always returns Unit.
     */
    public static Object executeTransactionAwait(Realm realm, CoroutineContext context, Function1<? super Realm, Unit> transaction, Continuation<? super Unit> continuation) {
        try (Realm coroutineRealm = Realm.getInstance(realm.getConfiguration())) {
            coroutineRealm.executeTransaction(transaction::invoke);
        }
        return Unit.INSTANCE;
    }
}
