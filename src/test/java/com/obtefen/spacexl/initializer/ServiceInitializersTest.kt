package com.obtefen.spacexl.initializer

import analytics.AnalyticsTracker
import analytics.event.AnalyticsEvent
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingCenter
import com.amplitude.api.Amplitude
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The analytics and billing initializers, run by androidx.startup after Koin, with the native stand-in's keys. */
@RunWith(RobolectricTestRunner::class)
class ServiceInitializersTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun analyticsStartsWithNativeKeysAndBillingConnectsOnlyWithAPlayStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Koin may already be running from the application. Stopping it makes the tracker read
        // below come from the Koin the startup chain starts, not from an earlier graph.
        stopKoin()
        val startup = AppInitializer.getInstance(app)
        startup.initializeComponent(AnalyticInitializer::class.java)
        val tracker = GlobalContext.get().get<AnalyticsTracker>()
        assertTrue(tracker.enabled)
        // Mixpanel got the key the native stand-in hands out for getMixpanelApiKey().
        assertSame(MixpanelAPI.getInstance(app, "replacement-mixpanel-key", false), tracker.mixpanelHolder.mixpanel)
        val sent = LinkedBlockingQueue<JSONObject>()
        // Amplitude sends its events off the test thread, so each payload is handed over through a
        // blocking queue. Calling next.run keeps the rest of the middleware chain going.
        Amplitude.getInstance().addEventMiddleware { payload, next -> sent.add(payload.event); next.run(payload) }
        tracker.trackEvent(AnalyticsEvent(13))
        // Session events are on: the session starts before the app's own event goes out.
        val names = mutableListOf<String>()
        // poll returns null after 10 s, so the !! fails the test instead of hanging. Events before
        // the app's own one are collected too, so their order can be checked.
        do names += sent.poll(10, TimeUnit.SECONDS)!!.getString("event_type") while (names.last() != "click_launch_popup")
        assertEquals(listOf("session_start", "click_launch_popup"), names)

        // No Play Store on this device: billing stays unconnected.
        startup.initializeComponent(BillingInitializer::class.java)
        val billing = GlobalContext.get().get<BillingCenter>()
        // BillingCenter is one per process: start from a closed connection, whatever ran before.
        billing.billingClient.endConnection()
        billing.connected = false
        // AppInitializer runs a component only once per process, so a second run needs a direct
        // create().
        BillingInitializer().create(app)
        assertFalse(billing.billingAvailable)
        assertFalse(billing.connected)

        // With a Play Store answering the billing intent, the initializer connects.
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        val service = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        // Robolectric's package manager starts with no services. Registering one that answers the
        // billing BIND action is what makes billing see a Play Store.
        shadowOf(app.packageManager).addOrUpdateService(android.content.pm.ServiceInfo().apply {
            packageName = service.packageName; name = service.className })
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(bind.action))
        BillingInitializer().create(app)
        assertTrue(billing.billingAvailable)
        assertTrue(billing.connected)
    }
}
