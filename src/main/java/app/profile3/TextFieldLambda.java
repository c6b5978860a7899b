/*
 * Restart lambda for ProfileMenuSections.IconTextRow. It keeps the text, icon painter, modifier,
 * content description and the caller's changed mask. It replays the call with the Composer passed
 * in when Compose restarts it.
 */
package app.profile3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Painter icon;
    public final Modifier modifier;
    public final String contentDescription;
    public final int changed;

    public TextFieldLambda(String text, Painter icon, Modifier modifier, String contentDescription, int changed) {
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored caller mask is ORed with 1 to set the force bit. For example, a mask of 0
        // becomes 1 before updateChangedFlags adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfileMenuSections.IconTextRow(this.text, this.icon, this.modifier, this.contentDescription, composer, flags);
        return Unit.INSTANCE;
    }
}
