package app.support

/**
 * The entries of the overflow menus of packages, locations and payment cards. Some handlers match
 * on the ordinal (copy is 0, share 2, cancel shipment 8), so the order stays.
 */
enum class MenuAction {
    MENU_COPY_TRACKING_NO,
    MENU_REMOVE_FROM_LIST,
    MENU_SHARE,
    MENU_ADD_NICKNAME,
    MENU_CHANGE_DELIVERY,
    MENU_DRIVER_INSTRUCTION,
    MENU_START_CLAIM,
    MENU_GET_HELP,
    MENU_CANCEL_SHIPMENT,
    MENU_EDIT_PAYMENT,
    MENU_SET_DEFAULT_PAYMENT,
    MENU_REMOVE_PAYMENT_CARD,
    MENU_EDIT_BILLING_ACCOUNT,
    NONE,
    COPY,
    COPY_TRACKING_NUMBER,
    SHARE,
    SHARE_PACKAGE,
    ADD_NICKNAME,
    ADD_NICK_NAME,
    CHANGE_DELIVERY,
    STANDARD_DELIVERY_CHANGE,
    DRIVER_INSTRUCTIONS,
    ADD_DRIVER_INSTRUCTIONS,
    REMOVE,
    REMOVE_FROM_LIST,
    DELETE_TRACK,
    SET_DEFAULT,
    EDIT,
    CHAT,
    DISPUTE_A_CLAIM,
    EXPAND_COLLAPSE,
    CANCEL_BACKGROUND_TRACKING,
}
