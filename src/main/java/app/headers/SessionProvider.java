package app.headers;

import jm.KoinComponent;
import jm.KoinScopeComponent;

import internal.Lambda;
import internal.Reflection;

import mi.Function0;

import rm.Qualifier;

import dating.DatingStore;

public final class SessionProvider extends Lambda implements Function0 {

    public final KoinComponent $this_inject;

    /**
     * Only the component is kept. The injected store comes from that component's own container.
     */
    public SessionProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        // A scoped component resolves DatingStore from its own scope, and any other component
        // resolves it through getKoin().
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).e() : koinComponent.getKoin().a.d).a(Reflection.a(DatingStore.class), null, null);
    }
}
