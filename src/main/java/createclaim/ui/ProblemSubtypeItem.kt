/*
 * Composable body for one problem subtype entry. It resolves the subtype's display label as a
 * string resource, reads the Typography through the composer, and renders the label using the
 * titleMedium style. The style's colour is the dark or light primary text colour for the current
 * theme, and its weight shows whether the entry is the selected one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package createclaim.ui

import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.displayLabel
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

class ProblemSubtypeItem(
    private val subtype: ProblemSubtype,
    private val selected: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The work is skipped only when the change flags report no changed inputs and the composer
        // is skipping; any other case re-reads the label, typography and theme.
        if ((changed and 3) != 2 || !composer.skipping) {
            // displayLabel is used directly as a resource id, so each subtype has to map to an
            // existing string resource.
            val text = resources.StringResources.stringResource(composer, subtype.displayLabel)
            composer.startReplaceGroup(-1969694559)
            val typography = composer.consume(N7_2.a_5) as Typography
            composer.endReplaceGroup()
            C7_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                q1.s0_2.a(
                    typography.titleMedium,
                    if (DarkThemeChecker.isDarkTheme(composer)) AppColors.darkPrimaryText else AppColors.lightPrimaryText,
                    0L,
                    // Selected entries use a heavier font weight.
                    if (selected) androidx.compose.ui.text.font.FontWeight.W700 else androidx.compose.ui.text.font.FontWeight.Medium,
                    null,
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    16777210
                ),
                composer,
                0,
                0,
                65534
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
