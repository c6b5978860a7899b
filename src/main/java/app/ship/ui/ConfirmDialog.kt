/*
 * Draws a confirmation panel: a header row with the title and a close icon, then a divider, the
 * caller's message, and a footer string that comes from resources rather than from a parameter.
 * Each colour is picked by calling DarkThemeChecker.isDarkTheme at the point of use, choosing
 * between a light and a dark AppColors value. Every text gets its own content description and a
 * test tag. The only input the panel reacts to is a tap on the icon, which runs onCross in a
 * coroutine on the caller's scope.
 */
package app.ship.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.DarkThemeChecker
import app.support.accessibilityText
import app.support.dimenToSp
import app.support.joinWithUnderscore as joinAccessibilityText

/**
 * There is no confirm or cancel callback, so whatever closes the dialog has to happen inside
 * onCross.
 */
@Composable
fun ConfirmDialog(
    scope: CoroutineScope,
    title: String, message: String, onCross: () -> Unit) {
    // The column is at least the height of R.dimen.dp_16 and grows to fit its content.
    Column (
        Modifier
            .fillMaxWidth()
                .heightIn(min = dimensionResource(R.dimen.dp_16))
            .background(color = if(!DarkThemeChecker.isDarkTheme()){ AppColors.white } else{ AppColors.darkBackground })){
        // The title node's content description comes from accessibilityText(title) rather than
        // from title itself, and is read once per composition into the semantics block.
        val titleDescription = accessibilityText(title)
        Row(verticalAlignment = Alignment.CenterVertically){
            // The test tag joins two string resources with no separator, so a test must build the
            // same concatenation to find the node.
            Text(text = title, modifier = Modifier
                .padding(start = dimensionResource(R.dimen.dp_08))
                .semantics(mergeDescendants = false) { contentDescription = titleDescription }
                .testTag(stringResource(R.string.id_confirm_dialog_title) + stringResource(R.string.tag_dialog_title)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if(!DarkThemeChecker.isDarkTheme()){ AppColors.textPrimary } else{ AppColors.white },
                    fontSize = dimenToSp(dimensionResource(R.dimen.title_text_size)),
                    lineHeight = dimenToSp(dimensionResource(R.dimen.title_line_height))))
            // The weighted spacer takes all free width in the row, which pushes the close icon to
            // the end whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            Icon(painter = painterResource(id = R.drawable.new_ui_dialog_cross), contentDescription = stringResource(
                     R.string.close), modifier = Modifier
                     .padding(start = dimensionResource(R.dimen.icon_padding))
                     .clickable{
                          // onCross is a plain function; launching it only moves the call onto the
                          // scope's dispatcher, and if the scope is already cancelled the block
                          // never runs.
                          scope.launch { onCross() }
                     }, tint = if(!DarkThemeChecker.isDarkTheme()) {AppColors.iconTint}else{AppColors.white})
        }
        // Unlike the other colour checks, this test is not negated: dark theme picks dividerDark
        // and light picks dividerLight.
        HorizontalDivider(thickness = dimensionResource(R.dimen.dp_01), color = if(DarkThemeChecker.isDarkTheme()){AppColors.dividerDark}else{AppColors.dividerLight})
        val messageDescription = accessibilityText(message)
        // fontSize and lineHeight replace titleMedium's values with body dimensions, while its
        // other attributes, such as weight and letter spacing, carry over.
        Text(text = message, modifier = Modifier
            .padding(start = dimensionResource(R.dimen.dp_08),
                top = dimensionResource(R.dimen.dp_04), end = dimensionResource(R.dimen.dp_08))
            .semantics(mergeDescendants = false) { contentDescription = messageDescription }
            .testTag(stringResource(R.string.id_confirm_dialog_message) + stringResource(R.string.tag_dialog_text)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if(!DarkThemeChecker.isDarkTheme()){ AppColors.textPrimary } else{ AppColors.white },
                fontSize = dimenToSp(dimensionResource(R.dimen.body_text_size)),
                lineHeight = dimenToSp(dimensionResource(R.dimen.body_line_height))))
        // Every caller shows the same footer text. Its description goes through
        // joinAccessibilityText, while the title and the message use accessibilityText.
        val footerDescription = joinAccessibilityText(stringResource(R.string.confirm_pickup_transaction_footer))
        // This is the only bottom padding in the column, so dp_11 sets the gap below the last line
        // of text.
        Text(text = stringResource(R.string.confirm_pickup_transaction_footer), modifier =  Modifier
                .padding(start = dimensionResource(R.dimen.dp_08),
                        top = dimensionResource(R.dimen.dp_08),
                        end = dimensionResource(R.dimen.dp_08),
                        bottom = dimensionResource(R.dimen.dp_11))
                .semantics(mergeDescendants = false) { contentDescription = footerDescription }
                .testTag(stringResource(R.string.id_confirm_dialog_footer) + stringResource(R.string.tag_dialog_text)),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if(!DarkThemeChecker.isDarkTheme()){ AppColors.textPrimary } else{ AppColors.white },
                    fontSize = dimenToSp(dimensionResource(R.dimen.body_text_size)),
                    lineHeight = dimenToSp(dimensionResource(R.dimen.body_line_height))))
    }

}
