/*
 * Shows a label name above a tappable value, with a divider after them. Tapping the value puts it
 * on the system clipboard as plain text, then reports the copy through the caller's showSnackBar
 * callback. Colors for the name, value and divider come from AppColors, chosen by
 * DarkThemeChecker.isDarkTheme. Sizes come from dimension resources, converted to sp by dpToSp.
 */
package app.auth.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import kotlinx.coroutines.launch
import app.support.dpToSp
import theme.DarkThemeChecker

@Composable
fun CopyableLabel(labelName:String, labelValue:String, showSnackBar: (String, SnackbarDuration, String) -> Unit){
    // The scope is remembered across recompositions, and the click handler uses it to run
    // showSnackBar in a coroutine after the copy.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, true) makes the column fill the width left in the row.
        Column(modifier = Modifier
            .lanvoTroWhitelist()
            .weight(1f, true)
            .padding(top = dimensionResource(R.dimen.padding_2), bottom =dimensionResource(R.dimen.padding_2) )) {
            Text(text = labelName,
                modifier = Modifier.lanvoTroWhitelist(),color = if (DarkThemeChecker.isDarkTheme()) AppColors.labelNameDark else AppColors.labelNameLight, style =MaterialTheme.typography.titleSmall.copy(fontSize =dpToSp(dimensionResource(R.dimen.padding_6)), textAlign = TextAlign.Center, lineHeight = dpToSp(dimensionResource(R.dimen.letterSpacing_main))))
            Text(
                text = labelValue,
                modifier = Modifier.clickable {
                    // The clipboard service is looked up on each tap from the composition's
                    // context.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // "text" is only the clip's label; the copied content is labelValue.
                    val clip = ClipData.newPlainText("text", labelValue)
                    clipboard.setPrimaryClip(clip)
                    scope.launch {
                        // For labelName "Email" the message is "Email Copied to clipboard", shown
                        // for the short duration with "success" as the third argument.
                        showSnackBar("$labelName Copied to clipboard",SnackbarDuration.Short,"success")
                    }
                },  color = if(DarkThemeChecker.isDarkTheme()) AppColors.labelValueDark else AppColors.labelValueLight,
                style = MaterialTheme.typography.titleMedium.copy(fontSize =dpToSp(dimensionResource(R.dimen.padding_6)), lineHeight = dpToSp(dimensionResource(R.dimen.letterSpacing_subtitle))
            )
            )
        }

    }
    // The divider is emitted after the Row, not inside it, so where it lands depends on the
    // caller's layout.
    HorizontalDivider(thickness = dimensionResource(R.dimen.dividerThickness), color = if(DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight)
}
