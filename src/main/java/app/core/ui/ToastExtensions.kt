package app.core.ui

import android.content.Context
import app.util.ToastUtils

/** A short toast of [message] (nothing shown for null), as the screens' toast(...) calls it. */
fun Context.toast(message: String?) = ToastUtils.show(this, message)
