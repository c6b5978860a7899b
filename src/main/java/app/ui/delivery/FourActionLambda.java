/*
 * Composer callback that redraws ConfirmationDialog with five captured strings, three captured
 * actions and captured change flags. Each call passes the same values in constructor order, so
 * only the Composer differs between calls.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FourActionLambda implements Function2 {
    public final /* synthetic */ String $description;
    public final /* synthetic */ int $flags;
    public final /* synthetic */ String $hint;
    public final /* synthetic */ String $label;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ String $title;
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;

    /**
     * Parameters map one to one, in order, to title, subtitle, label, description, hint, the
     * actions f$0 to f$2, and flags.
     */
    public /* synthetic */ FourActionLambda(String str, String str2, String str3, String str4, String str5, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$label = str3;
        this.$description = str4;
        this.$hint = str5;
        this.f$0 = function0;
        this.f$1 = function02;
        this.f$2 = function03;
        this.$flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags get their low bit set before updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        app.ui.ConfirmationDialogKt.ConfirmationDialog(this.$title, this.$subtitle, this.$label, this.$description, this.$hint, this.f$0, this.f$1, this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
