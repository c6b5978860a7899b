/*
 * Restart lambda that composes PaymentCardScreens.TitleWithSubtitle again for the captured title
 * and subtitle.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String title;
    public final String subtitle;

    public TitleContent(int i, String str, String str2) {
        this.title = str;
        this.subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        // The flags come from the constant 1 alone; the Integer is only null-checked on the next
        // line.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        num.getClass();
        PaymentCardScreens.TitleWithSubtitle(this.title, this.subtitle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
