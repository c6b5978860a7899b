package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks through the package manager.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static class PermissionChecker {
        private final PackageManager packageManager;

        public PermissionChecker(Context context) {
            this.packageManager = context.getPackageManager();
        }

        /** Whether the package holds the permission; false where the manager cannot tell. */
        public boolean hasPermission(String permission, String packageName) {
            return packageManager != null
                    && packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
