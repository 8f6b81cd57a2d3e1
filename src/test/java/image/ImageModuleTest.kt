package image

import android.app.Activity
import android.widget.ImageView
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.InstanceCreationException
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The image module makes a Glide-backed loader for the activity it is given, as CoreActivity asks. */
@RunWith(RobolectricTestRunner::class)
class ImageModuleTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun resolvesLoaderForActivityAndRejectsMissingParameter() {
        // Any Koin app left running is stopped so that startKoin does not throw.
        stopKoin()
        startKoin { modules(ImageModule.imageModule) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is passed as parameter #0 of the loader's definition.
        val loader = GlobalContext.get().get<ImageLoader>(parameters = { parametersOf(activity) })
        assertSame(activity, loader.context)
        // Glide hands out the app's request API, so every load runs through its narrowed types.
        assertTrue(loader.requestManager is GlideRequests)
        assertTrue(loader.requestManager.load("http://localhost:1/none.png") is GlideRequestBuilder<*>)
        // These URLs point at port 1 on localhost. The only check is that both calls return
        // without throwing.
        loader.load("http://localhost:1/none.png", ImageView(activity))
        loader.loadCircle("http://localhost:1/none.png", ImageView(activity))

        // A finished activity's loader starts no loads.
        activity.finish()
        assertTrue(loader.isContextDestroyed(activity))
        try {
            // With no parameters the definition cannot get its activity, and Koin wraps that
            // failure in InstanceCreationException.
            GlobalContext.get().get<ImageLoader>()
            // This AssertionError is not caught below, so the test fails if the lookup succeeds.
            throw AssertionError("expected a failure without the activity")
        } catch (e: InstanceCreationException) {
            assertTrue(e.cause!!.message!!.contains("Can't get injected parameter #0"))
        }
    }
}
