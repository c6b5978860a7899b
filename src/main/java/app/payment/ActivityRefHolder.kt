package app.payment

import java.lang.ref.WeakReference
import androidx.navigation.NavHostController
/**
 * Holds a weak reference so the instance can still be garbage collected.
 */
object ActivityRefHolder {
    /**
     * Weak, so holding the reference here does not keep the instance alive; readers must handle
     * null or a cleared reference.
     */
    @JvmField
    var activityRef: WeakReference<NavHostController>? = null
}
