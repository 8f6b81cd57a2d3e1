/*
 * Gives each notification type a string key and an integer code, builds its localized text from a
 * resource template, and finds a type by code or by key.
 */
package app.notify

import android.content.Context
import com.obtefen.spacexl.R

enum class NotificationType private constructor(val value: String, val type:Int) {
    DESLA_READ_CHAT("desla_read_chat",10),
    DESLA_NEW_MESSAGE("desla_new_message",11),
    DESLA_NEW_FEEL("desla_new_feel",12),
    DESLA_MATCH_USER("desla_match_user",13);

    fun getContent(context:Context,list:List<String>?=null):String{
        val content:String=when(this){
            DESLA_READ_CHAT -> context.getString(R.string.desla_read_chat)
            DESLA_NEW_MESSAGE -> context.getString(R.string.desla_new_message)
            DESLA_NEW_FEEL -> context.getString(R.string.desla_new_feel)
            DESLA_MATCH_USER -> context.getString(R.string.desla_match_user)
        }
        // Fills the template's placeholders in list order; a null list passes no arguments.
        return String.format(content,*(list?.toTypedArray()?: arrayOf()))
    }

    companion object {
        fun from(integer:Int?): NotificationType? = NotificationType.values().firstOrNull {
            // A null code matches no entry, so from(null) returns null.
            integer!=null&& integer == it.type
        }
        /**
         * Exact, case-sensitive match on value; unknown or null input returns null.
         */
        fun from(value:String?): NotificationType? = NotificationType.values().firstOrNull {value == it.value
        }
    }
}
