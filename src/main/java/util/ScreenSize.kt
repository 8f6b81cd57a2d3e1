package util

import android.content.Context
import app.util.ToastUtils

/** The screen width in pixels. */
fun Context.getScreenWidth(): Int = ToastUtils.getScreenWidth(this)

/** The screen height in pixels. */
fun Context.getScreenHeight(): Int = ToastUtils.getScreenHeight(this)
