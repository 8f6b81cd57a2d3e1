package com.obtefen.spacexl.initializer

import account.MainViewModel
import app.account.AccountViewModel
import app.dating3.DatingAccountViewModel
import app.dating3.DatingUserProfileViewModel
import app.model.Gender
import app.model.SocialProvider
import chat.await
import chat.startApp
import image.ImageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import state.ChatState

/**
 * The container KoinInitializer starts holds every injected class (each definition
 * resolves), and the host start runs through it: a signed-up host account is cached where
 * MainViewModel reads it and refreshed by it, and the dating login of a host user with no dating account is a 404, the
 * landing screen's way into the dating verification; after the dating sign-up the login succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class KoinInitializerTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun containerResolvesAndTheHostStartRuns() {
        val app = startApp(server)
        val koin = GlobalContext.get()

        // ImageLoader is the one definition built from a parameter (the activity it serves).
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Resolving each definition proves its own dependencies resolve too.
        definitions.filter { it.primaryType != ImageLoader::class }.forEach { koin.get<Any>(it.primaryType, it.qualifier) }

        val account = koin.get<AccountViewModel>()
        account.signUp(ReplacementServer.facebookToken("landing.test"), SocialProvider.Facebook)
        val userId = (account.signUpLiveData.await() as ChatState.Success).data.data!!.userId

        val main = koin.get<MainViewModel>()
        // The sign-up alone caches the account where MainViewModel reads it, before any fetch.
        assertEquals(userId, main.accountRepository.myUserDetailInfo?.userId)
        main.fetchMyInfo()
        assertEquals(userId, (main.userInfoLiveData.await() as ChatState.Success).data.data.userId)
        val dating = koin.get<DatingAccountViewModel>()
        dating.login2(userId!!)
        // 404 means the host has no dating account yet.
        assertEquals(404, (dating.loginResult.await() as ChatState.Error).code)

        // The company email, then its code, through DatingUserProfileViewModel; a wrong code is refused.
        val verify = koin.get<DatingUserProfileViewModel>()
        val outcomes = mutableListOf<Boolean>()
        // observeForever records every value without a lifecycle owner.
        verify.verifyResult.observeForever { outcomes.add(it) }
        verify.verifyEmail("amy@hospital.example")
        assertEquals("co-hospital", (verify.verifyEmailState.await() as ChatState.Success).data.character?.companyId)
        // Always sends a code other than the real one: "000000", or "999999" if the real code is
        // "000000".
        verify.verifyMyCode("000000".takeIf { it != server.lastEmailCode("amy@hospital.example") } ?: "999999")
        verify.verifyMyCodeState.await()
        // Cleared so the next await waits for the new result instead of returning the refusal.
        verify.verifyMyCodeState.value = null
        verify.verifyMyCode(server.lastEmailCode("amy@hospital.example"))
        assertEquals(ChatState.Success(Unit), verify.verifyMyCodeState.await())
        // Email accepted, wrong code refused, right code accepted, in that order.
        assertEquals(listOf(true, false, true), outcomes)

        // The registration's answers become the dating account, and the dating login then succeeds.
        dating.signUp(userId, "Amy", Gender.Female, 631152000L, listOf("coffee"), emptyList(), null, null, null, null)
        assertEquals("Amy", (dating.signupResult.await() as ChatState.Success).data.name)
        // Cleared so the await below sees the new login, not the earlier 404.
        dating.loginResult.value = null
        dating.login2(userId)
        assertEquals("Amy", (dating.loginResult.await() as ChatState.Success).data.name)

        // A profile edit; the photo page reloads the profile on livePatchProfileSuccess.
        dating.patchProfile(intro = "Night shifts, day hikes")
        assertEquals(ChatState.Success(Unit), dating.patchResult.await())
        // A successful patch also emits livePatchProfileSuccess.
        assertEquals(Unit, dating.livePatchProfileSuccess.value)
        dating.getProfile()
        assertEquals("Night shifts, day hikes", (dating.profileResult.await() as ChatState.Success).data.intro)

        // LogoutActivity's logout clears the stored host account.
        account.performLogout()
        assertEquals(ChatState.Success(Unit), account.logoutState.await())
        // Logout removes the cached account that MainViewModel reads.
        assertEquals(null, main.accountRepository.myUserDetailInfo)
    }
}
