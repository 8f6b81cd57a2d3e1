/*
 * Tracks the sign-in screen's current step, which starts with no value, and keeps an entered email
 * that starts empty.
 */
package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    public String email = "";
    public final MutableLiveData<LoginStep> step = new MutableLiveData<>();

    public enum LoginStep {
        Login,
        VerifyEmail,
        VerifyCode
    }

    /**
     * setValue must be called on the main thread.
     */
    public final void goToVerifyEmail() {
        this.step.setValue(LoginStep.VerifyEmail);
    }
}
