/*
 * A Kotlin Function0 that, when invoked, calls PermissionUtils.request with false and a
 * LaunchImagePickerAction bound to the same view and photo category, which is the path to
 * launching the picker.
 */
package dating.photo;

import kotlin.Unit;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;

import kotlin.jvm.internal.Lambda;

import permission.PermissionUtils;

public final class ShowDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public final DatingMandatoryPhotoView view;
    public final DatingMandatoryPhotoView.PhotoCategory callback;

    public ShowDialogAction(DatingMandatoryPhotoView view, DatingMandatoryPhotoView.PhotoCategory photoCategory) {
        super(0);
        this.view = view;
        this.callback = photoCategory;
    }

    @Override
    public Object invoke() {
        PermissionUtils.request(false, new LaunchImagePickerAction(this.view, this.callback));
        return Unit.INSTANCE;
    }
}
