/*
 * Flips an expanded state each time it is called with a Boolean, running a toggle callback first
 * when the state was false.
 */
package evtazo.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ToggleExpandHandler implements Function1 {
    public final /* synthetic */ MutableState $expanded;
    public final /* synthetic */ Function0<Unit> $onToggle;

    public /* synthetic */ ToggleExpandHandler(MutableState mutableState2, Function0 function0) {
        this.$onToggle = function0;
        this.$expanded = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        boolean booleanValue = ((Boolean) this.$expanded.getValue()).booleanValue();
        MutableState mutableState2 = this.$expanded;
        // The callback runs only on the false-to-true change. From false it is called and the
        // state becomes true; from true the state just becomes false.
        if (!booleanValue) {
            this.$onToggle.invoke();
        }
        mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
