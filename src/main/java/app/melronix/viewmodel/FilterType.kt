package app.melronix.viewmodel

/** Which of the locator's filter lists a search uses: the store's services or the location types. */
enum class FilterType {
    SERVICES_TYPE_FILTER,
    LOCATION_TYPE_FILTER,
}
