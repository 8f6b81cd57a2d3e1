package app.scope

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The store a view model is kept in, and the saved-state owner of that store, if any.
 */
class ViewModelOwner(val store: ViewModelStore, val stateRegistry: SavedStateRegistryOwner? = null)
