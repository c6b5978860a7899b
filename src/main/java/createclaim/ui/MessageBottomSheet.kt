/*
 * Shows a message string in a Material 3 modal bottom sheet. The sheet has a custom drag handle, a
 * title row with a close button, and a scrollable body whose links open in another app. Colours
 * switch between dark and light palettes using DarkThemeChecker. Sizes come from dimension
 * resources, and font sizes are converted from those dimensions with dpToSp. Dismissal reaches the
 * caller in two ways. The sheet's own dismiss request calls onDismiss directly. The close button
 * first animates the sheet shut and calls onDismiss only once the sheet is no longer visible.
 */
package createclaim.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import components.LinkText
import app.support.dpToSp
import kotlinx.coroutines.launch
import theme.DarkThemeChecker

object MessageBottomSheet {

    /**
     * Must be called from composition. The default sheetState is remembered at this call site. A
     * caller that passes its own state can also hide the sheet from outside with a suspending call
     * such as DelayedFlagReset.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showMessage(
        message: String,
        onDismiss: () -> Unit,
        sheetState: SheetState = rememberModalBottomSheetState()
    ) {
        // Read once per recomposition for the container, handle and icon colours. The title and
        // body text colours call DarkThemeChecker.isDark() again instead of using this value.
        val darkTheme: Boolean = DarkThemeChecker.isDark()
        // Tied to this composition, so a hide still running is cancelled if the sheet leaves
        // composition. It runs the suspending hide from a click handler, which cannot suspend
        // itself.
        val coroutineScope = rememberCoroutineScope()
        // Captured during composition because the link callback runs later, outside composition,
        // where LocalContext cannot be read.
        val context = LocalContext.current
        val containerColor = if (darkTheme) AppColors.SheetDark else AppColors.Light
        // onDismissRequest passes onDismiss straight through, with no hide animation awaited
        // first. The scrim is black at 32 percent alpha, and both top corners use the same radius.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = dimensionResource(2131165317),
                topEnd = dimensionResource(2131165317)
            ),
            containerColor = containerColor,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = {
                // Drag handle bar centred at the top of the sheet
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(2131166002),
                            bottom = dimensionResource(2131165664)
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The visible handle bar. Its height reuses the dimension used as the outer
                    // box's bottom padding. Its colour is the light or primary text colour at 40
                    // percent alpha, chosen by theme.
                    Box(
                        Modifier
                            .size(
                                width = dimensionResource(2131165378),
                                height = dimensionResource(2131165664)
                            )
                            .background(
                                if (darkTheme) AppColors.Light.copy(alpha = 0.4f)
                                else AppColors.TextPrimary.copy(alpha = 0.4f),
                                RoundedCornerShape(dimensionResource(2131165860))
                            )
                    )
                }
            }
        ) {
            // Start, end and bottom padding share one dimension, which is also the gap between
            // header and body. Only the top padding uses a different value.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(2131165318),
                        top = dimensionResource(2131165861),
                        end = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318))
            ) {
                // Header: title on the left, close button on the right
                Box(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 24.dp)
                ) {
                    // The title comes from a fixed string resource, not from the message
                    // parameter. Font size and line height are dimension resources converted to
                    // sp.
                    Text(
                        text = stringResource(2131821313),
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (DarkThemeChecker.isDark()) AppColors.Light else AppColors.TextTitle,
                            fontSize = dpToSp(dimensionResource(2131165980)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(2131165435))
                        )
                    )
                    // invokeOnCompletion runs when the hide job ends, whether it completed or was
                    // cancelled.
                    IconButton(
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // If the hide was interrupted and the sheet still shows, onDismiss
                                // is skipped so the caller does not drop a visible sheet.
                                if (!sheetState.isVisible) {
                                    onDismiss()
                                }
                            }
                        },
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = if (darkTheme) AppColors.Light else AppColors.TextPrimary
                        )
                    }
                }
                // Scrollable message body
                Box(
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Links in the message open through an ACTION_VIEW intent. A URL that no
                    // installed app can handle is ignored.
                    LinkText(
                        message,
                        Modifier.fillMaxWidth(),
                        MaterialTheme.typography.titleMedium.copy(
                            color = if (DarkThemeChecker.isDark()) AppColors.Light else AppColors.TextPrimary,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(2131165386))
                        ),
                        { url: String ->
                            try {
                                // Only ActivityNotFoundException is caught. Any other exception
                                // from parsing or starting the activity propagates out of the link
                                // callback.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // No installed app can handle this link.
                            }
                        }
                    )
                }
            }
        }
    }
}
