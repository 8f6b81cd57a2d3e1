/*
 * Resolves an ApiManager from Koin on every invoke, so it works as a lazy supplier. A scoped
 * component searches its own scope, and any other component searches the root scope.
 */
package app.dating.chat

import api.ApiManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiManagerProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ApiManager {
    override fun invoke(): ApiManager =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
