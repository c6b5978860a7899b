/*
 * Loads a composition from an app asset as a background Callable: a TypefaceCache hit under the
 * file name is returned directly, and otherwise the asset is opened and parsed by
 * LottieCompositionFactory.b.
 */
package app.lottie;

import android.content.Context;

import app.graphics.TypefaceCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class AssetFetchTask implements Callable {
    public final Context context;
    public final String fileName;

    public AssetFetchTask(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override public final Object call() {
        CachedTypeface asset = null;
        Context appContext = this.context;
        String name = this.fileName;
        if(name != null) {
            // A null name skips the cache lookup.
            asset = TypefaceCache.INSTANCE.get(name);
        }
        if(asset != null) {
            return new LottieResult(asset);
        }
        else {
            try {
                InputStream stream = appContext.getAssets().open(name);
                return LottieCompositionFactory.b(appContext, stream, name);
            }
            catch(IOException ex) {
                // Only IOException becomes a failed result; any other exception propagates out of
                // call.
                return new LottieResult(ex);
            }
        }
    }
}
