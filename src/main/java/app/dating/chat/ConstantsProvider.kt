package app.dating.chat

import com.obtefen.desla.constants.DeslaConstants
import org.koin.core.parameter.ParametersHolder

class ConstantsProvider(
    private val thisInject: jm.a_2,
    private val qualifier: rm.a_2?,
    private val parameters: () -> ParametersHolder
) : () -> DeslaConstants {
    /**
     * Same lookup as the other providers: thisInject.e() when it is a jm.b_2, else the global Koin
     * container.
     */
    override fun invoke(): DeslaConstants = if(thisInject is jm.b_2) {
        thisInject.e().a(DeslaConstants::class, qualifier, parameters)
    } else {
        thisInject.getKoin().a.d.a(DeslaConstants::class, qualifier, parameters)
    }
}
