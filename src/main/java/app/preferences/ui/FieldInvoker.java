/*
 * Composer callback that redraws either an enrollment text field or a rich-text block, depending
 * on which constructor built it. The shared fields hold different types for each kind, so invoke
 * casts them back according to the kind that constructor fixed.
 */
package app.preferences.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.emailalerts.update.EmailAlertViewModel;
import app.support.RichTextKt;
import app.text.TextStyle;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldInvoker implements Function2 {
    public final String text;
    /**
     * A view model when kind is 0, a Modifier when kind is 1.
     */
    public final Object state;
    /**
     * A no-argument callback for kind 0, a TextStyle for kind 1.
     */
    public final Object secondary;
    /**
     * A Function2 for kind 0 and a Function1 for kind 1, declared as the common Function type so
     * both fit.
     */
    public final Function content;
    public final int kind;
    /**
     * For kind 0 this is handed to EnrollmentField as an ordinary argument; for kind 1 it becomes
     * the base of the recomposition flags.
     */
    public final int changedFlags;

    public FieldInvoker(String text, Modifier modifier, TextStyle textStyle, Function1 function1, int changedFlags) {
        this.kind = 1;
        this.text = text;
        this.state = modifier;
        this.secondary = textStyle;
        this.content = function1;
        this.changedFlags = changedFlags;
    }

    public FieldInvoker(String text, EmailAlertViewModel emailAlertViewModel, int changedFlags, Function0 function0, Function2 function2, int unused) {
        this.kind = 0;
        this.text = text;
        this.state = emailAlertViewModel;
        this.changedFlags = changedFlags;
        this.secondary = function0;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int selectedKind = this.kind;
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        switch (selectedKind) {
            case 0:
                // In this branch changedFlags is data for the field, and the composer flags are
                // only the forced bit 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EnrollmentScreenKt.EnrollmentField(this.text, (EmailAlertViewModel) this.state, this.changedFlags, (Function0) this.secondary, (Function2) this.content, currentComposer, updatedFlags);
                return Unit.INSTANCE;
            default:
                // Rich text keeps the caller's flags with the lowest bit added, so 2 becomes 3.
                RichTextKt.RichText(this.text, (Modifier) this.state, (TextStyle) this.secondary, (Function1) this.content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
