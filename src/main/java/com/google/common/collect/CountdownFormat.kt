package com.google.common.collect

import android.content.Context

/**
 * Milliseconds left as the countdown text the dating screens show: "HH:MM:SS", hours not capped
 * at 24 (e.g. 90061000 -> "25:01:01"); a negative time counts as zero. The context is the caller's
 * screen, kept in the signature the callers use.
 */
@Suppress("UNUSED_PARAMETER")
fun Long.formatCountdown(context: Context): String {
    // Negative times clamp to 0 and sub-second remainders drop, so 999 ms shows "00:00:00".
    val seconds = coerceAtLeast(0L) / 1000
    return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}
