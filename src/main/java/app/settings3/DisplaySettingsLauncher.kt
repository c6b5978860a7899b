/*
 * Takes an integer result and looks up matching options in the repository. If at least one exists,
 * it opens the system display settings screen.
 */
package app.settings3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import richtext.PackageUpgradeRepository

class DisplaySettingsLauncher(
    private val context: Context?,
    private val requestCode: String,
    private val policy: PackageUpgradeRepository
) : (Any?) -> Unit
{
  override fun invoke(result: Any?)
  {
    val code = result as Int
    if (policy.findOption(code, code, requestCode).firstOrNull() != null)
    {
      // The context must be an Activity, because the next line casts it in order to start the
      // screen for a result.
      val intent = Intent(Settings.ACTION_DISPLAY_SETTINGS)
      (context as Activity).startActivityForResult(intent, 545, null)
    }
  }
}
