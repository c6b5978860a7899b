/*
 * Composes the expanded next-steps panel: a stack holding the claim's upsNextSteps as link text,
 * three spacing elements and a clickable "Show Less" row with a chevron icon. invoke opens the
 * stack node, then the row node, and closes them with two endNode calls in reverse order, so the
 * text and spacers land in the stack and the label and icon in the row. stepsState and flagState
 * go to a remembered LinkClickHandler. toggleState and the navigator go to a remembered
 * CollapseNextStepsClick that the row's click runs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.material3.P3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import app.support.ColorHelper
import common.ContentDescriptions
import common.LinkText
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import actions3.ClaimsViewModel
import widgets.LinkClickHandler
import widgets.Spacers
import kotlin.jvm.functions.Function3

/**
 * Built with the claim, the navigator and three MutableState objects owned by its caller; the
 * panel reads none of the states' values while composing and only passes the objects to its click
 * handlers.
 */
class NextStepsPanel(
    val claimDetails: ClaimDetails,
    val navigator: ClaimsViewModel,
    val stepsState: androidx.compose.runtime.MutableState<String>,
    val flagState: androidx.compose.runtime.MutableState<Boolean>,
    val toggleState: androidx.compose.runtime.MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(animatedContentScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The outer modifier comes from D0_2.j with the same arguments as the steps node in
        // ClaimDetailsContent5.
        val modifier: Modifier = androidx.compose.foundation.layout.D0_2.j(
            Modifier,
            0.0f,
            resources.DimensionResources.dimension(composer, 2131165318),
            0.0f,
            0.0f,
            13
        )
        val policy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val factory = h1.e_2.a_2.b_4
        // Without an applier no node can be emitted, so F0.g_2.b() runs and a NullPointerException
        // is thrown before any node is opened.
        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        // Emit the outer column layout node
        composer.startReusableNode()
        // Builds the node from factory on first composition and reuses the existing node
        // afterwards; the same factory serves the row node below.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The property member references are held in locals so the row node can reuse them.
        val setMeasurePolicy = h1.e_2.a_2.f
        F0.P1_2.a(composer, policy, setMeasurePolicy)
        val setLocalMap = h1.e_2.a_2.e_4
        F0.P1_2.a(composer, localMap, setLocalMap)
        val setCompositeKeyHash = h1.e_2.a_2.g
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.T_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = h1.e_2.a_2.d_4
        F0.P1_2.a(composer, materializedModifier, setModifier)

        // This panel shows upsNextSteps, whereas ClaimDetailsContent5 shows yourNextSteps above
        // the toggle.
        val stepsTextTyped = claimDetails.upsNextSteps
        val stepsModifier: Modifier = androidx.compose.foundation.layout.V0_2.e(Modifier, 1.0f)
        // Each startReplaceGroup opens a replaceable group that the matching endReplaceGroup closes; the key
        // must stay the same between compositions.
        composer.startReplaceGroup(-1969694559)
        val typographyLocal = N7_2.a_5
        val typography = composer.consume(typographyLocal) as Typography
        composer.endReplaceGroup()
        // Same style inputs as the steps text in ClaimDetailsContent5: titleMedium, bodyText
        // colours by theme, FontWeight.Medium and two dimensions converted by dimenToSp.
        val stepsStyle = q1.s0_2.a(
            typography.titleMedium,
            if (DarkThemeChecker.isDarkTheme(composer)) AppColors.bodyTextDark else AppColors.bodyTextLight,
            ColorHelper.dimenToSp(resources.DimensionResources.dimension(composer, 2131165276), composer),
            androidx.compose.ui.text.font.FontWeight.Medium,
            null,
            null,
            0L,
            null,
            0,
            ColorHelper.dimenToSp(resources.DimensionResources.dimension(composer, 2131165317), composer),
            null,
            null,
            16646136
        )
        // LinkClickHandler is built once, while the slot is Composer.Empty, from stepsState,
        // flagState and the constant 1; no key is compared, so later calls keep that first
        // handler.
        composer.startReplaceGroup(169100156)
        var linkHandler = composer.rememberedValue()
        val empty = Composer.Empty
        if (linkHandler == empty) {
            linkHandler = LinkClickHandler(stepsState, flagState, 1)
            composer.updateRememberedValue(linkHandler)
        }
        val onLinkClick = linkHandler as (String) -> Unit
        composer.endReplaceGroup()
        LinkText.render(stepsTextTyped, stepsModifier, stepsStyle, onLinkClick, composer, 3120)

        // The spacing mirrors ClaimDetailsContent5's steps area, except that Spacers.verticalSpace
        // takes a different dimension id here, the same one the row modifier uses below.
        Spacers.verticalSpace(2131166002, composer, Modifier, composer)
        VerticalSpacer(composer, 0)
        androidx.compose.foundation.layout.X0_2.a(
            composer,
            androidx.compose.foundation.layout.V0_2.g(
                Modifier,
                resources.DimensionResources.dimension(composer, 2131165318)
            )
        )

        val rowWidth: Modifier = androidx.compose.foundation.layout.V0_2.e(Modifier, 1.0f)
        // CollapseNextStepsClick captures toggleState and the navigator and is rebuilt only when
        // changedInstance sees a different navigator object.
        composer.startReplaceGroup(169123311)
        val navigatorInstance = navigator
        val navigatorChanged = composer.changedInstance(navigatorInstance)
        var collapseClick = composer.rememberedValue()
        if (navigatorChanged || collapseClick == empty) {
            collapseClick = CollapseNextStepsClick(toggleState, navigatorInstance)
            composer.updateRememberedValue(collapseClick)
        }
        val onCollapse = collapseClick as () -> Unit
        composer.endReplaceGroup()
        // The chevron has no click handler of its own, so this row's onCollapse is the panel's
        // only click action besides the link clicks.
        val rowModifier: Modifier = androidx.compose.foundation.layout.D0_2.h(
            rowWidth.clickable(onClick = onCollapse),
            0.0f,
            resources.DimensionResources.dimension(composer, 2131166002),
            1
        )
        val rowPolicy: MeasurePolicy = androidx.compose.foundation.layout.Q0_2.a(
            androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            androidx.compose.ui.Alignment.CenterVertically,
            composer,
            54
        )
        val rowCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterializedModifier = composer.materialize(rowModifier)
        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        // Emit the "show less" row layout node
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, rowPolicy, setMeasurePolicy)
        F0.P1_2.a(composer, rowLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowCompositeKeyHash) {
            androidx.compose.animation.T_2.a(rowCompositeKeyHash, composer, rowCompositeKeyHash, setCompositeKeyHash)
        }
        F0.P1_2.a(composer, rowMaterializedModifier, setModifier)
        // Inside the row, typography is read again under the same fixed group key used for every
        // typography read in these files.
        composer.startReplaceGroup(-1969694559)
        val rowTypography = composer.consume(typographyLocal) as Typography
        composer.endReplaceGroup()
        val labelStyle = q1.s0_2.a(
            rowTypography.titleMedium,
            if (DarkThemeChecker.isDarkTheme(composer)) AppColors.emphasisDark else AppColors.emphasisLight,
            ColorHelper.dimenToSp(resources.DimensionResources.dimension(composer, 2131165276), composer),
            androidx.compose.ui.text.font.FontWeight.W600,
            null,
            null,
            0L,
            null,
            0,
            ColorHelper.dimenToSp(resources.DimensionResources.dimension(composer, 2131165386), composer),
            null,
            null,
            16646136
        )
        // The label colour is passed directly and also sits in labelStyle; both pick emphasisLight
        // in light theme and emphasisDark in dark theme.
        val labelColor = if (!DarkThemeChecker.isDarkTheme(composer)) AppColors.emphasisLight else AppColors.emphasisDark
        // The label text is the literal "Show Less", while the other labels in these files come
        // from string resources.
        C7_2.b(
            "Show Less",
            null,
            labelColor,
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
            labelStyle,
            composer,
            6,
            0,
            65530
        )
        // The content description joins one string resource through ContentDescriptions.join; the
        // tint follows the same light/dark split as the chevron in ClaimDetailsContent5.
        val chevron = m1.c_2.a(2131231328, composer, 6)
        val description = ContentDescriptions.join(resources.StringResources.stringResource(composer, 2131825968))
        val iconTint = if (!DarkThemeChecker.isDarkTheme(composer)) AppColors.iconLight else AppColors.emphasisDark
        P3_2.a(
            chevron,
            description,
            androidx.compose.foundation.layout.V0_2.p(Modifier, 16.0f),
            iconTint,
            composer,
            384,
            0
        )
        // The first endNode closes the row and the second closes the outer stack; dropping either
        // leaves the composer's node nesting unbalanced.
        composer.endNode()
        composer.endNode()
    }
}
