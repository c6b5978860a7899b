/*
 * Bundles several no-argument actions into one Function0, picking one by the kind given to the
 * constructor and casting target to the type that action needs. Kind 0 passes an empty string to
 * the state's onStreetOneEntered callback, kinds 1 and 4 pop a back stack, and kind 3 reports
 * whether a ScrollState is scrolled. Kind 2 walks an observer's entries and passes each occupied
 * element of each entry's set to that entry's callback. Any other kind puts a new UiModel into a
 * holder's uiState. A target of the wrong type for its kind throws ClassCastException only when
 * invoke runs.
 */
package app.address;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.ScrollState;

import app.address2.AddressState;
import app.itemstate.ItemState;
import app.stateholder.StateHolder;
import app.uimodel.UiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 4, negatives included, takes the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AddressState) this.target).onStreetOneEntered.invoke("");
                return Unit.INSTANCE;
            case 1:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
            case 2: {
                P0.E_2 observer = (P0.E_2) this.target;
                // The whole pass repeats for as long as observer.c() returns true after it, and
                // each repeat takes the lock again.
                do {
                    // Flag c is tested and set while holding the lock of g, so a second caller, or
                    // a callback that re-enters on the same thread, skips the pass instead of
                    // scanning the same entries at the same time.
                    synchronized (observer.g) {
                        if (!observer.c) {
                            observer.c = true;
                            try {
                                H0.c_2 vector = observer.f;
                                Object[] entries = vector.a;
                                // Size is read once before the loop, so the loop bound does not
                                // change while callbacks run.
                                int size = vector.c;
                                for (int index = 0; index < size; index++) {
                                    P0.E_2.a_2 entry = (P0.E_2.a_2) entries[index];
                                    e0.L_2 set = entry.g;
                                    Function1<Object, Unit> callback = entry.a;
                                    Object[] elements = set.b;
                                    long[] metadata = set.a;
                                    // The scan covers metadata words 0 to length - 2: with 5 words
                                    // lastGroup is 3, and a one-word array gives -1, which skips
                                    // the scan.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Skip groups in which no slot is occupied
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // For each group before lastGroup, group - lastGroup
                                                // is negative, its complement is non-negative and
                                                // the shift gives 0, so 8 slots are read; at group
                                                // == lastGroup the complement is -1, the shift gives
                                                // 1 and 7 slots are read. With lastGroup 3, groups 0
                                                // to 2 read 8 slots and group 3 reads 7.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // The low byte of word is the current slot's control
                                                    // byte, and a value below 128 (high bit clear) marks
                                                    // an occupied slot; its element is at group * 8 +
                                                    // slot, so group 2, slot 5 reads index 21.
                                                    if ((word & 0xffL) < 128L) {
                                                        callback.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    // The shift moves the next slot's control byte into
                                                    // the low byte.
                                                    word >>= 8;
                                                }
                                                // A group shorter than 8 is the last one, so the
                                                // scan ends here.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Runs only after every occupied element of this entry's set
                                    // has gone to its callback.
                                    set.e();
                                }
                            } finally {
                                // Cleared in finally so that an exception thrown by a callback
                                // does not leave c set and block later passes.
                                observer.c = false;
                            }
                        }
                    }
                } while (observer.c());
                return Unit.INSTANCE;
            }
            case 3:
                // Returns a boxed Boolean instead of Unit: true once the scroll value is above 0.
                return ((ScrollState) this.target).getValue() > 0;
            case 4:
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            default: {
                StateHolder holder = (StateHolder) this.target;
                MutableState uiState = holder.uiState;
                holder.currentState.getValue();
                ItemState item = new ItemState(0);
                // Replaces whatever uiState held with a model wrapping an ItemState built from 0.
                uiState.setValue(new UiModel<>(item));
                return Unit.INSTANCE;
            }
        }
    }
}
