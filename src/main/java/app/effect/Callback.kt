package app.effect

/** An action run once, when the thing it waits for happens (e.g. a trace to finish). */
fun interface Callback {
    fun onAction()
}
