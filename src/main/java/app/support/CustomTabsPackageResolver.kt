package app.support

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import logging.ErrorLogger

object CustomTabsPackageResolver {
    var cachedPackageName: String? = null

    /**
     * Returns the package name of a preferred custom tab package name.
     * @param context [Context]
     * @return A String representing the package name of a custom tab supporting package. Returns null
     * if no package can be found.
     */
    fun getCustomTabsPackage(context: Context): String? {
        // Any found package is kept for the life of this object. A null result is looked up again
        // on every call, because null also means nothing is cached.
        if (cachedPackageName != null) {
            return cachedPackageName
        }
        val pm = context.packageManager
        // This URL only serves to ask which apps handle web VIEW intents.
        val url = "http://www.carrier.example"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Get default browser if set.
        val resInfo = pm.resolveActivity(intent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (resInfo != null) {
            defaultViewHandlerPackageName = resInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(intent, 0)
        val packagesSupportingCustomTabs: MutableList<String?> = ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            // A browser is kept only if it also exposes the custom tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // We've only got one option! Let's use it!
        if (packagesSupportingCustomTabs.isEmpty()) {
            cachedPackageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            cachedPackageName = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandlerIntents(context, intent)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            // The default browser wins only when it supports custom tabs and no app has a
            // specialized handler for the URL.
            cachedPackageName = defaultViewHandlerPackageName
        } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
            // Otherwise the packages are tried in a fixed order: stable, beta, dev, local. If none
            // of them is present, the cached value stays null.
            cachedPackageName = STABLE_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
            cachedPackageName = BETA_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
            cachedPackageName = DEV_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
            cachedPackageName = LOCAL_PACKAGE
        }
        return cachedPackageName
    }

    /**
     * Used to check whether there is a specialized handler for a given intent.
     * @param intent The intent to check with.
     * @return Whether there is a specialized handler for the given intent.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(intent,
                    PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter
                if (filter == null) continue
                // A handler counts only if its filter names at least one data authority and at
                // least one data path.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            // A package manager failure is logged and treated as having no specialized handler.
            ErrorLogger.log(ThrowableUtils.describe(e), e)
        }
        return false
    }

    private const val STABLE_PACKAGE = "com.android.chrome"
    private const val BETA_PACKAGE = "com.chrome.beta"
    private const val DEV_PACKAGE = "com.chrome.dev"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
}
