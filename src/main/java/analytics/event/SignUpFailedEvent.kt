package analytics.event

import app.model.SocialProvider

/** A host sign-up the server refused: "signup_fail" (4), with the reason. */
class SignUpFailedEvent(platform: SocialProvider, error: String) : AnalyticsEvent(
    4,
    mapOf("platform" to platform.string, "error" to error),
)
