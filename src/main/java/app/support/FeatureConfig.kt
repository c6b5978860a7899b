package app.support

/** Switches of screens' optional parts; the account screen reads whether adding an enrollment is hidden. */
object FeatureConfig {
    val flags = Flags()

    class Flags {
        @Volatile var addEnrollmentHidden: Boolean = false

        fun isAddEnrollmentHidden(): Boolean = addEnrollmentHidden
    }
}
