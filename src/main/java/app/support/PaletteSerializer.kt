package app.support

/**
 * Whether saved user data may ask the screens to refresh, and whether such a refresh is due.
 */
object PaletteSerializer {
    @JvmField
    var isRefreshEnabled: Boolean = false

    @JvmField
    var isRefreshPending: Boolean = false
}
