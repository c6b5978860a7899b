package graphics

/** Loads the native path library when this class is initialized. */
abstract class PathNativeLoader {

    companion object {
        /**
         * Runs once, when the companion is first initialized, before the library is used.
         */
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
