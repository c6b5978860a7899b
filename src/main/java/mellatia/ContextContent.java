/*
 * Composable lambda that renders a package group row, passing an enabled flag, a title, an Android
 * Context, a footer and qualifying text to MellaTiaContent.PackageGroupRow.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextContent implements Function2 {
    public final String $footer;
    public final boolean $isEnable;
    public final String $qualifyText;
    public final Context $this_PackageGroupRow;
    public final String $title;

    /**
     * The trailing int is accepted but never stored.
     */
    public ContextContent(boolean z, String str, Context context, String str2, String str3, int i) {
        this.$isEnable = z;
        this.$title = str;
        this.$this_PackageGroupRow = context;
        this.$footer = str2;
        this.$qualifyText = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Arguments go out in constructor order, and the changed flags come from the constant 1,
        // not from the int passed in.
        MellaTiaContent.INSTANCE.PackageGroupRow(this.$isEnable, this.$title, this.$this_PackageGroupRow, this.$footer, this.$qualifyText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
