/*
 * Function that draws DisplayText with the three strings and the packed color long captured at
 * construction. It takes the Composer from its first argument and passes a changed mask built by
 * updateChangedFlags(1), so each call redraws the text with the same stored values.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailRenderer implements Function2 {
    public final String $provider;
    public final String $title;
    public final String $text;
    public final long $color;

    public DetailRenderer(String str, String str2, String str3, long j, int i) {
        this.$provider = str;
        this.$title = str2;
        this.$text = str3;
        this.$color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LorleLioScreenKt.DisplayText(this.$provider, this.$title, this.$text, this.$color, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
