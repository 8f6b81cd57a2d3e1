/*
 * Starts a read-permission social login from a button and reacts to account state held in view
 * models shared with the host activity. The three view models are resolved lazily against the
 * activity's view model store, so other screens using that store see the same instances.
 * attachActivity must run before the accountStatus observer fires, because it sets the
 * pendingCallback that observer invokes. The login click builds a LoginClient.Request, logs a
 * start event, registers a shared result callback and launches FacebookActivity through the
 * activity result registry, throwing if the activity cannot be started.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.facebook.FacebookActivity
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.databinding.FragmentLoginBinding
import com.obtefen.spacexl.mvvm.view.login.LoginActivity
import app.account.AccountViewModel
import app.account.AuthViewModel
import app.common.CommonExtensions
import app.crashguard.CrashGuard
import app.injection.ViewModelResolver
import app.request.Request
import app.requestcodes.RequestCodes
import app.scope.ViewModelOwner
import app.sdkcallbacks.SharedCallbacks
import app.social.LoginCallbackTask
import app.sociallogin.AudienceLevel
import app.sociallogin.EnumNames
import app.sociallogin.LauncherHolder
import app.sociallogin.LoginClient
import app.sociallogin.LoginConfig
import app.sociallogin.LoginCoordinator
import app.sociallogin.LoginEventLogger
import app.sociallogin.LoginResultCallback
import app.sociallogin.LoginResultContract
import app.sociallogin.LoginResultHandler
import app.sociallogin.TargetAppNames
import app.socialsdk.AccessTokenState
import app.socialsdk.EventSettings
import app.socialsdk.SocialSdk
import app.socialsdk.SocialSdkException
import app.ui.base.BaseBindingFragment
import app.util.ClipboardHelper
import dialog.LoadingDialog
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import kotlinx.coroutines.launch

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>() {

    /**
     * Taken from the LoginActivity host in attachActivity; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginNavigator: LoadingDialog
    /**
     * Run by the accountStatus observer on a successful response; while null, that success does
     * nothing.
     */
    @JvmField
    var pendingCallback: (() -> Unit)? = null
    /**
     * Resolved on first access without locking; the owner lambda calls requireActivity, so
     * resolving while detached throws IllegalStateException.
     */
    private val loginViewModel: Request by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, null, Request::class, {
            ViewModelOwner(requireActivity().viewModelStore, requireActivity())
        }, null)
    }
    val loginStateViewModel: AccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, null, AccountViewModel::class, {
            ViewModelOwner(requireActivity().viewModelStore, requireActivity())
        }, null)
    }
    private val loginTokenViewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(this, null, AuthViewModel::class, {
            ViewModelOwner(requireActivity().viewModelStore, requireActivity())
        }, null)
    }

    override fun attachActivity() {
        loginNavigator = (baseActivity!! as LoginActivity).getLoadingDialog()
        // A signed-in account goes on by its review status: a passed
        // review to the host's next step (the dating login), any other to the email verification.
        pendingCallback = {
            if (loginStateViewModel.accountStatus.value?.content == app.model.ReviewStatus.Passed) onCompleteCallback?.invoke()
            else loginTokenViewModel.goToVerification()
        }
    }

    /**
     * Wires the login and terms-of-use buttons; the login handler can throw SocialSdkException
     * from inside the click.
     */
    override fun initViews() {
        binding.llFacebookLogin.setOnClickAction {
            val fragment = this@LoginFragment
            // Shared by the result-collecting task and the ActivityHost below, so the launched
            // login reports back to the same manager the task listens on.
            val callbackManager = loginViewModel.callbackManager
            val onStart = LoginStartAction(this@LoginFragment)
            val onSuccess = LoginSuccessAction(this@LoginFragment, null)
            val onError = LoginErrorAction(this@LoginFragment)
            val permissions = listOf("public_profile", "email")
            // The start action runs before any request is built, so it has already run even when a
            // later step throws.
            onStart.invoke()
            // Collects login results via the callback manager and routes them to the success and
            // error actions.
            CommonExtensions.lifecycleScopeOf(fragment)
                .launchWhenReady(LoginCallbackTask(callbackManager, onSuccess, onError, null))
            val loginManager = LoginCoordinator.getInstance()
            val activity = fragment.activity
                ?: throw SocialSdkException("Cannot obtain activity context on the fragment $fragment")
            var started = false
            // Any permission that LoginCoordinator classes as a publish permission aborts the
            // whole click with an exception before a request exists.
            for (permission in permissions) {
                if (LoginCoordinator.isPublishPermission(permission)) {
                    throw SocialSdkException(
                        String.format(
                            "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission
                        )
                    )
                }
            }
            val config = LoginConfig(permissions)
            // Permissions are copied into an unmodifiable set, or an empty set when the config
            // gives none; a random UUID becomes the request's authId.
            val request = LoginClient.Request(
                1,
                Collections.unmodifiableSet(config.permissions?.let { HashSet<String>(it) } ?: HashSet<String>()),
                AudienceLevel.FRIENDS,
                "rerequest",
                SocialSdk.applicationId(),
                UUID.randomUUID().toString(),
                1,
                config.codeVerifier
            )
            // True only while an access token is active, so a second login with a live session is
            // marked as reauthorization.
            request.isReauthorize = AccessTokenState.isActive()
            request.pageId = null
            request.resetState = false
            request.isFoaLogin = false
            request.skipAccountCheck = false
            val host = LoginCoordinator.ActivityHost(activity, callbackManager)
            val logger = LoginCoordinator.LoggerHolder.getLogger(activity)
            if (logger != null) {
                // isFoaLogin was set to false just above, so this always picks
                // "fb_mobile_login_start".
                val eventName = if (request.isFoaLogin) "foa_mobile_login_start" else "fb_mobile_login_start"
                // Logging is skipped entirely while CrashGuard reports the logger as crashing; any
                // throwable raised while logging goes to CrashGuard.handle instead of failing the
                // login.
                if (!CrashGuard.isCrashing(logger)) {
                    try {
                        val bundle = LoginEventLogger.bundleFor(request.authId)
                        try {
                            val extras = JSONObject()
                            extras.put("login_behavior", "NATIVE_WITH_FALLBACK")
                            extras.put("request_code", LoginClient.requestCode())
                            extras.put("permissions", TextUtils.join(",", request.permissions))
                            extras.put("default_audience", request.defaultAudience.toString())
                            extras.put("isReauthorize", request.isReauthorize)
                            val sdkVersion = logger.sdkVersion
                            if (sdkVersion != null) {
                                extras.put("facebookVersion", sdkVersion)
                            }
                            val targetApp = request.targetApp
                            if (targetApp != 0) {
                                extras.put("target_app", TargetAppNames.nameOf(targetApp))
                            }
                            // A JSONException on any earlier put skips the remaining puts and this
                            // line, yet the event is still logged with the bare bundle.
                            bundle.putString("6_extras", extras.toString())
                        } catch (e: JSONException) {
                            // the event is still logged without extras
                        }
                        val eventLogger = logger.eventLogger
                        // The event is sent only when EventSettings has logging enabled.
                        if (EventSettings.isLoggingEnabled()) {
                            eventLogger.delegate.logEvent(eventName, null, bundle)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, logger)
                    }
                }
            }
            val requestCode = RequestCodes.forOffset(1)
            val loginCallback = LoginResultCallback(loginManager)
            // only the first callback registered for a request code is kept
            synchronized(SharedCallbacks::class.java) {
                synchronized(SharedCallbacks.lock) {
                    val callbacks = SharedCallbacks.callbacks
                    if (!callbacks.containsKey(requestCode)) {
                        callbacks[requestCode] = loginCallback
                    }
                }
            }
            // Targets FacebookActivity with an action named from the request's login behavior and
            // the request parcelled inside a bundle.
            val intent = Intent()
            intent.setClass(SocialSdk.applicationContext(), FacebookActivity::class.java)
            intent.action = EnumNames.loginBehaviorName(request.loginBehavior)
            val requestBundle = Bundle()
            requestBundle.putParcelable("request", request)
            intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
            // A null resolution means no matching activity is declared, so started stays false and
            // the failure path below runs.
            if (SocialSdk.applicationContext().packageManager.resolveActivity(intent, 0) != null) {
                try {
                    LoginClient.requestCode()
                    val holder = LauncherHolder(host)
                    // Registered under the fixed key "facebook-login"; the launcher is stored in
                    // the holder after registration so the result handler can reach it.
                    val launcher = host.owner.activityResultRegistry.register(
                        "facebook-login",
                        LoginResultContract(host),
                        LoginResultHandler(host, holder)
                    )
                    holder.launcher = launcher
                    launcher.launch(intent, null)
                    started = true
                } catch (e: ActivityNotFoundException) {
                    // reported below as a failed login attempt
                }
            }
            // Logs the attempt as complete with the exception, then rethrows it out of the click
            // handler.
            if (!started) {
                val exception = SocialSdkException(
                    "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest."
                )
                val owner = host.owner
                // The owner is passed only when it is an Activity, otherwise null.
                loginManager.logLoginComplete(if (owner is Activity) owner else null, 3, null, exception, false, request)
                throw exception
            }
        }

        // Copies the Constants storage key from the Koin root scope to the clipboard; throws
        // IllegalStateException when no Koin container exists.
        binding.tvTermsOfUse.setOnClickAction {
            val activity = baseActivity!!
            val container = CommonExtensions.container
                ?: throw IllegalStateException("KoinApplication has not been started")
            val storageKey = (container.scopeRegistry.rootScope.get(Constants::class, null, null) as Constants).getStorageKey()
            ClipboardHelper.copyToClipboard(activity, storageKey)
        }
    }

    /**
     * Both observers follow the view lifecycle, so they stop when the view is destroyed even if
     * the fragment lives on.
     */
    override fun observeViewModels() {
        loginStateViewModel.loginStatus.observe(viewLifecycleOwner) {
            // A successful login status fetches status since getLastTime(); an error creates an
            // account; both run as coroutines on mainScope.
            handleSafeResponse(
                it,
                doResponse = {
                    mainScope.launch {
                        loginStateViewModel.fetchLoginStatus(loginStateViewModel.getLastTime())
                    }
                },
                doError = {
                    mainScope.launch {
                        loginStateViewModel.createAccount()
                    }
                }
            )
        }
        loginStateViewModel.accountStatus.observe(viewLifecycleOwner) {
            // Success runs pendingCallback; an error shows its msg as a warning.
            handleSafeResponse(
                it,
                doResponse = {
                    pendingCallback?.invoke()
                },
                doError = {
                    warningMessage(it.msg)
                }
            )
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
