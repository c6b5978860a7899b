/*
 * Kind 0 sets HoldErrorReporter.errorSink to a started Logger2 action and returns a new
 * CardComposables; other kinds return the argument's class name, or "null".
 */
package app.eldaren

import app.hold.HoldErrorReporter
import app.nav.Logger2

class DalleNorOptionsEffect(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                HoldErrorReporter.errorSink = Logger2.startAction("Delivery Hold Options Screen")
                return CardComposables()
            }
            else -> return (o?.javaClass?.name).toString()
        }
    }
}
