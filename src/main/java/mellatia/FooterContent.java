/*
 * Composable lambda that renders a time value text from three stored footer strings via
 * MellaTiaContent.TimeValueText.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterContent implements Function2 {
    public final String $footerTVBold;
    public final String $footerTVRegular;
    public final String $footerTVTmp;

    /**
     * The strings map in order to the temporary, regular and bold footer fields; the int is
     * dropped.
     */
    public FooterContent(String str, String str2, String str3, int i) {
        this.$footerTVTmp = str;
        this.$footerTVRegular = str2;
        this.$footerTVBold = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The incoming changed flags are ignored in favour of updateChangedFlags(1).
        MellaTiaContent.INSTANCE.TimeValueText(this.$footerTVTmp, this.$footerTVRegular, this.$footerTVBold, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
