package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.obtefen.spacexl.mvvm.view.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer

/**
 * The app's start as a user sees it: the Application and the androidx.startup initializers from the
 * manifest, then the launcher activity, following every activity it starts until the app settles.
 * The start command runs this with -Dstubs.port set to the server it started; alone it starts one.
 * Like a real start it runs in a process of its own (its own surefire execution in pom.xml): what
 * androidx.startup, Amplitude and billing keep process-wide is neither seen from nor left to other tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A server on a free port (0) is started only when no port was passed in, and tearDown stops
     * only that one.
     */
    private val server = if (System.getProperty("stubs.port") == null) ReplacementServer().start(0) else null

    @After
    fun tearDown() {
        server?.stop()
        // Clears the global Koin context the Application started; another start in this JVM would
        // otherwise fail because Koin is already started.
        stopKoin()
    }

    @Test
    fun newUserEndsOnLogin() {
        server?.let { System.setProperty("stubs.port", it.port().toString()) }
        val screen = start(ApplicationProvider.getApplicationContext())
        println("Screen reached: ${screen.javaClass.name}")
        visibleTexts(screen.window.decorView).forEach { println("  $it") }
        assertEquals(LoginActivity::class.java, screen.javaClass)
    }

    private fun start(app: Application): Activity {
        // Robolectric does not install manifest providers itself: run androidx.startup's as Android would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var current: Activity? = null
        // Follows each activity the previous one started, and ends when an activity starts no
        // other.
        while (intent != null) {
            // Only explicit intents are followed: an intent with no component fails on the !!.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Idling runs the work the activity posted, including any startActivity call, before
            // the next started intent is read.
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the next started intent off Robolectric's queue, or gives null when nothing
            // was started.
            intent = shadowOf(app).nextStartedActivity
        }
        // If there is no launch intent, the loop never runs and this throws.
        return current!!
    }

    /**
     * Texts of shown TextViews, depth first. A hidden view hides its whole subtree, and blank
     * texts are left out.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
