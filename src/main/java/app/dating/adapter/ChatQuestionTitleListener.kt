package app.dating.adapter

import com.torletia.base.mvvm.model.data.chat.ChatQuestion

/** A tap on an ice-breaker question title (match success dialog). */
interface ChatQuestionTitleListener {
    /**
     * Gets the tapped question itself, not its position in the list.
     */
    fun onQuestionClick(data: ChatQuestion)
}
