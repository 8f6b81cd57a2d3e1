package chat

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingUserProfile

/**
 * What the chatroom's message rows ask of the screen (DatingChatroomActivity): message actions,
 * images, profiles, read receipts, quoted messages and question answers.
 */
interface ChatListener {
    /** A long press on a bubble: the actions dialog, with unsend/delete allowed as given. */
    fun showMessageActions(messageInfo: DatingMessageInfo, canUnsend: Boolean, canDelete: Boolean)

    /** A tap on an image bubble: the viewer over all of the message's images from [index]. */
    fun showImageViewer(images: List<String>, index: Int)

    /** A tap on a quoted message: scroll to the original if it is loaded. */
    fun scrollToMessage(m: DatingMessageInfo?)

    /** A tap on the other user's avatar. */
    fun openUserProfile(datingUserProfile: DatingUserProfile)

    /** A row of a received message was shown: mark it read. */
    fun onMessageRead(messageId: String, receiverId: String?)

    /** The tap on the read-receipt pro-feature label (premium only). */
    fun openDatingHome()

    /** A choice on a question card ("1" or "2") for the question message [messageId]. */
    fun answerQuestion(messageId: String, answer: String)
}
