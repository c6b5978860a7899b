/*
 * Puts three small queries behind one Function0, chosen by the kind passed at construction: a
 * list's size, running a callback, or checking an offset provider's value.
 */
package app.home;

import androidx.compose.foundation.text.selection.OffsetProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountLambda implements Function0 {
    public final int $kind;
    public final Object $target;

    public CountLambda(Object target, int i) {
        this.$kind = i;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        Object obj = this.$target;
        switch (i) {
            case 0:
                // Kind 0 boxes the list's size, so an empty list gives 0.
                return Integer.valueOf(((List) obj).size());
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 reaches this branch and casts the target to
            // OffsetProvider. The mask drops the top bit of each 32-bit half before the
            // comparison, so those two bits never affect the answer.
            default:
                // true when the provided packed offset is not the unspecified sentinel
                return Boolean.valueOf((((OffsetProvider) obj).provide() & 0x7fffffff7fffffffL) != 9205357640488583168L);
        }
    }
}
