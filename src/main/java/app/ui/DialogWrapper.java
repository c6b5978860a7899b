/*
 * Captures nine values for TextFieldIcons. When invoked with a Composer, it passes them in the
 * same order they were captured, then returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogWrapper implements Function2 {
    /**
     * A Painter, handed to TextFieldIcons as its first argument.
     */
    public final androidx.compose.ui.graphics.painter.Painter style;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final MutableState state;
    public final String titleText;
    public final String messageText;
    public final Boolean confirmed;
    public final String positiveLabel;
    public final String negativeLabel;

    // The trailing int is accepted but not stored; invoke always uses fixed flags.
    public DialogWrapper(androidx.compose.ui.graphics.painter.Painter style, Function0 onConfirm, Function0 onDismiss, MutableState state, String titleText, String messageText, Boolean confirmed, String positiveLabel, String negativeLabel, int changed) {
        this.style = style;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.state = state;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmed = confirmed;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The fixed value 3073 is run through updateChangedFlags. Neither the constructor's flags
        // nor the invoke argument influence it.
        TextFieldKt.TextFieldIcons(this.style, this.onConfirm, this.onDismiss, this.state, this.titleText, this.messageText, this.confirmed, this.positiveLabel, this.negativeLabel, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
