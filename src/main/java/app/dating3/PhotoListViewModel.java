/*
 * Keeps a photo grid's paths as LiveData holding six slots, with empty strings marking unused
 * slots, plus three path strings and a list of selected URIs.
 */
package app.dating3;

import android.net.Uri;
import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

// region PhotoList
public class PhotoListViewModel extends BaseViewModel {
    public String cameraPath;
    public String cropPath;
    public String pendingPath;
    public final List<Uri> selectedUris;

    public final MutableLiveData<List<String>> photoPaths;

    public PhotoListViewModel() {
        // Six empty strings up front, so every slot exists before any photo is set.
        ArrayList list = new ArrayList(6);
        for (int i = 0; i < 6; i++) {
            list.add("");
        }
        this.photoPaths = new MutableLiveData<>(list);
        this.selectedUris = new ArrayList();
    }

    // Pads the list with empty entries up to six slots
    public final void setPhotos(List<String> list) {
        // Padding mutates the caller's list in place, so it must be mutable: a list of 2 paths
        // gets 4 empty entries to make 6; a list of 6 or more is posted unchanged.
        if (list.size() < 6) {
            ArrayList arrayList = new ArrayList(6 - list.size());
            for (int i = 0; i < 6 - list.size(); i++) {
                arrayList.add("");
            }
            list.addAll(arrayList);
        }
        // postValue may be called off the main thread; observers get the list later, on the main
        // thread.
        this.photoPaths.postValue(list);
    }
}
// endregion
