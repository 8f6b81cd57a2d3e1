/*
 * A Kotlin Function1 that receives an image-picking Intent, stores its photo category on the
 * DatingMandatoryPhotoView and launches the Intent through the view's activity result launcher.
 */
package dating.photo;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchImagePickerAction extends Lambda implements Function1 {

    public final DatingMandatoryPhotoView view;
    public final DatingMandatoryPhotoView.PhotoCategory callback;

    public LaunchImagePickerAction(DatingMandatoryPhotoView view, DatingMandatoryPhotoView.PhotoCategory photoCategory) {
        super(1);
        this.view = view;
        this.callback = photoCategory;
    }

    @Override
    public Object invoke(Object argument) {
        Intent it = (Intent) argument;
        Intrinsics.checkNotNullParameter(it, "");
        // The category is stored before the launch, so the view already holds it when the launch
        // happens.
        this.view.pendingPhotoCategory = this.callback;
        ActivityResultLauncher<Intent> launcher = this.view.getImageActionResultLauncher();
        // A null launcher makes the Kotlin intrinsic throw UninitializedPropertyAccessException
        // naming the property, so nothing is launched.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageActionResultLauncher");
            throw null;
        }

        launcher.launch(it, null);
        return Unit.INSTANCE;
    }
}
