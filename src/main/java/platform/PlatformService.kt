package platform

import android.content.Context

/**
 * The platform service di.ApiModule registers as a single, built from the container's Android
 * context. Nothing in the code calls it beyond holding that context.
 */
class PlatformService(val context: Context)
