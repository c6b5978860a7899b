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
import app.tags.CommPrefsTags
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry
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
            SearchBar(navController, focusRequester, state, callbacks)
            val dividerColor = if (!DarkThemeChecker.isDarkTheme()) AppColors.dividerLight else AppColors.dividerDark
            HorizontalDivider(thickness = dimensionResource(2131166000), color = dividerColor)
            // Remembered per nav controller, so the list keeps one selection handler across
            // recompositions. The chosen country is written under "selected_country" of the
            // previous screen before popping, so that screen reads it on its return.
            val onCountrySelected: (GlobalCountry) -> Unit = remember(navController) {
                { country ->
                    LorleLioTracker().actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SELECTION_TAG]?.invoke()
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_country", country)
                    navController.popBackStack()
                }
            }
            CountryList(state, onCountrySelected)
        }
    }
}
