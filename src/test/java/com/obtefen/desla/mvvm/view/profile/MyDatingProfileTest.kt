package com.obtefen.desla.mvvm.view.profile

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.notify.InfoCategory
import app.notify.Pet
import app.notify.FrameStyle
import chat.dater
import chat.startApp
import chat.waitFor
import com.obtefen.desla.databinding.FragmentDatingRegistrationDatingInfoItemBinding
import dating.DatingStore
import app.dating.register.DatingInfoFragment
import app.dating.adapter.DatingInfoAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.app.Activity
import android.net.Uri
import java.io.File
import com.obtefen.desla.databinding.FragmentMyDatingProfilePhotoItemBinding
import com.obtefen.spacexl.R
import dating2.ProfileCompletionLevel
import dating.photo.ShowDialogAction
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
        startApp(server)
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

    /** J35: a picked photo is uploaded (D17) and added to my medias (D3); removing it sends the rest; the banner follows exposure; a work photo goes the same way; a picked card frame is saved. */
    @Test
    fun photoIsAddedAndRemoved() {
        val activity = Robolectric.buildActivity(MyDatingProfileActivity::class.java).setup().get()
        val page = FragmentMyDatingProfilePhotoItemBinding.bind(activity.photoItemFragment.requireView())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        page.datingPhotoView.requestStoragePermission()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("photo added") { store.userProfile!!.medias.orEmpty().size == 1 }
        val name = store.userProfile!!.medias!![0].substringAfterLast('/')
        assertEquals(3, server.uploadedFile(name)!!.size)
        waitFor("banner") { page.tvInfoCompletionTitle.text == banner() }

        page.datingPhotoView.onPhotoRemoved(0, store.userProfile!!.medias!![0])
        waitFor("photo removed") { store.userProfile!!.medias.orEmpty().isEmpty() }
        waitFor("banner") { page.tvInfoCompletionTitle.text == banner() }

        ShowDialogAction(page.datingMandatoryPhotoView, DatingMandatoryPhotoView.PhotoCategory.Work).invoke()
        val work = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(work.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("work photo") { store.userProfile!!.workPhoto != null }

        activity.photoItemFragment.onCardFrameSelected(FrameStyle.Style2)
        waitFor("card frame") { store.userProfile!!.cardFrame == "style2" }
    }

    /** J38: the preview shows my own card; swiping it away closes the preview. */
    @Test
    fun previewShowsMyCard() {
        val activity = Robolectric.buildActivity(MyDatingCardPreviewActivity::class.java).setup().get()
        val cards = activity.datingCardAdapter
        assertEquals(1, cards.itemCount)
        val card = cards.onCreateViewHolder(activity.binding.cardStackView, 0).also { cards.onBindViewHolder(it, 0) }
        assertEquals("amy", card.binding.tvUserName.text.toString())
        activity.onCardDisappeared(card.itemView, 0)
        assertTrue(activity.isFinishing)
    }

    private fun banner() = app.getString(R.string.dating_profile_info_completion_result,
        app.getString(ProfileCompletionLevel.from(store.userProfile!!.exposure).emojiAndTitle))

    private fun editInfo(section: InfoCategory, act: (FragmentDatingRegistrationDatingInfoItemBinding) -> Unit) {
        val intent = Intent(app, EditMyDatingInfoActivity::class.java).putExtra("intent_section", section)
        val activity = Robolectric.buildActivity(EditMyDatingInfoActivity::class.java, intent).setup().get()
        val step = activity.supportFragmentManager.fragments.filterIsInstance<DatingInfoFragment>().single()
        act(FragmentDatingRegistrationDatingInfoItemBinding.bind(step.requireView()))
        waitFor("saved") { activity.isFinishing }
    }
}
