package app.dating.adapter

import app.notify.FrameStyle

/** A tap on a card frame style. */
interface DatingCardListener {
    /**
     * Gets the tapped FrameStyle itself, not its position in the list.
     */
    fun onCardFrameSelected(cardFrame: FrameStyle)
}
