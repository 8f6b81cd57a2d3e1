package app.dating.chat

import auth.AuthManager
import org.koin.core.parameter.ParametersHolder

class AuthManagerProvider(
    private val thisInject: jm.a_2,
    private val qualifier: rm.a_2?,
    private val parameters: () -> ParametersHolder
) : () -> AuthManager {
    /**
     * Resolves on every call; jm.b_2 gives its own lookup, other values fall back to getKoin().
     */
    override fun invoke(): AuthManager = if(thisInject is jm.b_2) {
        thisInject.e().a(AuthManager::class, qualifier, parameters)
    } else {
        thisInject.getKoin().a.d.a(AuthManager::class, qualifier, parameters)
    }
}
