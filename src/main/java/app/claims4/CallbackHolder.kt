/*
 * Holds two replaceable callbacks, each a no-op until assigned.
 */
package app.claims4

class CallbackHolder {
    var onValue: (String) -> Unit = {}
    var onAction: () -> Unit = {}
}
