/*
 * On a successful load, drops cacheKey's entry from the shared task map in
 * LottieCompositionFactory, marks done, and calls LottieCompositionFactory.h(true) once the map is
 * empty.
 */
package app.lottie;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionSuccessListener implements LottieListener {
    public final String cacheKey;
    public final AtomicBoolean done;

    public CompositionSuccessListener(String cacheKey, AtomicBoolean done) {
        this.cacheKey = cacheKey;
        this.done = done;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a CachedTypeface or null, or this cast throws.
        CachedTypeface result = (CachedTypeface)obj;
        HashMap taskMap = LottieCompositionFactory.a;
        taskMap.remove(this.cacheKey);
        this.done.set(true);
        if(taskMap.size() == 0) {
            LottieCompositionFactory.h(true);
        }

    }
}
