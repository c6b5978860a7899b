/*
 * Builds two text elements that follow one pattern. Each creates a text configuration object and
 * sets its text. It then chains modifiers for semantics, test tag, padding and, where needed,
 * clicks. Finally it assigns a style derived from titleMedium and renders through ConfigText.
 * ErrorPlaceholder is static text with a screen-reader description and a top inset.
 * ConfirmationDialog is underlined, link-coloured text whose tap calls the supplied callback with
 * true, and its colour follows the dark-theme check.
 */
package app.household3

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.D0_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import app.delivery.photo.createButtonText
import app.userlogin.flow.LoginViewModel
import app.support.AutomationStrings
import app.support.TextUnits as FontSizes
import app.text.StringAppender
import app.support.ColorHelper
import app.ui.ConfigText
import app.ui.state.ButtonText
import app.ui.theme2.AppColors
import coil3.compose.k_2
import createclaim.ui.resolveString
import q1.s0_2
import androidx.compose.ui.text.font.FontWeight
import unnamed.ComposeTestTags

/**
 * Text with a semantic description and top padding.
 */
@Composable
fun ErrorPlaceholder() {
    // The same string is used as the visible text and as the semantic description, so screen
    // readers announce what is shown.
    val localized = stringResource(2131823010)
    val placeholder = createButtonText(616398753, 0)
    placeholder.setText(stringResource(2131823010))

    // Base modifier, then semantics, then test tag and top padding
    val base = k_2.c(Modifier)
    val semantik = SemanticsDescriptionSetter(localized)
    val annotated = base.semantics(mergeDescendants = false, properties = semantik)
    // The test tag wraps the modifier that already carries the semantics, and the padding is
    // applied on top of that result.
    val modifierFinal = D0_2.j(
        ComposeTestTags.withTestTag(2131826254, stringResource(2131824225), annotated),
        0.0f,
        dimensionResource(2131165661).value,
        0.0f,
        0.0f,
        13
    )
    placeholder.setModifier(modifierFinal)

    // Text style from the theme with font size and line height from dimensions
    val typo = MaterialTheme.typography
    // Font size and line height come from dimension resources converted by
    // FontSizes.fromDimension. The other style arguments are left as zero or null.
    placeholder.style = s0_2.a(
        typo.titleMedium,
        0L,
        FontSizes.fromDimension(dimensionResource(2131165862)),
        null,
        null,
        null,
        0L,
        null,
        0,
        FontSizes.fromDimension(dimensionResource(2131165390)),
        null,
        null,
        16646141
    )

    ConfigText(placeholder)
}

/**
 * Clickable text that invokes [toggleConfirmationDialog] when tapped.
 */
@Composable
fun ConfirmationDialog(toggleConfirmationDialog: (Boolean) -> Unit) {
    val vm: LoginViewModel = hiltViewModel()
    // This text is built from the same string as the visible text.
    val accessibilityText = AutomationStrings.appendSuffix(stringResource(2131825302), "")
    // Despite its name, this value is used as the test tag below.
    val semanticLabel = resolveString(2131826242, 630613721, stringResource(2131825303))

    val placeholder = ButtonText(0)
    placeholder.setText(stringResource(2131825302))

    // Padding, semantics, test tag and click handling
    val modWithPadding = D0_2.j(
        k_2.c(Modifier),
        dimensionResource(2131165318).value,
        dimensionResource(2131165391).value,
        0.0f,
        0.0f,
        12
    )
    val combined = modWithPadding
        .semantics(mergeDescendants = false, properties = StringAppender(accessibilityText, 1))
        .testTag(semanticLabel)
    // A tap always passes true; nothing here calls the callback with false.
    val finalModifier = combined.clickable(onClickLabel = "", onClick = { toggleConfirmationDialog(true) })

    placeholder.setModifier(finalModifier)

    val typo = MaterialTheme.typography
    val isDark = ColorHelper.isDarkTheme()
    // The link colour follows the dark-theme check, while the weight and underline in the style
    // below are fixed.
    val color = if (isDark) AppColors.linkDark else AppColors.linkLight

    placeholder.style = s0_2.a(
        typo.titleMedium,
        color,
        0L,
        FontWeight.W600,
        null,
        null,
        0L,
        TextDecoration.Underline,
        0,
        0L,
        null,
        null,
        16773114
    )

    ConfigText(placeholder)
}
