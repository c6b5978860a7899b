package app.analytics

/**
 * The views of the tracking details that the analytics tell apart: an unknown package without the
 * delivery map (with a nickname added, or with nickname adding offered), a known one without the
 * map (with or without alerts), and one with the map.
 */
enum class FieldStringBuilder {
    UNKNOWN_NO_FMD_W_NICKNAME,
    UNKNOWN_NO_FMD_W_NICKNAME_ENABLED,
    KNOWN_NO_FMD,
    KNOWN_NO_FMD_W_ALERTS,
    KNOWN_FMD
}
