/*
 * Renders screen content inside the inner padding that a scaffold supplies, as a scrollable column
 * anchored at the top start. While AppConfig.isLoading holds true, only a loading dialog is shown.
 * Otherwise the privacy title, body, helper content, link row and save button appear in that
 * order. The navigator and consent view model are passed on to the link row and save button.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.settings.ConsentSettingViewModel
import app.support.AppConfig
import app.support.buildTestTag
import app.ui.LoadingDialog
import com.galberio.mobile.android.R

class StartupContentLambda(
    private val context: Context,
    private val navigator: androidx.navigation.NavController,
    private val viewModel: ConsentSettingViewModel,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {

        // The padding is applied before fillMaxSize, so the box fills only the area left after the
        // padding.
        Box(
            modifier = coil3.compose.k_2.c(Modifier)
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // verticalScroll lets the column grow taller than the screen, and its scroll position
            // is remembered across recompositions. The test tag is built from two string
            // resources.
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.space_extra_large))
                    .verticalScroll(rememberScrollState())
                    .testTag(buildTestTag(stringResource(2131826868), stringResource(2131826262)))
                    .fillMaxWidth()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The dialog and the screen body never show together. The ScreenContent(0) given
                // to the dialog is created once and then remembered across recompositions.
                if (AppConfig.isLoading.value) {
                    LoadingDialog(remember { ScreenContent(0) })
                } else {
                    PrivacyTitle()
                    PrivacyBody()
                    ScreenHelperContent(context)
                    PrivacyLinkRow(navigator)
                    ConsentSaveButton(navigator, viewModel)

                }
            }
        }
    }
}
