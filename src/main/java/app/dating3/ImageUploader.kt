/*
 * Uploads one image, given by a Uri together with a Context, through the account view model's
 * repository, and posts each ChatState<UploadResult> the flow emits to its userListResult
 * LiveData.
 */
package app.dating3

import android.content.Context
import android.net.Uri
import state.ChatState
import app.upload.UploadResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads the image file.
 */
class ImageUploader(
    private val viewModel: DatingAccountViewModel,
    private val context: Context,
    private val imageUri: Uri,
) {
    suspend fun upload() {
        val uploadResult = viewModel.accountRepository.value.uploadFile(context, imageUri)
        // Suspends until the upload flow completes.
        uploadResult.collect(UploadResultCollector(viewModel))
    }

    class UploadResultCollector(
        private val viewModel: DatingAccountViewModel,
    ) : FlowCollector<ChatState<UploadResult>> {
        override suspend fun emit(value: ChatState<UploadResult>) {
            viewModel.userListResult.setValue(value)
        }
    }
}
