package bridge

import androidx.navigation.NavHostController
import java.lang.ref.WeakReference

/**
 * Lets code outside the compose tree reach the app's navigation controller while it lives.
 */
object NavControllerHolder {
    var navControllerRef: WeakReference<NavHostController>? = null
}
