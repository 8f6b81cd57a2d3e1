/*
 * Lets the user fill three dating photo slots (Work, Daily, Hobby). A slot tap asks for
 * permissions, remembers the slot in pendingPhotoCategory and opens the system image picker. The
 * picker result previews the first image in that slot through setImages. It then either hands the
 * URIs to UploadImagesDialog or feeds them straight to the dialog's onResult. onResult stores the
 * first URL in DatingAccountViewModel, notifies both listeners and clears the selection and the
 * pending slot. initialize must run before bindClickListeners, because both the dialog and the
 * launcher are lateinit.
 */
package com.obtefen.desla.mvvm.view.profile

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import app.ui.base.BaseView
import com.obtefen.desla.databinding.ViewDatingMandatoryPhotoBinding
import com.obtefen.spacexl.R
import app.dating3.DatingAccountViewModel
import dating.DatingPhotoViewModel
import app.dating.ui.UploadImagesDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DatingMandatoryPhotoView(context: Context, attrs: AttributeSet) :
    BaseView<ViewDatingMandatoryPhotoBinding>(context, attrs) {

    /**
     * Holds the picked URIs and the preview values written by the setXPhoto methods;
     * datingViewModel holds the values that onResult stores.
     */
    private lateinit var viewModel: DatingPhotoViewModel
    private lateinit var datingViewModel: DatingAccountViewModel

    private lateinit var photoPickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var uploadImagesDialog: UploadImagesDialog

    /**
     * Receives the slot that started the pick and every URL the dialog returned, not only the
     * stored first one.
     */
    private var onUploadFinishedListener: ((PhotoCategory, List<String>) -> Unit)? = null
    /**
     * Called with true when at least one of datingViewModel's three photos is non-null and
     * non-empty.
     */
    private var onImageListChangedListener: ((Boolean) -> Unit)? = null

    /**
     * True sends picked URIs to the dialog via setupData; false skips the dialog and calls
     * onResult with the URI strings directly.
     */
    var uploadPhotoAfterSelected = false

    /**
     * Set only inside the permission callback of requestPhotoPick and reset to null at the end of
     * onResult; while it is null, both setImages and onResult do nothing.
     */
    @JvmField
    var pendingPhotoCategory: PhotoCategory? = null

    enum class PhotoCategory {
        Work,
        Daily,
        Hobby
    }

    /** The picker launcher (photoPickerLauncher) under the name LaunchImagePickerAction reads; null until initialize. */
    val imageActionResultLauncher: ActivityResultLauncher<Intent>?
        get() = if (::photoPickerLauncher.isInitialized) photoPickerLauncher else null

    fun setOnImageListChangedListener(listener: (Boolean) -> Unit) {
        onImageListChangedListener = listener
    }

    fun setOnUploadFinishedListener(listener: (PhotoCategory, List<String>) -> Unit) {
        onUploadFinishedListener = listener
    }

    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initialize() {
        viewModel = baseActivity!!.getViewModel()
        datingViewModel = baseActivity!!.getViewModel()

        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so this
        // belongs in initialize rather than in a click handler.
        photoPickerLauncher = baseActivity!!.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val uris = viewModel.updateSelectedImages(result.data ?: return@registerForActivityResult)
            // When the picker returns no data, the callback returns early and pendingPhotoCategory
            // keeps its value; when it returns an empty list, the slot preview is left unchanged.
            if (uris.isNotEmpty()) {
                setImages(uris.first().toString())
            }
            if (uploadPhotoAfterSelected) {
                uploadImagesDialog.setupData(uris)
            } else {
                // On this path datingViewModel receives local URI strings from selectedImages
                // instead of uploaded URLs.
                uploadImagesDialog.onResult?.invoke(viewModel.selectedImages.map { uri -> uri.toString() })
            }
        }

        // Created at initialize time, before bindClickListeners assigns onResult; show(manager) only
        // hands it the fragment manager, and setupData shows it once photos are picked.
        uploadImagesDialog = UploadImagesDialog().apply {
            show(this@DatingMandatoryPhotoView.baseActivity!!.supportFragmentManager)
        }
    }

    /**
     * Assigns uploadImagesDialog.onResult, so initialize must already have created the dialog, or
     * the lateinit access throws.
     */
    override fun bindClickListeners() {
        binding.clWorkPhoto.setOnDebouncedClickListener {
            requestPhotoPick(this, PhotoCategory.Work)
        }

        binding.clDailyPhoto.setOnDebouncedClickListener {
            requestPhotoPick(this, PhotoCategory.Daily)
        }

        binding.clHobbyPhoto.setOnDebouncedClickListener {
            requestPhotoPick(this, PhotoCategory.Hobby)
        }

        // Stores the first uploaded URL for the category that started the pick
        uploadImagesDialog.onResult = { urls ->
            val ownerView = pendingPhotoCategory
            if (ownerView != null) {
                // For example, if Daily started the pick and urls is [a, b], then dailyPhoto
                // becomes a and the upload listener gets (Daily, [a, b]).
                when(ownerView) {
                    PhotoCategory.Work -> {
                        // firstOrNull gives null for an empty list, which clears the slot's stored
                        // value.
                        datingViewModel.workPhoto = urls.firstOrNull()
                    }
                    PhotoCategory.Daily -> {
                        datingViewModel.dailyPhoto = urls.firstOrNull()
                    }
                    PhotoCategory.Hobby -> {
                        datingViewModel.hobbyPhoto = urls.firstOrNull()
                    }
                }
                onUploadFinishedListener?.invoke(ownerView, urls)
                // The step's Next button follows whether any of the three photos is uploaded.
                onImageListChangedListener?.invoke(
                    listOf(datingViewModel.workPhoto, datingViewModel.dailyPhoto, datingViewModel.hobbyPhoto)
                        .any { !it.isNullOrEmpty() }
                )
                // Clearing lets the next pick start from an empty selection.
                viewModel.selectedImages.clear()
                pendingPhotoCategory = null
            }
        }
    }

    /**
     * Routes a preview URI to the slot of the pending category; it is ignored when no pick is
     * pending.
     */
    private fun setImages(uri: String?) {
        val ownerView = pendingPhotoCategory ?: return
        when(ownerView) {
            PhotoCategory.Work -> {
                setWorkPhoto(uri)
            }

            PhotoCategory.Daily -> {
                setDailyPhoto(uri)
            }

            PhotoCategory.Hobby -> {
                setHobbyPhoto(uri)
            }
        }
    }

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    override fun onResume() = Unit

    override fun onPause() = Unit

    companion object {

        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun requestPhotoPick(view: DatingMandatoryPhotoView, category: PhotoCategory) {
            // The slot is recorded only when the permission callback runs, so a refused request
            // leaves the previous category in place.
            view.baseActivity!!.requestPermissions {
                view.pendingPhotoCategory = category
                view.photoPickerLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            }
        }
    }

    /**
     * A null or empty image shows the background placeholder and the add icon. Otherwise it loads
     * the image and switches to the upload icon. Either way the value is written to
     * viewModel.workPhoto.
     */
    fun setWorkPhoto(image: String?) {
        with(binding) {
            val isImageShown = !image.isNullOrEmpty()
            ivWorkPhoto.isVisible = isImageShown
            ivWorkPhotoBackground.isVisible = !isImageShown

            viewModel.workPhoto = image

            if (isImageShown) {
                ivWorkPhoto.loadImageView(image)
            }

            ivUploadWorkPhoto.loadImageView(if (isImageShown) R.drawable.icon_upload_dating_photo else R.drawable.icon_add_dating_photo)
        }
    }

    /**
     * Same display rules as setWorkPhoto, applied to the Daily slot and viewModel.dailyPhoto.
     */
    fun setDailyPhoto(image: String?) {
        with(binding) {
            val isImageShown = !image.isNullOrEmpty()
            ivDailyPhoto.isVisible = isImageShown
            ivDailyPhotoBackground.isVisible = !isImageShown

            viewModel.dailyPhoto = image

            if (isImageShown) {
                ivDailyPhoto.loadImageView(image)
            }

            ivUploadDailyPhoto.loadImageView(if (isImageShown) R.drawable.icon_upload_dating_photo else R.drawable.icon_add_dating_photo)
        }
    }

    /**
     * Same display rules as setWorkPhoto, applied to the Hobby slot and viewModel.hobbyPhoto.
     */
    fun setHobbyPhoto(image: String?) {
        with(binding) {
            val isImageShown = !image.isNullOrEmpty()
            ivHobbyPhoto.isVisible = isImageShown
            ivHobbyPhotoBackground.isVisible = !isImageShown

            viewModel.hobbyPhoto = image

            if (isImageShown) {
                ivHobbyPhoto.loadImageView(image)
            }

            ivUploadHobbyPhoto.loadImageView(if (isImageShown) R.drawable.icon_upload_dating_photo else R.drawable.icon_add_dating_photo)
        }
    }
}
