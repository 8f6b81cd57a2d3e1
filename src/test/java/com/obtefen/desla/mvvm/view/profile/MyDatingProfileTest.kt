package com.obtefen.desla.mvvm.view.profile

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.notify.InfoCategory
import app.notify.Pet
import chat.dater
import chat.waitFor
import com.obtefen.desla.databinding.FragmentDatingRegistrationDatingInfoItemBinding
import com.obtefen.spacexl.initializer.KoinInitializer
import com.obtefen.spacexl.initializer.RealmInitializer
import dating.DatingStore
import app.dating.register.DatingInfoFragment
import app.dating.adapter.DatingInfoAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** My dating profile (J35, J37, J38) for a registered dater, through the app's screens and the server replacement. */
@RunWith(RobolectricTestRunner::class)
class MyDatingProfileTest {
    private val server = ReplacementServer().start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = GlobalContext.get().get<DatingStore>()

    @Before
    fun setUp() {
        System.setProperty("stubs.port", server.port().toString())
        stopKoin()
        RealmInitializer().create(app)
        KoinInitializer().create(app)
        dater("amy")
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** J37: a picked pet is saved (D3, then D4 refreshes my profile); clear sends "" and the pet is gone. */
    @Test
    fun personalInfoIsSavedAndCleared() {
        editInfo(InfoCategory.Pet) { form ->
            val rows = form.rvInfo.adapter as DatingInfoAdapter
            val cat = rows.onCreateViewHolder(form.rvInfo, 0).also { rows.onBindViewHolder(it, 2) }
            cat.itemView.performClick()
            form.tvBtnOk.performClick()
        }
        assertEquals(Pet.OwnCat, store.userProfile!!.pet)

        editInfo(InfoCategory.Pet) { it.tvBtnClear.performClick() }
        assertNull(store.userProfile!!.pet)
    }

    private fun editInfo(section: InfoCategory, act: (FragmentDatingRegistrationDatingInfoItemBinding) -> Unit) {
        val intent = Intent(app, EditMyDatingInfoActivity::class.java).putExtra("intent_section", section)
        val activity = Robolectric.buildActivity(EditMyDatingInfoActivity::class.java, intent).setup().get()
        val step = activity.supportFragmentManager.fragments.filterIsInstance<DatingInfoFragment>().single()
        act(FragmentDatingRegistrationDatingInfoItemBinding.bind(step.requireView()))
        waitFor("saved") { activity.isFinishing }
    }
}
