package app.dating.chat

import api.ApiManager
import org.koin.core.parameter.ParametersHolder

class ApiManagerProvider(
    private val thisInject: jm.a_2,
    private val qualifier: rm.a_2?,
    private val parameters: () -> ParametersHolder
) : () -> ApiManager {
    /**
     * Resolves lazily on each call: through thisInject.e() when it is a jm.b_2, otherwise through
     * the global Koin instance.
     */
    override fun invoke(): ApiManager = if(thisInject is jm.b_2) {
        thisInject.e().a(ApiManager::class, qualifier, parameters)
    } else {
        thisInject.getKoin().a.d.a(ApiManager::class, qualifier, parameters)
    }
}
