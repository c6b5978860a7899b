package app.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import app.ui.AppTopBar
import app.ui.TopBarType

/** The support screen's top bar: the empty bar, as in SupportComposables.ShowSurfaceContent. */
object SupportScreenParts {
    val topBar: @Composable () -> Unit = { AppTopBar(type = TopBarType.EMPTY) }
}

/** The update screen's top bar, the same empty bar: the screen can only be left by updating. */
object SearchScaffoldSlots {
    val topBar: @Composable () -> Unit = { AppTopBar(type = TopBarType.EMPTY) }
}

/**
 * Opens this app's page in the store app, or in the browser where no store app is installed, so
 * that the user can update.
 */
fun openActionScreen(context: Context) {
    val packageName = context.packageName
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
