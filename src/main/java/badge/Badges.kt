package badge

/** The dating tab's badges: whether matching users wait to be swiped, and whether a chat has unread messages. */
data class Badges(val matchingExist: Boolean, val chatExist: Boolean)
