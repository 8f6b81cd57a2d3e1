package app.dating.chat

import com.torletia.base.mvvm.model.data.report.ReportReqBody
import ge.getAuthToken
import je.ChatState
import kotlinx.coroutines.flow.FlowCollector
import app.model.ContentStatus
import app.model.Actor

/**
 * The report body is built from the actor's type and id plus the status value.
 */
internal suspend fun DatingRemoteDataSource.reportCoroutine(type: Actor, reason: ContentStatus, flowCollector: FlowCollector<ChatState<Unit>>) {
    // Send the report
    val response = apiManager.commonApi.report(constants.reportUrl(), getAuthToken(authManager), ReportReqBody(type.type, reason.value, type.id))
    // Success carries no data, so only a unit state is emitted.
    if (response is af.c_2.a_2) {
        emitUnit(flowCollector)
    }
    if (response is af.a_2) {
        emitError(flowCollector, response)
    }
    if (response is af.b_2) {
        emitException(flowCollector, response)
    }
}
