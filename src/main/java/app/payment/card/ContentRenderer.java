/*
 * Function that runs NicknameSection again with the nickname state captured at construction, using
 * the Composer passed first. The stored changed mask is forwarded with bit 0 set, so the section
 * is run again instead of skipped.
 */
package app.payment.card;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final MutableState $nickNameState;
    public final int $$changed;

    public ContentRenderer(MutableState mutableState2, int i) {
        this.$nickNameState = mutableState2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SavedCardScreens.INSTANCE.NicknameSection(this.$nickNameState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
