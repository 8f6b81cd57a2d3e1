package app.model

import android.content.Context
import com.obtefen.spacexl.R

/**
 * Events of the host app's push notifications, named by the data payload's "event" or the
 * notification's body localization key; the texts take the user name for %s.
 */
enum class EventType(val value: String) {
    PASS_USER("pass_user"),
    REJECT_USER("reject_user"),
    NEW_MESSAGE("new_message");

    fun getContent(context: Context, list: List<String>? = null): String {
        val content: String = when (this) {
            PASS_USER -> context.getString(R.string.event_pass_user)
            REJECT_USER -> context.getString(R.string.event_reject_user)
            NEW_MESSAGE -> context.getString(R.string.event_new_message)
        }
        // A null list gives no arguments, so a text holding %s throws
        // MissingFormatArgumentException. Extra items are ignored.
        return String.format(content, *(list?.toTypedArray() ?: arrayOf()))
    }

    companion object {
        /** Exact, case-sensitive lookup; unknown or null values give null. */
        fun from(value: String?): EventType? = values().firstOrNull { value == it.value }
    }
}
