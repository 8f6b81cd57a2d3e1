package analytics.event

import app.model.SocialProvider

/** A host account created by sign-up: "signup_success" (3). */
class AuthEvent(platform: SocialProvider) : AnalyticsEvent(3, mapOf("platform" to platform.string))
