package extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Inflates the binding class's layout into [parent] without attaching it, through the static
 * `inflate(LayoutInflater, ViewGroup, boolean)` every generated binding has (as a RecyclerView
 * holder needs it).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> KClass<VB>.inflater(parent: ViewGroup): VB =
    java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
