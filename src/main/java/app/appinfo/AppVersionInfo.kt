package app.appinfo

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** The installed app's version, as the app settings show it. */
@Composable
fun AppVersionInfo(context: Context) {
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    Text(
        text = stringResource(R.string.version_info_version_text) + " " + versionName,
        style = MaterialTheme.typography.titleSmall
    )
}
