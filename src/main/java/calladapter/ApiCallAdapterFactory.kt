/*
 * Wraps each Retrofit call so that its outcome arrives as a value instead of an exception. get
 * picks out Call<ApiResponse<T>> return types, ApiCallAdapter tells Retrofit to convert the body
 * as T, and ApiCall wraps the real call. Both enqueue and execute pass each delegate response
 * through toApiResponse. Results, failures included, reach the caller as a successful Retrofit
 * Response whose body is the ApiResponse.
 */
package calladapter

import network.ApiError
import network.ApiException
import network.ApiResponse
import network.StatusCode
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * Retrofit call adapter for service methods that return ApiResponse<T> (suspend functions, seen
 * by Retrofit as Call<ApiResponse<T>>). 2xx gives ApiResponse.Success (Unit for an empty body),
 * any other status ApiError(code, errorBody), a failure without response ApiException.
 * callbackExecutor, when given, runs the callbacks; null runs them on OkHttp's thread.
 */
class ApiCallAdapterFactory(private val callbackExecutor: Executor?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other factories. Both the Call and the ApiResponse
        // layer must be parameterized for this adapter to apply.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        // For Call<ApiResponse<User>>, bodyType is User.
        val bodyType = getParameterUpperBound(0, responseType)
        return ApiCallAdapter<Any>(bodyType, callbackExecutor)
    }

    private class ApiCallAdapter<T>(
        private val bodyType: Type,
        private val executor: Executor?
    ) : CallAdapter<T, Call<ApiResponse<T>>> {
        /**
         * Retrofit picks the body converter from this type, so the body is parsed as T and not as
         * ApiResponse.
         */
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiCall(call, bodyType, executor)
    }

    private class ApiCall<T>(
        private val delegate: Call<T>,
        private val bodyType: Type,
        private val executor: Executor?
    ) : Call<ApiResponse<T>> {

        @Suppress("UNCHECKED_CAST")
        private fun toApiResponse(response: Response<T>): ApiResponse<T> {
            // A non-2xx response keeps its raw error body for the caller, unconverted.
            if (!response.isSuccessful) return ApiError(StatusCode(response.code()), response.errorBody())
            val body = response.body()
            return when {
                body != null -> ApiResponse.Success(body)
                // An empty 2xx body, such as a 204, is a success only when the method declared
                // Unit; any other body type becomes an ApiException.
                bodyType == Unit::class.java -> ApiResponse.Success(Unit as T)
                else -> ApiException(IllegalStateException("HTTP ${response.code()} with an empty body"))
            }
        }

        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            // Both delegate outcomes go to the caller's onResponse, wrapped in Response.success,
            // so the caller's onFailure is never called here.
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) =
                    deliver { callback.onResponse(this@ApiCall, Response.success(toApiResponse(response))) }

                // A transport failure with no HTTP response at all becomes ApiException carrying
                // that throwable.
                override fun onFailure(call: Call<T>, t: Throwable) =
                    deliver { callback.onResponse(this@ApiCall, Response.success(ApiException(t))) }
            })
        }

        private fun deliver(block: () -> Unit) {
            // Without an executor, the callback runs on the thread that delivered the delegate's
            // result.
            if (executor != null) executor.execute(block) else block()
        }

        /**
         * Exceptions from the synchronous call, such as I/O or conversion errors, are returned as
         * ApiException instead of being thrown.
         */
        override fun execute(): Response<ApiResponse<T>> = try {
            Response.success(toApiResponse(delegate.execute()))
        } catch (e: Exception) {
            Response.success(ApiException(e))
        }

        /**
         * The copy wraps a clone of the delegate and keeps the same body type and executor, so it
         * can be run again.
         */
        override fun clone(): Call<ApiResponse<T>> = ApiCall(delegate.clone(), bodyType, executor)
        /**
         * Execution state, cancellation, the request and the timeout all come straight from the
         * delegate.
         */
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
