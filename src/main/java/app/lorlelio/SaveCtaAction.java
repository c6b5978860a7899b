/*
 * Runs one of four actions on an untyped target, picked by kind: recording the Save CTA, hiding a
 * no-selection error in suggestions, copying a string list into a new ObservableList, or clearing
 * field r on a node and invalidating that node. The return values differ by kind: Unit, Unit, the
 * new list, and Boolean true.
 */
package app.lorlelio;

import app.address.correction.JaldeLinSuggestionsState;
import app.observable.ObservableList;
import app.nav.Logger2;
import app.uinode.DrawInvalidator;
import app.uinode.NodeLookup;
import app.uinode.SemanticsInvalidator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveCtaAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public SaveCtaAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LorleLioTracker lorleLioTracker = (LorleLioTracker) obj;
                // Sends to Logger2 first and then to the tracker, both under the Save CTA label.
                Logger2.event("Communication preferences - Save CTA").send();
                lorleLioTracker.sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Save CTA");
                return Unit.INSTANCE;
            case 1:
                ((JaldeLinSuggestionsState) obj).showNoSelectionError.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                List<String> list = (List) obj;
                ObservableList observableList = new ObservableList();
                // A null list gives back an empty ObservableList instead of failing; otherwise
                // each element is added in iteration order, so [a, b] yields a list holding a then
                // b.
                if (list != null) {
                    for (String item : list) {
                        observableList.add(item);
                    }
                }
                return observableList;
            default:
                androidx.compose.foundation.text.modifiers.b_2 node = (androidx.compose.foundation.text.modifiers.b_2) obj;
                node.r = null;
                // The field is cleared before the three invalidations, which run in the order
                // semantics, measurement, draw.
                SemanticsInvalidator.invalidate(node);
                NodeLookup.requireLayoutNode(node).invalidateMeasurements$ui_release();
                DrawInvalidator.invalidate(node);
                return Boolean.TRUE;
        }
    }
}
