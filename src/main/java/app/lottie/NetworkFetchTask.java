/*
 * Fetches a composition over HTTP as a background Callable. It first makes sure the shared
 * ZipArchiveLoader and ArchiveStore in LottieGlobals exist, then prepares the cache directory and
 * opens a connection. It parses 2xx responses through the loader and turns any other status, or
 * any exception, into a failed LottieResult. A composition it gets back is stored in TypefaceCache
 * under the URL.
 */
package app.lottie;

import android.content.Context;

import app.graphics.TypefaceCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;

import net.ArchiveStore;
import net.ContentFormat;
import net.HttpConnector;
import net.HttpResponseReader;
import net.ZipArchiveLoader;

import provider.ContextProvider;

import app.nav.TraceConfig;

import okhttp.tracing.ConnectionUtils;

import util.LottieLog;

public final class NetworkFetchTask implements Callable {
    public final Context context;
    public final String url;

    public NetworkFetchTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object call() {
        Context context =  this.context;
        String url = this.url;
        ZipArchiveLoader urlFetcher = LottieGlobals.sharedNetworkFetcher;
        // This is double-checked locking: the second read inside the lock stops two threads that
        // both saw null from each building a loader.
        if(urlFetcher == null) {
            synchronized(ZipArchiveLoader.class) {
                urlFetcher = LottieGlobals.sharedNetworkFetcher;
                if(urlFetcher == null) {
                    Context applicationContext = context.getApplicationContext();
                    ArchiveStore archiveStore = LottieGlobals.sharedFileCache;
                    // The store is created the same way under its own class lock, nested inside
                    // the loader's lock.
                    if(archiveStore == null) {
                        synchronized(ArchiveStore.class) {
                            archiveStore = LottieGlobals.sharedFileCache;
                            if(archiveStore == null) {
                                ContextProvider cacheProvider = new ContextProvider(applicationContext);
                                archiveStore = new ArchiveStore(cacheProvider);
                                LottieGlobals.sharedFileCache = archiveStore;
                            }
                        }
                    }
                    HttpConnector fetcher = new HttpConnector();
                    urlFetcher = new ZipArchiveLoader(archiveStore, fetcher);
                    LottieGlobals.sharedNetworkFetcher = urlFetcher;
                }
            }
        }
        LottieResult result;
        Throwable e;
        if(url != null) {
            ArchiveStore fileCache = urlFetcher.archiveStore;
            try {
                Context context1 = (Context)fileCache.source.context;
                File cacheDir = context1.getCacheDir();
                File urlCacheDir = new File(cacheDir, "lottie_network_cache");
                // A plain file with the cache directory's name is removed so the directory can be
                // created.
                if(urlCacheDir.isFile()) {
                    urlCacheDir.delete();
                }
                if(!urlCacheDir.exists()) {
                    urlCacheDir.mkdirs();
                }
                // A missing cached file is not an error, and the fetch goes ahead.
                ArchiveStore.findCachedFile(ContentFormat.JSON, false);
            } catch(FileNotFoundException notCached) {
            }
        }
        LottieLog.debug();
        LottieLog.debug();
        HttpResponseReader lottieFetchResult = null;
        try {
            lottieFetchResult = HttpConnector.open();
            HttpURLConnection connection = lottieFetchResult.connection;
            boolean successful = false;
            try {
                // Integer division keeps only the hundreds digit, so 204 gives 2 and succeeds
                // while 304 gives 3 and fails; an IOException here leaves successful false.
                successful = (ConnectionUtils.getResponseCode(connection) / 100) == 2;
            } catch(IOException ignored) {
            }
            if(successful) {
                InputStream stream = ConnectionUtils.getInputStream(connection);
                if(TraceConfig.enabled.get()) {
                    ConnectionUtils.recordConnection(connection);
                }
                LottieResult loaded = urlFetcher.loadZip(context, stream, connection.getContentType(), url);
                CachedTypeface composition = (CachedTypeface)loaded.a;
                LottieLog.debug();
                result = loaded;
            } else {
                // The response body becomes the exception message of the failed result.
                String body = lottieFetchResult.readBody();
                e = new IllegalArgumentException(body);
                result = new LottieResult(e);
            }
        } catch(Exception fetchError) {
            // Any exception from opening, reading or parsing, including a failed cast of the
            // loaded result, becomes a failed result instead of leaving call.
            result = new LottieResult(fetchError);
        } finally {
            // The response is closed on every path; a close failure is only logged and leaves
            // result as it is.
            if(lottieFetchResult != null) {
                try {
                    lottieFetchResult.close();
                } catch(IOException closeError) {
                    LottieLog.error("LottieFetchResult close failed ", closeError);
                }
            }
        }
        if(url != null) {
            CachedTypeface cached = (CachedTypeface)result.a;
            // Only a non-null composition is cached, under the URL.
            if(cached != null) {
                TypefaceCache.INSTANCE.cache.put(url, cached);
            }
        }
        return result;
    }
}
