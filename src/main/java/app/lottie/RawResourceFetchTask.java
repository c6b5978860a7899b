/*
 * Loads a composition from a raw resource as a background Callable. It prefers the live context
 * from the weak reference and returns a TypefaceCache hit for the cache key when there is one.
 * Otherwise it buffers the resource and hands it to the zip, gzip or JSON reader of
 * LottieCompositionFactory, depending on which check matches first.
 */
package app.lottie;

import android.content.Context;
import android.content.res.Resources;

import app.graphics.TypefaceCache;

import buffer.BufferedInput;
import buffer.Sources;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import json.BufferedJsonScanner;
import json.JsonScanner;

public final class RawResourceFetchTask implements Callable {
    public final WeakReference<Context> contextRef;
    public final Context appContext;
    public final int rawResId;
    public final String cacheKey;

    public RawResourceFetchTask(WeakReference<Context> contextRef, Context appContext, int rawResId, String cacheKey) {
        this.contextRef = contextRef;
        this.appContext = appContext;
        this.rawResId = rawResId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        int resId = this.rawResId;
        Context context = (Context)this.contextRef.get();
        if(context == null) {
            // The weak reference may have been cleared, so the application context stands in.
            context = this.appContext;
        }
        String cacheKey = this.cacheKey;
        CachedTypeface cached;
        if(cacheKey == null) {
            cached = null;
        } else {
            cached = TypefaceCache.INSTANCE.get(cacheKey);
        }
        if(cached != null) {
            return new LottieResult(cached);
        }
        LottieResult result;
        try {
            BufferedInput buffer = Sources.buffer(Sources.source(context.getResources().openRawResource(resId)));
            // The checks run in order: a match against c goes to the zip reader, then a match
            // against d goes to the gzip reader, and anything else is read as JSON.
            if(LottieCompositionFactory.g(buffer, LottieCompositionFactory.c)) {
                return LottieCompositionFactory.e(context, new ZipInputStream(new BufferedInput.InputStreamAdapter(buffer)), cacheKey);
            }
            if(LottieCompositionFactory.g(buffer, LottieCompositionFactory.d)) {
                try {
                    return LottieCompositionFactory.c(new GZIPInputStream(new BufferedInput.InputStreamAdapter(buffer)), cacheKey);
                } catch(IOException ex) {
                    // The GZIPInputStream constructor reads the stream header, so a bad stream
                    // fails here and becomes a failed result.
                    return new LottieResult(ex);
                }
            }
            // Only read so that the scanner class gets initialized.
            String[] escapeTable = JsonScanner.ESCAPE_TABLE;
            return LottieCompositionFactory.d(new BufferedJsonScanner(buffer), cacheKey, true);
        } catch(Resources.NotFoundException ex) {
            // A missing resource id yields a failed result instead of an exception.
            result = new LottieResult(ex);
        }
        return result;
    }
}
