/*
 * Holds process-wide loaders that NetworkFetchTask creates lazily; volatile lets other threads see
 * them.
 */
package app.lottie;

import net.ArchiveStore;
import net.ZipArchiveLoader;

public final class LottieGlobals {
    public static volatile ArchiveStore sharedFileCache;
    public static volatile ZipArchiveLoader sharedNetworkFetcher;
}
