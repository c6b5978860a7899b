/*
 * A Function0 whose result depends on kind, and whose single $tracker field is cast to a different
 * type in each branch. Kind 0 logs the options-page Continue select event through JaldeLinTracker
 * and returns Unit. Kind 1 returns the selection handle state that a TextFieldSelectionState gives
 * for the arguments true and false. Any other kind returns a boxed Float, found by scanning the
 * info list of a MultiParagraphIntrinsics. If $tracker is not the type its kind's branch expects,
 * invoke throws ClassCastException.
 */
package address.tracking;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.ParagraphIntrinsicInfo;
import androidx.compose.ui.text.MultiParagraphIntrinsics;

public final class OptionsActionLambda implements Function0{

    /**
     * The receiver for whichever branch kind selects, held as Object so that one class can serve
     * three unrelated receiver types.
     */
    public final Object $tracker;
    public final int kind;

    public OptionsActionLambda(Object tracker, int kind) {
        this.kind = kind;
        $tracker = tracker;
    }

    public Object invoke() {
        switch(kind) {
            case 0:
                ((JaldeLinTracker)$tracker).trackEvent("OptionsScreen/Continue", "Change Delivery Options: Address Correction - Options Page - Continue - Select");
                return Unit.INSTANCE;
            case 1:
                return ((TextFieldSelectionState)$tracker).getSelectionHandleState$foundation(true, false);
            default:
                // Largest max width among the entries, or 0 when there are none
                Object widest;
                List list = ((MultiParagraphIntrinsics)$tracker).getInfoList$ui_text();
                if (list.isEmpty()) {
                    widest = null;
                }
                else {
                    widest = list.get(0);
                    // Entry 0 seeds the running maximum, which is why the scan starts at index 1.
                    float requestedWidth = ((ParagraphIntrinsicInfo)widest).getIntrinsics().getMaxIntrinsicWidth();
                    // getLastIndex is size minus one. For a one-entry list it is 0, so the 1 <=
                    // size test fails and the loop never runs.
                    int size = CollectionsKt.getLastIndex(list);
                    int n = 1;
                    if (1 <= size) {
                        while (true) {
                            Object candidate = list.get(n);
                            float minDelta = ((ParagraphIntrinsicInfo)candidate).getIntrinsics().getMaxIntrinsicWidth();
                            // The comparison is strictly less-than, so on a tie the earlier entry
                            // is kept. For example, widths 5, 8, 8 keep the entry at index 1.
                            if (Float.compare(requestedWidth, minDelta) < 0) {
                                widest = candidate;
                                requestedWidth = minDelta;
                            }
                            if (n == size) {
                                break;
                            }
                            n++;
                        }
                    }
                }
                // The width is read again from the chosen entry and autoboxed into the Object
                // result. For example, widths 3, 7, 5 return 7.0f, and an empty list returns 0.0f.
                widest = (ParagraphIntrinsicInfo)widest != null
                        ? ((ParagraphIntrinsicInfo)widest).getIntrinsics().getMaxIntrinsicWidth()
                        : 0.0f;
                return widest;
        }
    }
}
