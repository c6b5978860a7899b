/*
 * Shows the user's first and last name as one line of text, tagged twice for automation. The
 * joined name is turned into a test tag that a remembered semantics lambda applies to the
 * modifier. A second tag, built from string resources, wraps that modifier before it reaches Text.
 */
@file:JvmName("PreferenceScreenKt2")

package app.preferences.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.dpToSp
import text.StringJoiner
import coil3.compose.k_2 as CoilImageModifiers
import com.galberio.mobile.android.preferences.userpreference.model.PrimaryName
import androidx.compose.ui.semantics.semantics
import unnamed.ComposeIndexTags as ModifierTags

/**
 * Shows the user's full name, tagged for automation with the joined name.
 */
@Composable
fun renderPrimaryName(primaryName: PrimaryName) {
    // The same joined string is both the shown text and the source of the test tag.
    val fullName = StringJoiner.join(primaryName.firstName, " ", primaryName.lastName)
    val testTag = AutomationStrings.joinWithUnderscore(fullName)
    // The colour comes from the dark-theme check, not from the MaterialTheme colour scheme.
    val textColor = if (ColorHelper.DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight
    // Starts from the theme's titleMedium and overrides size, weight, alignment and line height.
    val style = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = dpToSp(dimensionResource(2131165386)),
    )
    val modifier = CoilImageModifiers.c(Modifier)
    // Keyed on testTag, so the setter is rebuilt only when the name changes.
    val tagSetter = remember(testTag) { SemanticsTextLambda2(testTag, 0) }
    val taggedModifier = modifier.semantics(false, tagSetter)

    Text(
        text = fullName,
        modifier = ModifierTags.withStringTag(2131826271, stringResource(2131823226), taggedModifier),
        color = textColor,
        style = style,
    )
}
