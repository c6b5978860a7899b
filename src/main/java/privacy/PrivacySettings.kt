package privacy

/**
 * Whether capture is on, and the largest event and crash the agent sends, in kilobytes.
 */
data class PrivacyConfig(
    val captureEnabled: Boolean = true,
    val maxEventSizeKb: Int = 64,
    val maxCrashSizeKb: Int = 64,
)

/**
 * The privacy configuration in force; replaced as a whole when the server sends a new one.
 */
class PrivacySettings(@Volatile var privacyConfig: PrivacyConfig = PrivacyConfig())
