/*
 * Drives the signed-in dater's own profile screens under Robolectric against a ReplacementServer
 * and checks the outcome in the DatingStore held by the global Koin container. Before each test,
 * setUp calls startApp with this test's server and then dater("amy"); after it, tearDown stops the
 * server and Koin, so no container or server carries over to the next test. Tests act only through
 * views, picker results and scrolls, then poll with waitFor until the store or the screen catches
 * up, because saves and refreshes finish later than the click that starts them. The myProfile
 * helper opens the profile from the launcher after patching the profile on the server, editInfo
 * drives the info editor for one section, and banner builds the expected completion title from the
 * store's current exposure.
 */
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
import app.dating2.MyDatingCardHolder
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
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dating.chat.DatingRemoteDataSource
import app.notify.Drinking
import app.notify.OffDay
import chat.idle
import chat.launch
import chat.onIo
import chat.follow
import chat.tappable
import chat.row
import android.widget.ImageView
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody.Updater
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import state.ChatState
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** My dating profile for a registered dater, through the app's screens and the server replacement. */
@RunWith(RobolectricTestRunner::class)
class MyDatingProfileTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = ReplacementServer().start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter rather than a stored value: each read resolves DatingStore from whatever global
     * Koin context is running at that moment, so it sees the container that setUp started and not
     * one captured when the instance was built.
     */
    private val store get() = GlobalContext.get().get<DatingStore>()

    @Before
    fun setUp() {
        startApp(server)
        dater("amy")
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the global context so that the next test's startApp can start a container again.
        stopKoin()
    }

    /** A picked pet is saved (then my profile is refreshed); clear sends "" and the pet is gone. */
    @Test
    fun personalInfoIsSavedAndCleared() {
        editInfo(InfoCategory.Pet) { form ->
            // The third choice (a cat) as the list shows it, with OK below the list.
            idle()
            form.rvInfo.findViewHolderForAdapterPosition(2)!!.itemView.tappable().performClick()
            form.tvBtnOk.tappable().performClick()
        }
        // No waitFor is needed here because editInfo returns only after the editor is finishing,
        // and by then the store is expected to hold the saved pet.
        assertEquals(Pet.OwnCat, store.userProfile!!.pet)

        editInfo(InfoCategory.Pet) { it.tvBtnClear.performClick() }
        assertNull(store.userProfile!!.pet)
    }

    /** A picked photo is uploaded and added to my medias; removing it sends the rest; the banner follows exposure; a work photo goes the same way. */
    @Test
    fun photoIsAddedAndRemoved() {
        val activity = Robolectric.buildActivity(MyDatingProfileActivity::class.java).setup().get()
        val page = FragmentMyDatingProfilePhotoItemBinding.bind(activity.photoItemFragment.requireView())
        // The permissions are granted before the request, so requestStoragePermission goes on to
        // start the picker instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        page.datingPhotoView.requestStoragePermission()
        // Takes the intent that the request started for a result, so the test can answer it as the
        // picker would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // A three-byte file, so that the uploaded copy can be checked by its size of 3.
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("photo added") { store.userProfile!!.medias.orEmpty().size == 1 }
        // A media entry is a path, and the server stores the upload under its last segment. For
        // example, "a/b/x.jpg" gives "x.jpg".
        val name = store.userProfile!!.medias!![0].substringAfterLast('/')
        assertEquals(3, server.uploadedFile(name)!!.size)
        // banner() reads the exposure at each poll, so this waits for the title that matches the
        // exposure as it stands after the add.
        waitFor("banner") { page.tvInfoCompletionTitle.text == banner() }

        // Removes the first photo directly through the view's callback, with its index and its
        // media entry.
        page.datingPhotoView.onPhotoRemoved(0, store.userProfile!!.medias!![0])
        waitFor("photo removed") { store.userProfile!!.medias.orEmpty().isEmpty() }
        waitFor("banner") { page.tvInfoCompletionTitle.text == banner() }

        // Opens the work-photo chooser on the mandatory-photo view, which starts another picker
        // that is answered with the same file.
        ShowDialogAction(page.datingMandatoryPhotoView, DatingMandatoryPhotoView.PhotoCategory.Work).invoke()
        val work = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(work.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("work photo") { store.userProfile!!.workPhoto != null }
    }

    /** From the launcher: my profile's Preview shows my own card, its texts one under another; swiping it away closes the preview. */
    @Test
    fun previewShowsMyCard() {
        // An empty Updater leaves the server profile as it is before the launcher opens My
        // profile.
        myProfile { Updater() }.binding.tvPreview.tappable().performClick()
        // Picks up the preview activity that the Preview tap started.
        val preview = follow<MyDatingCardPreviewActivity>(app, null)
        val stack = preview.binding.cardStackView
        waitFor("my card") { stack.findViewHolderForAdapterPosition(0) != null }
        val card = (stack.findViewHolderForAdapterPosition(0) as MyDatingCardHolder).binding
        assertEquals("pia", card.tvUserName.text.toString())
        // getLocationInWindow fills the array with x then y, and [1] keeps each view's top edge.
        val tops = listOf(card.tvUserName, card.tvUserStatus, card.tvUserJob, card.tvUserZodiacSign).map { v -> IntArray(2).also { v.tappable().getLocationInWindow(it) }[1] }
        // The check passes only if the tops strictly increase. For example, [10, 40, 70] passes,
        // but [10, 40, 40] fails because distinct drops a 40, and [40, 10, 70] fails because
        // sorting changes its order.
        assertEquals(tops.sorted().distinct(), tops)
        stack.scrollBy(-stack.width, 0) // a drag to the right, ended as RecyclerView ends one
        // scrollBy moves the stack without changing the scroll state, so the idle state that ends
        // a real drag is given to the layout manager directly.
        stack.layoutManager!!.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        waitFor("preview closed") { preview.isFinishing }
    }

    /**
     * From the launcher, for a dater on the free VIP trial: with two photos the grid shows add cells; one adds a
     * third, seen beside the others, and the server's profile holds three; a tapped card frame is saved.
     */
    @Test
    fun addCellAddsAThirdPhoto() {
        // A real 60×80 RGB PNG in the cache directory. Its file Uri is uploaded twice up front and
        // later returned as the picker's result.
        val photo = Uri.fromFile(File(app.cacheDir, "me.png").apply { ImageIO.write(BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", this) })
        val profile = myProfile {
            // Collects the free-VIP request before the patch, which puts this dater on the trial
            // that the test describes.
            onIo { DatingRemoteDataSource().getFreeVip().toList() }
            // Two uploads, each taking the file name from the flow's last emission, which must be
            // a Success. Their two names become the patched medias.
            Updater(medias = List(2) { onIo { (DatingRemoteDataSource().uploadFile(app, photo).last() as ChatState.Success).data.fileName } })
        }
        val grid = profile.photoItemFragment.requireView().findViewById<RecyclerView>(R.id.rvPhotos)!!
        // Six items means the two photos plus four add cells.
        waitFor("two photos and four add cells") { store.userProfile!!.medias.orEmpty().size == 2 && grid.adapter!!.itemCount == 6 }
        // Returns null while the row is not laid out or has no such view, so waitFor can poll it
        // safely.
        fun cell(position: Int, id: Int) = grid.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(id)
        // Position 2 is the first cell after the two photos, which is the first add cell.
        waitFor("first add cell") { cell(2, R.id.ivBackground)?.isShown == true }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        cell(2, R.id.ivBackground)!!.tappable().performClick()
        val picker = shadowOf(profile).nextStartedActivityForResult
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitFor("three photos") { store.userProfile!!.medias.orEmpty().size == 3 }
        // Each of the first three rows must show a photo whose drawable has been loaded.
        waitFor("three photos shown") { (0..2).all { cell(it, R.id.ivPhoto)?.run { isShown && drawable != null } == true } }
        (0..2).forEach { cell(it, R.id.ivPhoto)!!.tappable() }

        val frames = profile.photoItemFragment.requireView().findViewById<RecyclerView>(R.id.rvCardFrame)!!
        // Takes the row at FrameStyle.Style2's ordinal. This relies on the frame list following
        // that enum's order.
        val frame = frames.row<RecyclerView.ViewHolder>(FrameStyle.Style2.ordinal).itemView
        frame.findViewById<View>(R.id.ivCardFrame)!!.tappable() // the frame's picture
        frame.tappable().performClick()
        // The tapped frame is stored on the profile as "style2".
        waitFor("card frame") { store.userProfile!!.cardFrame == "style2" }
    }

    /** From the launcher: OK on the day-off editor with nothing picked keeps the server's day off. */
    @Test
    fun dayOffEditorKeepsTheDayOff() {
        // The patch sets a day off on the server, and OK without a pick must keep that value.
        val profile = myProfile { Updater(drink = Drinking.Often.value, holiday = OffDay.Shift.value) }
        // The second tab holds the info page with the day-off row.
        profile.binding.tabLayout.getTabAt(1)!!.select()
        // Collects every view showing the day-off title, and single() below requires exactly one.
        // Its parent row is what takes the click.
        val rows = ArrayList<View>().also { profile.infoItemFragment.requireView().findViewsWithText(it, app.getString(R.string.dating_info_offday_title), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).performClick()
        val editor = follow<EditMyDatingInfoActivity>(app, null)
        val step = editor.supportFragmentManager.fragments.filterIsInstance<DatingInfoFragment>().single()
        FragmentDatingRegistrationDatingInfoItemBinding.bind(step.requireView()).tvBtnOk.performClick()
        waitFor("saved") { editor.isFinishing }
        // The store still holds Shift after the editor closes, so the empty OK sent no other day
        // off.
        assertEquals(OffDay.Shift, store.userProfile!!.holiday)
    }

    /** From the launcher: back closes the blocked-users list and the complete button closes My profile. */
    @Test
    fun backAndCompleteCloseTheScreens() {
        val profile = myProfile { Updater() }
        profile.binding.ivSettings.tappable().performClick()
        // Runs the main looper so the settings dialog is shown before its row is clicked.
        idle()
        profile.datingSettingsDialog.binding.llBlackList.performClick()
        val blocked = follow<DatingBlockUsersActivity>(app, null)
        blocked.binding.ivBack.performClick()
        // Runs the back press's posted work before checking that the blocked list is finishing.
        idle()
        assertTrue(blocked.isFinishing)
        profile.binding.tvComplete.tappable().performClick()
        idle()
        assertTrue(profile.isFinishing)
    }

    /** My profile from the launcher (the dating home's avatar), for a dater whose profile [patch] set first. */
    private fun myProfile(patch: () -> Updater): MyDatingProfileActivity {
        // The patch is built and sent inside the launch block, so the server holds the profile
        // before the launcher screen appears. The name "pia" is the one the preview card shows.
        server.launch(app, "pia") { val body = DatingPatchMeReqBody(patch()); onIo { DatingRemoteDataSource().patchMyDatingProfile(body).toList() } }
            .binding.ivUserAvatar.tappable().performClick()
        // Returns the My profile activity that the avatar tap started.
        return follow(app, null)
    }

    /**
     * Nests the level's emoji and title inside the completion string. Because it reads
     * store.userProfile on each call, it throws if there is no profile.
     */
    private fun banner() = app.getString(R.string.dating_profile_info_completion_result,
        app.getString(ProfileCompletionLevel.from(store.userProfile!!.exposure).emojiAndTitle))

    private fun editInfo(section: InfoCategory, act: (FragmentDatingRegistrationDatingInfoItemBinding) -> Unit) {
        // The "intent_section" extra chooses which info category the editor opens on.
        val intent = Intent(app, EditMyDatingInfoActivity::class.java).putExtra("intent_section", section)
        val activity = Robolectric.buildActivity(EditMyDatingInfoActivity::class.java, intent).setup().get()
        // The editor must host exactly one DatingInfoFragment, whose view act then drives.
        val step = activity.supportFragmentManager.fragments.filterIsInstance<DatingInfoFragment>().single()
        act(FragmentDatingRegistrationDatingInfoItemBinding.bind(step.requireView()))
        // The editor finishing is taken to mean the save is done.
        waitFor("saved") { activity.isFinishing }
    }
}
