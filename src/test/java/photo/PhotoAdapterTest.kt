package photo

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** L10: the photo pager adapter binds each page through the image loader and lets edge drags go to the pager unzoomed. */
@RunWith(RobolectricTestRunner::class)
class PhotoAdapterTest {
    @Test
    fun bindsPagesAndReleasesEdgeDragsWhenNotZoomed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loaded = mutableListOf<String>()
        val adapter = PhotoAdapter(activity, listOf("a.png", "b.png", "c.png"), { _, image -> loaded += image }, true)
        val pager = ViewPager(activity).apply { id = 1 }
        activity.setContentView(pager)
        pager.adapter = adapter
        // Measure and layout make the pager create its pages. With ViewPager's default offscreen
        // limit of 1, only pages 0 and 1 exist, so "c.png" is never loaded.
        pager.measure(0, 0); pager.layout(0, 0, 100, 100)
        // The current page and its neighbour are bound.
        assertEquals(listOf("a.png", "b.png"), loaded)
        assertEquals(listOf(0, 1), adapter.holders.map { it.position })

        var disallowed: Boolean? = null
        // This parent records the last disallow request, so the test can see whether the photo
        // view kept the gesture.
        val parent = object : FrameLayout(activity) {
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) { disallowed = disallow }
        }
        val photo = adapter.holders[0].photoView
        // The photo view is moved under the recording parent so that its requests reach it.
        pager.removeView(photo); parent.addView(photo)
        // Edge intercept is switched off, yet at scale 1 the parent is still let in below.
        photo.setAllowParentInterceptOnEdge(false)
        val t = SystemClock.uptimeMillis()
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // A 30 px horizontal drag from the down point.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40f, 10f, 0))
        // At scale 1 the drag listener lets the parent take the edge drag.
        assertEquals(1f, (photo as PhotoView).scale)
        // The !! fails if the view never asked its parent at all.
        assertFalse(disallowed!!)
    }
}
