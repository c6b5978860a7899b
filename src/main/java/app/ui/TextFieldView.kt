/*
 * Emits a text field in a column, then an error row with an icon and a message when the view state
 * carries an error id, and provides a helper that emits the trailing icon row. TextField remembers
 * one MutableState<TextFieldValue> and rewrites its text from config on every run. That same state
 * object goes to trailingIcons and to the value-change handler, so all three share one value.
 * Callback objects live in the composer's slot table and are rebuilt only when their inputs
 * change, and both functions register restart lambdas so each can recompose alone.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.material3.P3_2
import androidx.compose.material3.h5_2
import androidx.compose.material3.w5_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.spa.ImsCookieStateUpdater
import app.support.AutomationStrings
import app.ui.delivery.SemanticsLambda
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import com.galberio.mobile.android.core.model.TextFieldConfig
import unnamed.ComposeNodeUtils
import androidx.compose.runtime.mutableStateOf

// Text field in a column; when the input carries an error id, an error row with icon and message follows it.
public fun TextField(config: TextFieldConfig, composer: androidx.compose.runtime.Composer, changed: Int) {
    val text = config.text
    val viewState = config.viewState
    // The restart group opened here is closed by endRestartGroup at the bottom, so the body
    // between them is either skipped or emitted as a unit.
    val composerImpl = composer.startRestartGroup(-1614936932)
    // The body is skipped only when the low two bits of the combined mask read 2 and the composer
    // reports it may skip; otherwise the whole column is emitted again.
    if (((changed or (if (composerImpl.changedInstance(config)) 4 else 2)) and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Cursor either at the start or after the last character of the shown text.
        val selection: TextRange = when (config.cursorPosition.ordinal) {
            0 -> TextRange.Zero
            1 -> {
                val length = (if (text.isEmpty()) viewState.value else text).length
                TextRange(length, length)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        composerImpl.startReplaceGroup(2113739341)
        // The state is created only when the slot still holds Composer.Empty, which happens on
        // first composition, so the selection computed above is applied only that one time.
        var remembered = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (remembered === empty) {
            val initialText = if (text.isEmpty()) viewState.value else text
            remembered = mutableStateOf(TextFieldValue(initialText, selection))
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val fieldState = remembered as androidx.compose.runtime.MutableState<TextFieldValue>
        composerImpl.endReplaceGroup()
        // Each run replaces the text with config text, or viewState.value when that is empty. copy
        // keeps the remembered selection and composition, so the cursor computed on the first run
        // is not reapplied.
        fieldState.value = fieldState.value.copy(if (text.isEmpty()) viewState.value else text)
        composerImpl.startReplaceGroup(2113753158)
        // This semantics block has no key, so it is created once and reused for the life of this
        // composition.
        var columnSemantics = composerImpl.rememberedValue()
        if (columnSemantics === empty) {
            columnSemantics = SemanticsLambda(1)
            composerImpl.updateRememberedValue(columnSemantics)
        }
        @Suppress("UNCHECKED_CAST")
        val columnSemanticsBlock = columnSemantics as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        // mergeDescendants is true, so the field and the error row below are exposed as one
        // semantics node.
        val columnModifier = Modifier.semantics(true, columnSemanticsBlock)
        val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start, composerImpl, 0
        )
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(columnModifier)
        val nodeConstructor = h1.e_2.a_2.b_4
        // When the applier is null, F0.g_2.b() is called before the node steps that follow.
        if (composerImpl.applier == null) {
            F0.g_2.b()
        }
        // Compose creates a new layout node on first insertion and reuses the existing one
        // afterwards. The policy, local map and modifier setters then run on that node on every
        // pass.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = h1.e_2.a_2.f
        F0.P1_2.a(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = h1.e_2.a_2.e_4
        F0.P1_2.a(composerImpl, localMap, setLocalMap)
        val setKeyHash = h1.e_2.a_2.g
        // The key hash is written only on insertion or when it differs from the remembered one,
        // which avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        val setModifier = h1.e_2.a_2.d_4
        F0.P1_2.a(composerImpl, materializedModifier, setModifier)
        val fieldModifier = config.modifier
        val value = fieldState.value
        val iseditable = config.iseditable
        composerImpl.startReplaceGroup(-1325053537)
        val accentColor = AppColors.textFieldAccent
        // accentColor is reused as the error message color further down, so the field's accent
        // slots and the message stay in step.
        val colors = h5_2.d(
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, accentColor, 0L, 0L, 0L, accentColor, 0L, accentColor, 0L,
            composerImpl, 2080357887
        )
        composerImpl.endReplaceGroup()
        // isError is true exactly when errorId is non-null, the same condition that decides below
        // whether the error row is emitted.
        val isError = viewState.errorId != null
        val errorId = viewState.errorId
        val visualTransformation = config.visualTransformation
        val keyboardOptions = config.keyboardOptions
        val singlelineOption = config.singlelineOption
        // A null singlelineOption falls back to false.
        val singleLine = singlelineOption ?: false
        composerImpl.startReplaceGroup(1619883913)
        // changedInstance compares by identity, so any new config instance rebuilds the keyboard
        // handler even if its contents are equal.
        val configChanged = composerImpl.changedInstance(config)
        var keyboardAction = composerImpl.rememberedValue()
        if (configChanged || keyboardAction === empty) {
            keyboardAction = TextFieldKeyboardAction(config, 0)
            composerImpl.updateRememberedValue(keyboardAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onKeyboardAction = keyboardAction as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        // KeyboardActions takes handlers for done, go, next, previous, search and send. All six
        // receive the same TextFieldKeyboardAction, so every IME action reaches one handler.
        val keyboardActions = androidx.compose.foundation.text.KeyboardActions(
            onKeyboardAction, onKeyboardAction, onKeyboardAction,
            onKeyboardAction, onKeyboardAction, onKeyboardAction
        )
        composerImpl.startReplaceGroup(1619812230)
        val configChangedForValue = composerImpl.changedInstance(config)
        var valueChange = composerImpl.rememberedValue()
        if (configChangedForValue || valueChange === empty) {
            // The value-change handler captures both config and the shared fieldState. It is
            // rebuilt on a new config so that it holds the current one.
            valueChange = TextFieldValueChange(config, fieldState)
            composerImpl.updateRememberedValue(valueChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onValueChange = valueChange as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        // The field receives the remembered value, the change handler, config.modifier,
        // iseditable, a label lambda, a trailing-icon lambda, isError, the transformation,
        // keyboard settings, singleLine and colors.
        w5_2.b(
            value, onValueChange, fieldModifier, iseditable, null,
            N0.h_2.d(397785900, { labelComposer: Any?, labelChanged: Any? ->
                val innerComposer = labelComposer as androidx.compose.runtime.Composer
                // The label lambda keeps its own skip check. It reads config.labelResId, overflow
                // and maxLines from the captured config each time it runs.
                if (((labelChanged as Number).toInt() and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    C7_2.b(
                        resources.StringResources.stringResource(innerComposer, config.labelResId), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        config.overflow, false, config.maxLines, 0, null, null, innerComposer, 0, 0, 120830
                    )
                }
            }, composerImpl),
            null,
            N0.h_2.d(1128396489, { iconsComposer: Any?, iconsChanged: Any? ->
                val innerComposer = iconsComposer as androidx.compose.runtime.Composer
                if (((iconsChanged as Number).toInt() and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    // The same fieldState is passed down so that clear-icon visibility follows the
                    // current text. 3072 sets bits 10 and 11, fieldState's slot, so the skip test
                    // in trailingIcons treats fieldState as unchanged; reading fieldState.value
                    // there still invalidates on its own.
                    trailingIcons(
                        config.trailingIcon,
                        config.onTrailingIconClicked,
                        config.onClearIconClicked,
                        fieldState,
                        config.cntDesc,
                        config.showHidepwdIconCntDesc,
                        config.iseditable,
                        config.testTag,
                        config.showHidepwdIconTestTag,
                        innerComposer,
                        3072
                    )
                }
            }, composerImpl),
            null, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, 0, 0, null, colors,
            composerImpl, 806879232, 0, 3939760
        )
        // This group is opened even without an error, which keeps the slot layout stable while the
        // row appears and disappears.
        composerImpl.startReplaceGroup(1619888617)
        if (errorId != null) {
            val topPadding = resources.DimensionResources.dimension(composerImpl, 2131165315)
            // The row gets config.errorStartPadding on the start side and a dimension resource on
            // top; the other two paddings are 0.
            val rowModifier = androidx.compose.foundation.layout.D0_2.j(
                Modifier, config.errorStartPadding, topPadding, 0.0f, 0.0f, 12
            )
            val rowPolicy: MeasurePolicy = androidx.compose.foundation.layout.Q0_2.a(
                androidx.compose.foundation.layout.Arrangement.Start,
                androidx.compose.ui.Alignment.CenterVertically, composerImpl, 48
            )
            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterializedModifier = composerImpl.materialize(rowModifier)
            // These are the same node steps as the column, with the same constructor and setters.
            // The row node must be ended before the column's.
            if (composerImpl.applier == null) {
                F0.g_2.b()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            F0.P1_2.a(composerImpl, rowPolicy, setMeasurePolicy)
            F0.P1_2.a(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            F0.P1_2.a(composerImpl, rowMaterializedModifier, setModifier)
            val errorIcon = m1.c_2.a(2131231391, composerImpl, 6)
            val errorIconTint = Color.Unspecified
            composerImpl.startReplaceGroup(-1772781799)
            val errorIconContentDescription = config.errorIconContentDescription
            // An empty config description falls back to a string resource, so the icon always has
            // some description.
            val iconDescription = if (errorIconContentDescription.isEmpty()) {
                resources.StringResources.stringResource(composerImpl, 2131820962)
            } else {
                errorIconContentDescription
            }
            composerImpl.endReplaceGroup()
            P3_2.a(
                errorIcon, iconDescription,
                Modifier.testTag(config.errorIconTestTag),
                errorIconTint, composerImpl, 3072, 0
            )
            AutomationStrings.joinWithUnderscore(resources.StringResources.stringResource(composerImpl, errorId).replace(" ", ""))
            composerImpl.startReplaceGroup(-1772763336)
            val errorMessageContentDescription = config.errorMessageContentDescription
            // A non-empty errorMessageContentDescription becomes the displayed message text, not
            // only its description. With an empty one, the string for errorId is shown.
            val errorMessage = if (errorMessageContentDescription.isEmpty()) {
                resources.StringResources.stringResource(composerImpl, errorId)
            } else {
                errorMessageContentDescription
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1969694559)
            // Typography comes from a composition local, and the message uses its bodySmall style.
            val typography = composerImpl.consume(N7_2.a_5) as Typography
            composerImpl.endReplaceGroup()
            val errorStyle = typography.bodySmall
            val messageModifier = androidx.compose.foundation.layout.D0_2.j(
                Modifier, resources.DimensionResources.dimension(composerImpl, 2131165394), 0.0f, 0.0f, 0.0f, 14
            )
            composerImpl.startReplaceGroup(-1772748233)
            // changed compares by equality, so the semantics block is rebuilt only when the
            // message string itself differs.
            val messageChanged = composerImpl.changed(errorMessage)
            var messageSemantics = composerImpl.rememberedValue()
            if (messageChanged || messageSemantics === empty) {
                messageSemantics = SemanticsTagSetter(errorMessage, 0)
                composerImpl.updateRememberedValue(messageSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            val messageSemanticsBlock = messageSemantics as (Any?) -> Unit
            composerImpl.endReplaceGroup()
            // The message is not merged (false), carries config.errorMessageTestTag and is drawn
            // in accentColor.
            C7_2.b(
                errorMessage,
                messageModifier.semantics(false, messageSemanticsBlock).testTag(config.errorMessageTestTag),
                accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle,
                composerImpl, 384, 0, 65528
            )
            // This closes the error row node; it has to run before the column's endNode below.
            composerImpl.endNode()
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    }
    // endRestartGroup returns null when nothing can invalidate this group. Otherwise
    // TextFieldRecompose gets the original changed mask and config so it can re-run this function
    // alone.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TextFieldRecompose(changed, 0, config))
    }
}

// Row with the optional trailing icon and, for non-empty editable text, a clear icon.
public fun trailingIcons(
    trailingIcon: androidx.compose.ui.graphics.painter.Painter?,
    onTrailingIconClicked: Function0<Unit>,
    onClearIconClicked: Function0<Unit>,
    fieldState: androidx.compose.runtime.MutableState<TextFieldValue>,
    cntDesc: String?,
    showHidepwdIconCntDesc: String?,
    iseditable: Boolean?,
    testTag: String,
    showHidepwdIconTestTag: String,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Emits a row holding the optional trailing icon and, for non-empty editable text, a clear
    // icon, each with its own click handler kept in the slot table.
    val composerImpl = composer.startRestartGroup(618553743)
    // Each parameter has a 3-bit slot starting at bit 1, 4, 7 and so on. The lower value (2, 16,
    // 128 …) marks an argument as unchanged, and the higher one (4, 32, 256 …) marks it as
    // changed. fieldState's slot at bit 10 comes only from the caller's mask.
    val dirty = changed or
        (if (composerImpl.changedInstance(trailingIcon)) 4 else 2) or
        (if (composerImpl.changedInstance(onTrailingIconClicked)) 32 else 16) or
        (if (composerImpl.changedInstance(onClearIconClicked)) 256 else 128) or
        (if (composerImpl.changed(cntDesc)) 16384 else 8192) or
        (if (composerImpl.changed(showHidepwdIconCntDesc)) 131072 else 65536) or
        (if (composerImpl.changed(iseditable)) 1048576 else 524288) or
        (if (composerImpl.changed(false)) 8388608 else 4194304) or
        (if (composerImpl.changed(testTag)) 67108864 else 33554432) or
        (if (composerImpl.changed(showHidepwdIconTestTag)) 536870912 else 268435456)
    // 0x12492493 keeps bit 0 plus the lowest bit of every slot; 306783378 is 0x12492492. The body
    // is skipped only when bit 0 is clear and every slot's unchanged bit is set, for example when
    // all nine compared arguments matched and the caller passed 3072.
    if ((0x12492493 and dirty) == 306783378 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val rowPolicy: MeasurePolicy = androidx.compose.foundation.layout.Q0_2.a(
            androidx.compose.foundation.layout.Arrangement.Start,
            androidx.compose.ui.Alignment.CenterVertically, composerImpl, 48
        )
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(Modifier)
        val nodeConstructor = h1.e_2.a_2.b_4
        // When the applier is null, F0.g_2.b() is called before the row node is created or reused.
        if (composerImpl.applier == null) {
            F0.g_2.b()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        F0.P1_2.a(composerImpl, rowPolicy, h1.e_2.a_2.f)
        F0.P1_2.a(composerImpl, localMap, h1.e_2.a_2.e_4)
        val setKeyHash = h1.e_2.a_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        F0.P1_2.a(composerImpl, materializedModifier, h1.e_2.a_2.d_4)
        composerImpl.startReplaceGroup(2042402693)
        composerImpl.startReplaceGroup(-765400293)
        val empty = androidx.compose.runtime.Composer.Empty
        // The trailing icon appears only for a non-null painter, with its tint chosen by the
        // dark-theme check.
        if (trailingIcon != null) {
            val iconTint = if (DarkThemeChecker.isDarkTheme(composerImpl)) AppColors.darkIconTint else AppColors.lightIconTint
            val iconModifier = androidx.compose.foundation.layout.D0_2.j(
                Modifier, 0.0f, 0.0f, resources.DimensionResources.dimension(composerImpl, 2131165428), 0.0f, 11
            )
            composerImpl.startReplaceGroup(-765390093)
            // Slot bits 4 to 6 equal 32 only when onTrailingIconClicked was reported changed, and
            // only then is ClickForwarder rebuilt.
            val clickChanged = (dirty and 0x70) == 32
            var trailingClick = composerImpl.rememberedValue()
            if (clickChanged || trailingClick === empty) {
                trailingClick = ClickForwarder(onTrailingIconClicked, 0)
                composerImpl.updateRememberedValue(trailingClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onIconClick = trailingClick as () -> Unit
            composerImpl.endReplaceGroup()
            // The mask passes trailingIcon's slot unchanged and moves showHidepwdIconCntDesc's
            // slot from bits 16 to 18 down to 4 to 6, matching their argument positions.
            P3_2.a(
                trailingIcon, showHidepwdIconCntDesc,
                iconModifier.clickable(onClick = onIconClick)
                    .testTag(showHidepwdIconTestTag),
                iconTint, composerImpl, (dirty and 0xe) or ((dirty shr 12) and 0x70), 0
            )
        }
        composerImpl.endReplaceGroup()
        // A null iseditable hides the clear icon just as false does; an empty text also hides it.
        if (fieldState.value.annotatedString.text.length > 0 && iseditable == true) {
            val clearIcon = m1.c_2.a(2131231351, composerImpl, 6)
            val clearTint = if (DarkThemeChecker.isDarkTheme(composerImpl)) AppColors.darkIconTint else AppColors.lightIconTint
            val clearModifier = androidx.compose.foundation.layout.D0_2.j(
                Modifier, 0.0f, 0.0f, resources.DimensionResources.dimension(composerImpl, 2131165428), 0.0f, 11
            )
            composerImpl.startReplaceGroup(-765369479)
            // Bits 7 to 9 equal 256 only when onClearIconClicked changed. fieldState is the
            // caller's remembered object, so it is not part of this key.
            val clearChanged = (dirty and 0x380) == 256
            var clearClick = composerImpl.rememberedValue()
            if (clearChanged || clearClick === empty) {
                clearClick = ImsCookieStateUpdater(1, fieldState, onClearIconClicked)
                composerImpl.updateRememberedValue(clearClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClearClick = clearClick as () -> Unit
            composerImpl.endReplaceGroup()
            // Shifting right by 9 moves cntDesc's slot from bits 13 to 15 into bits 4 to 6, its
            // position as the second argument.
            P3_2.a(
                clearIcon, cntDesc,
                clearModifier.clickable(onClick = onClearClick)
                    .testTag(testTag),
                clearTint, composerImpl, (dirty shr 9) and 0x70, 0
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    }
    // A non-null scope gets TrailingIconsRecompose with every argument and the original changed
    // mask, so this row can re-run without its caller.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TrailingIconsRecompose(
            trailingIcon, onTrailingIconClicked, onClearIconClicked, fieldState, cntDesc,
            showHidepwdIconCntDesc, iseditable, testTag, showHidepwdIconTestTag, changed
        ))
    }
}
