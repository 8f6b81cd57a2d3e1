package viewmodel

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel

/** DatingVerifyCharacterActivity names it VerifyViewModel. */
typealias VerifyViewModel = DatingVerifyViewModel

/**
 * The step of the dating verification (DatingVerifyCharacterActivity): CallbackHandler routes by
 * the ordinal, 0 leaves the verification, 1 shows the email page, 2 the code page.
 */
class DatingVerifyViewModel : BaseViewModel() {
    /**
     * Keep this order: CallbackHandler routes by ordinal, so reordering changes which page is
     * shown.
     */
    enum class Step {
        Exit,
        Email,
        Code,
    }

    /**
     * Empty until reset() is first called, so observers get nothing before that.
     */
    val state = MutableLiveData<Step>()

    /** The company email being verified; the code page shows it. */
    var email: String? = null

    /** Back to the email page (the start, and back from the code page). */
    fun reset() {
        state.value = Step.Email
    }

    /** Back from the code page to the email page. */
    fun navigateBack() = reset()

    /** The company email was accepted: the code page. */
    fun goToCode() {
        state.value = Step.Code
    }

    /** The code was accepted: the verification is over. */
    fun exit() {
        state.value = Step.Exit
    }
}
