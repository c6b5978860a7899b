/*
 * Four composable dialog functions for adding a card share one pattern. Each opens a restart group
 * and skips when the change bits in i show nothing new and the composer is skipping; otherwise it
 * resolves texts and automation ids from string resources and draws an AppDialogs DeclineDialog or
 * ConfirmDialog. showSaveCardDialog, showCardErrorDialog and showCardLimitDialog draw only while
 * isVisible.value is true, and showConfirmDialog draws whenever its body runs. Click callbacks are
 * wrapped in remembered objects that are rebuilt only when their input changes or the slot is
 * still empty. Each function ends by registering a restart action that holds its own arguments.
 */
package app.payment.card

import androidx.compose.runtime.Composer
import common.StateRestartAction
import app.ui.lambdas3.ComposerUtils
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs
import resources.StringResources
import androidx.compose.runtime.MutableState
import strings.resolveString
import app.support.automationId
import app.support.joinWithUnderscore as joinAutomationIds
import app.support.joinWithUnderscore as toAutomationId

fun showSaveCardDialog(isVisible: MutableState<Boolean>, onConfirmClick: Function0<Unit>, onDismissClick: Function0<Unit>, composer: Composer, i: Int) {
    val composerImpl = composer.startRestartGroup(-97813001)
    // The skip test reads i as the caller passed it, with no change bits computed here from the
    // arguments. With the unchanged bits of all three slots set (2, 16 and 128, together 146) and
    // force bit 1 clear, a skipping composer jumps past the whole body.
    if ((i and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // When force bit 1 of i is set and defaults are still valid, the defaults group is
        // skipped. No parameter here has a default, so the group is empty either way.
        if ((i and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        // While isVisible.value is false nothing is emitted, but the restart scope below is still
        // registered. A later change to the state therefore reruns this function.
        if (isVisible.value) {
            val strB = StringResources.stringFor(composerImpl, 2131821222)
            val strB2 = StringResources.stringFor(composerImpl, 2131821221)
            val strB3 = StringResources.stringFor(composerImpl, 2131824474)
            val strB4 = StringResources.stringFor(composerImpl, 2131822781)
            // strB and strB5 read the same resource, so those two dialog texts are equal.
            val strB5 = StringResources.stringFor(composerImpl, 2131821222)
            // Each automation id joins two resource strings. strId and strId2 share their second
            // part, and strId2 and strId5 share their first part.
            val strId = automationId(StringResources.stringFor(composerImpl, 2131822482), StringResources.stringFor(composerImpl, 2131826254))
            val strId2 = automationId(StringResources.stringFor(composerImpl, 2131822480), StringResources.stringFor(composerImpl, 2131826254))
            val strId3 = automationId(StringResources.stringFor(composerImpl, 2131821363), StringResources.stringFor(composerImpl, 2131826242))
            val strId4 = automationId(StringResources.stringFor(composerImpl, 2131821264), StringResources.stringFor(composerImpl, 2131826242))
            val strId5 = automationId(StringResources.stringFor(composerImpl, 2131822480), StringResources.stringFor(composerImpl, 2131826271))
            // strId5 comes before strId through strId4 in this call, so reordering these locals
            // must keep the argument order of this call.
            val alertDialogExtraParams = AlertDialogExtraParams(3072, strB, strB2, strB3, strB4, strB5, strId5, strId, strId2, strId3, strId4, null)
            composerImpl.startReplaceGroup(-274926835)
            // The three callback wrappers are remembered and keyed on onConfirmClick or
            // onDismissClick, so a new lambda gets a fresh wrapper.
            val confirmChanged = composerImpl.changedInstance(onConfirmClick)
            val dismissChanged = composerImpl.changedInstance(onDismissClick)
            // The confirm wrapper takes the first remembered slot inside replace group -274926835,
            // and the two dismiss wrappers follow in a fixed order. Adding or removing a remember
            // here shifts which cached value each one reads.
            var rememberedValue = composerImpl.rememberedValue()
            val emptyState = Composer.Empty
            if (confirmChanged || rememberedValue === emptyState) {
                rememberedValue = ForwardingUnitAction(0, onConfirmClick)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val function0 = rememberedValue as Function0<*>
            // The result of resetComposerState is handled like a remembered value. It is replaced
            // with a new ForwardingUnitAction when onDismissClick changed or when the slot equals
            // Composer.Empty.
            var dismissValue = ComposerUtils.resetComposerState(-274921427, composerImpl, false)
            if (dismissChanged || dismissValue === emptyState) {
                dismissValue = ForwardingUnitAction(0, onDismissClick)
                composerImpl.updateRememberedValue(dismissValue)
            }
            val function1 = dismissValue as Function0<*>
            // The second dismiss wrapper differs from the first only in its kind argument of 1,
            // and it is refreshed on the same dismissChanged test.
            var resetValue = ComposerUtils.resetComposerState(-274924019, composerImpl, false)
            if (dismissChanged || resetValue === emptyState) {
                resetValue = ForwardingUnitAction(1, onDismissClick)
                composerImpl.updateRememberedValue(resetValue)
            }
            val function2 = resetValue as Function0<*>
            composerImpl.endReplaceGroup()
            // DeclineDialog receives the confirm wrapper first, then the kind 0 and kind 1
            // wrappers around onDismissClick.
            AppDialogs.DeclineDialog(alertDialogExtraParams, function0, function1, function2, composerImpl, 0)
        }
    }
    // endRestartGroup returns a scope only when the group can be restarted. That scope gets a
    // DialogsRecomposeAction holding the same three arguments and i.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(DialogsRecomposeAction(isVisible, onConfirmClick, onDismissClick, i, 0))
    }
}

fun showConfirmDialog(onConfirm: Function0<Unit>, composer: Composer, i: Int) {
    val composerImpl = composer.startRestartGroup(1278241187)
    // Bits 1 to 3 of i1 describe onConfirm: 4 when the instance changed, 2 when it is the same.
    // For example, i = 0 with an unchanged lambda gives i1 = 2, so (i1 and 3) == 2 and a skipping
    // composer skips. A new lambda gives 4, and (4 and 3) = 0, so the dialog is drawn.
    val i1 = (if (composerImpl.changedInstance(onConfirm)) 4 else 2) or i
    if ((i1 and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // strId, strId2 and strB all come from the same resource, so strId and strId2 are equal
        // ids.
        val strId = toAutomationId(StringResources.stringFor(composerImpl, 2131821171))
        val strId2 = toAutomationId(StringResources.stringFor(composerImpl, 2131821171))
        val strId3 = toAutomationId(StringResources.stringFor(composerImpl, 2131820773))
        // toAutomationId and joinAutomationIds both alias joinWithUnderscore. strId3 applies it
        // once to the resource string, and strId4 applies it a second time to strId3.
        val strId4 = joinAutomationIds(strId3)
        val strB = StringResources.stringFor(composerImpl, 2131821171)
        val strId5 = automationId(StringResources.stringFor(composerImpl, 2131821172), StringResources.stringFor(composerImpl, 2131826251))
        val strId6 = automationId(StringResources.stringFor(composerImpl, 2131821172), StringResources.stringFor(composerImpl, 2131826271))
        val strB2 = resolveString(2131826242, -1195985462, composerImpl, StringResources.stringFor(composerImpl, 2131824081))
        // A 4 in bits 1 to 3 marks onConfirm as a new instance and forces a fresh
        // ForwardingUnitAction; otherwise the cached wrapper stays.
        val changedInstance = (i1 and 0xe) == 4
        var rememberedValue = composerImpl.rememberedValue()
        if (changedInstance || rememberedValue === Composer.Empty) {
            rememberedValue = ForwardingUnitAction(0, onConfirm)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val function0 = rememberedValue as Function0<*>
        composerImpl.endReplaceGroup()
        // There is no isVisible check here, so the caller controls visibility only by whether it
        // calls this function.
        AppDialogs.ConfirmDialog(strB, strId3, strId, strId4, strId2, strId5, strId6, strB2, null, function0, composerImpl, 0, 256)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // ConfirmDialogRecompose is built from i and onConfirm, the only inputs this function has.
        scope.updateScope(ConfirmDialogRecompose(i, onConfirm))
    }
}

fun showCardErrorDialog(isVisible: MutableState<Boolean>, onConfirmClick: Function0<Unit>, onDismissClick: Function0<Unit>, composer: Composer, i: Int) {
    val composerImpl = composer.startRestartGroup(-577548886)
    // Each argument has a three-bit slot: isVisible in bits 1 to 3, onConfirmClick in bits 4 to 6,
    // and onDismissClick in bits 7 to 9. In each slot, the low bit marks same and the next bit
    // marks different. isVisible is checked only when the caller left its bits at 0; otherwise the
    // bits from i are kept. For example, i = 0 with nothing changed gives 2 | 16 | 128 = 146, and
    // a new onConfirmClick gives 2 | 32 | 128 = 162.
    val i1 = (if ((i and 6) == 0) (if (composerImpl.changed(isVisible)) 4 else 2) or i else i) or
        (if (composerImpl.changedInstance(onConfirmClick)) 32 else 16) or
        (if (composerImpl.changedInstance(onDismissClick)) 256 else 128)
    // Masking with 0x93 keeps the same bit of each slot plus force bit 0. A result of 146 means
    // every argument is unchanged and no restart is forced, so the 162 from the example above does
    // not skip.
    if ((i1 and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        if ((i and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        if (isVisible.value) {
            val strB = StringResources.stringFor(composerImpl, 2131825306)
            val strB2 = StringResources.stringFor(composerImpl, 2131825295)
            val strB3 = StringResources.stringFor(composerImpl, 2131825259)
            val strB4 = StringResources.stringFor(composerImpl, 2131821261)
            // strB2 and strB5 read the same resource, so those two texts are equal.
            val strB5 = StringResources.stringFor(composerImpl, 2131825295)
            val strId = automationId(StringResources.stringFor(composerImpl, 2131822482), StringResources.stringFor(composerImpl, 2131826254))
            val strId2 = automationId(StringResources.stringFor(composerImpl, 2131822480), StringResources.stringFor(composerImpl, 2131826254))
            // Only strId3 differs from the automation ids built in showSaveCardDialog; the others
            // use the same resource pairs.
            val strId3 = automationId(StringResources.stringFor(composerImpl, 2131825267), StringResources.stringFor(composerImpl, 2131826242))
            val strId4 = automationId(StringResources.stringFor(composerImpl, 2131821264), StringResources.stringFor(composerImpl, 2131826242))
            val strId5 = automationId(StringResources.stringFor(composerImpl, 2131822480), StringResources.stringFor(composerImpl, 2131826271))
            val alertDialogExtraParams = AlertDialogExtraParams(3072, strB, strB2, strB3, strB4, strB5, strId5, strId, strId2, strId3, strId4, null)
            composerImpl.startReplaceGroup(1063654592)
            // onConfirmClick counts as new only when its slot, bits 4 to 6, reads exactly 32.
            val confirmChanged = (i1 and 0x70) == 32
            var rememberedValue = composerImpl.rememberedValue()
            val emptyState = Composer.Empty
            if (confirmChanged || rememberedValue === emptyState) {
                rememberedValue = ForwardingUnitAction(0, onConfirmClick)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val function0 = rememberedValue as Function0<*>
            composerImpl.endReplaceGroup()
            // Each wrapper sits in its own replace group with its own key, so its remembered slot
            // is looked up apart from the others.
            composerImpl.startReplaceGroup(1063660000)
            // Both dismiss wrappers test the same onDismissClick slot, bits 7 to 9. A value of 256
            // there marks a new instance and replaces both wrappers together.
            val dismissBits = i1 and 0x380
            val dismissChanged = dismissBits == 256
            var rememberedValue2 = composerImpl.rememberedValue()
            if (dismissChanged || rememberedValue2 === emptyState) {
                rememberedValue2 = ForwardingUnitAction(0, onDismissClick)
                composerImpl.updateRememberedValue(rememberedValue2)
            }
            val function02 = rememberedValue2 as Function0<*>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1063657408)
            val dismissChanged2 = dismissBits == 256
            var rememberedValue3 = composerImpl.rememberedValue()
            if (dismissChanged2 || rememberedValue3 === emptyState) {
                rememberedValue3 = ForwardingUnitAction(1, onDismissClick)
                composerImpl.updateRememberedValue(rememberedValue3)
            }
            val function03 = rememberedValue3 as Function0<*>
            composerImpl.endReplaceGroup()
            AppDialogs.DeclineDialog(alertDialogExtraParams, function0, function02, function03, composerImpl, 0)
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // CardErrorDialogRecompose stores the three arguments and the original i rather than i1,
        // so a restart computes the change bits again.
        scope.updateScope(CardErrorDialogRecompose(isVisible, onConfirmClick, onDismissClick, i))
    }
}

fun showCardLimitDialog(isVisible: MutableState<Boolean>, composer: Composer, i: Int) {
    val composerImpl = composer.startRestartGroup(1464702953)
    // The slot for isVisible is bits 1 to 3, set to 4 when changed and 2 when the same. With i = 0
    // and no change, i1 = 2 and a skipping composer skips.
    val i1 = (if (composerImpl.changed(isVisible)) 4 else 2) or i
    if ((i1 and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        if ((i and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        if (isVisible.value) {
            // strId and strB come from the same resource, as do strId2 and strB2.
            val strId = toAutomationId(StringResources.stringFor(composerImpl, 2131826996))
            val strId2 = toAutomationId(StringResources.stringFor(composerImpl, 2131826997))
            val strId3 = toAutomationId("")
            val strB = StringResources.stringFor(composerImpl, 2131826996)
            val strB2 = StringResources.stringFor(composerImpl, 2131826997)
            val strId4 = automationId(StringResources.stringFor(composerImpl, 2131822481), StringResources.stringFor(composerImpl, 2131826271))
            val strId5 = automationId(StringResources.stringFor(composerImpl, 2131822482), StringResources.stringFor(composerImpl, 2131826271))
            val strB3 = resolveString(2131826242, 1027625056, composerImpl, StringResources.stringFor(composerImpl, 2131822481))
            // This is true when the slot reads 4, meaning isVisible changed, or when the caller
            // also set bit 3 in i, in which case the composer is asked again. For example, i = 0
            // with a changed state gives i1 = 4 and (4 and 6) = 4, so a new HideDialogAction over
            // isVisible replaces the cached one. An unchanged state gives 2, and 2 xor 6 = 4 is
            // not above 4, so the cached action stays.
            val stateChanged = ((i1 and 0xe) xor 6) > 4 && composerImpl.changed(isVisible) || (i1 and 6) == 4
            var rememberedValue = composerImpl.rememberedValue()
            if (stateChanged || rememberedValue === Composer.Empty) {
                rememberedValue = HideDialogAction(isVisible, 0)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val function0 = rememberedValue as Function0<*>
            composerImpl.endReplaceGroup()
            // The action keyed on isVisible is the only callback, because this dialog takes no
            // click handlers from its caller.
            AppDialogs.ConfirmDialog(strB, strB2, strId, strId2, strId3, strId5, strId4, strB3, null, function0, composerImpl, 0, 256)
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // StateRestartAction is built from i, the constant 1 and isVisible, the only inputs this
        // function has.
        scope.updateScope(StateRestartAction(i, 1, isVisible))
    }
}
