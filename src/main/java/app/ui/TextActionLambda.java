/*
 * Replays DialogWidgets.showSwitchRow with the stored text, click action and enabled flag whenever
 * Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final String text;

    public TextActionLambda(int i, String str, Function0 function0, boolean z) {
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // showSwitchRow takes the flags and Composer first, then the text, action and boolean. The
        // constructor instead takes the text first and the boolean last, and changed flags here
        // are fixed at 1.
        DialogWidgets.showSwitchRow(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj, this.text, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
