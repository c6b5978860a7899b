/*
 * Shows a bold, underlined call-to-action text that runs the caller's onClickCta callback when
 * tapped. One Composable builds a modifier chain, passes it through
 * CoilSemanticsUtils.coilModifier and ComposeTestTagUtil.testTag, and styles the text for the
 * current light or dark theme.
 */
package app.profile3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.support.AutomationStrings
import unnamed.CoilSemanticsUtils
import unnamed.ComposeTestTagUtil
import app.support.DimensionConverter
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

object CtaButtonSection {

    @Composable
    fun CtaButton(onClickCta: () -> Unit) {
        // Computed before the modifier chain so the semantics lambda below can set it as the
        // text's contentDescription.
        val ctaDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.loc_profile_cta))
        // Because clickable comes before padding in the chain, the top padding counts as part of
        // the tap area. The click label is built from a format string that has the CTA target
        // string filled in. Text color is AppColors.Default in light theme and AppColors.Inverse
        // in dark theme. Font size and line height come from dimension resources converted to sp.
        Text(
            modifier = ComposeTestTagUtil.testTag(
                CoilSemanticsUtils.coilModifier(
                    Modifier
                        .clickable(
                            onClickLabel = stringResource(
                                R.string.loc_profile_cta_click_label,
                                stringResource(R.string.loc_profile_cta_target)
                            ),
                            onClick = { onClickCta() }
                        )
                        .padding(
                            top = dimensionResource(id = R.dimen.profile_padding)
                        ),
                    false,
                    false
                ) { contentDescription = ctaDescription },
                R.string.accessibility_profile_cta,
                stringResource(R.string.loc_profile_cta_label)
            ),
            text = stringResource(R.string.loc_profile_cta),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (!DarkThemeChecker.isDark()) AppColors.Default else AppColors.Inverse,
                fontSize = DimensionConverter.toSp(dimensionResource(R.dimen.profile_cta_text_size)),
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                lineHeight = DimensionConverter.toSp(dimensionResource(R.dimen.profile_cta_line_height))
            )
        )
    }
}
