package app.dating3

import app.model.Gender
import chat.DatingChatStickerViewModel
import chat.await
import chat.dater
import chat.session
import chat.startApp
import androidx.paging.PagingSource.LoadParams.Refresh
import androidx.paging.PagingSource.LoadResult.Page
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import source.DatingChatSource
import source.DatingMessageSource
import state.ChatState

/**
 * Dating users through the view models of the Koin start. The other user is among the cards.
 * Blocking a user lists them as
 * blocked (BlockUsersLoader), unblocking empties the list. Two likes make a match,
 * after which a message to that user goes through (DatingChatViewModel2); before it, it is
 * refused. The chatroom view model loads the chat, sends, marks read and unsends;
 * question cards and a sticker pack load.
 */
@RunWith(RobolectricTestRunner::class)
class DatingUsersTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun blockListsTheUserAndUnblockRemovesThem() {
        startApp(server)
        val other = dater("blocked.one", "Ben", Gender.Male).userId
        dater("blocker", "Amy", Gender.Female)

        val users = GlobalContext.get().get<DatingUserProfileViewModel>()
        // true blocks and false unblocks, as the second half of this test shows.
        users.blockUser(other, true)
        assertEquals(ChatState.Success(Unit), users.blockResult.await())
        users.fetchBlockedUsers()
        assertEquals(listOf(other), (users.blockUsersResult.await() as ChatState.Success).data.map { it.userId })

        // The old result is cleared so that await waits for the unblock's own result instead of
        // returning the block's.
        users.blockResult.value = null
        users.blockUser(other, false)
        users.blockResult.await()
        users.blockUsersResult.value = null
        users.fetchBlockedUsers()
        assertEquals(emptyList<Any>(), (users.blockUsersResult.await() as ChatState.Success).data)
    }

    @Test
    fun twoLikesMatchAndOpenTheChat() {
        startApp(server)
        val amy = dater("amy", "Amy", Gender.Female)
        val ben = dater("ben", "Ben", Gender.Male)
        val like = ben.action.right!!
        val users = GlobalContext.get().get<DatingUserProfileViewModel>()
        // Amy is among Ben's cards.
        users.getMatchingUsers(25.03, 121.56)
        assertTrue((users.matchingUsersState.await() as ChatState.Success).data.data.any { it.userId == amy.userId })
        val chat = GlobalContext.get().get<DatingChatViewModel2>()
        chat.sendUserMessage(amy.userId, "hi", emptyList(), "")
        // Before a mutual like, a message is refused with an Error.
        assertTrue(chat.sendUserMessageState.await() is ChatState.Error)
        users.sendUserFeel(amy.userId, like)
        assertEquals(ChatState.Success(Unit), users.userFeelState.await())

        // Amy signs in again on her phone and likes Ben back: a match.
        session("amy")
        // The old result is cleared so that await returns Amy's like, not Ben's earlier one.
        users.userFeelState.value = null
        users.sendUserFeel(ben.userId, like)
        users.userFeelState.await()
        chat.sendUserMessageState.value = null
        chat.sendUserMessage(ben.userId, "hi", emptyList(), "")
        assertEquals(ChatState.Success(Unit), chat.sendUserMessageState.await())

        // The chat list's source holds the new chat; the chatroom loads it, sends, marks read, unsends.
        val chatId = runBlocking { (DatingChatSource().load(Refresh(null, 50, false)) as Page).data.single().chatId }
        val room = GlobalContext.get().get<DatingChatViewModel>()
        room.getChatInfo(chatId)
        // Amy is signed in, so the chat's other side is Ben.
        assertEquals(ben.userId, (room.messageBlocked.await() as ChatState.Success).data.user.userId)
        room.sendMessage(chatId, "see you at eight", emptyList())
        assertEquals(ChatState.Success(Unit), room.sendMessageState.await())
        room.readMessages(chatId)
        assertEquals(ChatState.Success(Unit), room.messageReadReceipt.await())
        val sent = runBlocking { (DatingMessageSource(chatId).load(Refresh(null, 50, false)) as Page).data }
        // The message is found by its text, because the send result carries only Unit.
        room.unsendMessage(sent.first { it.message == "see you at eight" }.messageId)
        assertEquals(ChatState.Success(Unit), room.messageRecalled.await())

        // The match dialog's question cards and the sticker panel's packs.
        room.getQuestions()
        assertTrue((room.datingChatQuestions.await() as ChatState.Success).data.isNotEmpty())
        val stickers = GlobalContext.get().get<DatingChatStickerViewModel>()
        stickers.sendSticker(1)
        assertTrue(stickers.stickers.await() is ChatState.Success)
    }
}
