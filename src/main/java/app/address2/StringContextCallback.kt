/*
 * Accepts a string and a Context, ignores both and returns Unit.
 */
package app.address2

import android.content.Context

class StringContextCallback : (String, Context) -> Unit {
    override fun invoke(p0: String, p1: Context) = Unit
}
