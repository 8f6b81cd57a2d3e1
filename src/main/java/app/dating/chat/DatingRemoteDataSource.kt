package app.dating.chat

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import app.api.ApiManager
import app.api.result.ApiError
import app.api.result.ApiException
import app.api.result.ApiResponse
import app.auth.AuthManager
import app.core.ext.JsonUtils
import app.core.state.ChatState
import app.dating.db.DatingDatabase
import app.dating.model.UploadResult
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import dating.DatingStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatingRemoteDataSource : KoinComponent {

    private val apiManager: ApiManager by inject()
    private val desla : DatingStore by inject()
    private val constants : DeslaConstants by inject()
    private val db : DatingDatabase by inject()
    private val deslaManager : AuthManager by inject()

    private suspend fun onSignupSuccess(body : DatingSignupReqBody, response: ApiResponse.Success<MyDatingUserProfile>) {
        db.updateDatingUserInfo(body.appUserId, response.data)
        deslaManager.userProfile = response.data
        deslaManager.cachedToken = response.data.token
    }

    private suspend fun onFreeVipUpdated(response: MyDatingUserProfile) {
        // The row is keyed by lastSearchQuery here, not by an id from the response.
        val appUserId = deslaManager.lastSearchQuery
        db.updateDatingUserInfo(appUserId, response)
        deslaManager.userProfile = response
    }

    private suspend fun onVerifyCodeUpdated(response: MyDatingUserProfile) {
        val appUserId = deslaManager.lastSearchQuery
        db.updateDatingUserInfo(appUserId, response)
        deslaManager.userProfile = response
    }

    private suspend fun uploadFileFlow(collector: FlowCollector<ChatState<UploadResult>>, context: Context, uri: Uri) {
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        var extension = ""
        // File URIs take the extension from the path's last dot; content URIs have no reliable
        // path, so it is derived from the resolver's MIME type instead.
        if (uri.scheme == "file") {
            val file = File(uri.path!!)
            extension = file.name.substringAfterLast('.', "")
        } else if (uri.scheme == "content") {
            try {
                context.contentResolver.query(uri, null, null, null, null)?.let { cursor ->
                    if (cursor.moveToFirst()) {
                        val cr = context.contentResolver
                        val mimeType = cr.getType(uri)

                        extension =
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                // ignore
            }
        }

        // The extension is empty when the scheme is neither file nor content, when the query
        // yields no row, when the MIME type has no known extension, or when the lookup throws; the
        // name then ends in a bare dot.
        val fileName = "${System.currentTimeMillis()}.$extension"
        val file = File(storageDir, fileName)


        // A null stream from the resolver leaves the file uncreated, and the upload below still
        // runs on that path.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4096)
                // Copies in 4096-byte chunks; read returns -1 at end of stream, and only the first
                // read bytes of each chunk are written.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read < 0) {
                        outputStream.flush()
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
            }
        }
        

        // value is not used further
        val version = JsonUtils.sdkVersion
        val uuid = UUID.randomUUID().toString()

        // The random UUID keeps two uploads from the same millisecond from sharing a name on the
        // server.
        val fname = FileNameFormatter.format(uuid, file.name)
        
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        // The formatted name is sent both as the multipart file name and as a separate fileName
        // field, and the same name is reported to the collector on success.
        val response = apiManager.commonApi.uploadImage(constants.getPrivacyText(), MultipartBody.Part.createFormData("file", fname, requestFile), MultipartBody.Part.createFormData("fileName", null, fname.toRequestBody()))
        when(response) {
            is ApiResponse.Success<*> -> {
                collector.callOnSuccess(UploadResult(fname))
            }
            is ApiError -> {
                collector.handleApiError(response)
            }
            is ApiException -> {
                collector.handleException(response)
            }
        }
    }
}
