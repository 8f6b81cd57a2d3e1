/*
 * Shows the user's dating photos in a three-column grid, lets the user add pictures through a
 * system picker started from the activity, and removes photos on request. The view model holds two
 * collections. imageUrls is the string list the grid renders, and every change to it goes through
 * updateImageUrls. imageUris holds the local picks still waiting to be uploaded. A picker result
 * adds to both, and when uploadPhotoAfterSelected is set it starts the upload at once. Finished
 * uploads come back through the upload dialog's result listener, which empties imageUris and hands
 * the uploaded names to the owner. initialize sets the lateinit fields the other overrides use, so
 * it has to run before them.
 */
package com.obtefen.desla.mvvm.view.profile

import app.dating.adapter.MyDatingPhotoAdapter
import app.dating.adapter.MyPhotoListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.base.BaseView
import com.obtefen.desla.databinding.ViewDatingPhotoBinding
import util.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel
import permission.PermissionUtils
import recycler.addItemSpacing
import extensions.gridLayoutManager as setGridLayout
import app.dating.ui.UploadImagesDialog
import viewmodel.DatingPhotoViewModel

class DatingPhotoView(context: Context?, attrs: AttributeSet?) : BaseView<ViewDatingPhotoBinding>(context, attrs), MyPhotoListener {
    lateinit var viewModel: DatingPhotoViewModel
    private lateinit var editDatingPhotoAdapter: MyDatingPhotoAdapter
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var uploadImagesDialog: UploadImagesDialog

    //data
    private var onUploadFinishedListener: ((List<String>) -> Unit)? = null
    private var onRemoveFileListener: ((String) -> Unit)? = null
    private var onImageListChangedListener: ((Int) -> Unit)? = null
    /**
     * When true, a pick replaces imageUris with that batch and uploads it immediately; when false,
     * picks only pile up in imageUris.
     */
    var uploadPhotoAfterSelected: Boolean = false

    /**
     * Returning null means this view registers no lifecycle observer of its own.
     */
    override val lifeCycleObserver: DefaultLifecycleObserver?
        get() = null

    override val layoutWidth: Int
        get() = ConstraintLayout.LayoutParams.MATCH_PARENT

    override val layoutHeight: Int
        get() = ConstraintLayout.LayoutParams.WRAP_CONTENT

    /** The picker launcher (imagePickerLauncher) under the name ImagePickerAction reads; null until initialize. */
    val imageActionResultLauncher: ActivityResultLauncher<Intent>?
        get() = if (::imagePickerLauncher.isInitialized) imagePickerLauncher else null

    /**
     * Receives the photo count after each successful pick; for example, 2 photos already shown
     * plus 3 picked gives 5.
     */
    fun setOnImageListChangedListener(listener: (Int) -> Unit) {
        onImageListChangedListener = listener
    }

    /**
     * Receives only the last path segment of a removed remote photo, not its full address.
     */
    fun setOnRemoveFileListenerListener(listener: (String) -> Unit) {
        onRemoveFileListener = listener
    }

    fun setOnUploadFinishedListener(listener: (List<String>) -> Unit) {
        onUploadFinishedListener = listener
    }

    override fun initialize() {
        // The view model is taken from the activity, so this view shares one instance with that
        // activity and with anything else that asks the activity for it.
        viewModel = baseActivity!!.getViewModel<DatingPhotoViewModel>()
        editDatingPhotoAdapter = MyDatingPhotoAdapter(this)
        // AndroidX only accepts this registration before the activity reaches STARTED, so
        // initialize has to be called early in the activity's life.
        imagePickerLauncher = baseActivity!!.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onLifecycleStateChanged(result)
        }
        uploadImagesDialog = UploadImagesDialog().apply {
            setFragmentManager(this@DatingPhotoView.baseActivity!!.supportFragmentManager)
        }
    }

    override fun setupUploadDialog() {
        // Pending local picks are cleared first because they are uploaded by now; the listener
        // then gets the uploaded names.
        uploadImagesDialog.setOnResultListener {
            viewModel.imageUris.clear()
            onUploadFinishedListener?.invoke(it)
        }
    }

    override fun observeData() {
        // Each new list replaces the grid's contents, so every edit made through updateImageUrls
        // shows up here.
        viewModel.imageUrls.observe(baseActivity!!) { imagePaths ->
            editDatingPhotoAdapter.submitList(imagePaths)
        }
        // An uploaded batch ends like the upload dialog's own run: through its result listener.
        viewModel.uploadedFiles.observe(baseActivity!!) { uploadImagesDialog.onResult?.invoke(it) }
    }

    override fun setupRecyclerView() = binding.run {
        // Set the layout manager
        rvPhotos.setGridLayout(3)
        rvPhotos.adapter = editDatingPhotoAdapter
        // The 8dp gap is converted to pixels with the activity's density before it is used as
        // spacing.
        rvPhotos.addItemSpacing(baseActivity!!.dpToPx(8))
    }

    override fun onPhotoRemoved(position: Int, uri: String) {
        // first, we remove from the list
        val toRemoveList = (viewModel.imageUrls.value ?: emptyList()).toMutableList()
        // position indexes the same list the grid shows; an index past its end throws.
        toRemoveList.removeAt(position)
        viewModel.updateImageUrls(toRemoveList)

        // Values starting with "http" are remote photos, and the owner is told the file name, so a
        // path ending in /photos/abc.jpg yields abc.jpg. Other values are local picks, dropped
        // from the pending Uris by parsing the string back, which matches because they were stored
        // with Uri.toString().
        if (uri.startsWith("http")) {
            val imageFileName = uri.split("/").lastOrNull() ?: ""
            onRemoveFileListener?.invoke(imageFileName)
        } else {
            val imageUri = Uri.parse(uri)
            viewModel.imageUris.remove(imageUri)
        }
    }

    override fun requestStoragePermission() {
        baseActivity!!.requestPermissions {
            // The picker action receives this view.
            PermissionUtils.request(false, action = ImagePickerAction(this))
        }
    }



    /*************************************************
     *   ************** MAIN FUNCTIONS ***************
     *************************************************/
    private fun onLifecycleStateChanged(result: ActivityResult) {
        // A cancelled or failed pick changes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                logd("Selected images: ${data.clipData?.itemCount}")

                // Extract the Uri of the selected image(s) from the intent data
                val images: List<Uri> = data.getUploadedImages()

                // update the photo adapter
                val currentImages = viewModel.imageUrls.value ?: emptyList()
                // New picks go after the existing photos and keep their order.
                val totalList = currentImages + images.map { it.toString() }  // convert to list of strings
                viewModel.updateImageUrls(totalList)

                logd("Selected images: $images")
                onImageListChangedListener?.invoke(viewModel.imageUrls.value?.count() ?: 0)

                // trigger uploading the photos
                if (uploadPhotoAfterSelected) {
                    viewModel.imageUris.clear()
                    viewModel.imageUris.addAll(images)
                    // A single image uploads with no dialog; several images show the dialog and
                    // forward each progress update to it.
                    if (images.size == 1) {
                        viewModel.uploadedAction(context, images[0])
                    } else {
                        uploadImagesDialog.show()
                        viewModel.uploadedMultiImagesAction(context, images) {
                            uploadImagesDialog.updateProgress(it)
                        }
                    }
                } else {
                    // Without auto-upload, pending picks accumulate across several picker runs
                    // until an upload clears them.
                    viewModel.imageUris.addAll(images)
                }
            } ?: run {
                val images  = getSelectedImages(result.data?.clipData)
                images.forEach {
                    viewModel.imageUris.add(it)
                    val toUploadedImages = viewModel.imageUrls.value?.toMutableList() ?: mutableListOf()
                    toUploadedImages.add(it.toString())
                    viewModel.updateImageUrls(toUploadedImages)
                }
            }
        }
    }
}
