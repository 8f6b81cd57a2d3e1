package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object CommonExtensions {
    /** The started Koin container, or null before KoinInitializer has run. */
    @JvmStatic
    val container: Koin?
        get() = GlobalContext.getOrNull()

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): OwnerScope = OwnerScope(owner)

    /** Runs work in the owner's lifecycle scope once the owner is started. */
    class OwnerScope(private val owner: LifecycleOwner) {
        // The block is suspended while the owner is below STARTED and cancelled on destroy.
        // launchWhenStarted is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        fun launchWhenReady(block: suspend CoroutineScope.() -> Unit): Job =
            owner.lifecycleScope.launchWhenStarted(block)
    }
}
