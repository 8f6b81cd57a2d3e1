package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;

public final class NavigationHandler extends BaseViewModel {
    /**
     * Sign-up starts at Name.
     */
    public final MutableLiveData<Step> step = new MutableLiveData<>(Step.Name);

    public enum Step {
        Name,
        BirthDate,
        Gender,
        SelfTags,
        Photo
    }

    /** What the registration screen observes to show the step's page (the same LiveData as step). */
    public final MutableLiveData<Step> navigationEvent = step;

    /** One step back in the sign-up order; the first step stays where it is. */
    public final void navigateBack() {
        Step current = this.step.getValue();
        if (current != null && current.ordinal() > 0) {
            this.step.setValue(Step.values()[current.ordinal() - 1]);
        }
    }

    /**
     * Jumps straight to Gender whatever the current step is.
     */
    public final void goToGender() {
        this.step.setValue(Step.Gender);
    }
}
