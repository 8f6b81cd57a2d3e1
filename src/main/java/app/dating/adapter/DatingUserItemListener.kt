package app.dating.adapter

import com.obtefen.desla.mvvm.model.data.DatingUser

/** A tap on a user row of the liked-me / recommended lists. */
interface DatingUserItemListener {
    /**
     * The tapped row's own user is passed, so the listener needs no position lookup.
     */
    fun onUserClick(datingUser: DatingUser)
}
