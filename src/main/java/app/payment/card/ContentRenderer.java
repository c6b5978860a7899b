package app.payment.card;

import androidx.compose.runtime.Composer;

import compose.ComposeUtils;
import compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes NicknameSection with the caller's changed flags, with bit 1 added.
 */
public final class ContentRenderer implements Function2 {
    public final MutableState2 $nickNameState;
    public final int $$changed;

    public ContentRenderer(MutableState2 mutableState2, int i) {
        this.$nickNameState = mutableState2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SavedCardScreens.NicknameSection(this.$nickNameState, composer, ComposeUtils.changedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
