/*
 * Receives Firebase messages and token refreshes. Each message is flattened into four string
 * entries: the localization key, the localization args joined as a user name, the body, and the
 * data map as JSON. These entries are handed to a one-time FcmNotificationWorker through
 * WorkManager, so all reaction logic runs in the worker. New tokens go to AuthRepository together
 * with a main-dispatcher scope that lives until onDestroy.
 */
package com.obtefen.spacexl.notification

import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.auth.AuthRepository
import app.core.ext.JsonUtils.simpleClassName
import app.core.ext.JsonUtils.toJson
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obtefen.spacexl.component.application.TorletiaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Firebase push notification service.
 */
class FcmService : FirebaseMessagingService(), KoinComponent {

    //region properties
    private val authRepository: AuthRepository by inject()
    /**
     * SupervisorJob keeps one failed child from cancelling the others; cancelling it in onDestroy
     * stops any token work still running.
     */
    private val serviceJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + serviceJob)
    //endregion

    //region lifecycle

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(simpleClassName(this), "onMessageReceived")

        val notificationParams = remoteMessage.notification

        // The whole data map is serialized, so the worker can parse it back into a DataPayload.
        val dataPayloadJson = toJson(remoteMessage.data)

        // data filling
        val flatData = hashMapOf<String, Any?>().apply {

            put("key_body_localization_key", notificationParams?.bodyLocalizationKey)

            // joinToString uses its default ", " separator; without a notification or args this
            // stores null, which the worker reads as an empty name.
            put("key_user_name", notificationParams?.bodyLocalizationArgs?.joinToString())

            put("key_body", notificationParams?.body)
            put("key_data_payload_json", dataPayloadJson)
        }

        // constructing the request
        val request = OneTimeWorkRequestBuilder<FcmNotificationWorker>()
            .setInputData(Data.Builder().putAll(flatData).build())
            .build()

        // enqueueing it
        WorkManager.getInstance(TorletiaApplication.getApplication())
            .enqueue(request)
    }

    override fun onNewToken(token: String) {
        Log.d(simpleClassName(this), "onNewToken: $token")

        authRepository.sendToken(token, scope)
    }

    override fun onDestroy() {
        serviceJob.cancel()
        super.onDestroy()
    }
    //endregion
}
