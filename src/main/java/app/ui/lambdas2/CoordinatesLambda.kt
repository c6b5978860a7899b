/*
 * A callback whose only effect is casting its argument: to LayoutCoordinates for id 0, or to a
 * ClassSerialDescriptorBuilder for any other id.
 */
package app.ui.lambdas2

import androidx.compose.ui.layout.LayoutCoordinates

class CoordinatesLambda(val id: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        //  only the argument's type is checked
        when (id) {
            // A mismatched argument throws ClassCastException; a matching one leaves all state
            // untouched.
            0 -> { p1 as LayoutCoordinates }
            else -> { p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder }
        }
    }
}
