/*
 * Lazy initializer that resolves a UserInfoStore from Koin each time invoke runs. A scoped
 * component supplies its own scope; any other component falls back to the root scope of its Koin
 * instance. The constructor discards its qualifier and parameters, so no qualifier is used.
 */
package app.base3;

import app.user.UserInfoStore;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

public final class NavigatorProvider extends Lambda implements Function0 {

    public final KoinComponent $this_inject;

    public NavigatorProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UserInfoStore.class), null, null);
    }
}
