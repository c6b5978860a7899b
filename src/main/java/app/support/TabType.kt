package app.support

/** The tabs of the home screen's shipment list that the menus and trackers tell apart. */
enum class TabType {
    TRACK_TAB,
    TO_ME_TAB,
    DELIVERED_TAB
}
