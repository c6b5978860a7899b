package com.zalviria.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The host application that embeds the SDK: its name and version, and links opened outside it.
 */
public class ApplicationUtils {
    private static Application application;

    Context context;

    /**
     * Called by the Coordinator before its component is built, so the host application is known
     * to instances that get no context injected.
     */
    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    private Context context() {
        return context != null ? context : application;
    }

    public String getAppName() {
        ApplicationInfo info = context().getApplicationInfo();
        return String.valueOf(info.loadLabel(context().getPackageManager()));
    }

    /**
     * The host's version name, or an empty string when the package manager does not know it.
     */
    public String getAppVersion() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getVersion() {
        return getAppVersion();
    }

    public String getClientName() {
        return context().getPackageName();
    }

    public String getClientVersion() {
        return getAppVersion();
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }
}
