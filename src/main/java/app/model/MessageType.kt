package app.model

import android.content.Context
import androidx.annotation.StringRes
import com.obtefen.spacexl.R

/**
 * In-app notices about chat messages; each one's text is a string resource filled with the given
 * arguments (the sender's name).
 */
enum class MessageType(@StringRes private val textRes: Int) {
    NEW_MESSAGE(R.string.desla_new_message);

    /**
     * args must fill every format argument in textRes; a missing one makes getString throw.
     */
    fun getContent(context: Context, args: List<String>): String =
        context.getString(textRes, *args.toTypedArray())
}
