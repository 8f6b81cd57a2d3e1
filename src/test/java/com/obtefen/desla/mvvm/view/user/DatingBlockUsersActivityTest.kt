/*
 * Checks that the blocked-users list shows a user blocked through DatingUserProfileViewModel and
 * that the list empties after an unblock. After startApp, the test registers Ben and then Amy
 * through dater, so Amy's block of Ben goes through the shared view model. The screen's
 * BlockedUserAdapter is polled with until, first for one row and then for none after the item
 * click's CommonDialog is confirmed.
 */
package com.obtefen.desla.mvvm.view.user

import chat.await
import chat.dater
import chat.idle
import chat.startApp
import chat.until
import app.dating.adapter.BlockedUserAdapter
import app.dating.ui.CommonDialog
import app.dating3.DatingUserProfileViewModel
import app.model.Gender
import com.obtefen.desla.mvvm.model.data.DatingUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** The blocked-users screen lists a blocked user; tapping them and confirming unblocks and the list empties. */
@RunWith(RobolectricTestRunner::class)
class DatingBlockUsersActivityTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun blockedUserIsListedAndUnblockedFromTheList() {
        val app = startApp(server)
        // Ben is registered first so that his id can be blocked. Amy, registered second, is the
        // dater who does the blocking.
        val ben = dater("ben", "Ben", Gender.Male).userId
        dater("amy", "Amy", Gender.Female)
        val users = GlobalContext.get().get<DatingUserProfileViewModel>()
        users.blockUser(ben, true)
        // Waits for the block result before opening the screen, so the first list load already
        // includes Ben.
        users.blockResult.await()

        val screen = Robolectric.buildActivity(DatingBlockUsersActivity::class.java).setup().get()
        val list = screen.binding.rvBlockedUsers.adapter as BlockedUserAdapter
        until { list.itemCount == 1 }
        assertEquals(ben, (list.currentList.single() as DatingUser).userId)

        // Calls the adapter's click callback directly with the listed user, which opens the
        // unblock confirmation.
        list.onItemClick!!.invoke(list.currentList.single() as DatingUser)
        idle()
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().callOnPositive()
        // Polls until the list reloads after the confirmed unblock.
        until { list.itemCount == 0 }
        assertEquals(0, list.itemCount)
    }
}
