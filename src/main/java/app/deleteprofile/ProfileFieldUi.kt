/*
 * Builds one row of a profile details list in Compose. ProfileFieldSection emits a row node
 * holding a weighted column with the field title and its value, an optional edit link from
 * FieldEditButton, and then a divider after the row. resolveFieldValue turns the title into the
 * text shown, reading the matching state from ProfileDetailsViewModel. The same title decides
 * which ProfileMenuClickAction branch the edit link runs. Both composables keep a per-parameter
 * changed bitmask so they can skip when no input differs, and groups and nodes must be closed in
 * the reverse order they were opened on each composition path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.deleteprofile

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.material3.m3_2
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import app.compose.callbacks.SemanticsTestTagLambda
import app.coroutines2.ProfileDetailsViewModel
import app.login.ui3.ComposerUtil
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.PhoneFormatter
import app.support.humanizeLabel
import app.ui.theme2.AppColors
import app.ui.lambdas.CountryAction
import app.ui.lambdas.MiscAction
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import kotlin.coroutines.EmptyCoroutineContext
import text.StringJoiner
import theme.DarkThemeChecker
import unnamed.ComposeNodeUtils
import unnamed.ComposeStateUtils
import app.login.ui.TestTagModifiers

/**
 * Shows btnName as underlined clickable text whose click runs a remembered ProfileMenuClickAction,
 * built from labelName and the view model's current profile values. `changed` packs three bits per
 * parameter in call order, starting at bit 1; for labelName, mask 6 covers them, 4 means changed
 * and 2 means unchanged. When the caller left a slot at 0, the value is compared here. Worked: the
 * caller passes 0 and labelName differs, so changedFlags gets 4.
 */
fun FieldEditButton(labelName: String,btnName : String, navController: androidx.navigation.NavController, viewModel: ProfileDetailsViewModel,coroutineScope: kotlinx.coroutines.CoroutineScope, parentComposer: androidx.compose.runtime.Composer, changed : Int) {
    val restartDefaultText: String
    val composer: ComposerImpl = parentComposer.startRestartGroup(1498475820)
    var changedFlags: Int

    if ((changed and 6) == 0) {
        val labelMask = if (composer.changed(labelName)) 4 else 2
        changedFlags = labelMask or changed
    } else {
        changedFlags = changed
    }
    if ((changed and 0x30) == 0) {
        val btnMask = if (composer.changed(btnName)) 32 else 16
        changedFlags = changedFlags or btnMask
    }
    if ((changed and 0x180) == 0) {
        val navMask = if (composer.changedInstance(navController)) 256 else 128
        changedFlags = changedFlags or navMask
    }
    if ((changed and 0xc00) == 0) {
        val vmMask = if (composer.changedInstance(viewModel)) 2048 else 1024
        changedFlags = changedFlags or vmMask
    }
    if ((changed and 0x6000) == 0) {
        val scopeMask = if (composer.changedInstance(coroutineScope)) 16384 else 8192
        changedFlags = changedFlags or scopeMask
    }
    // Skip when no input changed and the composer allows skipping
    if ((changedFlags and 0x2493) == 9362 && composer.skipping) {
        // 9362 is 2|16|128|1024|8192, the unchanged bit of all five parameters, and bit 0 of the
        // mask must be clear; only then, and only if the composer allows skipping, is the previous
        // output kept.
        composer.skipToGroupEnd()
    } else {
        // These four resolved strings are matched against labelName; their ids are the same ones
        // resolveFieldValue compares as type2 to type5, so both functions branch on the same label
        // texts.
        val fullName = resources.StringResources.stringResource(composer, 2131823227)
        val editFullName = resources.StringResources.stringResource(composer, 2131824711)
        val email = resources.StringResources.stringResource(composer, 2131824836)
        val phone = resources.StringResources.stringResource(composer, 2131822714)

        // Underscore form of "btnName labelName"; it keys the remembered test-tag semantics lambda
        // below, so that lambda is rebuilt only when this text changes.
        val joinedText = AutomationStrings.joinWithUnderscore(StringJoiner.join(btnName, " ", labelName))

        // Picks the test tag for the link: three labels get a formatted string, while any other
        // label, including the one equal to `phone`, gets an empty tag.
        if (labelName.equals(fullName)) {
            composer.startReplaceGroup(-996684259)
            restartDefaultText = ComposerUtil.formatWithComposer(
                2131826255,
                composer,
                resources.StringResources.stringResource(composer, 2131823221),
                false
            )
        } else if (labelName.equals(editFullName)) {
            composer.startReplaceGroup(-996678947)
            restartDefaultText = ComposerUtil.formatWithComposer(
                2131826255,
                composer,
                resources.StringResources.stringResource(composer, 2131824731),
                false
            )
        } else if (labelName.equals(email)) {
            composer.startReplaceGroup(-996673536)
            restartDefaultText = ComposerUtil.formatWithComposer(
                2131826255,
                composer,
                resources.StringResources.stringResource(composer, 2131824828),
                false
            )
        } else {
            composer.startReplaceGroup(-831954379)
            composer.endReplaceGroup()
            restartDefaultText = ""
        }

        // Read on every composition that is not skipped; each is also compared in keyChanged, so
        // an edited profile value rebuilds the click action with fresh data.
        val restartUserNameValue = viewModel.userIdView.value as String
        val restartFullNameValue = viewModel.profileNameView.value as String
        val restartEmailValue = viewModel.profileEmailView.value as String
        val restartPhoneValue = viewModel.profilePhoneView.value as String

        val primaryColor = if (DarkThemeChecker.isDarkTheme(composer)) AppColors.primaryTextDark else AppColors.primaryTextLight

        composer.startReplaceGroup(-1969694559)
        // Typography is read inside its own replace group; this file uses the same group key
        // wherever it reads it.
        val typography = composer.consume(N7_2.a_5) as Typography
        composer.endReplaceGroup()

        val textStyle = q1.s0_2.a(
            typography.titleSmall,
            0L,
            ColorHelper.withAlpha(resources.DimensionResources.dimension(composer, 2131165276), composer),
            null,
            null,
            null,
            0L,
            null,
            0,
            ColorHelper.withAlpha(resources.DimensionResources.dimension(composer, 2131165453), composer),
            null,
            null,
            16646141
        )

        val fieldModifier = D0_2.f(Modifier, resources.DimensionResources.dimension(composer, 2131165664))

        // Same words as joinedText but without the underscore step; it becomes the click label of
        // the clickable.
        val labelValue = StringJoiner.join(btnName, " ", labelName)
        val role: Role = ComposeStateUtils.createState(0, -996637974, composer)

        val emptyKey = androidx.compose.runtime.Composer.Empty
        // labelName counts as changed when its slot in changedFlags (mask 14) equals 4. Every
        // value captured by ProfileMenuClickAction is compared, so the cached action is replaced
        // when any of them differs. All comparisons run, because `or` on Booleans does not
        // short-circuit, which keeps the composer's comparison slots in the same order each time.
        val keyChanged = ((changedFlags and 14) == 4) or composer.changed(fullName) or composer.changedInstance(navController) or
                composer.changed(restartFullNameValue) or composer.changed(restartUserNameValue) or composer.changed(restartPhoneValue) or
                composer.changed(restartEmailValue) or composer.changedInstance(viewModel) or composer.changedInstance(coroutineScope) or
                composer.changed(editFullName) or composer.changed(email) or composer.changed(phone)
        var keyValue: Any? = composer.rememberedValue()


        // Composer.Empty marks a slot never written, so the first composition always creates the
        // action; later ones reuse the same instance unless keyChanged.
        if (keyChanged || keyValue === emptyKey) {
            // The string held in `editFullName` becomes toggleAction, `email` becomes phoneAction
            // and `phone` becomes emailAction, so a label equal to `email` follows the phone
            // branch in ProfileMenuClickAction.
            keyValue = ProfileMenuClickAction(
                clickedAction = labelName,
                fullNameAction = fullName,
                navController = navController,
                fullName = restartFullNameValue,
                userName = restartUserNameValue,
                userPhone = restartPhoneValue,
                userEmail = restartEmailValue,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                toggleAction = editFullName,
                phoneAction = email,
                emailAction = phone
            ).also {
                composer.updateRememberedValue( it)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = keyValue as () -> Unit
        // Closes the remember group; every group start must be balanced by an endReplaceGroup() in the
        // same composition path.
        composer.endReplaceGroup()

        val clickableModifier: Modifier = fieldModifier.clickable(
            onClickLabel = labelValue,
            role = role,
            onClick = clickAction
        )

        composer.startReplaceGroup(-996583877)
        // Keyed only by joinedText, so a new SemanticsTestTagLambda is stored only when that text
        // differs from the last composition.
        val semanticsKey = composer.changed(joinedText)
        val semanticsValue = composer.rememberedValue()
        val semanticsFinalValue = if (semanticsKey || semanticsValue === emptyKey) {
            SemanticsTestTagLambda(joinedText,5).also {
                composer.updateRememberedValue(
                    it
                )
            }
        } else {
            semanticsValue
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsVal = semanticsFinalValue as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit
        composer.endReplaceGroup()

        // Test-tag semantics are added without merging descendants, and the tag chosen by the
        // label branch is applied outermost.
        val semanticsWrapped = clickableModifier.semantics(false, semanticsVal)
        val finalModifier = semanticsWrapped.testTag(restartDefaultText)

        // (changedFlags shr 3) and 14 moves btnName's bits 4-6 down to bits 1-3, the position of
        // the first argument, which is btnName; e.g. unchanged 16 becomes 2.
        C7_2.b(
            btnName,
            finalModifier,
            primaryColor,
            0L,
            null,
            null,
            0L,
            androidx.compose.ui.text.style.TextDecoration.Underline,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0x6000000 or ((changedFlags shr 3) and 14),
            0,
            65272
        )
    }

    // When a scope is returned, the stored lambda re-runs this function with the same arguments
    // and the original `changed` value on recomposition.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProfileFormLambda(labelName, btnName, navController as androidx.navigation.NavHostController, viewModel, coroutineScope, changed) as (ComposerImpl, Int) -> Unit)
    }
}
/**
 * Emits a row with a weighted column of title and value text, the optional edit link and a
 * divider. saturationMask is the caller's changed bitmask and changed1 the defaults bitmask: bit
 * 0x20 of changed1 means isWhatsappField was omitted and takes true. labelTestTag and
 * cntDescription feed the test tags on the title and value texts.
 */
fun ProfileFieldSection(labelName: String,viewModel: ProfileDetailsViewModel,btnName : String,cntDescription : String, navController: androidx.navigation.NavController,
                        isWhatsappField: Boolean, labelTestTag: String, parentComposer: androidx.compose.runtime.Composer, saturationMask: Int, changed1: Int) {

    // Local copy so the default can be assigned after the skip check.
    var isWhatsappField = isWhatsappField
    val composer: ComposerImpl = parentComposer.startRestartGroup(1531137232)

    // Changed flags for the always-compared parameters
    var changedFlags: Int = saturationMask or
            (if (composer.changed(labelName)) 4 else 2) or
            (if (composer.changedInstance(viewModel)) 32 else 16) or
            (if (composer.changed(btnName)) 256 else 128) or
            (if (composer.changed(cntDescription)) 2048 else 1024) or
            (if (composer.changedInstance(navController)) 16384 else 8192)

    // isWhatsappField has a default value, taken when bit 0x20 of changed1 is set
    val defaultMask = changed1 and 0x20
    // A defaulted isWhatsappField gets both of its bits (0x30000). The skip mask only tests 65536,
    // so the parameter counts as unchanged without a call to composer.changed.
    if (defaultMask != 0) {
        changedFlags = changedFlags or 0x30000
    } else if ((saturationMask and 0x30000) == 0) {
        // Compared only when the caller left this slot at 0.
        changedFlags = changedFlags or if (composer.changed(isWhatsappField)) 131072 else 65536
    }
    // labelTestTag takes the slot starting at bit 19: 1048576 means changed, 524288 means
    // unchanged.
    val changed2 = changedFlags or (if (composer.changed(labelTestTag)) 1048576 else 524288)

    // Skip logic when there are no changes and composer can skip
    if ((changed2 and 0x92493) == 599186 && composer.skipping) {
        // 599186 is 2|16|128|1024|8192|65536|524288: all seven parameters unchanged, with bit 0
        // clear.
        composer.skipToGroupEnd()
    } else {

        // Apply defaults
        if (defaultMask != 0) {
            // Applied only on the composing path; the restart lambda also receives changed1, so
            // the default is reapplied on a restart.
            isWhatsappField = true
        }

        // Remember or reuse CoroutineScope
        val emptyKey = androidx.compose.runtime.Composer.Empty
        // No key: the scope is created on first composition only, and the same instance is passed
        // to FieldEditButton for as long as this row stays composed.
        var scopeKey: Any? = composer.rememberedValue()
        if (scopeKey === emptyKey) {
            scopeKey = F0.U_2.i(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeKey)
        }
        val coroutineScope = scopeKey as kotlinx.coroutines.CoroutineScope

        // labelName's three bits (mask 14), reused for the title text and forwarded to
        // FieldEditButton, where labelName is also first.
        val labelChanged: Int = changed2 and 14
        // Underscore form of the displayed value, used as the key for the value text's semantics
        // lambda. resolveFieldValue is called again for the displayed text, so it runs twice per
        // composition.
        val fullNameStr = AutomationStrings.joinWithUnderscore(resolveFieldValue(labelName, viewModel, composer))

        // ---- Row ----
        val baseModifier = Modifier
        val rowWeightModifier = V0_2.e(baseModifier, 1.0f)
        // Row measure policy: start arrangement with vertically centered children.
        val rowMeasurePolicy: MeasurePolicy = Q0_2.a(
            androidx.compose.foundation.layout.Arrangement.Start,
            androidx.compose.ui.Alignment.CenterVertically,
            composer,
            48
        )

        // Captured before the node starts; the hash is written to the node only on insert or when
        // the remembered value differs.
        val rowId: Int = composer.compositeKeyHashCode.hashCode()
        val rowLocalMap: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(rowWeightModifier)

        val nodeConstructor = h1.e_2.a_2.b_4
        // A node can only be emitted with an applier; without one, this throws.
        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        // The emit order is: start the node, create or reuse it, then set the measure policy,
        // locals, key hash and modifier. The row stays open until the last endNode, so the column
        // and the link become its children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = h1.e_2.a_2.f
        F0.P1_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
        val setLocalMap = h1.e_2.a_2.e_4
        F0.P1_2.a(composer, rowLocalMap, setLocalMap)
        val setCompositeKeyHash = h1.e_2.a_2.g
        if (composer.inserting || composer.rememberedValue() != rowId) {
            ComposeNodeUtils.updateCompositeKeyHash(rowId, composer, rowId, setCompositeKeyHash)
        }
        val setModifier = h1.e_2.a_2.d_4
        F0.P1_2.a(composer, rowModifier, setModifier)

        // ---- Left column (field title and value) ----
        if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill set lets the column take the width left in the row after the edit
        // link.
        val weightModifier = baseModifier.then(LayoutWeightElement(1.0f, true))
        composer.startReplaceGroup(-1841645275)
        // Remembered with no key, so a single CountryAction(3) instance is kept; semantics(true,
        // ...) merges the title and value into one accessibility node.
        var columnSemanticsValue: Any? = composer.rememberedValue()
        if (columnSemanticsValue === emptyKey) {
            columnSemanticsValue = CountryAction(3)
            composer.updateRememberedValue(columnSemanticsValue)
        }
        @Suppress("UNCHECKED_CAST")
        val columnSemantics = columnSemanticsValue as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit
        composer.endReplaceGroup()
        val columnPaddedModifier = D0_2.j(
            weightModifier.semantics(true, columnSemantics),
            0.0f,
            resources.DimensionResources.dimension(composer, 2131165318),
            0.0f,
            resources.DimensionResources.dimension(composer, 2131165318),
            5
        )

        // Column measure policy with top arrangement and start alignment; the setters captured for
        // the row are reused for the column node.
        val columnMeasurePolicy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val columnId = composer.compositeKeyHashCode.hashCode()
        val columnLocalMap: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(columnPaddedModifier)

        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, columnMeasurePolicy, setMeasurePolicy)
        F0.P1_2.a(composer, columnLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnId) {
            ComposeNodeUtils.updateCompositeKeyHash(columnId, composer, columnId, setCompositeKeyHash)
        }
        F0.P1_2.a(composer, columnModifier, setModifier)

        // ---- Title text ----
        val labelDefaultColor = if (DarkThemeChecker.isDarkTheme(composer)) AppColors.primaryTextDark else AppColors.primaryTextLight

        // Same group key as the other typography reads in this file.
        composer.startReplaceGroup(-1969694559)
        val typographyLocal: ProvidableCompositionLocal<*> = N7_2.a_5
        val typography = composer.consume(typographyLocal) as Typography
        composer.endReplaceGroup()

        val primaryLabelStyle = q1.s0_2.a(
            typography.titleSmall,
            0L,
            ColorHelper.withAlpha(resources.DimensionResources.dimension(composer, 2131165276), composer),
            null,
            null,
            null,
            0L,
            null,
            3,
            ColorHelper.withAlpha(resources.DimensionResources.dimension(composer, 2131165443), composer),
            null,
            null,
            16613373
        )

        val whitelistModifier = baseModifier.lanvoTroWhitelist()
        composer.startReplaceGroup(1837762510)
        // Created once, with no key.
        var titleSemanticsValue: Any? = composer.rememberedValue()
        if (titleSemanticsValue === emptyKey) {
            titleSemanticsValue = MiscAction(3)
            composer.updateRememberedValue(titleSemanticsValue)
        }
        @Suppress("UNCHECKED_CAST")
        val titleSemantics = titleSemanticsValue as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit
        composer.endReplaceGroup()

        // labelChanged forwards labelName's bits in bits 1-3, the same position labelName takes as
        // the first argument here.
        C7_2.b(
            labelName,
            TestTagModifiers.withStringTag(2131826254, composer, labelTestTag, whitelistModifier.semantics(false, titleSemantics)),
            labelDefaultColor,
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
            primaryLabelStyle,
            composer,
            labelChanged,
            0,
            65528
        )

        // ---- Value text ----

        val subtitleText = resolveFieldValue(labelName, viewModel, composer)

        // The value text uses the secondary color pair, unlike the title and the link.
        val labelDescColor = if (DarkThemeChecker.isDarkTheme(composer)) AppColors.secondaryTextDark
        else AppColors.secondaryTextLight

        composer.startReplaceGroup(-1969694559)
        val typography2 = composer.consume(typographyLocal) as Typography
        composer.endReplaceGroup()

        val subtitleStyle = q1.s0_2.a(
            typography2.titleMedium,
            0L,
            ColorHelper.withAlpha(resources.DimensionResources.dimension(composer, 2131165276), composer),
            null,
            null,
            null,
            0L,
            null,
            0,
            ColorHelper.withAlpha(resources.DimensionResources.dimension(composer, 2131165452), composer),
            null,
            null,
            16646141
        )

        val maskModifier = baseModifier.lanvoTroMask()
        composer.startReplaceGroup(1837788682)
        // Rebuilt only when fullNameStr changes; kind 0 of ActionLambda applies this string to the
        // semantics receiver.
        val subtitleKey = composer.changed(fullNameStr)
        var fkSlot: Any? = composer.rememberedValue()
        if (subtitleKey || fkSlot === emptyKey) {
            fkSlot = ActionLambda(fullNameStr, 0)
            composer.updateRememberedValue(fkSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val subtitleSemantics = fkSlot as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit
        composer.endReplaceGroup()

        C7_2.b(
            subtitleText,
            TestTagModifiers.withStringTag(2131826269, composer, cntDescription, maskModifier.semantics(false, subtitleSemantics)),
            labelDescColor,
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
            subtitleStyle,
            composer,
            0,
            0,
            65528
        )

        // ---- Column End ----
        composer.endNode()

        // ---- FieldEditButton ----
        composer.startReplaceGroup(-1841583854)
        // isWhatsappField defaults to true, so the link shows unless the caller passes false; the
        // surrounding group is opened either way.
        if (isWhatsappField) {
            // Flags are remapped to FieldEditButton's order: btnName bits 7-9 shift right 3 to
            // 4-6, navController bits 13-15 shift right 6 to 7-9, and viewModel bits 4-6 shift
            // left 6 to 10-12. coroutineScope gets 0, so it is compared there. Example: an
            // unchanged navController sets 8192, and 8192 shr 6 = 128, its unchanged value in that
            // slot.
            FieldEditButton(
                labelName = labelName,
                btnName = btnName,
                navController = navController,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                parentComposer = composer,
                changed = labelChanged or ((changed2 shr 3) and 0x70) or ((changed2 shr 6) and 0x380) or
                        ((changed2 shl 6) and 0x1c00),
            )
        }

        // Closes the link group, then the row node opened at the start of the body.
        composer.endReplaceGroup()
        composer.endNode()

        // ---- HorizontalDivider ----
        val dividerColor = if (!DarkThemeChecker.isDarkTheme(composer)) AppColors.dividerLight else AppColors.dividerDark
        // Emitted after the row node closes, so this is a sibling of the row, not one of its
        // children.
        m3_2.a(null, resources.DimensionResources.dimension(composer, 2131166000), dividerColor, composer, 0, 1)
    }

    // ---- Recomposition scope ----
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Captures the original saturationMask and changed1, so a restart repeats the same change
        // and default handling.
        scope.updateScope(
            ProfileScreenLambda(
                labelName,
                viewModel,
                btnName,
                cntDescription,
                navController as androidx.navigation.NavHostController,
                isWhatsappField,
                labelTestTag,
                saturationMask,
                changed1
            ) as (ComposerImpl, Int) -> Unit
        )
    }
}
 /**
  * Returns the text shown under a title by comparing labelName with five resource strings in
  * order; the first equal one wins, and any other label gives "". Worked: for the label equal to
  * type4, a code and phone that format to an empty string show the fallback resource string
  * instead. This runs inside its own replace group, so it must be called during composition.
  */
 fun resolveFieldValue(labelName: String, viewModel: ProfileDetailsViewModel, composer: androidx.compose.runtime.Composer): String {

     val result: String
    composer.startReplaceGroup(-2023590010)
    // All five strings are resolved on each call, before any comparison.
    val type = resources.StringResources.stringResource(composer, 2131826851)
    val type2 = resources.StringResources.stringResource(composer, 2131823227)
    val type3 = resources.StringResources.stringResource(composer, 2131824711)
    val type4 = resources.StringResources.stringResource(composer, 2131824836)
    val type5 = resources.StringResources.stringResource(composer, 2131822714)

    result = if (labelName.equals(type)) {
        viewModel.userIdView.value as String
    } else if (labelName.equals(type2)) {
        // The profile name goes through humanizeLabel, while the user id and email are shown as
        // stored.
        humanizeLabel(viewModel.profileNameView.value as String)
    } else if (labelName.equals(type3)) {
        "*******"
    } else if (labelName.equals(type4)) {
        val code = viewModel.countryCallingCodeView.value as String
        val phone = viewModel.profilePhoneView.value as String
        val fullNumber = PhoneFormatter.formatPhoneNumber(code, phone)
        if (fullNumber.length == 0) {
            resources.StringResources.stringResource(composer, 2131824838)
        } else {
            fullNumber
        }
    } else if (labelName.equals(type5)) {
        viewModel.profileEmailView.value as String
    } else {
        ""
    }
    // Closes the group opened at the top on every branch, giving callers one balanced group per
    // call.
    composer.endReplaceGroup()
    return result
}
