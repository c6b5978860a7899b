package app.support

/** The entries of a shipment card's options menu that the menu reports when one is chosen. */
enum class MenuOption {
    MENU_SHIP_AGAIN,
    MENU_GET_LABEL,
    MENU_SCHEDULE_PICKUP
}
