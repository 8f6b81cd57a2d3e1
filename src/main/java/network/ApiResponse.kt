package network

import okhttp3.ResponseBody

/**
 * Result of one Retrofit call, made by calladapter.ApiCallAdapterFactory: Success with the body,
 * ApiError for an HTTP status outside 2xx (status and error body), ApiException for a call that
 * failed without a response (IO error, no connectivity, unreadable body).
 */
sealed class ApiResponse<out T> {

    /**
     * value returns the same body as data under a second name.
     */
    data class Success<out T>(val data: T) : ApiResponse<T>() {
        val value: T get() = data
    }

    /** The body of a success, else null. */
    fun getOrNull(): T? = (this as? Success<T>)?.data

    /** The body of a success; an ApiError or ApiException is thrown as an exception. */
    fun unwrap(): T = when (this) {
        is Success -> data
        is ApiError -> throw java.io.IOException("HTTP ${code.value}: ${errorBody?.string()}")
        is ApiException -> throw throwable
    }

    /**
     * Each on* runs its block only for its own case and returns this, so the calls can be chained.
     */
    inline fun onSuccess(block: (T) -> Unit): ApiResponse<T> {
        if (this is Success) block(data)
        return this
    }

    inline fun onApiError(block: (ApiError) -> Unit): ApiResponse<T> {
        if (this is ApiError) block(this)
        return this
    }

    /**
     * Runs only for ApiException, a call that got no response at all; an HTTP status error goes to
     * onApiError.
     */
    inline fun onHttpError(block: (ApiException) -> Unit): ApiResponse<T> {
        if (this is ApiException) block(this)
        return this
    }
}

/** An HTTP status code. */
data class StatusCode(val value: Int)

object ResponseCodes {
    @JvmStatic
    fun toInt(code: StatusCode): Int = code.value
}

/**
 * errorBody may be null; unwrap reads it into the exception text, and a response body can be read
 * only once.
 */
data class ApiError(val code: StatusCode, val errorBody: ResponseBody?) : ApiResponse<Nothing>()

data class ApiException(val throwable: Throwable) : ApiResponse<Nothing>()

/** The body of a success, else null (failures are dropped). */
fun <T> getOrNull(response: ApiResponse<T>): T? = response.getOrNull()
