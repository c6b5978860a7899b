/*
 * Runs one of two actions picked by kind. Kind 0 launches PreferenceActionCoroutine for the view
 * model on the scope and then sets a boolean state to true. Any other kind works on a vector of
 * entries held by the node, each pairing a Rect supplier with a suspended continuation. Starting
 * from the last index, it removes each entry and resumes it with Unit. It stops when the vector is
 * empty or an entry yields a non-null Rect that D1 rejects. It may then clear the node's g flag,
 * and finally stores B1's result for the request in the holder.
 */
package app.preferences.ui;

import java.util.NoSuchElementException;

import app.sysator.PreferenceViewModel;
import collection.MutableVector;
import kotlinx.coroutines.CancellableContinuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import geometry.Rect;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GestureSettleAction implements Function0 {
    public final int kind;
    /**
     * Cast to a coroutine scope for kind 0 and to the node for other kinds; the field names fit
     * kind 0 only.
     */
    public final Object scope;
    public final Object stateRef;
    public final Object target;

    public GestureSettleAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.scope = obj;
        this.stateRef = obj2;
        this.target = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        Object obj2 = this.stateRef;
        Object obj3 = this.scope;

        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                MutableState shownState = (MutableState) obj2;
                PreferenceViewModel viewModel = (PreferenceViewModel) obj;
                CoroutineLauncher.launch(coroutineScope, null, null, new PreferencesCards.PreferenceActionCoroutine(viewModel, null), 3);
                // Set right after the launch, without waiting for the coroutine to finish.
                shownState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.gestures.s_2 node = (androidx.compose.foundation.gestures.s_2) obj3;
                androidx.compose.foundation.gestures.g2_2 holder = (androidx.compose.foundation.gestures.g2_2) obj2;
                androidx.compose.foundation.gestures.q_2 request = (androidx.compose.foundation.gestures.q_2) obj;
                androidx.compose.foundation.gestures.p_2 requests = node.e;
                int i1;
                // Works backwards from the last index, handling one entry per pass until a break.
                while (true) {
                    MutableVector vector = requests.a;
                    int size = vector.size;
                    i1 = 1;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    // An entry whose supplier returns null does not stop the loop: the condition
                    // below is false for null, so that entry is removed and resumed as well.
                    Rect rect = (Rect) ((androidx.compose.foundation.gestures.s_2.a_2) vector.content[size]).a.invoke();
                    if (rect == null ? false : !node.D1(node.i, rect)) {
                        break;
                    }
                    MutableVector vector2 = requests.a;
                    // Removing the entry before resuming it means each continuation is resumed
                    // only once, even if this action runs again.
                    CancellableContinuation continuation = ((androidx.compose.foundation.gestures.s_2.a_2) vector2.removeAt(vector2.size - 1)).b;
                    continuation.resumeWith(Unit.INSTANCE);
                }
                // g is cleared only when C1 returns non-null bounds that D1 accepts together with
                // i; null bounds leave the flag set.
                if (node.g) {
                    Rect bounds = node.C1();
                    if ((bounds == null || !node.D1(node.i, bounds) ? 0 : i1) != 0) {
                        node.g = false;
                    }
                }
                // Runs after the loop, so B1 sees the vector with the resumed entries already
                // removed.
                holder.e = androidx.compose.foundation.gestures.s_2.B1(node, request);
                return Unit.INSTANCE;
            }
        }
    }
}
