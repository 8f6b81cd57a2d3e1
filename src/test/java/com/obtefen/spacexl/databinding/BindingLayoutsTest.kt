/*
 * Loads every ViewBinding class compiled into three binding packages and inflates each one with
 * the AppTheme, collecting each failure as "Name: cause" instead of stopping at the first. The
 * bindingClasses method finds them by listing the class files in those packages' directories on
 * the class path, and the inHostOnly set leaves out layouts that only a hosting screen can
 * inflate.
 */
package com.obtefen.spacexl.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.obtefen.spacexl.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each compiled view binding inflates its layout: every view it binds is there, of its class. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Each package is turned into a directory path and looked up on the test class path.
     */
    private val packages = listOf("com.obtefen.spacexl.databinding", "com.obtefen.desla.databinding", "com.torletia.core.databinding")

    private fun bindingClasses(): List<Class<*>> = packages.flatMap { pkg ->
        val loader = javaClass.classLoader!!
        // Only file: URLs are kept, so classes packed inside jars are skipped.
        loader.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { url -> File(url.toURI()).listFiles()!!.map { it.name } }
            .filter { it.endsWith("Binding.class") }
            .map { loader.loadClass(pkg + "." + it.removeSuffix(".class")) }
    }.filter { ViewBinding::class.java.isAssignableFrom(it) && it.simpleName !in inHostOnly }

    /** Layouts whose views take their view model from the hosting screen; their screen tests inflate them. */
    private val inHostOnly = setOf("ActivityDatingChatroomBinding", "ActivityDatingPaymentBinding", "FragmentMyDatingProfilePhotoItemBinding", "FragmentDatingRegistrationPhotoItemBinding")

    @Test
    fun everyBindingInflatesItsLayout() {
        // Inflating with AppTheme gives the layouts the theme attributes they read.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        // A lower count means the lookup missed classes.
        assertTrue("found ${classes.size} bindings", classes.size >= 66)
        val failures = classes.mapNotNull { cls ->
            try {
                // Calls each binding's static inflate(LayoutInflater), which fails when a layout's
                // view is missing or has the wrong class.
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                assertNotNull(binding.root)
                null
            } catch (e: Throwable) {
                "${cls.simpleName}: ${(e.cause ?: e)}"
            }
        }
        // Comparing against "" shows every failing binding, one per line, in the assertion
        // message.
        assertEquals("", failures.joinToString("\n"))
    }
}
