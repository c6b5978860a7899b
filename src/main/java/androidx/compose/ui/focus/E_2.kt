package androidx.compose.ui.focus

/**
 * The static form of [FocusRequester.requestFocus] that Java callers use as [b]: the library
 * hides the plain method from Java.
 */
object E_2 {
    @JvmStatic
    fun b(requester: FocusRequester) {
        requester.requestFocus()
    }
}
