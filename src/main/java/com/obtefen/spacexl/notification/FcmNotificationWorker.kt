/*
 * Turns one incoming push message into an in-app reaction on a WorkManager background thread. The
 * input keys are the same ones FcmService in this document writes. The body text comes from the
 * plain body, or else from localized content built from the body localization key with the user
 * name as its argument. The data payload JSON is parsed with Moshi, and its event string is
 * matched first as an EventType and then as a NotificationType. Depending on the match, the
 * payload goes to PayloadHandler, a chat id and user name pair is published on GeneralFlowBus, or
 * a close event is published followed by a toast.
 */
package com.obtefen.spacexl.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.ext.JsonUtils
import app.event2.CloseEvent
import app.event2.GeneralFlowBus
import app.event2.StringPairEvent
import app.model.EventType
import app.notify.NotificationType
import app.payload.PayloadHandler
import com.obtefen.spacexl.component.application.TorletiaApplication
import com.obtefen.spacexl.mvvm.model.data.notification.DataPayload

class FcmNotificationWorker(context: Context, private val params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        //region extracting params
        val bodyLocalizationKey = params.inputData.getString("key_body_localization_key")
        val userFullName = params.inputData.getString("key_user_name") ?: ""
        // Declared as var because a missing plain body is replaced by the localized text built
        // just below.
        var appBodyMessage = params.inputData.getString("key_body")
        val dataPayloadJson = params.inputData.getString("key_data_payload_json")
        //endregion
        //region content generation
        appBodyMessage = appBodyMessage ?: EventType.from(bodyLocalizationKey)
            ?.getContent(TorletiaApplication.getApplication(), listOf(userFullName))
        //endregion


        //region extracting payload
        var dataPayload: DataPayload? = null
        if (!dataPayloadJson.isNullOrEmpty()) {
            // A parse failure leaves dataPayload null, so the message is then dispatched as if it
            // had no payload at all.
            try {
                dataPayload =
                    JsonUtils.moshi.adapter(DataPayload::class.java)
                        .fromJson(dataPayloadJson)
            } catch (e: Exception) {
                // a malformed payload is treated as absent
            }
        }
        // Both lookups read the same event string; NotificationType is consulted only when the
        // EventType match falls through to else.
        val localizationEventType = EventType.from(dataPayload?.event)
        val notificationType = NotificationType.from(dataPayload?.event)
        //endregion

        when (localizationEventType) {
            EventType.PASS_USER,
            EventType.REJECT_USER -> {
                PayloadHandler.handle(TorletiaApplication.getApplication(), dataPayload)
            }


            EventType.NEW_MESSAGE -> {
                // A missing payload or chatId becomes an empty string, so the StringPairEvent is
                // still published.
                val chatId = dataPayload?.chatId ?: ""
                GeneralFlowBus.publish(StringPairEvent(chatId, userFullName))
            }

            else -> {
                when (notificationType) {
                    NotificationType.DESLA_READ_CHAT,
                    NotificationType.DESLA_NEW_MESSAGE -> {
                        GeneralFlowBus.publish(
                            StringPairEvent(
                                dataPayload?.deslaChatId ?: "",
                                userFullName
                            )
                        )
                    }

                    NotificationType.DESLA_NEW_FEEL,
                    NotificationType.DESLA_MATCH_USER -> {
                        // nothing to do for these types here
                    }

                    else -> {
                        // The close event and toast need visible text; an empty or null message
                        // produces no reaction here.
                        if (!appBodyMessage.isNullOrEmpty()) {
                            GeneralFlowBus.publish(CloseEvent.INSTANCE)
                            // Worker.doWork runs off the main thread, so the Toast is posted to
                            // the main looper.
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(
                                    TorletiaApplication.getApplication(),
                                    appBodyMessage,
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }
                    }
                }
            }
        }

        // Success is reported on every path, including a malformed payload, so WorkManager never
        // retries this work.
        return Result.success()
    }
}
