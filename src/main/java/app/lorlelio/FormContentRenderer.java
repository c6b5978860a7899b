/*
 * Function that runs LanguageDropdown again with the expanded state, the tracker and the change
 * and done callbacks captured at construction, using the Composer passed as its first argument.
 * The same MutableState object is passed on, not a copy of its value, so LanguageDropdown reads
 * the caller's state and can write to it.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentRenderer implements Function2 {
    public final MutableState $isDropdownExpanded;
    public final LorleLioTracker $holder;
    public final Function1 $onChange;
    public final Function0 $onDone;

    public FormContentRenderer(MutableState mutableState2, LorleLioTracker lorleLioTracker, Function1 function1, Function0 function0, int i) {
        // Shared with the caller; changes to it from either side are seen by both.
        this.$isDropdownExpanded = mutableState2;
        this.$holder = lorleLioTracker;
        this.$onChange = function1;
        this.$onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LorleLioScreenKt.LanguageDropdown(this.$isDropdownExpanded, this.$holder, this.$onChange, this.$onDone, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
