package app.compose.lambdas;

import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;
import com.facebook.imagepipeline.producers.b0_2;
import com.facebook.imagepipeline.producers.l0_2;

import imaging.ImageProducerFactory;
import imaging.ImageSequenceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 calls a wrapped Function0 and returns Unit; any other variant treats the target as an
 * ImageSequenceFactory and returns its sequence.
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
                ImageSequenceFactory sequenceFactory = (ImageSequenceFactory) obj;
                ImageProducerFactory producerFactory = sequenceFactory.producerFactory;
                // Local storage reads and the EXIF thumbnail producer each use their own executor
                // but share the buffer factory and content resolver.
                return sequenceFactory.newLocalTransformSequence(
                        new b0_2(producerFactory.executors.forLocalStorageRead(), producerFactory.byteBufferFactory, producerFactory.contentResolver),
                        new l0_2[]{new LocalExifThumbnailProducer(producerFactory.executors.forThumbnailProducer(), producerFactory.byteBufferFactory, producerFactory.contentResolver)});
        }
    }
}
