/*
 * Draws a full-width bordered card whose row opens enrollment update settings through
 * EnrollmentUpdatesClickAction, plus a helper that copies an enrollment list from a response into
 * the preferences model. The composable skips when its tracked inputs are unchanged; otherwise it
 * remembers a coroutine scope, emits a Box node, and places a card whose content emits a Row with
 * a weighted title and a trailing icon. Values kept across passes live in remembered slots, and
 * every start call must be closed by its matching end call in the same nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("EnrollmentUpdatesScreenKt")

package app.preferences.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException

import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.materialize
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlin.coroutines.EmptyCoroutineContext
import app.ui.theme2.AppColors
import theme.DarkThemeChecker as ThemeMode
import uihelpers.DimensionUnits
import uihelpers.SpokenText
import unnamed.ComposerOutlines
import unnamed.ModifierOutlines

/**
 * The six state arguments are captured both by the click action and by the restart lambda, so a
 * restarted pass and a click act on the same objects.
 */
@Suppress("UNCHECKED_CAST")
fun EnrollmentUpdatesScreen(
    navController: androidx.navigation.NavController,
    preferences: PreferencesDataModel?,
    enrollmentUpdates: EnrollmentUpdatesResponse?,
    userData: UserDataPreference?,
    emailOptIn: androidx.compose.runtime.MutableState<Boolean>,
    smsOptIn: androidx.compose.runtime.MutableState<Boolean>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // The group key must be the same on every pass so the composer finds this call's slots;
    // endRestartGroup closes it after either branch.
    val composerImpl: ComposerImpl = composer.startRestartGroup(-1882922953)
    // Skip when none of the tracked arguments changed
    if (((changed or (if (composerImpl.changedInstance(navController)) 4 else 2) or (if (composerImpl.changedInstance(preferences)) 32 else 16)
                or (if (composerImpl.changedInstance(enrollmentUpdates)) 256 else 128) or (if (composerImpl.changedInstance(userData)) 2048 else 1024))
                and 0x12493) == 74898 && composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        // Created once, when the slot still holds Composer.Empty, and stored so later
        // recompositions reuse the same scope that the click action captures.
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === androidx.compose.runtime.Composer.Empty) {
            rememberedScope = F0.U_2.i(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
        // The dimension resource read here is reused for the row padding, the title padding and
        // the icon modifier below.
        val boxModifier = androidx.compose.foundation.layout.D0_2.j(
            androidx.compose.foundation.layout.V0_2.e(Modifier, 1.0f),
            0.0f, resources.DimensionResources.dimension(composerImpl, 2131165318), 0.0f, 0.0f, 13
        )
        val boxPolicy = BoxKt.d(androidx.compose.ui.Alignment.TopStart, false)
        // Key hash, local map and materialized modifier are read before the node starts, because
        // they must be applied to the node emitted or reused at this position.
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(boxModifier)
        val nodeFactory = h1.e_2.a_2.b_4
        // Emitting a node needs an applier; without one the call ends in a NullPointerException
        // before any node is started.
        if (composerImpl.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        // A new node is made from the factory only while inserting; otherwise the existing node at
        // this slot is reused and the updates below apply to it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        F0.P1_2.a(composerImpl, boxPolicy, h1.e_2.a_2.f)
        F0.P1_2.a(composerImpl, localMap, h1.e_2.a_2.e_4)
        val setKeyHash = h1.e_2.a_2.g
        // The hash is written only for a new node or when the stored value differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        F0.P1_2.a(composerImpl, materializedModifier, h1.e_2.a_2.d_4)
        composerImpl.startReplaceGroup(2086353160)
        val colorScheme = composerImpl.consume(androidx.compose.material3.Z0_2.a_5) as androidx.compose.material3.ColorScheme
        composerImpl.endReplaceGroup()
        val cardColors = androidx.compose.material3.x0_2.a(colorScheme.surface, 0L, composerImpl, 0, 14)
        val border: androidx.compose.foundation.BorderStroke
        // Both branches read the same width resource and differ only in border color; separate
        // group keys keep each branch's slots apart, so a theme switch replaces the group.
        if (!ThemeMode.isDarkTheme(composerImpl)) {
            composerImpl.startReplaceGroup(-1523838428)
            val borderWidth = resources.DimensionResources.dimension(composerImpl, 2131166000)
            border = androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(borderWidth), AppColors.borderLight)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1523834662)
            val borderWidth = resources.DimensionResources.dimension(composerImpl, 2131166000)
            border = androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(borderWidth), AppColors.borderDark)
            composerImpl.endReplaceGroup()
        }
        // The card's content lambda is held by N0.h_2.d under its own key and is called with the
        // card's composer as the second argument and a changed bitmask as the third.
        androidx.compose.material3.B0_2.a(
            androidx.compose.foundation.layout.V0_2.e(Modifier, 1.0f),
            androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(resources.DimensionResources.dimension(composerImpl, 2131165659))), cardColors, null, border,
            N0.h_2.d(1371212079, object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                    val cardComposer = p2 as androidx.compose.runtime.Composer
                    val cardChanged = (p3 as Number).toInt()
                    // Skips only when bit 4 is set, bit 0 is clear and the composer allows
                    // skipping; a mask of 16 skips, while 17 or 0 composes again.
                    if ((cardChanged and 0x11) == 16 && cardComposer.skipping) {
                        cardComposer.skipToGroupEnd()
                    } else {
                        val rowModifier = androidx.compose.foundation.layout.V0_2.e(Modifier, 1.0f)
                        cardComposer.startReplaceGroup(1466187905)
                        // The row's semantics block has no inputs, so it is created once and
                        // reused on every pass.
                        var rowSemantics = cardComposer.rememberedValue()
                        val empty = androidx.compose.runtime.Composer.Empty
                        if (rowSemantics === empty) {
                            rowSemantics = CardSemanticsLambda(0)
                            cardComposer.updateRememberedValue(rowSemantics)
                        }
                        val rowSemanticsBlock = rowSemantics as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
                        cardComposer.endReplaceGroup()
                        val semanticModifier = rowModifier.semantics(false, rowSemanticsBlock)
                        // The click label formats one string resource with the title string as its
                        // argument, so the spoken action names the text the row shows.
                        val clickLabel = resources.StringResources.format(2131823293, arrayOf<Any?>(resources.StringResources.stringResource(cardComposer, 2131825095)), cardComposer)
                        cardComposer.startReplaceGroup(1466196853)
                        // The non-short-circuit or runs every changed and changedInstance call on
                        // each pass, keeping each stored value current; with || calls after a true
                        // result would be skipped.
                        val emailOptInChanged = cardComposer.changed(emailOptIn)
                        val invalid = emailOptInChanged or cardComposer.changed(smsOptIn) or cardComposer.changedInstance(preferences) or
                                cardComposer.changedInstance(enrollmentUpdates) or cardComposer.changedInstance(navController) or
                                cardComposer.changedInstance(coroutineScope) or cardComposer.changedInstance(userData)
                        var onClick = cardComposer.rememberedValue()
                        // Rebuilt on the first pass or when any of the seven captured values
                        // changed, so a click never acts on stale preferences, scope or opt-in
                        // states.
                        if (invalid || onClick === empty) {
                            val clickAction = EnrollmentUpdatesClickAction(emailOptIn, smsOptIn, preferences, enrollmentUpdates, navController, coroutineScope, userData)
                            cardComposer.updateRememberedValue(clickAction)
                            onClick = clickAction
                        }
                        val onClickBlock = onClick as Function0<Unit>
                        cardComposer.endReplaceGroup()
                        val clickableModifier = semanticModifier.clickable(onClickLabel = clickLabel, onClick = onClickBlock)
                        val bottomPadding = resources.DimensionResources.dimension(cardComposer, 2131165318)
                        val rowContainerModifier = ModifierOutlines.withResourceTag(
                            2131826242, cardComposer,
                            androidx.compose.foundation.layout.D0_2.j(
                                clickableModifier, resources.DimensionResources.dimension(cardComposer, 2131165318), 0.0f,
                                bottomPadding, 0.0f, 10
                            ), resources.StringResources.stringResource(cardComposer, 2131825097)
                        )
                        val rowPolicy: MeasurePolicy = androidx.compose.foundation.layout.Q0_2.a(
                            androidx.compose.foundation.layout.Arrangement.Start,
                            androidx.compose.ui.Alignment.CenterVertically, cardComposer, 48
                        )
                        // Same node steps as the box: read position data, check the applier,
                        // create or reuse the node, then apply measure policy, locals, key hash
                        // and modifier in that order.
                        val rowKeyHash = cardComposer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = cardComposer.currentCompositionLocalMap
                        val rowMaterializedModifier = cardComposer.materialize(rowContainerModifier)
                        val rowNodeFactory = h1.e_2.a_2.b_4
                        if (cardComposer.applier == null) {
                            F0.g_2.b()
                            throw NullPointerException()
                        }
                        cardComposer.startReusableNode()
                        if (cardComposer.inserting) {
                            cardComposer.createNode(rowNodeFactory)
                        } else {
                            cardComposer.useNode()
                        }
                        F0.P1_2.a(cardComposer, rowPolicy, h1.e_2.a_2.f)
                        F0.P1_2.a(cardComposer, rowLocalMap, h1.e_2.a_2.e_4)
                        val rowSetKeyHash = h1.e_2.a_2.g
                        if (cardComposer.inserting || cardComposer.rememberedValue() != rowKeyHash) {
                            androidx.compose.animation.T_2.a(rowKeyHash, cardComposer, rowKeyHash, rowSetKeyHash)
                        }
                        F0.P1_2.a(cardComposer, rowMaterializedModifier, h1.e_2.a_2.d_4)
                        // The title string is read twice: once wrapped for screen readers and used
                        // by the title semantics, once as the visible text.
                        val titleDescription = SpokenText.forScreenReader(resources.StringResources.stringResource(cardComposer, 2131825095))
                        val title = resources.StringResources.stringResource(cardComposer, 2131825095)
                        val titleColor = if (ThemeMode.isDarkTheme(cardComposer)) AppColors.contentDark else AppColors.textLight
                        cardComposer.startReplaceGroup(-1969694559)
                        val typography = cardComposer.consume(N7_2.a_5) as Typography
                        cardComposer.endReplaceGroup()
                        // Starts from titleSmall and overrides font size, line height and weight
                        // 400, with sizes taken from dimension resources converted to text units.
                        val baseStyle: androidx.compose.ui.text.TextStyle = typography.titleSmall
                        val fontSize = DimensionUnits.toTextUnit(resources.DimensionResources.dimension(cardComposer, 2131165276), cardComposer)
                        val lineHeight = DimensionUnits.toTextUnit(resources.DimensionResources.dimension(cardComposer, 2131165443), cardComposer)
                        val titleStyle = q1.s0_2.a(
                            baseStyle, 0L, fontSize, androidx.compose.ui.text.font.FontWeight(400), null, null, 0L, null, 0, lineHeight, null, null,
                            16646137
                        )
                        // With the constant weight 1.0 the condition is false, so the exception is
                        // never raised; the weight gives the title the row width left after the
                        // icon.
                        if (!(1.0f > 0.0)) {
                            throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        val titleModifier = androidx.compose.foundation.layout.D0_2.j(
                            Modifier.then(LayoutWeightElement(1.0f, true)), 0.0f,
                            resources.DimensionResources.dimension(cardComposer, 2131165318), 0.0f, resources.DimensionResources.dimension(cardComposer, 2131165318), 5
                        )
                        // Rebuilt only when titleDescription changes; type 0 makes
                        // SemanticsTagLambda2 pass the string and the receiver to E_2.i.
                        cardComposer.startReplaceGroup(253902821)
                        val descriptionChanged = cardComposer.changed(titleDescription)
                        var titleSemantics = cardComposer.rememberedValue()
                        if (descriptionChanged || titleSemantics === empty) {
                            titleSemantics = SemanticsTagLambda2(titleDescription, 0)
                            cardComposer.updateRememberedValue(titleSemantics)
                        }
                        val titleSemanticsBlock = titleSemantics as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
                        cardComposer.endReplaceGroup()
                        C7_2.b(
                            title,
                            ModifierOutlines.withResourceTag(
                                2131826254, cardComposer, titleModifier.semantics(false, titleSemanticsBlock),
                                resources.StringResources.stringResource(cardComposer, 2131825097)
                            ), titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, cardComposer, 0, 0, 65528
                        )
                        val icon = m1.c_2.a(2131231406, cardComposer, 6)
                        val iconDescription = SpokenText.forScreenReader("")
                        val iconTint = if (ThemeMode.isDarkTheme(cardComposer)) AppColors.contentDark else AppColors.iconLight
                        androidx.compose.material3.P3_2.a(
                            icon, iconDescription,
                            ModifierOutlines.withResourceTag(
                                2131826252, cardComposer,
                                androidx.compose.foundation.layout.V0_2.p(Modifier, resources.DimensionResources.dimension(cardComposer, 2131165318)),
                                resources.StringResources.stringResource(cardComposer, 2131825097)
                            ), iconTint, cardComposer, 0, 0
                        )
                        // Closes the row node; the box node is closed after the card call returns.
                        cardComposer.endNode()
                    }
                    return Unit
                }
            }, composerImpl), composerImpl, 196614, 8
        )
        composerImpl.endNode()
    }
    // Restart with the same arguments on recomposition
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda gets the same six arguments and the original changed value, so
        // recomposing this scope alone reuses the inputs of the last call.
        restartScope.updateScope(EnrollmentUpdatesScreenRestart(navController, preferences, enrollmentUpdates, userData, emailOptIn, smsOptIn, changed))
    }
}

/**
 * Copies only when both arguments are non-null and the response list has items; an empty list
 * leaves the model's list untouched, and toList gives the model its own list.
 */
fun syncSyleRix(
    model: PreferencesDataModel?,
    response: EnrollmentUpdatesResponse?
) {
    if (response != null && model != null) {
        if (response.enrollmentInformation.syleRix.isNotEmpty()) {
            model.getEnrollmentsInfoResponse.syleRix = response.enrollmentInformation.syleRix.toList()
        }
    }
}
