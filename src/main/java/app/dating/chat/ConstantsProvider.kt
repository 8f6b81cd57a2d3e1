@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating.chat

import com.obtefen.desla.constants.DeslaConstants
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConstantsProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder
) : () -> DeslaConstants {
    /**
     * Same lookup as the other providers: thisInject.scope when it is a KoinScopeComponent, else the global Koin
     * container.
     */
    override fun invoke(): DeslaConstants = if(thisInject is KoinScopeComponent) {
        thisInject.scope.get(DeslaConstants::class, qualifier, parameters)
    } else {
        thisInject.getKoin().scopeRegistry.rootScope.get(DeslaConstants::class, qualifier, parameters)
    }
}
