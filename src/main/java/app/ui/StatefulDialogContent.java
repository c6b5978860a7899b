/*
 * Re-renders TextFieldView.TrailingIcons with nine captured values whenever Compose invokes it
 * with a Composer. The values are a Painter, open and close callbacks, a MutableState, title and
 * message strings, a boxed Boolean and two label strings.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatefulDialogContent implements Function2 {
    public final Painter state;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final MutableState data;
    public final String title;
    public final String message;
    /**
     * Boxed Boolean, so it can hold null as well as true or false; it is passed on as is.
     */
    public final Boolean confirmed;
    public final String positiveLabel;
    public final String negativeLabel;

    public StatefulDialogContent(Painter state, Function0 onOpen, Function0 onClose, MutableState data, String title, String message, Boolean confirmed, String positiveLabel, String negativeLabel, int changed) {
        this.state = state;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.data = data;
        this.title = title;
        this.message = message;
        this.confirmed = confirmed;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 1 | 3072 is 3073; this fixed mask is used on every call regardless of the constructor's
        // int.
        int flags = 1 | 3072;
        // Arguments follow the field order exactly; positiveLabel and negativeLabel are both
        // Strings, so swapping them would still compile but change which label goes where.
        TextFieldView.TrailingIcons(this.state, this.onOpen, this.onClose, this.data, this.title, this.message, this.confirmed, this.positiveLabel, this.negativeLabel, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
