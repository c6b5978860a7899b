/*
 * Bundles five single-argument callbacks behind one class. The value of kind picks the branch, and
 * the argument is cast to the type that branch expects, so a mismatched argument throws
 * ClassCastException. Kind 0 takes a SheetValue and answers false whatever the value is. Kind 3
 * configures a NavOptionsBuilder. Kinds 1 and 2, and every other kind, take a
 * SemanticsPropertyReceiver.
 */
package app.pass

import androidx.compose.material3.SheetValue
import app.home.SemanticsPropertySetter
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
class ChangeDeliveryState(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = (p1 as SheetValue)


                return false;
            }
            1 -> {
                val scope = (p1 as SemanticsPropertyReceiver)

                SemanticsHelper2.d(scope)

                return Unit;
            }
            // Only the cast happens here, so this branch rejects a non-receiver argument but
            // leaves the receiver unchanged.
            2 -> {
                (p1 as SemanticsPropertyReceiver);
                return Unit;
            }
            3 -> {
                val builder = (p1 as NavOptionsBuilder)

                // Pops up to the create-profile destination, inclusive, on the builder passed in.
                builder.popUpTo(LoginAndSignUpDestination.CreateProfileScreen(), SemanticsPropertySetter(1))

                return Unit;
            }
            else -> {
                // Every kind outside 0 to 3 lands here, negatives included.
                val scope = (p1 as SemanticsPropertyReceiver)

                // The role is set by its index, 0 here.
                SemanticsHelper.k(
                    scope, 0
                )

                return Unit;
            }
        }
    }
}
