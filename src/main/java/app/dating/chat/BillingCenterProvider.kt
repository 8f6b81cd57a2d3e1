/*
 * Looks up a BillingCenter through Koin each time it is invoked, passing the given qualifier and
 * parameters. A KoinScopeComponent resolves from its own scope, and any other component resolves
 * from the root scope in its Koin scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating.chat

import app.billing.BillingCenter
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BillingCenterProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> BillingCenter {
    override fun invoke(): BillingCenter =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
