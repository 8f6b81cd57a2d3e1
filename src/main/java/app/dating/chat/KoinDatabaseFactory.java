/*
 * A zero-argument function that looks up a DatingRepository in Koin each time it is invoked, using
 * the stored component, qualifier and parameter supplier. DatingUserInfoRepository wraps it in a
 * lazy, so there the lookup happens once.
 */
package app.dating.chat;

import app.dating4.DatingRepository;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class KoinDatabaseFactory extends Lambda implements Function0 {
    public final KoinComponent $this_inject;

    /**
     * May be null, as DatingUserInfoRepository passes it; Koin then resolves the definition that
     * has no qualifier.
     */
    public final Qualifier $qualifier;

    public final Function0 $parameters;

    // Resolves the database from the component's own scope when it has one, else from Koin's root scope.
    @Override
    public final Object invoke() {
        return ((this.$this_inject instanceof KoinScopeComponent) ? ((KoinScopeComponent)this.$this_inject).getScope() : this.$this_inject.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(DatingRepository.class), this.$qualifier, this.$parameters);
    }

    public KoinDatabaseFactory(final KoinComponent $receiver, final Qualifier $qualifier, final Function0 $parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }
}
