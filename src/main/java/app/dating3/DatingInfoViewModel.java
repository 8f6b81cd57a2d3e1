package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;
import app.notify.TitledValue;

// region Info
public final class DatingInfoViewModel extends BaseViewModel {
    /**
     * Starts empty, so observers get nothing until a profile is set.
     */
    public final MutableLiveData<TitledValue> profile = new MutableLiveData<>();

    /** The value picked on the dating-info screen (profile): seeded from my profile, set by a row tap. */
    public final MutableLiveData<TitledValue> getSelectedValue() {
        return profile;
    }

    /** What each row of the list watches (the selection, profile). */
    public final MutableLiveData<TitledValue> getInfos() {
        return profile;
    }
}
// endregion
