package pickup

/** The kind of a pick-up location's map marker: a carrier store (location type "002") or an access point. */
enum class MapState {
    PelvaVik,
    AccessPoint,
}
