package app.compose.lambdas;

import com.facebook.imagepipeline.core.ProducerSequenceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 calls a wrapped Function0 and returns Unit; any other variant treats the target as an
 * ProducerSequenceFactory and returns its local content URI sequence.
 */
public final class ActionThunk implements Function0 {
    public final int variant;
    public final Object target;

    public ActionThunk(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                ProducerSequenceFactory sequenceFactory = (ProducerSequenceFactory) obj;
                // The content URI fetch producer reads on the local storage executor, with the
                // EXIF thumbnail producer among its thumbnail producers.
                return sequenceFactory.getLocalContentUriFetchSequence();
        }
    }
}
