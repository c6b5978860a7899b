package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags an element for UI automation: its [name] and the tag of its kind ([type], e.g. "title_text"). */
fun Modifier.setTestTag(type: String, name: String): Modifier = testTag(buildTestTag(name, type))

/** Opens the device's mail app, where the e-mail PIN arrives; with none installed nothing opens. */
fun openEmailClient(context: Context) {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger2.d("No mail app: $e")
    }
}
