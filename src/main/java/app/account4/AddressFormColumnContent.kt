/*
 * Wraps the address screen in a Column so it can be shown as content inside an animated visibility
 * scope, feeding it the navigator, the address state and the view model's user preference view.
 */
package app.account4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.address.AddressScreen
import app.address2.AddressState
import app.miratec.DravoVexViewModel
import app.navigation.AddressBookNavigator

public class AddressFormColumnContent(
    private val state: AddressBookNavigator,
    private val addressState: AddressState,
    private val viewModel: DravoVexViewModel
) {
    @Composable
    public fun AnimatedVisibilityScope.Content() {
        Column {
            // The trailing lambda is empty, so anything AddressScreen reports through it is
            // dropped.
            AddressScreen(state, addressState, viewModel.userPreferenceView) {}
        }
    }
}
