package app.lorlelio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import app.lambda.CountrySearchState
import app.lambda.PreferenceCallbacks
import theme.DarkThemeChecker

class CountrySelectionContent(
    private val navController: androidx.navigation.NavHostController,
    private val focusRequester: androidx.compose.ui.focus.FocusRequester,
    private val state: CountrySearchState,
    private val callbacks: PreferenceCallbacks
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Search header, divider and the country list stacked in one column.
        Column(
            modifier = coil3.compose.k_2.c(
                Modifier.padding(paddingValues).then(androidx.compose.foundation.layout.V0_2.c)
            )
        ) {
            CountrySelectionScreens.SearchHeader(navController, focusRequester, state, callbacks)
            val dividerColor = if (!DarkThemeChecker.isDarkTheme()) AppColors.dividerLight else AppColors.dividerDark
            HorizontalDivider(thickness = dimensionResource(2131166000), color = dividerColor)
            // Remembered per nav controller, so the list keeps one selection handler across
            // recompositions.
            val onCountrySelected = remember(navController) { SelectionHandler(navController, 0) }
            CountrySelectionScreens.CountryList(state, onCountrySelected)
        }
    }
}
