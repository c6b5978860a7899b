package app.session6

import android.content.Context
import security.RootDetector

/**
 * Runs the root check for the given Context.
 */
class ContextResolver : (Context) -> Boolean {
    /**
     * Delegates to RootDetector. DeviceInfo uses this as its deviceCheck.
     */
    override fun invoke(context: Context): Boolean = RootDetector.isRooted(context)
}
