/*
 * Builds a bordered tracking card in Jetpack Compose: a description line, two subtitles, a
 * divider, a bulleted list of two or three items, and one or two buttons. renderTrackingCard is
 * the entry point and calls the other composables in that top-to-bottom order inside a Card's
 * Column. Its one piece of state, the remembered showDialog flag, is passed to both
 * renderFilledButton and renderExpandableSection, and the confirm dialog is composed only while
 * that flag is true. Each text picks light or dark colors from DarkThemeChecker on every
 * recomposition, and each text and button gets a test tag built through AutomationStrings.
 */
@file:JvmName("TrackingCards")
package app.ui.delivery

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import app.support.AutomationStrings
import resources.DimensionResources
import buttons.ButtonStyle
import app.ui.TypedButton
import app.ui.ConfirmDialogKt2.showConfirmDialog
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

@Composable
fun renderListItem(listItem: String, testTag: String) {
    // The item's test tag is the caller's tag with a suffix resource appended, the same suffix
    // renderSubTitles appends to its tags.
    val tag = AutomationStrings.appendSuffix(testTag, stringResource(2131826271))
    // This underscore-joined form of the item text feeds only the semantics block below, not the
    // visible text.
    val description = AutomationStrings.joinWithUnderscore(listItem)
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(2131166002)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bullet glyph is a separate Text with no tag or semantics, so the tag and description
        // set below apply only to the item text.
        Text("\u2022", Modifier.padding(start = dimensionResource(2131166002)))
        val taggedModifier = Modifier.padding(start = dimensionResource(2131166002)).testTag(tag)
        // Keyed on description, so the semantics object is rebuilt only when the item text changes
        // and reused on other recompositions.
        val semanticsProperties = remember(description) { SemanticsPropertyLambda(description, 0) }
        val textModifier = taggedModifier.semantics(mergeDescendants = false, properties = semanticsProperties)
        val style = MaterialTheme.typography.bodyMedium
        // Font size and line height come from dimension resources converted to sp; renderSubTitle
        // and renderDescription read the same two resources, so all card text shares one size and
        // leading.
        val fontSize = DimensionResources.toSp(dimensionResource(2131165276))
        val lineHeight = DimensionResources.toSp(dimensionResource(2131165980))
        Text(
            listItem,
            textModifier,
            style = style.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.bodyTextDark else AppColors.bodyTextLight,
                fontSize = fontSize,
                lineHeight = lineHeight
            )
        )
    }
}

@Composable
fun renderListItems(hideSecondItem: Boolean) {
    // Each pair is (visible text, base test tag); renderListItem appends the suffix to the tag.
    val first = Pair(stringResource(2131824555), stringResource(2131824546))
    val second = Pair(stringResource(2131824557), stringResource(2131824548))
    // The second entry is left out when hideSecondItem is set
    for ((listItem, testTag) in listOfNotNull(
        first,
        if (hideSecondItem) null else second,
        Pair(stringResource(2131824556), stringResource(2131824547))
    )) {
        // With hideSecondItem true, listOfNotNull drops the null entry and two rows render (first,
        // then third); with false, all three render in declaration order.
        renderListItem(listItem, testTag)
    }
}

@Composable
fun renderSubTitle(subTitle: String, subTitleTestTag: String) {
    val modifier = Modifier.fillMaxWidth()
        .padding(top = dimensionResource(2131166002))
        .testTag(subTitleTestTag)
    // Keyed on subTitle, so a changed string gets a fresh semantics setter while an unchanged one
    // reuses it.
    val semanticsProperties = remember(subTitle) { SemanticsLocalizedSetter(0, subTitle) }
    val textModifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties)
    val style = MaterialTheme.typography.bodyMedium
    val fontSize = DimensionResources.toSp(dimensionResource(2131165276))
    val lineHeight = DimensionResources.toSp(dimensionResource(2131165980))
    // Subtitles use the subtitle color pair, whereas the description and the list items use the
    // body color pair.
    Text(
        subTitle,
        textModifier,
        style = style.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.subtitleTextDark else AppColors.subtitleTextLight,
            fontSize = fontSize,
            lineHeight = lineHeight
        )
    )
}

@Composable
fun renderSubTitles() {
    // Two fixed subtitles render in this order, and each tag gets the list-item suffix before
    // renderSubTitle applies it.
    for ((subTitle, testTag) in listOf(
        Pair(stringResource(2131824552), stringResource(2131824544)),
        Pair(stringResource(2131824553), stringResource(2131824545))
    )) {
        renderSubTitle(subTitle, AutomationStrings.appendSuffix(testTag, stringResource(2131826271)))
    }
}

@Composable
fun renderDescription(isPrimary: Boolean) {
    val primaryText = stringResource(2131821446)
    val primaryTag = stringResource(2131824550)
    val fallbackText = stringResource(2131826625)
    val fallbackTag = stringResource(2131824551)
    // Resolves to primaryText when isPrimary is true and to fallbackText otherwise; since
    // primaryText is never null, the elvis only acts on the false branch.
    val text = (if (isPrimary) primaryText else null) ?: fallbackText
    val tagBase = if (isPrimary) primaryTag else null
    // The tag follows the same choice but uses a different suffix resource from the list and
    // subtitle tags; for example, isPrimary false gives fallbackTag plus that suffix.
    val tag = AutomationStrings.appendSuffix(tagBase ?: fallbackTag, stringResource(2131826254))
    val modifier = Modifier.fillMaxWidth().testTag(tag)
    val semanticsProperties = remember(text) { SemanticsLocalizedSetter(0, text) }
    val textModifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties)
    val style = MaterialTheme.typography.bodyMedium
    val fontSize = DimensionResources.toSp(dimensionResource(2131165276))
    val lineHeight = DimensionResources.toSp(dimensionResource(2131165980))
    Text(
        text,
        textModifier,
        style = style.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.bodyTextDark else AppColors.bodyTextLight,
            fontSize = fontSize,
            lineHeight = lineHeight
        )
    )
}

@Composable
fun renderTrackingCard(
    trackingNumber: String,
    navController: NavHostController,
    userDataPreference: UserDataPreference,
    hideSecondItem: Boolean,
    isPrimary: Boolean = true
) {
    // Remembered so the flag survives recomposition; it starts false, so no dialog shows until the
    // flag is set true.
    val showDialog = remember { mutableStateOf(false) }
    // renderExpandableSection checks the same flag again, so this outer check only keeps it out of
    // composition while the flag is false.
    if (showDialog.value) {
        renderExpandableSection(showDialog, userDataPreference, hideSecondItem, isPrimary, trackingNumber)
    }
    // The border width resource is also used for the divider thickness below; only the color
    // depends on the theme.
    val borderStroke = if (DarkThemeChecker.isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderLight)
    }
    Card(
        modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = borderStroke
    ) {
        Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
            renderDescription(isPrimary)
            renderSubTitles()
            val dividerModifier = Modifier.padding(vertical = dimensionResource(2131165318))
            val dividerColor = if (DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
            HorizontalDivider(
                modifier = dividerModifier,
                thickness = dimensionResource(2131166000),
                color = dividerColor
            )
            renderListItems(hideSecondItem)
            // The filled button always renders and receives the same showDialog holder that gates
            // the dialog above.
            renderFilledButton(showDialog)
            // The outlined button appears only for LoggedOut; any other login status leaves the
            // filled button as the card's only action.
            if (userDataPreference.loginStatus == LoginStatus.LoggedOut) {
                renderOutlinedButton(navController, trackingNumber, userDataPreference, isPrimary)
            }
        }
    }
}

@Composable
fun renderOutlinedButton(
    navController: NavHostController,
    trackingNumber: String,
    userDataPreference: UserDataPreference,
    isPrimary: Boolean
) {
    // This scope is tied to the button's place in composition and is handed to the click action,
    // so anything launched in it is cancelled when the button leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val paddedModifier = Modifier.padding(top = dimensionResource(2131165318))
    val semanticsProperties = remember { OutlinedButtonSemantics(0) }
    val semanticsModifier = paddedModifier.semantics(mergeDescendants = false, properties = semanticsProperties)
    val modifier = semanticsModifier.testTag(
        AutomationStrings.appendSuffix(stringResource(2131823790), stringResource(2131826242))
    )
    val text = stringResource(2131823787)
    val style = ButtonStyle.OUTLINED
    val painter = painterResource(2131231406)
    // Keyed on every captured value, so the handler is rebuilt whenever the tracking number, login
    // data, navigation controller or isPrimary changes, rather than keeping values from an earlier
    // composition.
    val onClick = remember(isPrimary, coroutineScope, userDataPreference, navController, trackingNumber) {
        RedirectLoginAction(coroutineScope, userDataPreference, isPrimary, navController, trackingNumber)
    }
    TypedButton(text, modifier, style, onClick, painter)
}

@Composable
fun renderFilledButton(showDialog: MutableState<Boolean>) {
    // Unlike the outlined button, this one fills the width and uses the same top padding resource
    // as the text rows.
    val paddedModifier = Modifier.padding(top = dimensionResource(2131166002)).fillMaxWidth()
    val semanticsProperties = remember { FilledButtonSemantics(0) }
    val semanticsModifier = paddedModifier.semantics(mergeDescendants = false, properties = semanticsProperties)
    val modifier = semanticsModifier.testTag(
        AutomationStrings.appendSuffix(stringResource(2131826981), stringResource(2131826242))
    )
    val text = stringResource(2131826980)
    val style = ButtonStyle.FILLED
    val painter = painterResource(2131231509)
    // Unkeyed, so it is created once with the first holder passed in; renderTrackingCard always
    // passes the same remembered holder.
    val onClick = remember { StateSetterLambda(showDialog, 0) }
    TypedButton(text, modifier, style, onClick, painter)
}

@Composable
fun renderExpandableSection(
    showDialog: MutableState<Boolean>,
    userDataPreference: UserDataPreference,
    hideSecondItem: Boolean,
    isPrimary: Boolean,
    trackingNumber: String
) {
    // The context is read here because it is one of the inputs captured by the confirm action.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    if (showDialog.value) {
        // Keyed on all seven captured values, so opening the dialog with a different tracking
        // number or login data gets a fresh confirm action.
        val onConfirm = remember(
            hideSecondItem, coroutineScope, userDataPreference, isPrimary, context, trackingNumber, showDialog
        ) {
            OtpRedirectAction(coroutineScope, userDataPreference, hideSecondItem, isPrimary, context, trackingNumber, showDialog)
        }
        // Dismiss and cancel handlers capture only the shared flag and are rebuilt only if that
        // holder changes.
        val onDismiss = remember(showDialog) { CancelPopupAction(showDialog, 0) }
        val onCancel = remember(showDialog) { OtpPopupAction(showDialog, 0) }
        // The handlers are passed in confirm, dismiss, cancel order.
        showConfirmDialog(onConfirm, onDismiss, onCancel)
    }
}
