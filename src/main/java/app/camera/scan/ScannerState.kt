package app.camera.scan

/** Holds the live state of the scanner while active. */
data class ScannerState(
    val starting: Boolean = false,
    val trackingNumberFound: String? = null
)
