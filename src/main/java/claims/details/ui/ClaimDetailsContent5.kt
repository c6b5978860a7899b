/*
 * Composes the next-steps section of a claim's details. It shows a heading, then a nested stack
 * holding the claim's yourNextSteps link text, content built from NextStepsContent, a clickable
 * toggle row and a NextStepsPanel whose call receives showText's value. invoke emits three layout
 * nodes by hand: the outer stack, the inner steps stack and the toggle row. Each is opened with
 * startReusableNode and closed with endNode in reverse order, so every child emitted in between
 * lands in whichever node is open at that moment. Click handlers and semantics lambdas are kept in
 * the composer's remembered slots and rebuilt only when their key input changes. showText,
 * headerHeight and isPressed are MutableState objects: this class reads showText to decide whether
 * the chevron appears, and passes all three on to remembered handlers and to NextStepsPanel.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.foundation.clickable
import accessibility.TextSemantics
import actions.ToggleAction
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.material3.P3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.materialize
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import app.support.ColorHelper
import common.ContentDescriptions
import common.LinkText
import labels.LabelSemantics
import links.LinkStateUpdater
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import actions3.ClaimsViewModel
import widgets.Spacers
import kotlin.jvm.functions.Function2

/**
 * Implements Function2<Composer, Int, Unit> so an instance can be passed as composable content;
 * every input is a val fixed at construction, so different title, claim, navigator or tags need a
 * new instance.
 */
class ClaimDetailsContent5(
    val title: String,
    val claim: ClaimDetails,
    val onNavigate: ClaimsViewModel,
    val showText: androidx.compose.runtime.MutableState<Boolean>,
    val headerHeight: androidx.compose.runtime.MutableState<String>,
    val isPressed: androidx.compose.runtime.MutableState<Boolean>,
    val titleTag: String
) : Function2<Composer, Int, Unit> {

    /**
     * The unchecked casts below turn remembered slot values back into function types; a slot
     * holding a non-function value would throw ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed are exactly 2 and the composer allows
        // skipping: changed = 6 gives 6 and 3 = 2 and can skip, while changed = 1 gives 1 and
        // always runs the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The same dimension resource id recurs for the steps node modifier and two of the spacers
        // further down, so changing that resource moves all of them together.
        val modifier: Modifier = androidx.compose.foundation.layout.D0_2.f(Modifier, resources.DimensionResources.dimension(composer, 2131165318))
        val arrangement = androidx.compose.foundation.layout.Arrangement.Top
        val alignment = androidx.compose.ui.Alignment.Start
        // Arrangement.Top and Alignment.Start are held in locals because the nested steps node
        // builds its measure policy from the same pair.
        val policy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(arrangement, alignment, composer, 0)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        // One factory serves all three nodes this method emits, and it is only called while the
        // composer is inserting.
        val factory = h1.e_2.a_2.b_4
        // Emitting nodes needs an applier; with none, F0.g_2.b() runs and a NullPointerException
        // ends composition before any node is opened.
        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        // Emit the outer column layout node
        composer.startReusableNode()
        // On first composition a fresh node is built from factory; on recomposition the node
        // already in that slot is reused and only its properties are reapplied below.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Each of the four node properties goes through F0.P1_2.a with its own h1.e_2.a_2 member,
        // kept in locals so the two nested nodes can reuse them.
        val setMeasurePolicy = h1.e_2.a_2.f
        F0.P1_2.a(composer, policy, setMeasurePolicy)
        val setLocalMap = h1.e_2.a_2.e_4
        F0.P1_2.a(composer, localMap, setLocalMap)
        val setCompositeKeyHash = h1.e_2.a_2.g
        // The key hash is written only for a new node or when the value in the slot differs from
        // the current hash, which avoids a write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.T_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = h1.e_2.a_2.d_4
        F0.P1_2.a(composer, materializedModifier, setModifier)

        // The heading text comes from a string resource, while the semantics tag applied to it is
        // the title constructor argument.
        val heading = resources.StringResources.stringResource(composer, 2131827077)
        // The typography composition-local read sits in its own replace group with a fixed key;
        // the same key wraps each later typography read in this method.
        composer.startReplaceGroup(-1969694559)
        val typographyLocal = N7_2.a_5
        val typography = composer.consume(typographyLocal) as Typography
        composer.endReplaceGroup()
        val baseStyle = typography.titleMedium
        // The heading colour follows DarkThemeChecker: emphasisDark in dark theme, emphasisLight
        // otherwise.
        val headingColor = if (DarkThemeChecker.isDarkTheme(composer)) AppColors.emphasisDark else AppColors.emphasisLight
        val fontSize = ColorHelper.dimenToSp(resources.DimensionResources.dimension(composer, 2131165276), composer)
        val headingWeight = androidx.compose.ui.text.font.FontWeight.W600
        // headingStyle is derived from titleMedium with that colour, a font size converted by
        // dimenToSp, weight W600 and a second converted dimension; the toggle row's label style
        // below is built from exactly the same inputs.
        val headingStyle = q1.s0_2.a(
            baseStyle,
            headingColor,
            fontSize,
            headingWeight,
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
        // The TextSemantics lambda is replaced only when composer.changed reports a new title;
        // otherwise the same instance is reused, so the semantics modifier stays equal across
        // recompositions.
        composer.startReplaceGroup(-1810791355)
        val headingTag = title
        val headingTagChanged = composer.changed(headingTag)
        var headingSemantics = composer.rememberedValue()
        val empty = Composer.Empty
        if (headingTagChanged || headingSemantics == empty) {
            headingSemantics = TextSemantics(headingTag, 2)
            composer.updateRememberedValue(headingSemantics)
        }
        val applyHeadingSemantics = headingSemantics as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit
        composer.endReplaceGroup()
        // C7_2.b receives the heading string, a semantics modifier with mergeDescendants false,
        // and headingStyle.
        C7_2.b(
            heading,
            Modifier.semantics(false, applyHeadingSemantics),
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
            headingStyle,
            composer,
            0,
            0,
            65532
        )

        // The steps node gets its modifier from D0_2.j with the shared dimension in second
        // position; NextStepsPanel builds its outer modifier with the same call and arguments.
        val stepsColumnModifier: Modifier = androidx.compose.foundation.layout.D0_2.j(
            Modifier,
            0.0f,
            resources.DimensionResources.dimension(composer, 2131165318),
            0.0f,
            0.0f,
            13
        )
        val stepsPolicy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(arrangement, alignment, composer, 0)
        val stepsCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val stepsLocalMap = composer.currentCompositionLocalMap
        val stepsMaterializedModifier = composer.materialize(stepsColumnModifier)
        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        // Emit the next-steps column layout node
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, stepsPolicy, setMeasurePolicy)
        F0.P1_2.a(composer, stepsLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != stepsCompositeKeyHash) {
            androidx.compose.animation.T_2.a(stepsCompositeKeyHash, composer, stepsCompositeKeyHash, setCompositeKeyHash)
        }
        F0.P1_2.a(composer, stepsMaterializedModifier, setModifier)

        // The text shown here is claim.yourNextSteps; the panel further down shows upsNextSteps
        // from the same claim.
        val claimDetails = claim
        val yourNextSteps = claimDetails.yourNextSteps
        val stepsModifier: Modifier = androidx.compose.foundation.layout.V0_2.e(Modifier, 1.0f)
        composer.startReplaceGroup(-1969694559)
        val stepsTypography = composer.consume(typographyLocal) as Typography
        composer.endReplaceGroup()
        // The steps text uses the bodyText colours and FontWeight.Medium with a different second
        // dimension, unlike the heading's emphasis colour and W600.
        val stepsStyle = q1.s0_2.a(
            stepsTypography.titleMedium,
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
        // The link handler is built once, while the slot is still Composer.Empty, from
        // headerHeight and isPressed; no key is compared, so later recompositions keep that first
        // handler even if new state objects are passed in.
        composer.startReplaceGroup(-482437378)
        var linkHandler = composer.rememberedValue()
        val linkState = headerHeight
        val linkFlag = isPressed
        if (linkHandler == empty) {
            linkHandler = LinkStateUpdater(linkState, linkFlag)
            composer.updateRememberedValue(linkHandler)
        }
        val onLinkClick = linkHandler as (String) -> Unit
        composer.endReplaceGroup()
        // Link clicks inside the steps text go to the remembered LinkStateUpdater that holds
        // headerHeight and isPressed.
        LinkText.render(yourNextSteps, stepsModifier, stepsStyle, onLinkClick, composer, 3120)

        val navigateOnClick = onNavigate
        // NextStepsContent wraps the navigator and is passed through N0.h_2.d with a fixed key;
        // the first argument here is the constant false, whereas the panel call below passes
        // expanded.value.
        androidx.compose.animation.v_2.d(
            false,
            null,
            null,
            null,
            null,
            N0.h_2.d(1371864291, NextStepsContent(navigateOnClick), composer),
            composer,
            1572918,
            30
        )

        // Three spacing elements follow in order: Spacers.verticalSpace with the shared dimension
        // id, VerticalSpacer, and an X0_2.a element whose V0_2.g modifier takes that same
        // dimension.
        Spacers.verticalSpace(2131165318, composer, Modifier, composer)
        VerticalSpacer(composer, 0)
        androidx.compose.foundation.layout.X0_2.a(
            composer,
            androidx.compose.foundation.layout.V0_2.g(
                Modifier,
                resources.DimensionResources.dimension(composer, 2131165318)
            )
        )

        val rowWidth: Modifier = androidx.compose.foundation.layout.V0_2.e(Modifier, 1.0f)
        // The row handler is keyed on the navigator's identity through changedInstance. A
        // different ClaimsViewModel instance rebuilds ExpandNextStepsClick, but a change to
        // showText's value does not, since the MutableState object itself is captured.
        composer.startReplaceGroup(-482389167)
        val navigatorChanged = composer.changedInstance(navigateOnClick)
        var toggleClick = composer.rememberedValue()
        val expanded = showText
        if (navigatorChanged || toggleClick == empty) {
            toggleClick = ExpandNextStepsClick(expanded, navigateOnClick)
            composer.updateRememberedValue(toggleClick)
        }
        val onToggle = toggleClick as () -> Unit
        composer.endReplaceGroup()
        // The whole row is clickable with onToggle, separately from the chevron's own ToggleAction
        // handler set up further down.
        val rowModifier: Modifier = rowWidth.clickable(onClick = onToggle)
        // Unlike the two stacks, the row's policy is built by Q0_2.a from SpaceBetween and
        // CenterVertically.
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
        // Emit the expand/collapse row layout node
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

        // The label text is a string resource, while its semantics tag is titleTag, wrapped in a
        // LabelSemantics rebuilt only when titleTag changes.
        val label = resources.StringResources.stringResource(composer, 2131826751)
        composer.startReplaceGroup(-1969694559)
        val labelTypography = composer.consume(typographyLocal) as Typography
        composer.endReplaceGroup()
        val labelStyle = q1.s0_2.a(
            labelTypography.titleMedium,
            if (DarkThemeChecker.isDarkTheme(composer)) AppColors.emphasisDark else AppColors.emphasisLight,
            ColorHelper.dimenToSp(resources.DimensionResources.dimension(composer, 2131165276), composer),
            headingWeight,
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
        composer.startReplaceGroup(-1971106462)
        val labelTag = titleTag
        val labelTagChanged = composer.changed(labelTag)
        var labelSemantics = composer.rememberedValue()
        if (labelTagChanged || labelSemantics == empty) {
            labelSemantics = LabelSemantics(labelTag, 2)
            composer.updateRememberedValue(labelSemantics)
        }
        val applyLabelSemantics = labelSemantics as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit
        composer.endReplaceGroup()
        C7_2.b(
            label,
            Modifier.semantics(false, applyLabelSemantics),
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
            labelStyle,
            composer,
            0,
            0,
            65532
        )
        // The conditional chevron sits in its own replace group, so emitting it or not changes
        // only slots inside this group and leaves the later panel's slots in place.
        composer.startReplaceGroup(-1971101015)
        // The expand chevron is only shown while the details are collapsed
        if (!expanded.value) {
            val chevron = m1.c_2.a(2131231327, composer, 6)
            val description = ContentDescriptions.join(resources.StringResources.stringResource(composer, 2131823023))
            // Light theme tints the icon iconLight, not the emphasisLight used for the label; dark
            // theme uses emphasisDark for both.
            val iconTint = if (!DarkThemeChecker.isDarkTheme(composer)) AppColors.iconLight else AppColors.emphasisDark
            val iconModifier: Modifier = androidx.compose.foundation.layout.V0_2.p(Modifier, 16.0f)
            // This handler is a ToggleAction built from the constant 1, showText and the
            // navigator, keyed on the navigator instance like the row handler.
            composer.startReplaceGroup(-1971085811)
            val iconNavigatorChanged = composer.changedInstance(navigateOnClick)
            var expandClick = composer.rememberedValue()
            if (iconNavigatorChanged || expandClick == empty) {
                expandClick = ToggleAction(1, expanded, navigateOnClick)
                composer.updateRememberedValue(expandClick)
            }
            val onExpand = expandClick as () -> Unit
            composer.endReplaceGroup()
            P3_2.a(
                chevron,
                description,
                iconModifier.clickable(onClick = onExpand),
                iconTint,
                composer,
                0,
                0
            )
        }
        composer.endReplaceGroup()
        // Closes the toggle row, so the panel call that follows is emitted into the steps node
        // rather than into the row.
        composer.endNode()

        // Reads expanded.value here and passes it with expandVertically(), shrinkVertically() and
        // a NextStepsPanel holding the claim, navigator and all three shared states; the chevron
        // above is emitted only when that same value is false.
        androidx.compose.animation.v_2.d(
            expanded.value,
            null,
            androidx.compose.animation.expandVertically(),
            androidx.compose.animation.shrinkVertically(),
            null,
            N0.h_2.d(
                1714161676,
                NextStepsPanel(claimDetails, navigateOnClick, linkState, linkFlag, expanded),
                composer
            ),
            composer,
            1600518,
            18
        )
        // These two endNode calls close the steps node and then the outer node, matching the first
        // two startReusableNode calls in reverse.
        composer.endNode()
        composer.endNode()
    }
}
