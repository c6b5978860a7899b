/*
 * Calls TrackingOptionsComponents.TrackingActions again with seven captured values and the
 * Composer it receives. The values are a MutableState, a label, a content slot, an enabled flag, a
 * hint, a text and a checked flag.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    public final MutableState state;
    public final String label;
    public final Function2 content;
    public final boolean enabled;
    public final String hint;
    public final String text;
    public final boolean checked;

    public FormContentLambda(MutableState mutableState2, String str, Function2 function2, boolean z, String str2, String str3, boolean z2, int i) {
        this.state = mutableState2;
        this.label = str;
        this.content = function2;
        this.enabled = z;
        this.hint = str2;
        this.text = str3;
        this.checked = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).getClass();

        // No mask is captured, so the mask is built from 1 alone and only its lowest bit reaches
        // TrackingActions.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingOptionsComponents.TrackingActions(this.state, this.label, this.content, this.enabled, this.hint, this.text, this.checked, composer, i);
        return Unit.INSTANCE;
    }
}
