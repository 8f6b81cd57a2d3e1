@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating.chat

import app.api.ApiManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiManagerProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder
) : () -> ApiManager {
    /**
     * Resolves lazily on each call: through thisInject.scope when it is a KoinScopeComponent, otherwise through
     * the global Koin instance.
     */
    override fun invoke(): ApiManager = if(thisInject is KoinScopeComponent) {
        thisInject.scope.get(ApiManager::class, qualifier, parameters)
    } else {
        thisInject.getKoin().scopeRegistry.rootScope.get(ApiManager::class, qualifier, parameters)
    }
}
