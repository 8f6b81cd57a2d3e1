package base

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

/**
 * Base of the app's view models: an AndroidX ViewModel that is also a Koin component, so its
 * repositories and stores are resolved from the container with get() / inject().
 */
abstract class ViewModelBase : ViewModel(), KoinComponent
