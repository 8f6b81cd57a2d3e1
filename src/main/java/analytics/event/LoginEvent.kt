package analytics.event

import app.model.SocialProvider

/** A host login: "login_success" (1), or "login_fail" (2) when [error] tells why the server refused it. */
class LoginEvent(platform: SocialProvider, error: String? = null) : AnalyticsEvent(
    if (error == null) 1 else 2,
    if (error == null) mapOf("platform" to platform.string) else mapOf("platform" to platform.string, "error" to error),
)
