package app.ui

/**
 * The layouts of AppTopBar, which picks one by ordinal: a bar with a navigation icon, the
 * shipper details header, a centred title with actions (confirmation pages), a centred title
 * with a close button, and an empty bar.
 */
enum class TopBarType {
    DEFAULT,
    SHIPPER_DETAILS,
    CONFIRMATION,
    CLOSE,
    EMPTY
}
