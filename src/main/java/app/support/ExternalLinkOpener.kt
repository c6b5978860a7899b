/*
 * Opens web links and PDFs in other apps. openInCustomTab builds a custom tab colored for day or
 * night mode and asks CustomTabsPackageResolver for a package. When no package is found, it falls
 * back to a plain view intent, and it catches and logs every exception. openPdf hands the file to
 * a PDF viewer and, if starting it throws, retries through openInCustomTab. open starts a view
 * intent with no error handling.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import app.ui.theme2.AppColors
import logging.ErrorLogger

object ExternalLinkOpener {
    fun openInCustomTab(context: Context, url: String) {
        Logger2.d("Web link : $url")
        try {
            // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES counts as dark, so an
            // undefined night mode gets the light toolbar.
            val isDarkMode = (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val toolbarColor = if (isDarkMode) {
                AppColors.darkToolbar.toArgb()
            } else {
                AppColors.lightToolbar.toArgb()
            }
            val secondaryToolbarColor = AppColors.secondaryToolbar.toArgb()

            val builder = CustomTabsIntent.Builder()
            // OR-ing with 0xFF000000 forces a fully opaque toolbar; for example, 0x80336699
            // becomes 0xFF336699.
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(0xFF000000.toInt() or toolbarColor)
                    .setSecondaryToolbarColor(secondaryToolbarColor)
                    .build()
            )
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)

            // The title is shown. URL bar hiding lets the toolbar collapse while the page scrolls.
            builder.setShowTitle(true)
            builder.setUrlBarHidingEnabled(true)

            // The resolver caches a package it finds, so later calls skip the package queries.
            val packageName = CustomTabsPackageResolver.getCustomTabsPackage(context)

            if (packageName == null) {
                Logger2.d("Custom Chrome tab not present $packageName")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // When no app handles the URL, nothing starts and no exception is raised.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            } else {
                val customTabsIntent = builder.build()
                val tabIntent = customTabsIntent.intent
                tabIntent.apply {
                    setPackage(packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(url)
                }
                context.startActivity(tabIntent, customTabsIntent.startAnimationBundle)
            }
        } catch (ex: Exception) {
            ErrorMessages.errorMessage(ex)
            ErrorLogger.log(ThrowableUtils.describe(ex), ex)
        }
    }

    /** Opens the url in the app that views it, such as the browser. */
    @JvmStatic
    fun open(context: Context, url: String?) {
        // Unlike openInCustomTab, a missing handler here throws to the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    @JvmStatic
    fun openPdf(context: Context, fileUrl: String) {
        try {
            Intent().run {
                // setDataAndType is needed because setData and setType each clear the other.
                setDataAndType(Uri.parse(fileUrl), "application/pdf")
                context.startActivity(this)
            }
        } catch (ex: Exception) {
            openInCustomTab(context, fileUrl)
            ErrorLogger.log(ThrowableUtils.describe(ex), ex)
        }
    }
}
