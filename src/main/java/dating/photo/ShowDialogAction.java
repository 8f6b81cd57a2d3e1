package dating.photo;

import ci.n_2;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;

import internal.k_2;

import picker.ImagePicker;

public final class ShowDialogAction extends k_2 implements mi.a_2 {

    public final DatingMandatoryPhotoView view;
    public final DatingMandatoryPhotoView.PhotoCategory callback;

    public ShowDialogAction(DatingMandatoryPhotoView view, DatingMandatoryPhotoView.PhotoCategory photoCategory) {
        super(0);
        this.view = view;
        this.callback = photoCategory;
    }

    @Override
    public Object invoke() {
        ImagePicker.show(false, false, new LaunchImagePickerAction(this.view, this.callback), 2);
        return n_2.a;
    }
}
