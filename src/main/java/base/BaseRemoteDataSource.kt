package base

import app.error.emitError
import kotlinx.coroutines.flow.FlowCollector
import network.ApiError
import network.ApiException
import network.ApiResponse
import state.ChatState

/**
 * A data source over the network: turns each outcome of an ApiResponse into the ChatState its
 * collector gets. Success hands on the body; an ApiError gives Error(status, error body text); an
 * ApiException gives Error(null, the failure's message). Each helper exists as an extension on the
 * collector (inside flow { }) and with the collector as first argument (from step classes).
 */
abstract class BaseRemoteDataSource : BaseDataSource() {

    /**
     * fallbackLoading and handleLoading below send this same emit under other names.
     */
    suspend fun <T> FlowCollector<ChatState<T>>.emitLoading() = emit(ChatState.Loading)

    suspend fun <T> FlowCollector<ChatState<T>>.fallbackLoading() = emitLoading()

    suspend fun <T> FlowCollector<ChatState<T>>.handleLoading() = emitLoading()

    suspend fun <T> FlowCollector<ChatState<T>>.emitSuccess(response: ApiResponse.Success<T>) =
        emit(ChatState.Success(response.data))

    suspend fun <T> FlowCollector<ChatState<T>>.handleSuccess(response: ApiResponse.Success<T>) =
        emitSuccess(response)

    /** Success with the body itself, as ApiResponse.onSuccess hands it over. */
    @JvmName("handleSuccessData")
    suspend fun <T> FlowCollector<ChatState<T>>.handleSuccess(data: T) = emit(ChatState.Success(data))

    suspend fun FlowCollector<ChatState<Unit>>.emitEmptySuccess() = emit(ChatState.Success(Unit))

    suspend fun FlowCollector<ChatState<Unit>>.handleReadSuccess() = emitEmptySuccess()

    suspend fun <T> FlowCollector<ChatState<T>>.emitApiError(error: ApiError) =
        emitError(error.code.value, error.errorBody?.string())

    suspend fun <T> FlowCollector<ChatState<T>>.handleError(error: ApiError) = emitApiError(error)

    suspend fun <T> FlowCollector<ChatState<T>>.handleApiError(error: ApiError) = emitApiError(error)

    suspend fun <T> FlowCollector<ChatState<T>>.emitException(exception: ApiException) =
        emitError(null, exception.throwable.message ?: exception.throwable.toString())

    suspend fun <T> FlowCollector<ChatState<T>>.handleException(exception: ApiException) =
        emitException(exception)

    /**
     * The collector-first forms compile to the same JVM signatures as the extension forms above,
     * so they need their own JVM names.
     */
    @JvmName("emitLoadingTo")
    suspend fun <T> emitLoading(collector: FlowCollector<ChatState<T>>) = collector.emitLoading()

    @JvmName("emitSuccessTo")
    suspend fun <T> emitSuccess(collector: FlowCollector<ChatState<T>>, response: ApiResponse.Success<T>) =
        collector.emitSuccess(response)

    @JvmName("emitUnitTo")
    suspend fun emitUnit(collector: FlowCollector<ChatState<Unit>>) = collector.emitEmptySuccess()

    @JvmName("emitResultTo")
    suspend fun emitResult(collector: FlowCollector<ChatState<Unit>>) = collector.emitEmptySuccess()

    @JvmName("emitErrorTo")
    suspend fun <T> emitError(collector: FlowCollector<ChatState<T>>, error: ApiError) =
        collector.emitApiError(error)

    @JvmName("emitErrorMessageTo")
    suspend fun <T> emitError(collector: FlowCollector<ChatState<T>>, code: Int?, message: String?) =
        collector.emitError(code, message)

    @JvmName("emitExceptionTo")
    suspend fun <T> emitException(collector: FlowCollector<ChatState<T>>, exception: ApiException) =
        collector.emitException(exception)

    @JvmName("emitFailureTo")
    suspend fun <T> emitFailure(collector: FlowCollector<ChatState<T>>, exception: ApiException) =
        collector.emitException(exception)
}
