package util

import android.content.Context
import app.util.ToastUtils

/** [dp] density-independent pixels in pixels on this context's screen. */
fun Context.dpToPx(dp: Int): Int = ToastUtils.dpToPx(this, dp)
