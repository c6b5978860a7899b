/*
 * Three no-argument actions on one target, chosen by kind. Kind 0 collapses a MutableState by
 * setting it to false. Kind 1 records the reschedule-option analytics event with a fixed name and
 * label. Any other kind asks an image pipeline ProducerSequenceFactory for a sequence. target is
 * cast for that kind on each call.
 */
package app.preferences.ui;

import com.facebook.imagepipeline.core.ProducerSequenceFactory;
import androidx.compose.runtime.MutableState;
import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public MenuActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState expandedState = (MutableState) this.target;
                expandedState.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                DalleNorAnalytics tracker = (DalleNorAnalytics) this.target;
                tracker.trackEvent("selectRescheduleOption",
                        "Profile Menu - Pref. - Del. Hold - Select Hold Option - Reschedule - Select");
                return Unit.INSTANCE;
            }
            default:
                ProducerSequenceFactory sequences = ((ProducerSequenceFactory) this.target);
                // Unlike the other branches, this one returns the sequence object instead of Unit,
                // so callers using this kind must expect that value.
                return sequences.getBackgroundLocalContentUriFetchToEncodeMemorySequence();
        }
    }
}
