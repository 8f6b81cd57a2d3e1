/*
 * Supplies an AuthManager on demand. Each invoke does a fresh Koin lookup with the stored
 * qualifier and parameters, in the component's own scope if it has one, otherwise in the root
 * scope.
 */
package app.dating.chat

import auth.AuthManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthManagerProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AuthManager {
    override fun invoke(): AuthManager =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
