package app.dating.adapter

/** A tap on a card's photo at [index] (the card moves on to the next photo). */
fun interface DatingCardActions {
    /**
     * As a fun interface, it can be given as a Kotlin lambda.
     */
    fun onPhotoSelected(index: Int)
}
