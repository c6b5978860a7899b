package app.preferences.ui;

import com.facebook.imagepipeline.producers.F_2;
import com.facebook.imagepipeline.producers.h0_2;
import com.facebook.imagepipeline.producers.i0_2;
import com.facebook.imagepipeline.producers.u_2;
import androidx.compose.runtime.MutableState;
import app.hold.DalleNorAnalytics;
import images.PipelineProducers;
import images.PipelineSequences;
import tracing.Tracer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Menu action chosen by kind; target is cast to a state, a tracker or pipeline sequences depending
 * on kind.
 */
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
                // The event name and label are fixed strings, and analytics reports may depend on
                // them matching exactly.
                tracker.trackEvent("selectRescheduleOption",
                        "Profile Menu - Pref. - Del. Hold - Select Hold Option - Reschedule - Select");
                return Unit.INSTANCE;
            }
            default:
                PipelineSequences sequences = ((PipelineSequences) this.target);
                i0_2 handoffQueue = sequences.handoffQueue;
                PipelineProducers cacheKey = sequences.producers;
                Tracer.isTracing();
                // The fetch producer reads local content on the executor for local reads, then is
                // wrapped with the hand-off queue.
                u_2 producer = sequences.wrapFetchProducer(new F_2(cacheKey.executors.forLocalReads(),
                        cacheKey.bufferFactory, cacheKey.contentSource));
                return new h0_2<>(producer, handoffQueue);
        }
    }
}
