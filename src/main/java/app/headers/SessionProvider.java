/*
 * Lazy initializer that fetches the DatingStore from Koin when invoked. It uses the component's
 * own scope for a KoinScopeComponent, and otherwise the root scope of the component's Koin
 * container. The qualifier and parameters given to the constructor are dropped, so the lookup is
 * unqualified.
 */
package app.headers;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import dating.DatingStore;

public final class SessionProvider extends Lambda implements Function0 {

    public final KoinComponent $this_inject;

    public SessionProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(DatingStore.class), null, null);
    }
}
