package analytics.event

/**
 * An event for AnalyticsTracker: [type] is the code AnalyticsEventNames.eventName maps to the
 * event name, [properties] go along with it (null or empty sends the event without properties).
 */
open class AnalyticsEvent(
    @JvmField val type: Int,
    @JvmField val properties: Map<String, Any>? = null,
)
