package app.support

/**
 * The build's own settings that the screens read (a generated class in a Gradle build): the
 * tutorial's first card takes its title from the pager while [tutorialHeaderFlag] is "0", and
 * shows [tutorialPageCount] pages.
 */
object BuildConfig {
    const val tutorialHeaderFlag: String = "0"
    const val tutorialPageCount: Int = 4
}
