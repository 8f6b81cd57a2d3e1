package app.base3;

import app.user.UserInfoStore;

import jm.KoinComponent;
import jm.KoinScopeComponent;

import internal.Lambda;
import internal.Reflection;

import mi.Function0;

import rm.Qualifier;

/**
 * A scoped component resolves UserInfoStore from its own scope, and any other component resolves
 * it through getKoin().
 */
public final class NavigatorProvider extends Lambda implements Function0 {

    public final KoinComponent $this_inject;

    public NavigatorProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).e() : koinComponent.getKoin().a.d).a(Reflection.a(UserInfoStore.class), null, null);
    }
}
