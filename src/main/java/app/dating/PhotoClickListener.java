/*
 * Moves a dating profile's photo pager and its indicator to the photo after the selected one,
 * wrapping to the first, using views from the activity's binding.
 */
package app.dating;

import com.obtefen.desla.databinding.ActivityDatingUserProfileBinding;
import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import com.obtefen.desla.mvvm.view.user.DatingUserProfileActivity;

import java.util.List;

import app.dating.adapter.DatingCardActions;

import dating2.DatingUserUtilsKt;

public final class PhotoClickListener implements DatingCardActions {
    public final DatingUserProfileActivity activity;
    public final DatingUserProfile profile;

    public PhotoClickListener(
            DatingUserProfileActivity activity,
            DatingUserProfile profile
    ) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onPhotoSelected(int index) {
        final List<String> allMedias = profile != null ? DatingUserUtilsKt.getAllMedias(profile) : null;
        // With no profile or no media, size is 0, so size - 1 is -1 and any non-negative index
        // maps to 0; with three photos, index 1 gives 2 and index 2 gives 0.
        final int size = allMedias != null ? allMedias.size() : 0;
        // Advance to the next photo, wrapping back to the first after the last one
        final int correctIndex = (index < size - 1) ? index + 1 : 0;

        ActivityDatingUserProfileBinding binding = activity.getBinding();
        binding.vp2Photos.setCurrentItem(correctIndex);
        binding.datingPhotoIndicatorView.setSelected(correctIndex);
    }
}
