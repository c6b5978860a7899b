package fws

/** Told once, when the login page's navigation is first composed, whether the popup overlay mode is in use. */
fun interface NavigationReadyListener {
    fun onReady(usePopupOverlay: Boolean)
}
