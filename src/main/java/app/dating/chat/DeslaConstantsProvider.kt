/*
 * Returns DeslaConstants by resolving them from Koin at call time. It prefers the calling
 * component's own scope when that component is a KoinScopeComponent, falls back to the root scope
 * otherwise, and applies the optional qualifier and parameter definition each time.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating.chat

import com.obtefen.desla.constants.DeslaConstants
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeslaConstantsProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeslaConstants {
    override fun invoke(): DeslaConstants =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
