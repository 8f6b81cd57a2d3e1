package login.verify

import app.model.LoginVerifyError
import com.obtefen.desla.constants.DeslaConstants
import com.torletia.base.mvvm.model.data.rate.Character

/** The state of a verification step as the login verify pages show it. */
sealed class UiState<out T> {
    /**
     * One shared object, so compare with is or ==.
     */
    object Loading : UiState<Nothing>()

    /**
     * The out T lets Loading and Error, both UiState<Nothing>, stand wherever any UiState<T> is
     * expected, such as UiState<VerifyResult>.
     */
    data class Success<out T>(val data: T) : UiState<T>()

    /**
     * A failed step: [message] is the text for the user (the reason's text, else what the server
     * said); [reason] is the server's reason when it is one of LoginVerifyError.
     */
    data class Error(val message: String?, val reason: LoginVerifyError? = null) : UiState<Nothing>()
}

/**
 * A verification step that went through: the company email step (a code was sent to an address of
 * [company]) or the code step ([toBoolean]: the code was taken, for the host user [userId]). Either
 * way the address belongs to a known company ([registeredBefore]).
 */
data class VerifyResult(
    val registeredBefore: Boolean,
    val toBoolean: Boolean,
    val userId: String?,
    val company: Character?,
)

/** The text "contact us" shares (DeslaConstants.getErrorText). */
internal val DeslaConstants.errorText: String
    get() = getErrorText()
