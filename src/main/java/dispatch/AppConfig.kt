package dispatch

/**
 * The agent's settings that the event dispatcher reads: the application id events are reported under.
 */
class AppConfig(val appId: String)
