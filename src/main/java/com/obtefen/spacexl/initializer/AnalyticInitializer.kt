/*
 * Enables the analytics tracker from Koin and sets up its back ends at startup: Amplitude with
 * foreground and session tracking plus debug logging, and a Mixpanel instance kept in the
 * tracker's Mixpanel holder.
 */
package com.obtefen.spacexl.initializer

import analytics.AnalyticsTracker
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.amplitude.api.Amplitude
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obtefen.spacexl.constants.Constants
import org.koin.core.context.GlobalContext

class AnalyticInitializer : Initializer<Unit> {
    /**
     * Koin must be started first, since create reads the tracker and constants from GlobalContext,
     * which throws if Koin is not running.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }

    override fun create(context: Context) {
        val tracker: AnalyticsTracker = GlobalContext.get().get()
        tracker.apply {
            enabled = true
            applicationHolder.apply {
                val constants: Constants = GlobalContext.get().get()
                Amplitude.getInstance().apply {
                    initialize(application, constants.getHost())
                    enableForegroundTracking(application)
                    trackSessionEvents(true)
                    setLogLevel(Log.DEBUG)
                    enableLogging(true)
                }
            }
            mixpanelHolder.apply {
                val constant: Constants = GlobalContext.get().get()
                // The false argument leaves Mixpanel tracking opted in by default.
                mixpanel = MixpanelAPI.getInstance(application, constant.getMixpanelApiKey(), false)
            }
        }
    }
}
