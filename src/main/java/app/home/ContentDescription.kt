package app.home

/** The spoken names of the home screen's parts. */
object ContentDescription {
    const val HOME = "Home"
}
