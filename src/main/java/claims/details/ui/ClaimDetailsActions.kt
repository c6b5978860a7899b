/*
 * Builds two pieces of claim-detail UI by driving the Compose Composer directly. ClaimActionButton
 * stores a click wrapper around the caller's callback in a replace group and hands it to
 * ProfileMenuItem. It rebuilds that wrapper only when the callback instance changes. NoticeRow
 * emits two nested layout nodes by hand: an outer node holding a weighted inner node with a themed
 * title, followed by an icon. Both nodes share one node factory and one set of node setters. Each
 * function opens a restart group first and closes it last, then registers a restart action so the
 * composer can call it again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.material3.P3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.profile3.ProfileMenuItem
import app.support.AutomationStrings
import app.support.TextSizing
import app.ui.theme2.AppColors
import checks.ArgumentChecks
import com.lanvotro.instrument.LanvoTroModifiersKt
import composition.ApplierChecks
import fontweight.FontWeights
import recomposition.CallbackRestartAction
import resources.DimensionResources
import resources.PainterResources
import resources.StringResources
import textstyle.TextAppearance
import theme.DarkThemeChecker
import unnamed.KeyHashUpdates
import weighting.WeightModifiers

/**
 * Renders the menu item with a cached click wrapper, unless the composer may skip and the callback
 * is known to be unchanged.
 */
fun ClaimActionButton(onActionButtonClicked: () -> Unit, composer: Composer, changed: Int) {
    val impl: Composer = composer.startRestartGroup(590559)
    // Works out the change bits for the callback. When the caller left bits 1–2 at 0, the composer
    // compares the instance itself, giving 4 if it differs and 2 if not. Example: changed 0 with
    // the same callback gives dirty 2, and a new callback gives dirty 4.
    val dirty = if ((changed and 6) == 0) {
        (if (impl.changedInstance(onActionButtonClicked)) 4 else 2) or changed
    } else {
        changed
    }
    // Skips only when bits 0–1 equal 2. Dirty 2 gives (2 and 3) = 2 and may skip. Dirty 4 gives 0
    // and forces a re-run even while the composer is skipping.
    if ((dirty and 3) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val modifier = V0_2.e(Modifier, 1.0f)
        impl.startReplaceGroup(-767140177)
        // True only when bits 1–3 equal 4. Dirty 4 rebuilds the wrapper, while dirty 2, where (2
        // and 14) = 2, keeps the cached one.
        val callbackChanged = (dirty and 0xe) == 4
        var onClick = impl.rememberedValue()
        // Composer.Empty marks a slot that has never been written, so the first composition always
        // creates the wrapper.
        if (callbackChanged || onClick == Composer.Empty) {
            onClick = ClearOrResetAction(onActionButtonClicked, 0)
            impl.updateRememberedValue(onClick)
        }
        impl.endReplaceGroup()
        // The cast relies on this slot only ever holding the ClearOrResetAction stored above.
        ProfileMenuItem(modifier, 0.0f, true, null, null, onClick as () -> Unit, HeaderLambdaHolder.headerLambda, impl, 1573254, 26)
    }
    // Registers the block that re-runs this function on recomposition
    val scope = impl.endRestartGroup()
    // A null scope means the composer has nothing to restart, so no action is registered.
    if (scope != null) {
        scope.updateScope(CallbackRestartAction(changed, 1, onActionButtonClicked))
    }
}

/**
 * Takes no parameters, so it can skip only when changed is 0 and the composer is skipping.
 */
fun NoticeRow(composer: Composer, changed: Int) {
    val impl: Composer = composer.startRestartGroup(-1953743392)
    if (changed == 0 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val companion = Modifier
        val modifier = V0_2.e(companion, 1.0f)
        // The outer policy is built from SpaceBetween and CenterVertically. The key hash, locals
        // and materialized modifier are read before the node opens, because the setters below need
        // them.
        val rowPolicy: MeasurePolicy = Q0_2.a(Arrangement.SpaceBetween, Alignment.CenterVertically, impl, 54)
        val rowKeyHash = impl.compositeKeyHashCode.hashCode()
        val rowLocals = impl.currentCompositionLocalMap
        val rowModifier = impl.materialize(modifier)
        // This one factory serves both the outer node and the inner node.
        val nodeFactory = h1.e_2.a_2.b_4
        if (impl.applier == null) {
            ApplierChecks.reportInvalidApplier()
        }
        // Creates a node on first insertion and reuses the existing one on later compositions. The
        // policy, locals, key hash and modifier are then set in that order, before any child is
        // emitted.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = h1.e_2.a_2.f
        F0.P1_2.a(impl, rowPolicy, setMeasurePolicy)
        val setLocals = h1.e_2.a_2.e_4
        F0.P1_2.a(impl, rowLocals, setLocals)
        val setKeyHash = h1.e_2.a_2.g
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so an unchanged hash triggers no update.
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            KeyHashUpdates.apply(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        val setModifier = h1.e_2.a_2.d_4
        F0.P1_2.a(impl, rowModifier, setModifier)
        val whitelisted = LanvoTroModifiersKt.lanvoTroWhitelist(companion)
        if (!(1.0f > 0.0)) {
            ArgumentChecks.reject("invalid weight; must be greater than zero")
        }
        // Weight 1.0f with the flag true is applied over the whitelisted Modifier. The result
        // becomes the inner node's modifier, so that node alone carries a weight in the outer
        // layout.
        val weighted = WeightModifiers.weighted(1.0f, whitelisted, true)
        val columnPolicy: MeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, impl, 0)
        val columnKeyHash = impl.compositeKeyHashCode.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnModifier = impl.materialize(weighted)
        if (impl.applier == null) {
            ApplierChecks.reportInvalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        F0.P1_2.a(impl, columnPolicy, setMeasurePolicy)
        F0.P1_2.a(impl, columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            KeyHashUpdates.apply(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        F0.P1_2.a(impl, columnModifier, setModifier)
        // The title colour follows DarkThemeChecker. Two dimension lookups feed the size values
        // converted through TextSizing.fromDp.
        val title = StringResources.string(impl, 2131826954)
        impl.startReplaceGroup(-1969694559)
        val typography = impl.consume(N7_2.a_5) as Typography
        impl.endReplaceGroup()
        val style = TextAppearance.copy(
            typography.titleMedium,
            if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkThemeContent else AppColors.lightThemeContent,
            TextSizing.fromDp(DimensionResources.dimension(impl, 2131165980), impl),
            FontWeights.headingWeight,
            null,
            null,
            0L,
            null,
            0,
            TextSizing.fromDp(DimensionResources.dimension(impl, 2131165435), impl),
            null,
            null,
            16646136
        )
        C7_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65534)
        // Closes the inner node, so the icon emitted next becomes the outer node's second child,
        // after the weighted node.
        impl.endNode()
        val painter = PainterResources.painter(2131231405, impl, 6)
        // The content description is the looked-up string passed through
        // AutomationStrings.joinWithUnderscore.
        val contentDescription = AutomationStrings.joinWithUnderscore(StringResources.string(impl, 2131823182))
        // Uses the same dark/light choice as the title colour, so the icon and the text always
        // match.
        val tint = if (DarkThemeChecker.isDarkTheme(impl)) AppColors.darkThemeContent else AppColors.lightThemeContent
        P3_2.a(painter, contentDescription, V0_2.p(companion, DimensionResources.dimension(impl, 2131165398)), tint, impl, 0, 0)
        // Closes the outer node. Every startReusableNode here is paired with one endNode, inner
        // first, which keeps the composer's node tree balanced.
        impl.endNode()
    }
    // Registers the block that re-runs this function on recomposition
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(NoticeRowRestartAction())
    }
}
