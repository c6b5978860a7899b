package app.support

/**
 * Process-wide singleton holding a session string value.
 */
class AppSessionHolder private constructor() {

    /**
     * Starts empty; any caller may overwrite it without synchronization.
     */
    var sessionValue: String = ""

    companion object {
        /**
         * Singleton instance using lazy initialization for thread safety.
         */
        private val lazyInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppSessionHolder()
        }

        /**
         * Get singleton instance of AppSessionHolder.
         *
         * @return AppSessionHolder singleton
         */
        fun getInstance(): AppSessionHolder = lazyInstance
    }

}
