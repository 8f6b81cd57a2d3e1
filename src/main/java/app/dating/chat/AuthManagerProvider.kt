/*
 * Gives callers a function that yields an AuthManager. Each call resolves it afresh from Koin, so
 * holding the provider does not pin one instance; the opt-in to Koin's internal API covers the
 * registry access in the fallback branch.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating.chat

import app.headers.AuthManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Every call reuses the stored qualifier and parameters factory, so the same Koin definition is
 * requested each time.
 */
class AuthManagerProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder
) : () -> AuthManager {
    /**
     * Resolves on every call; KoinScopeComponent gives its own lookup, other values fall back to getKoin().
     */
    override fun invoke(): AuthManager = if(thisInject is KoinScopeComponent) {
        thisInject.scope.get(AuthManager::class, qualifier, parameters)
    } else {
        thisInject.getKoin().scopeRegistry.rootScope.get(AuthManager::class, qualifier, parameters)
    }
}
