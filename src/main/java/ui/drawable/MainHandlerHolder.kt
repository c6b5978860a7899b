package ui.drawable

import android.os.Handler
import android.os.Looper

/**
 * The handler is created on first access. NONE runs the initializer without locking.
 */
object MainHandlerHolder {
    // Main-thread handler used to schedule drawable callbacks
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
