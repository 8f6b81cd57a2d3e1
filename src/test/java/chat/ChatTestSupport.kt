package chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountViewModel
import app.api.ApiManager
import app.dating3.DatingAccountViewModel
import app.model.SocialProvider
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import network.ApiResponse
import app.dating.chat.DatingRemoteDataSource
import app.model.Gender
import app.notify.JobApp
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.initializer.KoinInitializer
import com.obtefen.spacexl.initializer.RealmInitializer
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import dating.DatingStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.obtefen.spacexl.mvvm.view.landing.passedDater
import com.obtefen.desla.mvvm.view.main.DatingMainActivity
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import state.ChatState
import replacement.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import user.storage.UserRepository

/**
 * Starts the app against the server replacement as androidx.startup's initializers do when the
 * manifest runs them (Robolectric installs no providers): Realm, then the Koin container.
 */
internal fun startApp(server: ReplacementServer): Application {
    // The port is published before Realm and Koin start, so whatever reads it during start-up sees
    // this test's server.
    System.setProperty("stubs.port", server.port().toString())
    // Koin refuses a second start, so a container left by an earlier test is stopped first.
    stopKoin()
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Realm starts before the Koin container, in the initializers' order.
    RealmInitializer().create(app)
    KoinInitializer().create(app)
    return app
}

/**
 * The screens a user goes through, each activity built from the intent the app started it with, as
 * AppStartTest does: from [intent] (the launcher's by default; null: the next one the app starts)
 * until the first of type [T].
 */
internal inline fun <reified T : Activity> follow(app: Application, intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)): T {
    // Every screen on the way is built and set up; only the first of type T is returned.
    var next = intent
    while (true) {
        // System screens (a permission request) are passed over.
        if (next == null) waitFor("started activity") { shadowOf(app).nextStartedActivity?.also { next = it }?.component != null }
        // The screen is built from the intent itself, so it sees the extras the app started it
        // with.
        val screen = Robolectric.buildActivity(Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        if (screen is T) return screen
        next = null
    }
}

/** The screen this one starts next, once it has started it. */
internal fun Activity.next(): Intent {
    var intent: Intent? = null
    // Each call consumes the intent it sees, so calling again waits for a further screen.
    waitFor("next screen") { shadowOf(this).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** Shared by the chat tests: idling the main looper while waiting, app flows run on IO, and two daters to match. */
internal fun waitFor(what: String, done: () -> Boolean) {
    // The deadline is in real time; on expiry check() throws IllegalStateException naming [what].
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out: $what" }
        // Each pass moves the looper clock 20 ms, so delayed main-thread work falls due; the 5 ms
        // sleep lets IO threads run. At most about 2000 passes fit in 10 s, roughly 40 s of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
internal fun <T> onIo(block: suspend () -> T): T {
    // The block runs on IO while waitFor keeps idling the main looper, which the block may need to
    // finish.
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    waitFor("io") { result.isCompleted }
    // The job has already finished, so await returns at once or rethrows the block's failure.
    return runBlocking { result.await() }
}

/** Runs the main looper's due work, then gives the IO threads a moment. */
internal fun idle() {
    // Runs only work already due; the looper clock is not moved.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
}

/** A control as a user finds it: laid out with a size, not an empty container beside its content, and inside the window. */
internal fun <V : android.view.View> V.tappable(): V = apply {
    // A zero size means the view was never laid out, or it is an empty container.
    check(width > 0 && height > 0) { "$this has no size" }
    // getGlobalVisibleRect returns false when no part of the view is inside the window.
    check(getGlobalVisibleRect(android.graphics.Rect())) { "$this is off the screen" }
}

/** Idles until [done] holds or ten seconds have passed. */
internal fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // Unlike waitFor, this returns quietly on timeout; the caller must check the outcome itself.
    while (!done() && System.currentTimeMillis() < end) idle()
}

/** A row of a list, scrolled to and laid out. */
internal inline fun <reified H> RecyclerView.row(position: Int): H {
    // Scrolling is repeated on each pass because layout may not have happened yet; a holder of
    // another type at the position keeps the wait going.
    waitFor("row $position") { scrollToPosition(position); findViewHolderForAdapterPosition(position) is H }
    return findViewHolderForAdapterPosition(position) as H
}

/** The first settled (not Loading) value of a view model's result. */
internal fun <T> LiveData<ChatState<T>>.await(): ChatState<T> {
    // After a timeout value may still be null or Loading; the null case throws on !!.
    until { value != null && value !is ChatState.Loading }
    return value!!
}

/**
 * A host account signed up through AccountViewModel with its dating account, on a phone that
 * stored no other account; it is then the session's.
 */
internal fun dater(account: String, name: String, gender: Gender): MyDatingUserProfile {
    val koin = GlobalContext.get()
    // Stored accounts are removed so the new sign-up becomes the phone's only account.
    runBlocking { koin.get<UserRepository>().deleteAllUserDetailInfo() }
    val host = koin.get<AccountViewModel>()
    host.signUp(ReplacementServer.facebookToken(account), SocialProvider.Facebook)
    val hostId = (host.signUpLiveData.await() as ChatState.Success).data.data!!.userId!!
    val dating = koin.get<DatingAccountViewModel>()
    dating.signUp(hostId, name, gender, 631152000L, emptyList(), emptyList(), null, null, null, null)
    return (dating.signupResult.await() as ChatState.Success).data
}

/** Host login then dating login of an existing account, on a phone that stored no other account. */
internal fun session(account: String) {
    val koin = GlobalContext.get()
    runBlocking { koin.get<UserRepository>().deleteAllUserDetailInfo() }
    val host = koin.get<AccountViewModel>()
    // Cleared so await cannot return a result left by an earlier sign-up or login.
    host.loginLiveData.value = null
    host.login(ReplacementServer.facebookToken(account), SocialProvider.Facebook)
    val hostId = (host.loginLiveData.await() as ChatState.Success).data.data!!.userId!!
    val dating = koin.get<DatingAccountViewModel>()
    // Cleared for the same reason as the host login result above.
    dating.loginResult.value = null
    dating.login2(hostId)
    dating.loginResult.await()
}

/** A host account and a dating profile for [name], through the app's own API; returns (token, dating user id). */
internal fun dater(name: String): Pair<String, String> = onIo {
    val koin = GlobalContext.get()
    // The cast throws if the sign-up answer is not a Success.
    val host = (koin.get<ApiManager>().getAccountApi().signUp(koin.get<Constants>().getSiteUrl(), SignUpReqBody(ReplacementServer.facebookToken(name), 0)) as ApiResponse.Success).data.data
    val store = koin.get<DatingStore>()
    // Both tokens are replaced, so later calls act as this dater, the most recent one made.
    store.authToken = host.token
    store.cachedToken = host.token
    // toList drains the sign-up flow, so the profile is stored before it is read below.
    DatingRemoteDataSource().signup(DatingSignupReqBody(name, Gender.Female, JobApp.Police.appId, host.userId, "nurse", 631152000L, listOf(), listOf(), null, null, null, companyId = null)).toList()
    host.token!! to store.myProfile!!.userId
}

/** What another phone would send: a raw POST to the server as [token]. */
internal fun ReplacementServer.post(token: String, path: String, json: String): String {
    // Goes straight to the server without the app's stack, as another phone would.
    val c = URL(baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    // The token is sent as the whole header value, with no scheme.
    c.setRequestProperty("Authorization", token)
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(json.toByteArray()) }
    // HttpURLConnection throws IOException here for an error status, so a rejected POST fails the
    // test.
    return c.inputStream.bufferedReader().readText()
}

/**
 * The app from its launcher, as AppStartTest starts it, on a phone where [name] (a reviewed host
 * account with a dating profile, then [setUp] as them) signed in before; returns the screen it
 * opens, the dating home.
 */
internal fun ReplacementServer.launch(app: Application, name: String, setUp: () -> Unit = {}): DatingMainActivity {
    // The reviewed account must exist before setUp runs as it.
    passedDater(name)
    setUp()
    return launchSignedIn(app, name)
}

/** The app from its launcher on a phone where [name], a reviewed dater already made, signed in before: the dating home. */
internal fun launchSignedIn(app: Application, name: String): DatingMainActivity {
    // Robolectric runs no androidx.startup initializers, so a test WorkManager is put in place
    // before the app's screens use it.
    WorkManagerTestInitHelper.initializeTestWorkManager(app) // androidx.startup's WorkManagerInitializer
    val host = GlobalContext.get().get<AccountViewModel>()
    // Logging in first leaves a signed-in account, so the launcher leads to the dating home.
    host.login(ReplacementServer.facebookToken(name), SocialProvider.Facebook)
    host.loginLiveData.await()
    return follow(app)
}
