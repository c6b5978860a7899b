/*
 * A content lambda that receives padding, a Composer and change flags, and builds the consent
 * settings UI in a centered, scrolling column. While AppConfig.isEditMode is on, it shows only an
 * overlay. Otherwise it stacks header, vendor, legitimate-interest, consent, purposes and privacy
 * sections, ending with a ConsentActionButton. A tap on that button launches LaunchRedirect in the
 * held coroutine scope, and LaunchRedirect then reloads state and navigates onward.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.AppConfig
import app.layout.dummy
import androidx.navigation.NavHostController
import app.resources.dimen
import app.settings.ConsentSettingViewModel
import app.ui.theme2.AppColors
import app.ui.components.OverlayScreen
import app.ui.modifiers.baseStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeContent(
    private val viewModel: ConsentSettingViewModel,
    private val context: Context,
    private val isImport: Boolean,
    private val scope: CoroutineScope,
    private val  navController: NavHostController
): (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        p1: PaddingValues,
        p2: Composer,
        p3: Int,
        ) {
                // Because padding(p1) is applied before verticalScroll, the incoming insets stay
                // outside the scroll container and only the content inside them scrolls.
                Column(
                    modifier = Modifier
                        .baseStyle()
                        .padding(p1)
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // In edit mode none of the consent sections or the action button are composed.
                    if (AppConfig.isEditMode.value) {
                        OverlayScreen({}, p2, 6)
                    } else {
                        // The divider is drawn only when dummy(p2) returns true. Its thickness is
                        // the R.dimen.one dimension, resolved through the Composer.
                        if (dummy(p2)) {
                            HorizontalDivider(
                                thickness = dimen(p2, R.dimen.one),
                                color = AppColors.divider,
                                modifier = Modifier,
                            )
                        }
                        ConsentHeader(p2, 0)
                        VendorListItem(
                            p2,
                            0,
                        )
                        LegitimateInterestContent(viewModel, p2, 0)
                        ConsentSettingsContent(
                            viewModel,
                            p2,
                            0
                        )
                        PurposesContent(
                            viewModel,
                            p2,
                            0
                        )
                        PrivacyScreenContent(
                            context = context,
                            p2, 0
                        )

                        // run is a suspend function, so the click has to launch a coroutine to
                        // call it. isImport becomes LaunchRedirect's fromLaunch flag.
                        ConsentActionButton({
                            scope.launch {
                                LaunchRedirect(viewModel, isImport, navController).run()
                            }
                        }, isImport, p2, 0)
                    }
                }
        }
}
