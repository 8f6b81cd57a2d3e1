/*
 * One Robolectric test builds the indicator view inside a running dating screen, rebuilds it for
 * three photos and then one, and reads each dot's layout width. The server and the Koin context
 * started for the test are stopped after it.
 */
package com.obtefen.desla.mvvm.view.profile

import chat.startApp
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** The photo dots (core.ui.CoreView inflating its binding in a dating screen): one dot per photo, the selected one widened; a single photo gets none. */
@RunWith(RobolectricTestRunner::class)
class DatingPhotoIndicatorViewTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        // stopKoin clears the global Koin context, so the next test's startApp begins from none.
        stopKoin()
    }

    @Test
    fun oneDotPerPhotoAndTheSelectedOneIsWide() {
        startApp(server)
        // The activity gives the view a context from a running screen, and the attribute set
        // passed with it is empty.
        val screen = Robolectric.buildActivity(DatingBlockUsersActivity::class.java).setup().get()
        val dots = DatingPhotoIndicatorView(screen, Robolectric.buildAttributeSet().build())

        dots.rebuildIndicators(3)
        dots.setSelected(2)
        // Widths are read from layout params rather than measured sizes, so no layout pass is
        // needed. With index 2 selected, the widths are 10, 10 and 40.
        val widths = (0 until 3).map { dots.binding.llRoot.getChildAt(it).layoutParams.width }
        assertEquals(listOf(10, 10, 40), widths)

        // Rebuilding for one photo must also remove the three dots made above, leaving the row
        // empty.
        dots.rebuildIndicators(1)
        assertEquals(0, dots.binding.llRoot.childCount)
    }
}
