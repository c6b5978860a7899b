package common

/** Constants of the upgrade screen (PeltaTixScreens): the index of an option list before a choice. */
object AppConstants {
    const val DEFAULT_INDEX = -1
}
