package com.tortazo.dalsalio.tmxprofiling;

import android.os.Build;

/**
 * The platform facts the SDK checks before it calls into it: whether it runs on Android at all,
 * the newest level its native network queries work on, and where the app's native libraries are.
 */
public final class AndroidVersion {
    private AndroidVersion() {
    }

    public static final class Platform {
        private Platform() {
        }

        /** On a plain JVM the platform reports no SDK level. */
        public static boolean isAvailable() {
            return Build.VERSION.SDK_INT > 0;
        }
    }

    public static final class Sdk {
        private Sdk() {
        }

        public static final class Required {
            /** From Android 10 apps may no longer read the kernel's network tables. */
            public static final int VERSION = Build.VERSION_CODES.Q;

            private Required() {
            }
        }
    }

    /** The folder that holds the app's native libraries. */
    public static final class LibDirectoryResolver {
        private final ProfileConfig config;

        public LibDirectoryResolver(ProfileConfig config) {
            this.config = config;
        }

        public String getLibDirectory() {
            return config.context.getApplicationInfo().nativeLibraryDir;
        }
    }
}
