/*
 * Routes a new String value by kind: 0 passes it to the view model's onInputChanged, and any other
 * kind writes it into a MutableState<String>.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.account3.HomeViewModel

class ValueSetter(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        when (kind) {
            0 -> (target as HomeViewModel).onInputChanged(p1 as String)
            else -> (target as MutableState<String>).value = p1 as String
        }
    }
}
