package app.pass

import androidx.compose.material3.k6_2
import app.home.SemanticsPropertySetter
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import semantics.SemanticsHelper
import semantics.SemanticsHelper2
import semantics.SemanticsScope
import navigation.NavigationBuilder

/**
 * Each instance does one job, picked by kind; any kind above 3 falls to the last branch. The
 * argument is cast to the type that branch expects, so a wrong type throws ClassCastException.
 */
class ChangeDeliveryState(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = (p1 as k6_2)


                // The argument is only cast, never read; this branch always answers false.
                return false;
            }
            1 -> {
                val scope = (p1 as SemanticsScope)

                SemanticsHelper2.mergeDescendants(scope)

                return Unit;
            }
            2 -> {
                (p1 as SemanticsScope);
                return Unit;
            }
            3 -> {
                val builder = (p1 as NavigationBuilder)

                // Registers the create-profile destination on the builder passed in.
                builder.navigate(SemanticsPropertySetter(1), (LoginAndSignUpDestination.CreateProfileScreen()))

                return Unit;
            }
            else -> {
                val scope = (p1 as SemanticsScope)

                // Flags are applied with a value of 0 here.
                SemanticsHelper.applyFlags(
                    scope, 0
                )

                return Unit;
            }
        }
    }
}
