package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;

public final class NavigationHandler extends BaseViewModel {
    /**
     * Sign-up starts at Name.
     */
    public final MutableLiveData<SignUpStep> step = new MutableLiveData<>(SignUpStep.Name);

    public enum SignUpStep {
        Name,
        BirthDate,
        Gender,
        SelfTags,
        Photo
    }

    /**
     * Jumps straight to Gender whatever the current step is.
     */
    public final void goToGender() {
        this.step.setValue(SignUpStep.Gender);
    }
}
