package accesspoint

/** Gives the access point value that app.ui2.TrackingAction hands back. */
fun interface AccessPointSource {
    fun provide(): Any?
}
