package app.pickup3.model

import android.content.Context

/** The work that a screen runs with its context once it is shown (e.g. loading an address). */
class ContextHandler(val callback: (Context) -> Any?) {
    fun handle(context: Context) = callback(context)
}
