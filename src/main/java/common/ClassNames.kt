package common

import app.core.ext.JsonUtils

/**
 * The receiver's simple class name, used as the log tag of the screens and dialogs.
 */
fun Any.simpleClassName(): String = JsonUtils.simpleClassName(this)
