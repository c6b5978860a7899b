/*
 * Holds five optional no-argument callbacks (start, end, drop, entered, exited), each a read-only
 * val set to null.
 */
package actions2

import callbacks.CallbacksOwner

public class ActionCallbacks(owner: CallbacksOwner) {
    public val onStart: (() -> Unit)? = null;
    public val onEnd: (() -> Unit)? = null
    public val onDrop: (() -> Unit)? = null
    public val onEntered: (() -> Unit)? = null
    public val onExited: (() -> Unit)? = null
}
