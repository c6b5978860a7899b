/*
 * A String callback that ignores its argument; PreferenceCallbacks uses it as onTextChanged's
 * default.
 */
package app.lambda

class NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
