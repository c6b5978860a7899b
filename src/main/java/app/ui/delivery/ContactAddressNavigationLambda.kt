package app.ui.delivery

import com.galberio.mobile.android.navigation.destination.Destination
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
import androidx.navigation.NavOptionsBuilder as g0_2
import androidx.navigation.PopUpToBuilder as q0_2
class ContactAddressNavigationLambda(
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as I_2
                E_2.d(scope)
            }

            1 -> {
                val builder = p1 as q0_2
                builder.inclusive = true
            }

            else -> {
                val navigation = p1 as g0_2
                navigation.popUpTo(
                    Destination.PickAddressFromContactScreen(),
                    ContactAddressNavigationLambda(1),
                )
            }
        }
    }
}
