/*
 * Invoking this object simply calls the wrapped onSuccess callback.
 */
package pellarel

class SuccessCallbackLambda(val onSuccess: () -> Unit) :
    Function0<Unit> {
    override operator fun invoke() {
        onSuccess()
    }

}
