/*
 * Captures a click action and a border flag so the Compose runtime can rerun ContactTextButton
 * with them.
 */
package createclaim.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> content;
    public final boolean showBorder;

    /**
     * The int argument is not stored.
     */
    public ContentLambda(int i, Function0<Unit> function0, boolean z) {
        this.content = function0;
        this.showBorder = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Flags are always updateChangedFlags(1), whatever int the runtime passes.
        // ContactTextButton takes the flags first and the composer second.
        ContactInfoForm.ContactTextButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.content, this.showBorder);
    }
}
