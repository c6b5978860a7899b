/*
 * Replays UiComponents.TypedButton from fourteen saved values and three flag words. invoke passes
 * the saved values in constructor order, then nulls for the remaining parameters, then the
 * Composer and six int words. The Composer arrives as the parameter named heightPx and the Integer
 * as the one named composer.
 */
package app.ui;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for UiComponents.TypedButton: it replays the first fourteen arguments and leaves
 * the others after them at their defaults.
 */
public final class LabeledFieldUpdater implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ buttons.ButtonStyle model;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Painter textStyle;
    /**
     * colorValue and fontSize are raw longs passed straight through in the sixth and thirteenth
     * positions.
     */
    public final /* synthetic */ long colorValue;
    public final /* synthetic */ String label;
    public final /* synthetic */ String hint;
    public final /* synthetic */ String text;
    public final /* synthetic */ boolean isActive;
    public final /* synthetic */ int maxLines;
    public final /* synthetic */ int minLines;
    public final /* synthetic */ long fontSize;
    public final /* synthetic */ PaddingValues padding;
    /**
     * changedFlags and changedFlagsAlt fill the first two flag slots, and changedFlagsThird is
     * merged into the fifth int word after the Composer.
     */
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int changedFlagsAlt;
    public final /* synthetic */ int changedFlagsThird;

    public LabeledFieldUpdater(String title, androidx.compose.ui.Modifier modifier, buttons.ButtonStyle model, Function0 onClick, Painter textStyle, long colorValue, String label, String hint, String text, boolean isActive, int maxLines, int minLines, long fontSize, PaddingValues padding, int changedFlags, int changedFlagsAlt, int changedFlagsThird) { this.title = title; this.modifier = modifier; this.model = model; this.onClick = onClick; this.textStyle = textStyle; this.colorValue = colorValue; this.label = label; this.hint = hint; this.text = text; this.isActive = isActive; this.maxLines = maxLines; this.minLines = minLines; this.fontSize = fontSize; this.padding = padding; this.changedFlags = changedFlags; this.changedFlagsAlt = changedFlagsAlt; this.changedFlagsThird = changedFlagsThird; }
    /**
     * After the Composer come updateChangedFlags(changedFlags | 1),
     * updateChangedFlags(changedFlagsAlt), 0, 0, changedFlagsThird OR 0x7FFFC000, and 1. The OR
     * keeps every bit of changedFlagsThird and adds the constant's bits, so a stored 0 yields
     * 0x7FFFC000. A parameter added to TypedButton shifts these positions, so the run of nulls and
     * the word order must be updated together.
     */
    @Override public final Object invoke(Object heightPx, Object composer) { Composer composer2 = (Composer) heightPx; ((Integer) composer).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1); int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt); UiComponents.TypedButton(title, modifier, model, onClick, textStyle, colorValue, label, hint, text, isActive, maxLines, minLines, fontSize, padding, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, composer2, updateChangedFlags, updateChangedFlags2, 0, 0, changedFlagsThird | 0x7FFFC000, 1); return Unit.INSTANCE; }
}
