package app.dating.ui

import android.net.Uri
import state.ChatState
import androidx.fragment.app.FragmentManager
import base.BaseDialog
import com.torletia.core.databinding.DialogUploadImagesBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import util.getScreenHeight
import util.getScreenWidth
import app.dating3.DatingAccountViewModel

class UploadImagesDialog : BaseDialog<DialogUploadImagesBinding>() {


    private lateinit var viewModel: DatingAccountViewModel
    private var selectedUris: List<Uri> = listOf()
    /**
     * Index into selectedUris of the next image to upload.
     */
    private var currentIndex = INITIAL_INDEX
    var onResult: ((List<String>) -> Unit)? = null
    private var resultPaths: MutableList<String> = mutableListOf()
    private var awaitingUpload = false

    override fun getDialogStyle(): Int {
        return 2
    }

    override fun initDialog() {
        isCancelable = false
        viewModel = baseActivity!!.getViewModel()
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun onDismiss() {
        // empty
    }

    override fun bindClickListeners() {
        // empty
    }

    override fun getExpandedHeight(): Int? {
        // Multiplies before dividing, so a 1080-pixel width gives 360.
        return hostActivity!!.getScreenWidth() * 1 / 3
    }

    override fun getPeekHeight(): Int? {
        return hostActivity!!.getScreenHeight() * 1 / 5
    }

    override fun updateViews() {
        // empty
    }

    override fun observeData() {
        viewModel.userListResult.observe(baseActivity!!) { state ->
            // Only the answer to this dialog's own request moves the run on: the view model is the
            // screen's, shared with its other upload dialogs, and keeps its last state.
            if (!awaitingUpload || state is ChatState.Loading) return@observe
            awaitingUpload = false
            if (state is ChatState.Success) {
                resultPaths.add(state.data.fileName)
                currentIndex++
                uploadNext()
            } else {
                callOnNegative()
            }
        }
    }

    fun setOnResultListener(listener: (List<String>) -> Unit) {
        this.onResult = listener
    }

    /** The photo views' names: show(manager) hands over the fragment manager, setupData starts the run. */
    fun show(manager: FragmentManager) = showDialog(manager)

    fun setupData(uris: List<Uri>) = setImages(uris)

    /** Whether the dialog stands over a batch its caller uploads itself (then it runs none of its own). */
    private var callerBatch = false

    /**
     * Stands over a batch the caller uploads itself (DatingPhotoView's several picks, kept in
     * DatingPhotoViewModel.imageUris until each is uploaded); updateProgress closes it.
     */
    fun show() {
        callerBatch = true
        showDialog()
    }

    /**
     * [done] files of the caller's batch are uploaded. Each upload takes its image off
     * DatingPhotoViewModel.imageUris, so the dialog closes once none is left there.
     */
    fun updateProgress(done: Int) {
        val photos = (activity as? androidx.activity.ComponentActivity)?.getViewModel<dating.DatingPhotoViewModel>()
        if (done > 0 && photos?.imageUris.isNullOrEmpty()) {
            callerBatch = false
            dismissDialogIfShowing()
        }
    }

    fun setImages(images: List<Uri>) {
        // Showing the dialog starts the upload run through initData.
        this.selectedUris = images
        showDialog()
    }

    private fun uploadNext() {
        // Once the index reaches the list size, the collected paths go to the listener and the
        // dialog closes. An empty list does this right away with an empty result.
        if (currentIndex < selectedUris.size) {
            awaitingUpload = true
            viewModel.uploadImage(baseActivity!!, selectedUris[currentIndex])
        } else {
            onResult?.invoke(resultPaths)
            callOnPositive()
        }
    }

    override fun initData() {
        if (callerBatch) return
        // Both are reset so that showing the dialog again starts from the first image with no
        // paths kept from a previous run.
        currentIndex = INITIAL_INDEX
        resultPaths = mutableListOf()
        uploadNext()
    }

    private companion object {
        const val INITIAL_INDEX = 0
    }
}
