/*
 * Renders a screen for choosing one address from a JaldeLinSuggestionsState. AddressPicker
 * registers two effect blocks and hands off to JaldeLinContent, which builds a scaffold: the top
 * bar holds TopBar and the body box holds JaldeLinScreen. JaldeLinScreen stacks a message card,
 * the original address card, a section title, a card listing each suggestion plus a trailing
 * default option, two buttons and, while state.showError.value is true, an error dialog. Every
 * function opens a restart group, uses change flags to decide whether its body may be skipped, and
 * registers a restart lambda that calls it again with bit 0 set. Callbacks handed to children are
 * held in the composer's remembered slots and rebuilt only when the objects they capture change.
 */
@file:JvmName("JaldeLinScreenKt2")
@file:Suppress("UNCHECKED_CAST")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package jaldelin.ui

import F0.P1_2
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Z0_2
import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.materialize
import app.accessibility.AccessibilityModifiers
import app.address.AddressCardData
import app.address.correction.JaldeLinSuggestionsEvents
import app.address.correction.JaldeLinSuggestionsState
import app.cards.CardSemantics
import app.common.CommonEffects
import app.common.CommonSemantics
import app.dialogs.DismissErrorAction
import app.ui.state.IconParams as IconSpec
import app.shared.SharedSemantics
import app.support.ColorHelper
import app.ui.AppDialogs
import componentviews.IconViews as ComposeElementsKt
import app.ui.ThemedScaffoldHelper
import app.ui.theme2.AppColors
import app.support.TextUnits
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo
import jaldelin.ui.CancelOrSessionAction as SecondaryNavigationAction
import jaldelin.ui.JaldeLinAction2 as PrimaryNavigationAction

/**
 * Sets up two effects and delegates all drawing to JaldeLinContent. Its changedBits layout is
 * navController at 0x6, state at 0x30 and formEvents at 0x180, the same slots JaldeLinContent
 * reads, so the dirty mask can be passed down after masking.
 */
fun AddressPicker(
    changedBits: Int,
    formEvents: JaldeLinSuggestionsEvents,
    state: JaldeLinSuggestionsState,
    navController: androidx.navigation.NavController,
    composer: androidx.compose.runtime.Composer) {
  val composer2 = composer.startRestartGroup(283569624)
  // Each parameter contributes 4 when the composer sees a new value and 2 when it is the same,
  // placed in its own three-bit slot. changedBits adds what the caller already knew, and bit 0 is
  // the force flag.
  val dirty = (if (composer2.changedInstance(navController)) 4 else 2) or changedBits or
      (if (composer2.changedInstance(state)) 32 else 16) or (if (composer2.changed(formEvents)) 256 else 128)
  // Skips only when every slot reads 'same' and bit 0 is clear. Example: with nothing changed,
  // 2|16|128 = 146 and 146 & 0x93 = 146, so the body is skipped. A new state instance gives
  // 2|32|128 = 162 and 162 & 0x93 = 130, so the body runs. A restart adds bit 0, giving 147, which
  // also runs it.
  if ((dirty and 0x93) == 146 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    composer2.startDefaults()
    // Bit 0 is set only by the restart lambda below. When defaults are still valid, the defaults
    // group is skipped rather than re-evaluated.
    if ((changedBits and 1) != 0 && !composer2.defaultsInvalid) {
      composer2.skipToGroupEnd()
    }
    composer2.endDefaults()
    composer2.startReplaceGroup(565894334)
    val stateChanged = composer2.changedInstance(state)
    var startEffect = composer2.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    // The startup block captures state, so it is rebuilt only when a different state instance
    // arrives. Otherwise the remembered instance is reused, and F0.U_2.e receives the same block
    // on every recomposition.
    if (stateChanged || startEffect === empty) {
      startEffect = StartupEffect(state, null)
      composer2.updateRememberedValue(startEffect)
    }
    val startBlock = startEffect as Function2<Any?, Any?, Any?>
    composer2.endReplaceGroup()
    F0.U_2.e(composer2, Unit, startBlock)
    composer2.startReplaceGroup(565900546)
    var disposeEffect = composer2.rememberedValue()
    // No input is checked here: CommonEffects(1) is created on the first composition, and the same
    // instance is handed to F0.U_2.c after that.
    if (disposeEffect === empty) {
      disposeEffect = CommonEffects(1)
      composer2.updateRememberedValue(disposeEffect)
    }
    val disposeBlock = disposeEffect as Function1<Any?, Any?>
    composer2.endReplaceGroup()
    F0.U_2.c(Unit, disposeBlock, composer2)
    // Masking with 0x3fe drops bit 0 and keeps the three parameter slots. JaldeLinContent
    // therefore trusts these non-zero flags and does not compare the same parameters again, and a
    // forced restart here does not force the child.
    JaldeLinContent(dirty and 0x3fe, formEvents, state, navController, composer2)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    // The lambda re-runs this function with bit 0 set, so the skip check fails and the body
    // recomposes when the scope is invalidated.
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      AddressPicker(changedBits or 1, formEvents, state, navController, nextComposer)
    }
  }
}

/**
 * Lays out the screen body in two nested column nodes and wires the button callbacks to
 * navController and state. Its slot order differs from AddressPicker: state is at 0x6,
 * navController at 0x30 and formEvents at 0x180. JaldeLinContent calls it with 0, so every slot is
 * compared here.
 */
fun JaldeLinScreen(
    changedBits: Int,
    formEvents: JaldeLinSuggestionsEvents,
    state: JaldeLinSuggestionsState,
    navController: androidx.navigation.NavController,
    composer: androidx.compose.runtime.Composer) {
  val composer2 = composer.startRestartGroup(1759807228)
  val dirty = (if (composer2.changedInstance(state)) 4 else 2) or changedBits or
      (if (composer2.changedInstance(navController)) 32 else 16) or (if (composer2.changed(formEvents)) 256 else 128)
  if ((dirty and 0x93) == 146 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    val companion = Modifier
    // The outer column's modifier chain ends in verticalScroll, with the scroll state obtained
    // from Z0_2.a during composition.
    val modifier = V0_2.c(V0_2.e(coil3.compose.k_2.c(companion), 1.0f), 1.0f).verticalScroll(Z0_2.a(composer2))
    val arrangement = androidx.compose.foundation.layout.Arrangement.Top
    val alignment = androidx.compose.ui.Alignment.Start
    // Builds the measure policy for a column with Top arrangement and Start alignment. The same
    // arrangement and alignment are reused for the inner column.
    val columnPolicy = androidx.compose.foundation.layout.x_2.a(arrangement, alignment, composer2, 0)
    val hash = composer2.compositeKeyHashCode.hashCode()
    val localMap = composer2.currentCompositionLocalMap
    val materialized = composer2.materialize(modifier)
    val constructor = h1.e_2.a_2.b_4
    // A node can only be created or reused through an applier. Without one, this path calls
    // F0.g_2.b() and throws NullPointerException.
    if (composer2.applier == null) {
      F0.g_2.b()
      throw NullPointerException()
    }
    composer2.startReusableNode()
    // On the first composition a new node is built with constructor; on later ones the existing
    // node in this slot is reused.
    if (composer2.inserting) {
      composer2.createNode(constructor)
    } else {
      composer2.useNode()
    }
    val setMeasurePolicy = h1.e_2.a_2.f
    // The measure policy, composition-local map, key hash and materialized modifier are pushed to
    // the node through the setters held in setMeasurePolicy, setLocalMap, setHash and setModifier.
    P1_2.a(composer2, columnPolicy, setMeasurePolicy)
    val setLocalMap = h1.e_2.a_2.e_4
    P1_2.a(composer2, localMap, setLocalMap)
    val setHash = h1.e_2.a_2.g
    // The hash is written only on insert or when it differs from the remembered value, which
    // avoids a redundant update on each recomposition.
    if (composer2.inserting || composer2.rememberedValue() != hash) {
      unnamed.ComposeNodeUtils.updateCompositeKeyHash(hash, composer2, hash, setHash)
    }
    val setModifier = h1.e_2.a_2.d_4
    P1_2.a(composer2, materialized, setModifier)
    // The inner column is padded by two dimension resources and holds all the visible content. The
    // outer column only carries the scroll modifier chain.
    val paddedModifier = androidx.compose.foundation.layout.D0_2.g(companion, resources.DimensionResources.dimension(composer2, 2131165318),
        resources.DimensionResources.dimension(composer2, 2131165378))
    val innerColumnPolicy = androidx.compose.foundation.layout.x_2.a(arrangement, alignment, composer2, 0)
    val innerHash = composer2.compositeKeyHashCode.hashCode()
    val innerLocalMap = composer2.currentCompositionLocalMap
    val innerMaterialized = composer2.materialize(paddedModifier)
    if (composer2.applier == null) {
      F0.g_2.b()
      throw NullPointerException()
    }
    composer2.startReusableNode()
    if (composer2.inserting) {
      composer2.createNode(constructor)
    } else {
      composer2.useNode()
    }
    P1_2.a(composer2, innerColumnPolicy, setMeasurePolicy)
    P1_2.a(composer2, innerLocalMap, setLocalMap)
    if (composer2.inserting || composer2.rememberedValue() != innerHash) {
      unnamed.ComposeNodeUtils.updateCompositeKeyHash(innerHash, composer2, innerHash, setHash)
    }
    P1_2.a(composer2, innerMaterialized, setModifier)
    // Passes true when the suggestion list is empty, which makes ValidationMessage keep its first
    // string instead of the fallback.
    ValidationMessage(state.suggestions.isEmpty(), composer2, 0)
    // The original address is always shown in its own card, titled with state.title, above the
    // choices.
    AddressCard(AddressCardData(address = state.original.address, title = state.title), false, true, composer2, 432)
    SectionTitle(composer2, 0)
    // stateBits isolates state's slot so it can be forwarded to children that take state as their
    // first parameter.
    val stateBits = dirty and 0xe
    // Shifting right by 3 moves formEvents from 0x180 to 0x30, and the mask drops navController's
    // bits. AddressCardList therefore gets state in slot 0x6 and formEvents in slot 0x30. Example:
    // dirty 0x92 (all unchanged) gives (0x12 & 0x70) | (0x92 & 0xe) = 0x10 | 0x2 = 0x12.
    AddressCardList(state, formEvents, composer2, ((dirty shr 3) and 0x70) or stateBits)
    val primaryLabel = resources.StringResources.stringResource(composer2, 2131826192)
    composer2.startReplaceGroup(-2104305286)
    // The action is rebuilt whenever navController or state changes identity, so it never holds an
    // outdated instance of either.
    val primaryChanged = composer2.changedInstance(navController) or composer2.changedInstance(state)
    var primaryAction = composer2.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    if (primaryChanged || primaryAction === empty) {
      primaryAction = PrimaryNavigationAction(0, navController, state)
      composer2.updateRememberedValue(primaryAction)
    }
    val onPrimary = primaryAction as Function0<Unit>
    composer2.endReplaceGroup()
    PrimaryButton(primaryLabel, onPrimary, composer2, 0)
    composer2.startReplaceGroup(-2104294439)
    val secondaryChanged = composer2.changedInstance(navController) or composer2.changedInstance(state)
    var secondaryAction = composer2.rememberedValue()
    // Uses the same keys as the primary action and the empty sentinel read above.
    if (secondaryChanged || secondaryAction === empty) {
      secondaryAction = SecondaryNavigationAction(0, navController, state)
      composer2.updateRememberedValue(secondaryAction)
    }
    val onSecondary = secondaryAction as Function0<Unit>
    composer2.endReplaceGroup()
    SecondaryButton(onSecondary, composer2, 0)
    composer2.startReplaceGroup(-2104287529)
    // The dialog is composed only while state.showError.value is true, and it receives state's
    // slot bits.
    if (state.showError.value) {
      ConfirmationDialog(state, composer2, stateBits)
    }
    unnamed.ComposeStateUtils.applyFlags(composer2, false, true, true)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      JaldeLinScreen(changedBits or 1, formEvents, state, navController, nextComposer)
    }
  }
}

/**
 * Draws one bordered card listing every suggestion followed by a trailing default option. The
 * caller's flags are used for formEvents only; state's instance is always compared here.
 */
fun AddressCardList(
    state: JaldeLinSuggestionsState,
    formEvents: JaldeLinSuggestionsEvents,
    composer: androidx.compose.runtime.Composer,
    changedBits: Int) {
  val composer2 = composer.startRestartGroup(483023763)
  var dirty = (if (composer2.changedInstance(state)) 4 else 2) or changedBits
  // formEvents is compared only when the caller left its slot at 0.
  if ((changedBits and 0x30) == 0) {
    dirty = dirty or (if (composer2.changed(formEvents)) 32 else 16)
  }
  // The mask 0x13 checks bit 0 plus the 'same' bit of both slots. Only 2|16 = 18 means skip.
  if ((dirty and 0x13) == 18 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    val borderWidth = resources.DimensionResources.dimension(composer2, 2131165278)
    // The border width comes from a dimension resource, and its colour follows the dark-theme
    // check.
    val border = androidx.compose.foundation.BorderStroke(
        androidx.compose.ui.unit.Dp(borderWidth), if (ColorHelper.isDarkTheme(composer2)) AppColors.surfaceDark else AppColors.surfaceLight)
    val modifier = V0_2.e(Modifier, 1.0f).semantics(false, CardSemantics(1))
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(resources.DimensionResources.dimension(composer2, 2131165655)))
    composer2.startReplaceGroup(2086353160)
    // The colour scheme is read from a composition local, and its surface colour is passed to
    // x0_2.a to build the third argument of B0_2.a.
    val colorScheme = composer2.consume(androidx.compose.material3.Z0_2.a_5) as ColorScheme
    composer2.endReplaceGroup()
    androidx.compose.material3.B0_2.a(modifier, shape,
        androidx.compose.material3.x0_2.a(colorScheme.surface, 0L, composer2, 0, 14), null, border,
        N0.h_2.d(-2084775071, { _: androidx.compose.foundation.layout.ColumnScope, cardComposer: androidx.compose.runtime.Composer, flags: Int ->
          if ((flags and 0x11) == 16 && cardComposer.skipping) {
            cardComposer.skipToGroupEnd()
          } else {
            // selectedAddress is destructured into the current selection and the callback that
            // every option shares.
            val (selected, onSelect) = state.selectedAddress
            cardComposer.startReplaceGroup(844926460)
            // Each suggestion is followed by a divider, so n suggestions give n dividers and the
            // trailing option has none below it. An empty list leaves only the trailing option.
            for (suggestion in state.suggestions) {
              // Selection is matched by reference (===), so an equal but separate AddressInfo
              // instance is not marked selected. The trailing option below uses structural
              // equality (==) instead.
              AddressOption(suggestion, formEvents.addressLabel(suggestion), selected === suggestion, onSelect,
                  cardComposer, 0, 0)
              OptionDivider(resources.DimensionResources.dimension(cardComposer, 2131165861), cardComposer, 0, 0)
            }
            cardComposer.endReplaceGroup()
            // Trailing option with an empty address and the default label
            AddressOption(AddressInfo(), null, selected == AddressInfo(), onSelect, cardComposer, 0, 2)
          }
          Unit
        }, composer2), composer2, 196614, 8)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      AddressCardList(state, formEvents, nextComposer, changedBits or 1)
    }
  }
}

/**
 * Shows an error dialog built from two string resources, with a dismiss action bound to state.
 */
fun ConfirmationDialog(
    state: JaldeLinSuggestionsState, composer: androidx.compose.runtime.Composer, changedBits: Int) {
  val composer2 = composer.startRestartGroup(-614948618)
  // Only bits 0 and 1 are tested. If state's instance is unchanged and the caller sent 2, then
  // (2|2) & 3 = 2 and the body is skipped. A changed instance without caller bits gives 4 & 3 = 0,
  // so the body runs.
  if ((((if (composer2.changedInstance(state)) 4 else 2) or changedBits) and 3) == 2 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    val title = resources.StringResources.stringResource(composer2, 2131824079)
    val message = resources.StringResources.stringResource(composer2, 2131825642)
    composer2.startReplaceGroup(1458029803)
    val stateChanged = composer2.changedInstance(state)
    var dismissAction = composer2.rememberedValue()
    // DismissErrorAction captures state, so it is recreated when a different state instance is
    // passed.
    if (stateChanged || dismissAction === androidx.compose.runtime.Composer.Empty) {
      dismissAction = DismissErrorAction(state, 1)
      composer2.updateRememberedValue(dismissAction)
    }
    val onDismiss = dismissAction as Function0<Unit>
    composer2.endReplaceGroup()
    // Only title, message and onDismiss are supplied; the other parameters are passed as null.
    AppDialogs.errorDialog(title, message, null, null, null, null, null, null, null, onDismiss, composer2, 0, 508)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      ConfirmationDialog(state, nextComposer, changedBits or 1)
    }
  }
}

/**
 * Shows a message card whose text depends on showError.
 */
fun ValidationMessage(
    showError: Boolean, composer: androidx.compose.runtime.Composer, changedBits: Int) {
  val composer2 = composer.startRestartGroup(792939142)
  if ((((if (composer2.changed(showError)) 4 else 2) or changedBits) and 3) == 2 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    // Both strings are always looked up, and showError then decides which is used. True keeps the
    // first string; false nulls it, and the elvis operator falls back to defaultMessage.
    var errorMessage: String? = resources.StringResources.stringResource(composer2, 2131824373)
    val defaultMessage = resources.StringResources.stringResource(composer2, 2131824179)
    if (!showError) {
      errorMessage = null
    }
    val message = errorMessage ?: defaultMessage
    // The card gets a rounded shape from a dimension resource, a container colour chosen by the
    // dark-theme check, and CorrectionCardContent(message) as its content.
    androidx.compose.material3.B0_2.a(
        androidx.compose.foundation.layout.D0_2.j(V0_2.e(Modifier, 1.0f), 0.0f, 0.0f, 0.0f,
            resources.DimensionResources.dimension(composer2, 2131165390), 7),
        androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(resources.DimensionResources.dimension(composer2, 2131165963))),
        androidx.compose.material3.x0_2.a(
            if (ColorHelper.isDarkTheme(composer2)) AppColors.surfaceDark else AppColors.surfaceLight, 0L, composer2,
            0, 14),
        null, null, N0.h_2.d(-1493089672, CorrectionCardContent(message), composer2), composer2, 196608, 24)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      ValidationMessage(showError, nextComposer, changedBits or 1)
    }
  }
}

/**
 * Has no parameters, so only changedBits decides skipping. A value of 0 with a skipping composer
 * means skip, and the restart lambda's bit 0 forces the title to be redrawn.
 */
fun SectionTitle(composer: androidx.compose.runtime.Composer, changedBits: Int) {
  val composer2 = composer.startRestartGroup(-1392664103)
  if (changedBits == 0 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    val title = resources.StringResources.stringResource(composer2, 2131824911)
    val modifier = androidx.compose.foundation.layout.D0_2.j(V0_2.e(Modifier, 1.0f), 0.0f,
        resources.DimensionResources.dimension(composer2, 2131165390), 0.0f, resources.DimensionResources.dimension(composer2, 2131165318), 5)
    composer2.startReplaceGroup(-1969694559)
    val typography = composer2.consume(N7_2.a_5) as Typography
    composer2.endReplaceGroup()
    val textStyle = typography.titleMedium
    // Line height and font size come from dimension resources converted from dp to sp. These are
    // the same resources AddressOption uses for its option text.
    val lineHeight = TextUnits.dpToSp(resources.DimensionResources.dimension(composer2, 2131165452), composer2)
    val fontSize = TextUnits.dpToSp(resources.DimensionResources.dimension(composer2, 2131165276), composer2)
    // The title colour follows the dark-theme check, and titleMedium supplies the rest of the
    // style.
    C7_2.b(title, modifier, if (ColorHelper.isDarkTheme(composer2)) AppColors.titleDark else AppColors.titleLight,
        fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 64496)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      SectionTitle(nextComposer, changedBits or 1)
    }
  }
}

/**
 * Chooses one of two drawables, content descriptions and semantics blocks from isResidential, then
 * hands the result to iconView. AddressOption passes its selected flag here.
 */
fun AddressTypeIcon(
    isResidential: Boolean, composer: androidx.compose.runtime.Composer, changedBits: Int) {
  val composer2 = composer.startRestartGroup(-139150303)
  // isResidential is compared only when the caller's slot 0x6 is empty. AddressOption forwards its
  // flag for selected in that slot, so a known value skips the comparison.
  val dirty = if ((changedBits and 6) == 0) (if (composer2.changed(isResidential)) 4 else 2) or changedBits else changedBits
  if ((dirty and 3) == 2 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    // Each branch runs in its own replace group with a distinct key. Flipping isResidential
    // therefore replaces the branch's slots instead of reusing the other branch's remembered
    // semantics block.
    composer2.startReplaceGroup(-882690582)
    // A fresh IconSpec is built on every composition and filled with a painter and modifier before
    // being passed on.
    val icon = IconSpec()
    val empty = androidx.compose.runtime.Composer.Empty
    if (isResidential) {
      composer2.startReplaceGroup(1340716081)
      icon.setPainter(m1.c_2.a(2131231503, composer2, 6))
      val companion = Modifier
      // The content description comes from a string resource, followed by padding from a dimension
      // resource.
      val modifier = androidx.compose.foundation.layout.D0_2.j(AccessibilityModifiers.withDescription(2131826260,
          composer2, resources.StringResources.stringResource(composer2, 2131825654), companion), 0.0f, 0.0f, resources.DimensionResources.dimension(composer2, 2131165318), 0.0f, 11)
      composer2.startReplaceGroup(-788019341)
      var semantics = composer2.rememberedValue()
      // Remembered without keys: CommonSemantics(2) is created once for this branch and reused
      // after that.
      if (semantics === empty) {
        semantics = CommonSemantics(2)
        composer2.updateRememberedValue(semantics)
      }
      val semanticsBlock = semantics as Function1<Any?, Unit>
      composer2.endReplaceGroup()
      icon.setModifier(modifier.semantics(false, semanticsBlock))
      if (ColorHelper.isDarkTheme(composer2)) {
        val tint = AppColors.iconTint
      } else {
        val tint = AppColors.iconTint
      }
      composer2.endReplaceGroup()
    } else {
      composer2.startReplaceGroup(1341340638)
      icon.setPainter(m1.c_2.a(2131231504, composer2, 6))
      val companion = Modifier
      val modifier = androidx.compose.foundation.layout.D0_2.j(AccessibilityModifiers.withDescription(2131826260,
          composer2, resources.StringResources.stringResource(composer2, 2131826560), companion), 0.0f, 0.0f, resources.DimensionResources.dimension(composer2, 2131165318), 0.0f, 11)
      composer2.startReplaceGroup(-787998989)
      var semantics = composer2.rememberedValue()
      // Follows the same pattern as the other branch, with SharedSemantics(1) as the block.
      if (semantics === empty) {
        semantics = SharedSemantics(1)
        composer2.updateRememberedValue(semantics)
      }
      val semanticsBlock = semantics as Function1<Any?, Unit>
      composer2.endReplaceGroup()
      icon.setModifier(modifier.semantics(false, semanticsBlock))
      composer2.endReplaceGroup()
    }
    composer2.endReplaceGroup()
    // iconView receives the assembled IconSpec with no caller flags.
    ComposeElementsKt.iconView(icon, composer2, 0)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      AddressTypeIcon(isResidential, nextComposer, changedBits or 1)
    }
  }
}

/**
 * Wraps the screen in ThemedScaffoldHelper.scaffold, with a top-bar lambda and a body lambda that
 * receives the scaffold's padding.
 */
fun JaldeLinContent(
    changedBits: Int,
    formEvents: JaldeLinSuggestionsEvents,
    state: JaldeLinSuggestionsState,
    navController: androidx.navigation.NavController,
    composer: androidx.compose.runtime.Composer) {
  val composer2 = composer.startRestartGroup(-1908963911)
  var dirty: Int
  // Each slot is compared only when the caller left it at 0. AddressPicker fills all three slots,
  // so none is compared on that path.
  if ((changedBits and 6) == 0) {
    dirty = (if (composer2.changedInstance(navController)) 4 else 2) or changedBits
  } else {
    dirty = changedBits
  }
  if ((changedBits and 0x30) == 0) {
    dirty = dirty or (if (composer2.changedInstance(state)) 32 else 16)
  }
  if ((changedBits and 0x180) == 0) {
    dirty = dirty or (if (composer2.changed(formEvents)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    // The top-bar lambda builds a row node holding TopBar(navController).
    ThemedScaffoldHelper.scaffold(null, N0.h_2.d(473829956, { topBarComposer: androidx.compose.runtime.Composer, flags: Int ->
      if ((flags and 3) == 2 && topBarComposer.skipping) {
        topBarComposer.skipToGroupEnd()
      } else {
        val companion = Modifier
        val rowPolicy = Q0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top,
            topBarComposer, 0)
        val hash = topBarComposer.compositeKeyHashCode.hashCode()
        val localMap = topBarComposer.currentCompositionLocalMap
        val materialized = topBarComposer.materialize(companion)
        val constructor = h1.e_2.a_2.b_4
        if (topBarComposer.applier == null) {
          F0.g_2.b()
          throw NullPointerException()
        }
        topBarComposer.startReusableNode()
        if (topBarComposer.inserting) {
          topBarComposer.createNode(constructor)
        } else {
          topBarComposer.useNode()
        }
        P1_2.a(topBarComposer, rowPolicy, h1.e_2.a_2.f)
        P1_2.a(topBarComposer, localMap, h1.e_2.a_2.e_4)
        val setHash = h1.e_2.a_2.g
        if (topBarComposer.inserting || topBarComposer.rememberedValue() != hash) {
          androidx.compose.animation.T_2.a(hash, topBarComposer, hash, setHash)
        }
        P1_2.a(topBarComposer, materialized, h1.e_2.a_2.d_4)
        TopBar(navController, topBarComposer, 0)
        // Closes the row node opened by startReusableNode above, before the lambda returns.
        topBarComposer.endNode()
      }
      Unit
    }, composer2), null, null, 0, 0L, 0L, null, N0.h_2.d(-1204098886, { padding: androidx.compose.foundation.layout.PaddingValues, contentComposer: androidx.compose.runtime.Composer, flags: Int ->
      val contentDirty = if ((flags and 6) == 0) flags or (if (contentComposer.changed(padding)) 4 else 2) else flags
      if ((contentDirty and 0x13) == 18 && contentComposer.skipping) {
        contentComposer.skipToGroupEnd()
      } else {
        // The scaffold's padding becomes the box's modifier, and the box holds the screen body.
        val modifier = androidx.compose.foundation.layout.D0_2.e(Modifier, padding)
        val boxPolicy = BoxKt.d(androidx.compose.ui.Alignment.TopStart, false)
        val hash = contentComposer.compositeKeyHashCode.hashCode()
        val localMap = contentComposer.currentCompositionLocalMap
        val materialized = contentComposer.materialize(modifier)
        val constructor = h1.e_2.a_2.b_4
        if (contentComposer.applier == null) {
          F0.g_2.b()
          throw NullPointerException()
        }
        contentComposer.startReusableNode()
        if (contentComposer.inserting) {
          contentComposer.createNode(constructor)
        } else {
          contentComposer.useNode()
        }
        P1_2.a(contentComposer, boxPolicy, h1.e_2.a_2.f)
        P1_2.a(contentComposer, localMap, h1.e_2.a_2.e_4)
        val setHash = h1.e_2.a_2.g
        if (contentComposer.inserting || contentComposer.rememberedValue() != hash) {
          androidx.compose.animation.T_2.a(hash, contentComposer, hash, setHash)
        }
        P1_2.a(contentComposer, materialized, h1.e_2.a_2.d_4)
        // JaldeLinScreen gets changedBits 0, so it compares all three parameters itself.
        JaldeLinScreen(0, formEvents, state, navController, contentComposer)
        contentComposer.endNode()
      }
      Unit
    }, composer2), composer2, 100663344, 253)
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      JaldeLinContent(changedBits or 1, formEvents, state, navController, nextComposer)
    }
  }
}

/**
 * Builds one selectable row: an icon chosen by selected, followed by the option's text. The value
 * 2 in defaultBits marks label as defaulted, in which case a string resource replaces it.
 */
fun AddressOption(
    info: AddressInfo,
    label: String?,
    selected: Boolean,
    onSelect: Function1<AddressInfo, Unit>,
    composer: androidx.compose.runtime.Composer,
    changedBits: Int,
    defaultBits: Int) {
  val composer2 = composer.startRestartGroup(-2077860357)
  val infoBits = changedBits or (if (composer2.changed(info)) 4 else 2)
  val labelBits: Int
  var text: String?
  if ((defaultBits and 2) == 0) {
    text = label
    if (composer2.changed(label)) {
      labelBits = 32
    } else {
      labelBits = 16
    }
  } else {
    text = label
    labelBits = 16
  }
  // The slots are info at 0x6, label at 0x30, selected at 0x180 and onSelect at 0x1c00.
  var dirty = infoBits or labelBits or (if (composer2.changed(selected)) 256 else 128) or
      (if (composer2.changedInstance(onSelect)) 2048 else 1024)
  // The mask 0x493 tests bit 0 and the 'same' bit of each of the four slots. Only 2|16|128|1024 =
  // 1170 allows a skip.
  if ((dirty and 0x493) == 1170 && composer2.skipping) {
    composer2.skipToGroupEnd()
  } else {
    composer2.startDefaults()
    // On a restart with valid defaults, text already holds what the restart lambda passed back, so
    // the lookup is skipped. Clearing the 0x70 bits marks label as unknown to the text call.
    if ((changedBits and 1) != 0 && !composer2.defaultsInvalid) {
      composer2.skipToGroupEnd()
      if ((defaultBits and 2) != 0) {
        dirty = dirty and 0x70.inv()
      }
    } else if ((defaultBits and 2) != 0) {
      // When defaults are fresh or invalidated, the default string replaces text and the label
      // slot is cleared for the same reason.
      text = resources.StringResources.stringResource(composer2, 2131826776)
      dirty = dirty and 0x70.inv()
    }
    composer2.endDefaults()
    val modifier = V0_2.e(Modifier, 1.0f)
    val role = unnamed.ComposeStateUtils.createState(3, -432353150, composer2)
    val onSelectChanged = (dirty and 0x1c00) == 2048
    // Rebuilds the click action when info, onSelect or selected may have changed. Example: an info
    // slot of 2 gives 2 xor 6 = 4, which is not above 4, and 2 & 6 is not 4, so info counts as
    // unchanged. A slot of 0 gives 6 > 4, so info is compared. A slot of 4 counts as changed at
    // once.
    val invalid = ((((dirty and 0xe) xor 6) > 4 && composer2.changed(info)) || (dirty and 6) == 4) or onSelectChanged or
        ((dirty and 0x380) == 256)
    var selectAction = composer2.rememberedValue()
    if (invalid || selectAction === androidx.compose.runtime.Composer.Empty) {
      // SelectAddressAction captures onSelect, info and selected, so a change in any of them needs
      // a new instance.
      selectAction = SelectAddressAction(onSelect, info, selected)
      composer2.updateRememberedValue(selectAction)
    }
    val onClick = selectAction as Function0<Unit>
    composer2.endReplaceGroup()
    // selectable exposes selected and role to accessibility and calls onClick on tap. The
    // resulting modifier is then passed with a dimension resource to D0_2.f.
    val rowModifier = androidx.compose.foundation.layout.D0_2.f(
        modifier.selectable(selected = selected, role = role, onClick = onClick),
        resources.DimensionResources.dimension(composer2, 2131165318))
    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    // Builds a Start-arranged, vertically centred row policy for the icon and text.
    val rowPolicy = Q0_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer2, 48)
    val hash = composer2.compositeKeyHashCode.hashCode()
    val localMap = composer2.currentCompositionLocalMap
    val materialized = composer2.materialize(rowModifier)
    val constructor = h1.e_2.a_2.b_4
    if (composer2.applier == null) {
      F0.g_2.b()
      throw NullPointerException()
    }
    composer2.startReusableNode()
    if (composer2.inserting) {
      composer2.createNode(constructor)
    } else {
      composer2.useNode()
    }
    P1_2.a(composer2, rowPolicy, h1.e_2.a_2.f)
    P1_2.a(composer2, localMap, h1.e_2.a_2.e_4)
    val setHash = h1.e_2.a_2.g
    if (composer2.inserting || composer2.rememberedValue() != hash) {
      unnamed.ComposeNodeUtils.updateCompositeKeyHash(hash, composer2, hash, setHash)
    }
    P1_2.a(composer2, materialized, h1.e_2.a_2.d_4)
    // (dirty shr 6) and 0xe moves selected's slot from 0x180 down to 0x6, the slot AddressTypeIcon
    // reads for its flag.
    AddressTypeIcon(selected, composer2, (dirty shr 6) and 0xe)
    composer2.startReplaceGroup(-1969694559)
    val typography = composer2.consume(N7_2.a_5) as Typography
    composer2.endReplaceGroup()
    val textStyle = typography.titleMedium
    val lineHeight = TextUnits.dpToSp(resources.DimensionResources.dimension(composer2, 2131165452), composer2)
    val fontSize = TextUnits.dpToSp(resources.DimensionResources.dimension(composer2, 2131165276), composer2)
    // text!! needs a non-null label unless the value 2 is set in defaultBits. (dirty shr 3) and
    // 0xe hands the label slot to the text call; that slot is 0 once defaults were applied.
    C7_2.b(text!!, null, if (ColorHelper.isDarkTheme(composer2)) AppColors.optionTextDark else AppColors.optionTextLight,
        fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, textStyle, composer2,
        (dirty shr 3) and 0xe, 0, 64498)
    // Closes the row node opened by startReusableNode above.
    composer2.endNode()
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    // The restart lambda passes text rather than label, so a restart keeps the resolved string.
    scope.updateScope { nextComposer: androidx.compose.runtime.Composer, _: Int ->
      AddressOption(info, text, selected, onSelect, nextComposer, changedBits or 1, defaultBits)
    }
  }
}
