/*
 * Lays out a confirmation panel for a sheet driven by a SheetState, with most strings, tags and
 * semantics values switching between two resource sets on the enabled flag. ConfirmDialog stacks a
 * header row (TitleText, a weighted spacer, then the SheetContent icon), a divider, IconLabel, a
 * filled yes button and an outlined no button. Only SheetContent acts on the sheet: its click
 * launches hideSheet on the caller's coroutine scope. The buttons just forward to onYesClick and
 * onNoClick. Colors come from AppColors, picked by isDarkTheme on each composition.
 */
package app.preferences.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.N7_2.a_5 as LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.support.AutomationStrings
import buttons.ButtonStyle
import app.ui.TypedButton
import app.ui.theme2.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.isDarkTheme
import app.support.dpToSp

/**
 * Reads the same string resource twice: once joined by AutomationStrings.joinWithUnderscore for
 * the semantics lambda, and once through resolveString for the visible text.
 */
@Composable
fun IconLabel(enabled: Boolean) {
    val text = if (enabled) {
        AutomationStrings.joinWithUnderscore(stringResource(2131825308))
    } else {
        AutomationStrings.joinWithUnderscore(stringResource(2131825312))
    }
    val iconModifier = androidx.compose.foundation.layout.V0_2.e(
        androidx.compose.foundation.layout.D0_2.f(Modifier, dimensionResource(2131165318)),
        1.0f
    )
    // Because remember is keyed on text, the same SemanticsTextSetter2 instance is kept across
    // recompositions. A new one is built only when the joined text changes.
    val semantic = iconModifier.semantics(false, remember(text) { SemanticsTextSetter2(text, 0) })
    val description = if (enabled) {
        formatWithComposer(2131826271, stringResource(2131825290), false)
    } else {
        formatWithComposer(2131826271, stringResource(2131825263), false)
    }
    // testTag wraps the semantics modifier. The tag's format id is fixed, and only its string
    // argument depends on enabled.
    val withDescription = semantic.testTag(description)
    val labelText = if (enabled) {
        resolveString(2131825308)
    } else {
        resolveString(2131825312)
    }
    // Text is neutralDark in light theme and neutralLight in dark theme. Font size and line height
    // both pass through dpToSp, and the line-height dimension is shared with TitleText.
    val labelStyle = LocalTypography.current.titleMedium.copy(
        color = if (!isDarkTheme()) AppColors.neutralDark else AppColors.neutralLight,
        fontSize = dpToSp(dimensionResource(2131165276)),
        lineHeight = dpToSp(dimensionResource(2131165449))
    )
    Text(text = labelText, modifier = withDescription, style = labelStyle)
}

/**
 * Draws the header's tinted icon. A tap launches hideSheet(state) in coroutineScope, because
 * SheetState.hide is a suspend function and cannot run directly inside the click callback.
 */
@Composable
fun SheetContent(coroutineScope: CoroutineScope, state: SheetState, enabled: Boolean) {
    // menuText joins two strings with no separator, so "A" and "B" give "AB". It then becomes the
    // label passed to labeledModifier.
    val menuText = if (enabled) {
        stringResource(2131825291) + stringResource(2131821845)
    } else {
        stringResource(2131825264) + stringResource(2131821845)
    }
    val arrowModifier = dimensionPadding(2131165437, Modifier, 1039281042)
    // The click handler sits on top of the dimensionPadding modifier, and that combined modifier
    // is wrapped again by labeledModifier in the Icon call.
    val clickable = arrowModifier.clickable(
        onClick = { coroutineScope.launch { hideSheet(state) } }
    )
    val img = painterResource(2131231354)
    val descriptionStrId = 2131821261
    val iconColor = if (isDarkTheme()) AppColors.neutralLight else AppColors.neutralDark
    // Arguments are positional: painter, content description, modifier, then tint. The content
    // description comes from a fixed string id that does not depend on enabled.
    Icon(
        img,
        stringResource(descriptionStrId),
        labeledModifier(2131826242, menuText, clickable),
        iconColor
    )
}

/**
 * Centered header text. Like IconLabel, it reads one resource twice, joined for semantics and
 * resolved for display, but it uses its own font-size dimension.
 */
@Composable
fun TitleText(enabled: Boolean) {
    val titleText = if (enabled) {
        AutomationStrings.joinWithUnderscore(stringResource(2131825307))
    } else {
        AutomationStrings.joinWithUnderscore(stringResource(2131825311))
    }

    val label = if (enabled) resolveString(2131825307) else resolveString(2131825311)
    val titleModifier = dimensionPadding(2131165318, Modifier, 1463619988)
    val semantic = titleModifier.semantics(false, remember(titleText) { SemanticsTextSetter2(titleText, 0) })
    val description = if (enabled) {
        formatWithComposer(2131826254, stringResource(2131825291), false)
    } else {
        formatWithComposer(2131826254, stringResource(2131825264), false)
    }
    val withDescription = semantic.testTag(description)
    val textStyle = LocalTypography.current.titleMedium.copy(
        color = if (!isDarkTheme()) AppColors.neutralDark else AppColors.neutralLight,
        fontSize = dpToSp(dimensionResource(2131165980)),
        lineHeight = dpToSp(dimensionResource(2131165449))
    )
    Text(
        text = label,
        modifier = withDescription,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

/**
 * enabled defaults to false, which selects the else resource in every enabled check below and in
 * the child composables. coroutineScope and state are passed on only to SheetContent.
 */
@Composable
fun ConfirmDialog(
    enabled: Boolean = false,
    coroutineScope: CoroutineScope,
    state: SheetState,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit
) {
    // The background is neutralLight in light theme and backgroundDark in dark theme. It is drawn
    // with RectangleShape on top of the V0_2.b modifier.
    val backgroundModifier = androidx.compose.foundation.layout.V0_2.b(Modifier, 0.0f, dimensionResource(2131166000), 1).background(
        if (!isDarkTheme()) AppColors.neutralLight else AppColors.backgroundDark,
        androidx.compose.ui.graphics.RectangleShape
    )

    Column(
        modifier = backgroundModifier,
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start
        ) {
            TitleText(enabled)
            // Weight 1 gives the spacer all the row width left after the title and icon, which
            // pushes SheetContent's icon to the row's end.
            Spacer(modifier = Modifier.weight(1.0f))
            SheetContent(coroutineScope, state, enabled)
        }

        // Each button gets a label for labeledModifier and a text that is also joined with
        // underscores for its semantics. The test-tag and text values read the same resource ids.
        val yesLabel = if (enabled) resolveString(2131827064) else resolveString(2131827065)
        val yesTestTag = if (enabled) resolveString(2131825310) else resolveString(2131825314)
        val yesAccessibility = AutomationStrings.joinWithUnderscore(yesTestTag)
        val yesText = if (enabled) {
            resolveString(2131825310)
        } else {
            resolveString(2131825314)
        }
        val noLabel = if (enabled) resolveString(2131824352) else resolveString(2131824353)
        val noTestTag = if (enabled) resolveString(2131825309) else resolveString(2131825313)
        val noAccessibility = AutomationStrings.joinWithUnderscore(noTestTag)
        val noText = if (enabled) {
            resolveString(2131825309)
        } else {
            resolveString(2131825313)
        }

        // The divider uses dividerDark in dark theme and dividerLight otherwise, with a thickness
        // taken from a dimension resource.
        val dividerColor = if (isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = dividerColor
        )

        IconLabel(enabled)

        val yesMod = androidx.compose.foundation.layout.V0_2.e(
            androidx.compose.foundation.layout.D0_2.f(Modifier, dimensionResource(2131165318)),
            1.0f
        )
        // Each button keys its remembered semantics lambda on its own joined string. The yes
        // button uses SemanticsTextSetterAlt and the no button SemanticsTextSetterB, both with
        // kind 0.
        val yesSemantic = yesMod.semantics(
            false,
            remember(yesAccessibility) { SemanticsTextSetterAlt(yesAccessibility, 0) }
        )

        // The yes button is FILLED and the no button is OUTLINED, and both use the same icon.
        // Click and long-click labels pair the button's label with one of two suffix strings
        // through AutomationStrings.appendSuffix.
        TypedButton(
            text = yesText,
            modifier = labeledModifier(2131826242, yesLabel, yesSemantic),
            style = ButtonStyle.FILLED,
            onClick = onYesClick,
            icon = painterResource(2131231406),
            onClickLabel = AutomationStrings.appendSuffix(yesLabel, stringResource(2131826252)),
            onLongClickLabel = AutomationStrings.appendSuffix(yesLabel, stringResource(2131826254))
        )

        // Unlike yesMod, this modifier goes through D0_2.j with three copies of one dimension and
        // a zero, instead of D0_2.f.
        val noMod = androidx.compose.foundation.layout.V0_2.e(
            androidx.compose.foundation.layout.D0_2.j(
                Modifier,
                dimensionResource(2131165318),
                0f,
                dimensionResource(2131165318),
                dimensionResource(2131165318),
                2
            ),
            1.0f
        )
        val noSemantic = noMod.semantics(
            false,
            remember(noAccessibility) { SemanticsTextSetterB(noAccessibility, 0) }
        )

        // Neither button calls hideSheet; only the header icon does. onNoClick is passed through
        // unchanged.
        TypedButton(
            text = noText,
            modifier = labeledModifier(2131826242, noLabel, noSemantic),
            style = ButtonStyle.OUTLINED,
            onClick = onNoClick,
            icon = painterResource(2131231406),
            onClickLabel = AutomationStrings.appendSuffix(noLabel, stringResource(2131826252)),
            onLongClickLabel = AutomationStrings.appendSuffix(noLabel, stringResource(2131826254))
        )
    }
}
