package app.pickup

/** How the pick-up locations are shown (the list is the only mode the view model sets). */
enum class DisplayMode {
    LOCATION_LIST,
}
