/*
 * Holds three strings and, when invoked with a Composer, passes them in the same order to
 * EditFullNameScreenKt.FullNameLabel.
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TextFieldsContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public TextFieldsContent(String str, String str2, String str3, int i) {
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed flag 1 replaces whatever flags arrive as the second argument, which is only
        // checked for null.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditFullNameScreenKt.FullNameLabel(this.firstText, this.secondText, this.thirdText, composer, flags);
        return Unit.INSTANCE;
    }
}
