/*
 * Navigates once and then does nothing. When the shared flag is set, it goes to HomeScreen if the
 * mode equals the flag's name string, and pops back otherwise. It then clears the flag. Because
 * the flag is a Ref.BooleanRef shared with the creator, the reset is seen by every holder.
 */
package app.locator

import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController
class NavigateHomeOnce(
    private val hasNavigatedFromUnknownNonMyChoiceFlow: Ref.BooleanRef,
    private val locatorMode: String,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        if (hasNavigatedFromUnknownNonMyChoiceFlow.element) {
            if (locatorMode == "hasNavigatedFromUnknownNonMyChoiceFlow") {
                navController.navigate(
                    HomeDestination.HomeScreen(navigateFromUpsPass = false),
                )
            } else {
                navController.popBackStack()
            }
            hasNavigatedFromUnknownNonMyChoiceFlow.element = false
        }
    }
}
