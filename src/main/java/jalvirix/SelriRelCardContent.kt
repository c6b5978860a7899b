/*
 * Draws the preferences card. It shows the preferred address, then a divider themed for dark or
 * light mode, then either the secondary address or a delivery type summary. Because invoke is a
 * member extension with a ColumnScope receiver, it can only be called inside such a scope with an
 * instance of this class in reach.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.ui.res.dimensionResource
import theme.DarkThemeChecker

class SelriRelCardContent(
    val state: SelriRelHomeState,
    val scope: CoroutineScope,
    val onSelect: NavHostController,
) {
    @Composable
    fun ColumnScope.invoke() {

        Column(
            modifier = Modifier.fillMaxWidth(1.0f).padding(dimensionResource(R.dimen.padding_m)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AddressDetails(isPreferredLocation = true, state)

            val color = if (DarkThemeChecker.isDarkTheme()) {
                AppColors.dividerDark
            } else {
                AppColors.dividerLight
            }

            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.padding_m)
                ),
                thickness = dimensionResource(R.dimen.border_thickness),
                color = color
            )

            // A secondary location counts as present only when its first address line is non-null
            // and non-empty; a null secondaryLocationAddress also gives false.
            val hasSecondLocation = !state.secondaryLocationAddress?.addressLine1.isNullOrEmpty()
            if (hasSecondLocation) {
                // This call runs during composition of this branch and uses the scope handed to
                // this class.
                trackInBothOptionsScreen(state, scope)
                AddressDetails(isPreferredLocation = false, state)

            } else {
                DeliveryTypeSummary(onSelect = onSelect, state = state)

            }
        }
    }
}
