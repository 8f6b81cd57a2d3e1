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
}
// endregion
