package app.navigation.routes

/**
 * The delivery preference a member is setting up from the preferences screen; NONE while none is
 * chosen.
 */
enum class PreferenceType {
    NONE,
    DRIVER_INSTRUCTIONS,
    DELIVERY_HOLD,
    ALTERNATE_DELIVERY_LOCATION,
}
