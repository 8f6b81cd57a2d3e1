/*
 * Sends a report about the given actor with the given reason and maps the response to
 * ChatState<Unit> emissions on the collector.
 */
package app.dating.chat

import com.torletia.base.mvvm.model.data.report.ReportReqBody
import app.headers.getAuthToken
import state.ChatState
import network.ApiError
import network.ApiException
import network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import app.model.ContentStatus
import app.model.Actor

/**
 * The request body is built from the actor's type and id plus the reason's value.
 */
internal suspend fun DatingRemoteDataSource.reportCoroutine(type: Actor, reason: ContentStatus, flowCollector: FlowCollector<ChatState<Unit>>) {
    // Send the report
    val response = apiManager.commonApi.report(constants.getNoticeText(), getAuthToken(authManager), ReportReqBody(type.type, reason.value, type.id))
    // Success emits Unit, so the response data is never used. A response matching none of the
    // three checks emits nothing.
    if (response is ApiResponse.Success) {
        emitUnit(flowCollector)
    }
    if (response is ApiError) {
        emitError(flowCollector, response)
    }
    if (response is ApiException) {
        emitException(flowCollector, response)
    }
}
