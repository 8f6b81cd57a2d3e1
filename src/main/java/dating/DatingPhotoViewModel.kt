package dating

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dating3.PhotoListViewModel
import app.repository.UserRepository
import app.upload.UploadResult
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import state.ChatState

/**
 * The dating photo pickers' state (DatingPhotoView's grid, DatingMandatoryPhotoView's work, daily
 * and hobby slots): the photos shown, the picked local images still to upload, and their upload
 * through the dating UserRepository. The grid's list and setPhotos are PhotoListViewModel's.
 */
class DatingPhotoViewModel : PhotoListViewModel() {
    /**
     * Resolved from the container on first use, not at construction.
     */
    private val userRepository: UserRepository by inject()

    /** What the grid shows: uploaded urls, "" for an empty slot and, until they are uploaded, local uris as strings. */
    val imageUrls: MutableLiveData<List<String>> get() = photoPaths

    /** Picked local images not uploaded yet. */
    val imageUris = mutableListOf<Uri>()

    /** The images of the last pick. */
    val selectedImages = mutableListOf<Uri>()

    var workPhoto: String? = null
    var dailyPhoto: String? = null
    var hobbyPhoto: String? = null

    /** Each upload's states; a Success carries the stored file's name. */
    val uploadResult = MutableLiveData<ChatState<UploadResult>>()

    /**
     * Must be called on the main thread, because LiveData.setValue throws on any other thread.
     */
    fun updateImageUrls(urls: List<String>) {
        imageUrls.value = urls
    }

    /** The images a picker result holds (several in its clip data, or one as its data). */
    fun updateSelectedImages(data: Intent): List<Uri> {
        // Cleared first so a pick replaces the previous selection. The returned list is a copy
        // that later picks do not change.
        selectedImages.clear()
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) selectedImages.add(clip.getItemAt(i).uri)
        } else {
            data.data?.let { selectedImages.add(it) }
        }
        return selectedImages.toList()
    }

    /** The stored names of the last batch uploaded (uploadedAction, uploadedMultiImagesAction), once all of it is up. */
    val uploadedFiles = MutableLiveData<List<String>>()

    fun uploadedAction(context: Context, uri: Uri) {
        // uploadedFiles is set only on success; a failed upload leaves it unchanged and shows only
        // through uploadResult.
        viewModelScope.launch { upload(context, uri)?.let { uploadedFiles.value = listOf(it) } }
    }

    /** Uploads one after another; onProgress gets how many are done after each. */
    fun uploadedMultiImagesAction(context: Context, uris: List<Uri>, onProgress: (Int) -> Unit) {
        viewModelScope.launch {
            // Failed uploads are dropped from names but still counted for progress. For example,
            // with three uris where the second fails, progress reports 1, 2, 3 and names holds two
            // entries.
            val names = uris.mapIndexedNotNull { index, uri ->
                upload(context, uri).also { onProgress(index + 1) }
            }
            // Set even when empty, when there were no uris or every upload failed.
            uploadedFiles.value = names
        }
    }

    /** Uploads one image; the stored file's name, or null when the upload failed. */
    private suspend fun upload(context: Context, uri: Uri): String? {
        var name: String? = null
        // collect suspends until the upload flow completes, and every state it emits is mirrored
        // to uploadResult.
        userRepository.uploadFile(context, uri).collect { state ->
            uploadResult.value = state
            if (state is ChatState.Success) {
                // The local uri in the grid becomes the uploaded file.
                imageUris.remove(uri)
                // Matched on the uri's string form, which is how the grid holds a local image.
                imageUrls.value = imageUrls.value.orEmpty().map { if (it == uri.toString()) state.data.fileName else it }
                // If the flow emits more than one Success, the last one wins.
                name = state.data.fileName
            }
        }
        return name
    }
}
