package app.tealium;

import com.galberio.mobile.android.UpsApp;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class TrackerConfig {

    public final UpsApp app;

    /**
     * The organization's name.
     */
    public final String organization;

    public final String channel;

    public final int version;

    /**
     * The default resolvers to be used.
     */
    public final Set<Resolver> defaultResolvers;

    public final Set<Provider> providers;

    /**
     * Plugin factories.
     */
    public final Set<PluginFactory> factories;

    public final LinkedHashSet pending;

    /**
     * The storage directory, created by the constructor.
     */
    public final File storageDir;

    public final LinkedHashMap cache;

    public final boolean enabled;

    public final boolean autoFlush;

    public final ArrayList events;

    public final ArrayList sessions;

    public int counter;

    public TrackerConfig(UpsApp app) {
        Set set = CollectionsKt.toMutableSet(Defaults.resolvers);
        LinkedHashSet<Provider> set1 = new LinkedHashSet<>();
        LinkedHashSet<PluginFactory> set2 = new LinkedHashSet<>();
        this.app = app;
        // The organization and channel literals are repeated in storageDir's path below, so change
        // both together.
        organization = "examplecorp";
        channel = "native-mobile";
        version = 3;
        defaultResolvers = set;
        providers = set1;
        factories = set2;
        pending = new LinkedHashSet<>();
        File filesDir = app.getFilesDir();
        char separatorChar = File.separatorChar;
        // Yields <filesDir>/tealium/examplecorp/native-mobile/prod; the leading "" makes the
        // concatenation use the File's string form.
        String path = "" + filesDir + separatorChar + "tealium" + separatorChar + "examplecorp" + separatorChar + "native-mobile"
                + separatorChar + "prod";
        storageDir = new File(path);
        cache = new LinkedHashMap<>();
        enabled = true;
        autoFlush = true;
        events = new ArrayList<>();
        sessions = new ArrayList<>();
        // This runs last, after storageDir is set; a directory that already exists is left in
        // place, and the boolean result is not checked.
        storageDir.mkdirs();
    }
}
