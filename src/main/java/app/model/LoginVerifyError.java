/*
 * Login and email-verification error codes, each tied to a server string and to a localized
 * message. Responses are parsed with Companion.from, which walks the constants in declaration
 * order and returns null for unknown codes, and getContent then resolves the matching string
 * resource through the given Context. Adding a constant needs a new case in getContent as well as
 * a check in from; otherwise getContent falls to its default branch and throws, and from never
 * returns the new constant.
 */
package app.model;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LoginVerifyError {
    VerifyErrorNil("verify_error_nil"),
    /**
     * The constant name and its wire string differ here: the server string is verify_server_error.
     */
    VerifyServiceError("verify_server_error"),
    EmailFormatError("email_format_error"),
    /**
     * Also differs: the wire string is email_in_use.
     */
    EmailAlreadyUsed("email_in_use"),
    EmailCompanyNotFound("email_company_not_found"),
    SendEmailRateExceed("send_email_rate_exceed"),
    VerifyCodeRateExceed("verify_code_rate_exceed"),
    WrongVerifyCode("wrong_verify_code"),
    VerifyCodeExpired("verify_code_expired");

    private final String value;

    private LoginVerifyError(String value) {
        this.value = value;
    }

    /**
     * Requires a non-null Context; the switch maps each constant to exactly one string resource,
     * and the text is read through that Context's resources, so the wording follows its current
     * configuration.
     */
    public final String getContent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        int resource;
        switch (this) {
            case VerifyErrorNil:
                resource = R.string.login_verify_result_verify_error_nil;
                break;
            case VerifyServiceError:
                resource = R.string.login_verify_result_verify_server_error;
                break;
            case EmailFormatError:
                resource = R.string.login_verify_result_email_format_error;
                break;
            case EmailAlreadyUsed:
                resource = R.string.login_verify_result_email_in_use;
                break;
            case EmailCompanyNotFound:
                resource = R.string.login_verify_result_email_company_not_found;
                break;
            case SendEmailRateExceed:
                resource = R.string.login_verify_result_send_email_rate_exceed;
                break;
            case VerifyCodeRateExceed:
                resource = R.string.login_verify_result_verify_code_rate_exceed;
                break;
            case WrongVerifyCode:
                resource = R.string.login_verify_result_wrong_verify_code;
                break;
            case VerifyCodeExpired:
                resource = R.string.login_verify_result_verify_code_expired;
                break;
            // Only reachable for a constant without a case above; it throws
            // NoWhenBranchMatchedException rather than returning an empty message.
            default:
                throw new NoWhenBranchMatchedException();
        }

        String content = context.getString(resource);
        Intrinsics.checkNotNullExpressionValue(content, "context.getString(resource)");
        return content;
    }

    public final String getValue() {
        return value;
    }

    public static final class LoginVerifyErrorParser {

        public LoginVerifyErrorParser(DefaultConstructorMarker marker) {
        }

        public LoginVerifyErrorParser() {
        }

        /**
         * Unlike the other parsers here, accepts null and never throws: a null or unrecognized
         * string yields null, so callers must null-check the result, e.g.
         * from("wrong_verify_code") gives WrongVerifyCode but from("WRONG_VERIFY_CODE") gives
         * null.
         */
        public final LoginVerifyError from(String s) {
            LoginVerifyError error = LoginVerifyError.VerifyErrorNil;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.VerifyServiceError;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.EmailFormatError;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.EmailAlreadyUsed;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.EmailCompanyNotFound;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.SendEmailRateExceed;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.VerifyCodeRateExceed;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.WrongVerifyCode;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            error = LoginVerifyError.VerifyCodeExpired;
            if (Intrinsics.areEqual(s, error.getValue())) {
                return error;
            }

            return null;
        }
    }

    public static final LoginVerifyErrorParser Companion = new LoginVerifyErrorParser();
}
