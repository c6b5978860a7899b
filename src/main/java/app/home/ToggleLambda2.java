package app.home;

import androidx.compose.foundation.text.TextLinkScope;
import app.account.AccountUserState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 runs the callback, kind 1 asks whether the link scope's links are to be measured, and any
 * other kind flips enrollment selector expansion.
 */
public final class ToggleLambda2 implements Function0 {
    public final int $kind;
    public final Object $callback;

    public ToggleLambda2(Object obj, int i) {
        this.$kind = i;
        this.$callback = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        Object obj = this.$callback;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                TextLinkScope textScope = (TextLinkScope) obj;
                // A null link scope gives false.
                return Boolean.valueOf(textScope != null ? ((Boolean) textScope.getShouldMeasureLinks().invoke()).booleanValue() : false);
            default:
                MutableState<Boolean> mutableState2 = ((AccountUserState) obj).getEnrollmentSelectorExpanded();
                // This read-then-write toggle inverts whatever value is current.
                mutableState2.setValue(Boolean.valueOf(!mutableState2.getValue().booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
