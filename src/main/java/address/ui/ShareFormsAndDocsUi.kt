/*
 * Compose UI for a share forms and documents entry, plus helpers that give a share callback the
 * app's files directory. ShareFormsCard wraps ShareFormsAndDocsRow in a card whose border follows
 * the theme. A tap on that row builds and invokes a UserDataSaveTask, while a tap on
 * ShareFormsAndDocsSecondaryRow only launches shareFormsEventSender on a coroutine. The two
 * invokeWithFilesDir helpers differ only in the event sender they pass to shareFormsAndDocs. Both
 * turn any exception into a short generic snackbar and two log lines that use TAG.
 */
@file:JvmName("ShareFormsAndDocsUi")

package address.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil3.compose.c
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.support.AutomationStrings
import app.support.Logger2 as DebugLog
import app.support.ErrorMessages
import app.support.getTruncatedClassName
import app.nav.Logger2
import app.sylerix.OpenPdfAction as OpenPdfOrShowAction
import address.ui.SharePdfIntentHandler as ShareFormsEventSender
import theme.isDarkTheme
import app.ui.theme2.AppColors
import kotlinx.coroutines.launch

/**
 * Full-width tappable row: a tap sends the share forms and documents analytics event, then shares
 * the forms of [sideEffectKey] (the tracking number) through the page's form-share handler,
 * reporting a failure through showSnackBar.
 */
@Composable
fun ShareFormsAndDocsRow(
    sideEffectKey: String,
    preference: UserDataPreference?,
    payload: Any?,
    showSnackBar: (
        snackBarText: String,
        duration: SnackbarDuration,
        actionText: String?
    ) -> Unit
) {
    val context = LocalContext.current
    // This scope belongs to the composition, so coroutines started through it are cancelled when
    // the row leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_xs), bottom = dimensionResource(R.dimen.spacing_xs))
            .fillMaxWidth()
            .clickable {
                // A fresh UserDataSaveTask is built on every tap from the current context, scope,
                // callbacks and preference, then invoked at once. Nothing from it is kept between
                // taps.
                UserDataSaveTask(coroutineScope, payload, context, sideEffectKey, showSnackBar, preference).invoke()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon and label are grouped in an inner Row so that SpaceBetween on the outer Row
        // pushes only the chevron to the far end.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_share_notification),
                contentDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.generic_p2p_activity_open_forms_and_docs)),
                modifier = Modifier.size(dimensionResource(R.dimen.spacing_xxs)),
                tint = if (isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight
            )
            Text(
                text = stringResource(R.string.share_forms_and_docs),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.text_start_padding)),
                color = if (isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // The trailing chevron uses the smaller spacing_xxxs size, unlike the leading icon's
        // spacing_xxs.
        Icon(
            painterResource(R.drawable.ic_angle_right_material),
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.p2p_sent_activity_send)),
            modifier = Modifier.size(dimensionResource(R.dimen.spacing_xxxs)),
            tint = if (isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight
        )

    }
}

/**
 * Wraps ShareFormsAndDocsRow in a full-width card with surface color and rounded corners, passing
 * all four arguments through unchanged.
 */
@Composable
fun ShareFormsCard(
    sideEffectKey: String,
    preference: UserDataPreference?,
    payload: Any?,
    showSnackBar: (
        snackBarText: String,
        duration: SnackbarDuration,
        actionText: String?
    ) -> Unit
) {

    Card(
        modifier = Modifier.c().fillMaxWidth().padding(dimensionResource(R.dimen.spacing_xs)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = if (!isDarkTheme()) {
            BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.borderOnLight)
        } else {
            BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.borderOnDark)
        }
    ) {
        ShareFormsAndDocsRow(sideEffectKey, preference, payload, showSnackBar)
    }

}

/**
 * This takes preference as its last parameter, whereas ShareFormsAndDocsRow and ShareFormsCard
 * take it second, so positional callers must follow this order.
 */
@Composable
fun ShareFormsAndDocsSecondaryRow(
    sideEffectKey: String,
    payload: Any?,
    showSnackBar: (
        snackBarText: String,
        duration: SnackbarDuration,
        actionText: String?
    ) -> Unit,
    preference: UserDataPreference?
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_xs), bottom = dimensionResource(R.dimen.spacing_xs))
            .fillMaxWidth()
            .clickable {
                // The tap only reports analytics and does not invoke UserDataSaveTask.
                // shareFormsEventSender sends nothing unless payload is a GetLabelUserEvents or a
                // TorroTorCreatedPageUserEvents, so a null or other payload makes the tap do
                // nothing. A null preference is replaced by a default UserDataPreference.
                coroutineScope.launch { shareFormsEventSender(payload, preference) }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon gets a start padding and icon_size_small, so it is laid out differently
            // from the icon in ShareFormsAndDocsRow.
            Icon(
                painterResource(R.drawable.ic_nf_share_doc),
                contentDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.upsc_checkout_share_forms_doc)),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.card_icon_start_padding))
                    .size(dimensionResource(R.dimen.icon_size_small)),
                tint = if (isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight
            )
            Text(
                text = stringResource(R.string.upsc_share_forms_and_docs_note),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.text_start_padding)),
                color = if (isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Icon(
            painterResource(R.drawable.ic_angle_right_material),
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.p2p_sent_activity_send)),
            modifier = Modifier.size(dimensionResource(R.dimen.spacing_xxxs)),
            tint = if (isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight
        )
    }
}

/**
 * Hands shareFormsAndDocs the files directory path, tokenId, and an OpenPdfOrShowAction built from
 * context and showToastMessage to use as its event sender.
 */
@SuppressLint("SetJavaScriptEnabled")
fun invokeWithFilesDir(
    context: Context,
    tokenId: String,
    shareFormsAndDocs: (
        filePath: String,
        tokenId: String,
        eventSender: (filePath: String?, fileName: String?) -> Any
    ) -> Unit,
    showToastMessage: (message: String, duration: SnackbarDuration, fileName: String?) -> Unit
) {
    // The try covers the filesDir lookup, the construction of the action and the synchronous part
    // of shareFormsAndDocs. Anything that callback schedules to run later is outside this catch.
    try {
        val filePath = context.filesDir.toString()
        shareFormsAndDocs(filePath, tokenId, OpenPdfOrShowAction(context, showToastMessage))
    } catch (e: Exception) {
        // On failure the user sees the generic error text for a short duration, with an empty
        // string as the third argument rather than null.
        showToastMessage(
            context.getString(R.string.generic_error_common), //message
            SnackbarDuration.Short, //snackbar duration
            ""
        )

        // The exception is logged twice, once with the truncated class name through Logger2 and
        // once as an ErrorMessages description prefixed with TAG.
        Logger2.d(getTruncatedClassName(e), e)
        val errorMessages = ErrorMessages.describe(e)
        DebugLog.d("$TAG - $errorMessages")
    }
}

/**
 * Passes the app's files directory and [tokenId] to [shareFormsAndDocs];
 * failures are reported through [showToastMessage].
 */
fun invokeWithFilesDirTyped(
    context: Context,
    tokenId: String,
    shareFormsAndDocs: (
        filePath: String,
        tokenId: String,
        eventSender: (eventResult: String, snackBarText: String) -> Unit
    ) -> Unit,
    showToastMessage: (message: String, duration: SnackbarDuration, fileName: String?) -> Unit
) {
    try {
        val filePath = context.filesDir.toString()
        // The SharePdfIntentHandler instance is passed where a (String, String) -> Unit is
        // expected, so it is used as a function value.
        val eventSender = ShareFormsEventSender(context, showToastMessage)
        shareFormsAndDocs(filePath, tokenId, eventSender)
    } catch (e: Exception) {
        showToastMessage(
            context.getString(R.string.generic_error_common), //message
            SnackbarDuration.Short, //snackbar duration
            ""
        )

        Logger2.d(getTruncatedClassName(e), e)
        val errorMessages = ErrorMessages.describe(e)
        DebugLog.d("$TAG - $errorMessages")
    }
}

/**
 * A top-level val, so it is computed once when this file's class is first loaded. It is the prefix
 * of the debug log lines in both invokeWithFilesDir helpers.
 */
val TAG = getTruncatedClassName(ShipDestination.TorroTorCreatedUI)
