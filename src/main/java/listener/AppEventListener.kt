package listener

import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * What the application does for the app-wide events of EventBus.
 */
interface AppEventListener {
    fun onUserUpdated(user: DatingUser)
    /**
     * Called on the main thread for each LOGGING_OUT event, through ListenerRegistry.
     */
    fun navigateToLogout()
}
