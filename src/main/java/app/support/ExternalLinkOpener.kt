package app.support

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.graphics.toArgb
import app.ui.theme2.AppColors
import logging.ErrorLogger

object ExternalLinkOpener {
    fun openInCustomTab(context: Context, url: String) {
        Logger2.d("Web link : $url")
        try {
            // Night mode is read from the configuration at call time, so the toolbar color follows
            // the current theme.
            val isDarkMode = (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val toolbarColor = if (isDarkMode) {
                AppColors.darkToolbar.toArgb()
            } else {
                AppColors.lightToolbar.toArgb()
            }
            val secondaryToolbarColor = AppColors.secondaryToolbar.toArgb()

            val builder = w.d_2.d_3()
            val builderIntent = builder.a
            builder.d = Bundle().apply {
                // Forces full alpha on the toolbar color only. For example, 0x00336699 becomes
                // 0xFF336699.
                putInt("android.support.customtabs.extra.TOOLBAR_COLOR", 0xFF000000.toInt() or toolbarColor)
                putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
            }
            builder.b(1)

            // A title visibility of 1 shows the page title. URL bar hiding lets the toolbar
            // collapse while the page scrolls.
            builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            builderIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)

            val packageName = CustomTabsPackageResolver.getCustomTabsPackage(context)

            // With no custom tabs browser, any app that can view the URL is used. If none
            // resolves, nothing opens.
            if (packageName == null) {
                Logger2.d("Custom Chrome tab not present $packageName")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            } else {
                val customTabsIntent = builder.a()
                val tabIntent = customTabsIntent.a
                tabIntent.apply {
                    setPackage(packageName)
                    // NEW_TASK allows starting the tab from a context that is not an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(url)
                }
                context.startActivity(tabIntent, customTabsIntent.b)
            }
        } catch (ex: Exception) {
            // Any failure, such as no activity being found, is reported and logged instead of
            // crashing.
            ErrorMessages.errorMessage(ex)
            ErrorLogger.log(ThrowableUtils.describe(ex), ex.fillInStackTrace())
        }
    }

    fun openPdf(context: Context, fileUrl: String) {
        try {
            Intent().run {
                setDataAndType(Uri.parse(fileUrl), "application/pdf")
                context.startActivity(this)
            }
        } catch (ex: Exception) {
            // If starting the PDF viewer throws, the same URL is opened in a custom tab instead.
            openInCustomTab(context, fileUrl)
            ErrorLogger.log(ThrowableUtils.describe(ex), ex.fillInStackTrace())
        }
    }
}
