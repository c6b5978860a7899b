/*
 * Wraps three no-argument actions behind one Function0 and picks one by kind. Kind 0 runs a
 * wrapped callback. Kind 1 reports whether a scrollable node is attached. Every other kind clears
 * an address book search query. The target is cast to the type that its kind expects, so a
 * mismatched pair fails with ClassCastException.
 */
package app.lorlelio;

import addressbook.AddressBookViewModel;

import androidx.compose.foundation.gestures.ScrollableNode;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachedStateAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public AttachedStateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                // Returns a boxed Boolean rather than Unit, so callers of this kind get the
                // attachment flag as the result.
                return Boolean.valueOf(((ScrollableNode) obj).isAttached());
            default:
                MutableStateFlow mutableStateFlow = ((AddressBookViewModel) obj).getSearchQueryState();
                // Throws NullPointerException before the write if the view model returns no flow.
                mutableStateFlow.getClass();
                // Replaces the state with an empty query.
                mutableStateFlow.setValue("");
                return Unit.INSTANCE;
        }
    }
}
