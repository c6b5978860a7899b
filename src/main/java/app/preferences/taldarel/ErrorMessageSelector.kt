/*
 * Kind 0 returns the message of an Errors argument; any other kind ignores the argument and
 * returns Unit.
 */
package app.preferences.taldarel

import com.galberio.mobile.android.core.model.Errors

class ErrorMessageSelector(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return (o as Errors).message
            // Empty semantics block.
            else -> return Unit
        }
    }
}
