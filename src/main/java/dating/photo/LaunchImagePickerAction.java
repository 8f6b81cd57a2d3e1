package dating.photo;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import ci.n_2;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;

import mi.l_2;

import internal.i_2;
import internal.k_2;

public final class LaunchImagePickerAction extends k_2 implements l_2 {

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
        i_2.f(it, "");
        this.view.pendingPhotoCategory = this.callback;
        ActivityResultLauncher<Intent> launcher = this.view.imageActionResultLauncher;
        if (launcher == null) {
            i_2.m("imageActionResultLauncher");
            throw null;
        }

        launcher.launch(it, null);
        return n_2.a;
    }
}
