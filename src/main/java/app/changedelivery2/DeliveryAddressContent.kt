/*
 * Composes the address entry screen inside an animated-visibility scope, passing it the navigation
 * controller, the address state and the delivery state's user preference. The receiver scope is
 * required to call invoke but is not otherwise used in the body.
 */
package app.changedelivery2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.address.AddressScreen
import app.address2.AddressState
import app.deliveraddress.DeliverNewAddressState
import androidx.navigation.NavController
class DeliveryAddressContent(
    private val navController: NavController,
    private val viewModel: AddressState,
    private val deliveryState: DeliverNewAddressState
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember keeps the same continue callback across recompositions, so AddressScreen is
            // not handed a new lambda each time.
            val onContinue: () -> Unit = remember { WelviNixSubmitter(0) }

            AddressScreen(
                navController = navController,
                viewModel = viewModel,
                userDataPreference = deliveryState.userDataPreference,
                onContinue = onContinue
            )
        }
    }
}
