package screenflash

import core.ComposeScreenSetup
import core.SaveStateBlock

/**
 * Clears the pending state of [wrapper] under its lock once the flash has been applied.
 */
class ScreenFlashListener(private val wrapper: ScreenFlashWrapper) :
        ComposeScreenSetup.Listener {
    override fun onApply() {
        // Runs under the wrapper lock so clearing cannot interleave with code that sets the
        // pending listener.
        synchronized(wrapper.lock) {
            // A missing pending listener is only logged; clear still runs.
            if (wrapper.pendingListener == null) {
                SaveStateBlock.log("ScreenFlashWrapper",
                    "apply: pendingListener is null!"
                )
            }
            wrapper.clear()
        }
    }
}
