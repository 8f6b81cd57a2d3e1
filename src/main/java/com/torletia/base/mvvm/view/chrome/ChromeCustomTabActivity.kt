/*
 * Opens the URL from the intent_url extra in a Chrome Custom Tab and closes itself once the tab
 * returns. Setup creates the result launcher, tab builder and service connection. onStart binds to
 * Chrome to warm it up and prefetch the URL. onCreate builds the tab intent and launches it
 * through the launcher.
 */
package com.torletia.base.mvvm.view.chrome

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import com.torletia.core.databinding.ActivityEmptyBinding
import core.ui.CoreActivity
import navigation.ChatUtils as ActivityUtils
import app.util.ToastUtils

class ChromeCustomTabActivity : CoreActivity<ActivityEmptyBinding>() {

    /**
     * Its callback closes this activity whatever result comes back, so leaving the tab also leaves
     * this screen.
     */
    private lateinit var authResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var customTabsServiceConnection: CustomTabsServiceConnection
    private lateinit var customTabsClient: CustomTabsClient
    private lateinit var builder: CustomTabsIntent.Builder

    private var customTabsSession: CustomTabsSession? = null

    /**
     * Read both when prefetching on service connect and when launching in onCreate, so it must be
     * filled first.
     */
    private var url:String = ""

    override fun initAdapters() {
        // Must be registered before the activity reaches STARTED, as the Activity Result API
        // requires.
        authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityUtils.closeActivity(this)
        }

        // White toolbar and navigation bar, a visible title, a URL bar that stays shown on scroll,
        // and no share action.
        val newBuilder = CustomTabsIntent.Builder()
            .apply {
                val backgroundColor = ContextCompat.getColor(application, android.R.color.white)

                val customColorSchemeParams = CustomTabColorSchemeParams.Builder().apply {
                    setNavigationBarColor(backgroundColor)
                    setToolbarColor(backgroundColor)
                }.build()

                setDefaultColorSchemeParams(customColorSchemeParams)

                setShowTitle(true)

                setUrlBarHidingEnabled(false)

                setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            }

        builder = newBuilder

        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            // Warmup preloads the browser and mayLaunchUrl hints the current url so the tab opens
            // faster; the session is created with no callback.
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                customTabsClient = client
                customTabsClient.warmup(0L)
                customTabsSession = customTabsClient.newSession(null)
                customTabsSession?.mayLaunchUrl(Uri.parse(url), null, null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Leave empty.
            }
        }
    }

    override fun onStarted() {
        // Leave empty
    }

    override fun initViewModels() {
        ActivityUtils.prepareActivity(this)
    }

    override fun initToolbar() {
        // A missing extra becomes an empty string, so Uri.parse later gets an empty URI rather
        // than null.
        url = intent.getStringExtra("intent_url") ?: ""
    }

    override fun onDataReceived(chatId: String, userName: String) {
        // Leave empty.
    }

    override fun onBackPressedAction() {
        ActivityUtils.closeActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // Binds only to the Chrome package, on every start; the connection callback then does the
        // warmup and prefetch.
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", customTabsServiceConnection)
    }

    override fun onStopped() {
        // Leave empty.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception here, including an unset lateinit builder or launcher, shows a toast and
        // closes the activity.
        try {
            builder.build().apply {
                // Inside apply, intent is the custom tab's own intent, and launching it through
                // authResultLauncher is what triggers the closing callback.
                intent.data = Uri.parse(url)
                authResultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            // localizedMessage can be null, so the toast falls back to an empty string.
            ToastUtils.show(this, e.localizedMessage ?: "")
            ActivityUtils.closeActivity(this)
        }
    }
    
    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
