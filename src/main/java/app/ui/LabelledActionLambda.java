/*
 * Replays PromoSection.PromoCard whenever Compose invokes it with a Composer. It passes the stored
 * title, subtitle, hint, elevation and click action, plus the painter kept in the field named
 * state.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledActionLambda implements Function2 {
    public final float elevation;
    public final androidx.compose.ui.graphics.painter.Painter state;
    public final String subtitle;
    public final String title;
    public final Function0 onClick;
    public final String hint;

    public LabelledActionLambda(String str, String str2, String str3, androidx.compose.ui.graphics.painter.Painter pntr, float f, Function0 function0, int i) {
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.state = pntr;
        this.elevation = f;
        this.onClick = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Changed flags are the constant 1 rather than the constructor's int. The Integer argument
        // only has to be a non-null Integer; its value never reaches PromoCard.
        PromoSection.INSTANCE.PromoCard(this.title, this.subtitle, this.hint, this.state, this.elevation, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
