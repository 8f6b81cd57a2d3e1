// Temporary smoke test of the build set-up (AARs on the classpath, aapt resources, Robolectric).
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.obtefen.spacexl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun inflatesMaterialViewsAndResolvesAppResources() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        assertEquals("SpaceXL", context.getString(R.string.app_name))
        val root = LinearLayout(context)
        val button = MaterialButton(context).apply { text = "ok" }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(button)
        root.addView(list)
        root.measure(0, 0)
        assertNotNull(button.background)
        assertEquals("ok", button.text.toString())
    }
}
