/*
 * Acts as a function that fetches a DatingStore from Koin when called, not when constructed. The
 * lookup uses the component's scope when it is a KoinScopeComponent and otherwise the registry's
 * root scope, with the stored qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating.chat

import dating.DatingStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DatingStoreProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DatingStore {
    override fun invoke(): DatingStore =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
