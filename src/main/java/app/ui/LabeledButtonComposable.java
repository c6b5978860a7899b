/*
 * Captures a RoundedButton call's nine arguments and one changed word; invoke casts its first
 * argument to the composer and calls RoundedButton with the stored values, letting Compose redo
 * that call alone.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for RoundedButton. It keeps every argument so the call can be replayed when its
 * group recomposes.
 */
public final class LabeledButtonComposable implements Function2 {
    public final Function0 onClick;

    public final Modifier modifier;

    public final String text;

    public final Painter icon;

    public final long textColor;

    public final String contentDescription;

    public final String testTag;

    /**
     * maxLines comes before minLines here, the reverse of the other blocks in this package; the
     * call below passes them in this same order, which must match RoundedButton.
     */
    public final int maxLines;
    public final int minLines;
    public final int changedFlags;

    public LabeledButtonComposable(Function0 onClick, Modifier modifier, String text, Painter icon, long textColor, String contentDescription, String testTag, int maxLines, int minLines, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.textColor = textColor;
        this.contentDescription = contentDescription;
        this.testTag = testTag;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Low bit set: the restarted group must recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Nine parameters need only one changed word, so flags is the single word passed.
        UiComponents.RoundedButton(this.onClick, modifier, text, icon, textColor, contentDescription, testTag, maxLines, minLines, composer, flags);
        return Unit.INSTANCE;
    }
}
