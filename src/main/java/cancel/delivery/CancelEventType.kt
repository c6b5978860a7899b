/*
 * Four singleton cancel events in two sealed groups; CancelTracker matches them by type to pick
 * event names.
 */
package cancel.delivery

sealed class CancelEventType {
    sealed class WelviNixTypes : CancelEventType(){
        object Cancel : WelviNixTypes()
        object SilentCancel : WelviNixTypes()
    }
    sealed class ToastTypes : CancelEventType(){
        object SuccessToast : ToastTypes()

        object DcoSii : ToastTypes()
    }

}
