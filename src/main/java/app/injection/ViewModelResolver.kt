package app.injection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.scope.ViewModelOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Gets a view model from the Koin container, kept in the store of the owner that ownerProducer
 * gives (a fragment passes its activity's store to share the activity's view model).
 */
object ViewModelResolver {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> resolve(
        component: android.content.ComponentCallbacks,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        ownerProducer: () -> ViewModelOwner,
        parameters: ParametersDefinition?
    ): T {
        // The owner is produced on each call, so a fragment can pass its activity at call time.
        val owner = ownerProducer()
        return resolveViewModel(
            clazz,
            owner.store,
            extras = (owner.stateRegistry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty,
            qualifier = qualifier,
            scope = component.getKoinScope(),
            parameters = parameters
        )
    }
}
