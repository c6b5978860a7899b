/*
 * A Function0 whose behaviour and payload type depend on kind. For 0 the payload is a Function0
 * and is called. For 1 it is an analytics object that records one fixed event. For any other value
 * it is a ProducerSequenceFactory, and its local content URI fetch sequence is returned.
 */
package app.profile3;

import app.hold.DalleNorAnalytics;

import com.facebook.imagepipeline.core.ProducerSequenceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackedAction implements Function0 {
    public final int kind;
    public final Object payload;

    public TrackedAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Only the default path returns something other than Unit, so a caller that reads the
        // result gets a sequence object only there.
        switch (this.kind) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            case 1:
                DalleNorAnalytics dalleNorAnalytics = (DalleNorAnalytics) this.payload;
                dalleNorAnalytics.trackEvent("selectRedirectOption", "Profile Menu - Pref. - Del. Hold - Select Hold Option - Redirect - Select");
                return Unit.INSTANCE;
            default: {
                ProducerSequenceFactory sequenceFactory = (ProducerSequenceFactory) this.payload;
                // Builds a sequence that uses a LocalExifThumbnailProducer among its thumbnail producers.
                return sequenceFactory.getLocalContentUriFetchSequence();
            }
        }
    }
}
