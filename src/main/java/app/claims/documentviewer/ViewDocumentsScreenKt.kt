/*
 * Builds a claim document viewer in Jetpack Compose: a card header that always shows the claim
 * number and can fade the tracking number and status in and out, then a bordered, scrollable list
 * of document file names. ViewDocumentsScreen wraps everything in a themed scaffold, runs a
 * tracking job once, and passes the scaffold's inner padding down to ViewDocumentsContent. That
 * content places the header above DocumentList, which takes the remaining height and reports each
 * tap as a zero-based index. The only mutable state is the header's expand flag; theme darkness is
 * read during composition to pick colors.
 */
@file:JvmName("ViewDocumentsScreenKt")

package app.claims.documentviewer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.claims.details.model.ClaimDocument
import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.ThemedScaffoldHelper
import cards.AppCard
import app.ui.theme2.AppColors
import theme.isDarkTheme as isDark

@Composable
fun ClaimInfoHeader(claimNumber: String, claimStatus: String, trackingNumber: String) {
    // Remembered per header instance, so it survives recomposition but resets to collapsed when
    // the header leaves composition; starting false means only the claim number shows at first.
    var expanded by remember { mutableStateOf(false) }
    AppCard(
        Modifier
            .padding(top = dimensionResource(R.dimen.margin_16dp))
            .fillMaxWidth(),
        dimensionResource(R.dimen.margin_1dp),
        false,
        onClick = {}
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_16dp))) {
            InfoRow(stringResource(R.string.claim_number), claimNumber)

            // Tracking number and status are composed only while expanded is true, fading in on
            // expand and fading out on collapse.
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn(),
                exit = fadeOut(),
                content = {
                    with(AnimatedInfoContent(trackingNumber, claimStatus)) { Content() }
                }
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_16dp)))
            Divider()

            // This local value shadows the imported isDark function; it is read once here and
            // reused for both the label color and the chevron tint below.
            val isDark = isDark()
            val textColor = if (isDark) AppColors.secondaryText else AppColors.primaryText

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_4dp)))
            // The whole row is the tap target that flips expanded; clickable is applied before
            // padding, so taps on the padded area also toggle it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .padding(vertical = dimensionResource(R.dimen.margin_4dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The visible label switches between two literal strings, while the icon's
                // contentDescription below is built from string resources joined by
                // AutomationStrings.
                Text(
                    text = if (expanded) "Show Less" else "Show More",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = textColor,
                        fontSize = dpToSp(dimensionResource(R.dimen.font_size_14)),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_20))
                    ),
                    color = textColor
                )
                // The chevron points up while expanded and down while collapsed, matching the
                // label.
                Icon(
                    painter = painterResource(
                        if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
                    ),
                    contentDescription = AutomationStrings
                        .joinWithUnderscore(
                            stringResource(if (expanded) R.string.show_less else R.string.show_more)
                        ),
                    modifier = Modifier.size(dimensionResource(R.dimen.margin_8dp)),
                    tint = if (isDark) AppColors.secondaryText else AppColors.iconTint
                )
            }
        }
    }
}

/**
 * Shows a title above its message in a column that fills the row; only the message Text gets the
 * lanvoTroMask modifier.
 */
@Composable
fun InfoRow(title: String, message: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the column all the row width, so long messages wrap instead of
        // overflowing.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (isDark()) AppColors.secondaryText else AppColors.primaryText,
                    fontSize = dpToSp(dimensionResource(R.dimen.font_size_14)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_20))
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_4dp)))
            Text(
                text = message,
                modifier = Modifier.lanvoTroMask(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (isDark()) AppColors.bodyTextDark else AppColors.bodyTextLight,
                    fontSize = dpToSp(dimensionResource(R.dimen.font_size_14)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(R.dimen.margin_14dp))
                )
            )
        }
    }
}

/**
 * Colors come from the isDark parameter instead of being read here, so the caller decides the
 * theme; the caller's modifier is applied first and then sized, clipped, filled, bordered and made
 * scrollable.
 */
@Composable
fun DocumentList(
    documents: List<ClaimDocument>,
    isDark: Boolean,
    onDocumentClick: (Int) -> Unit,
    modifier: Modifier
) {
    val borderColor = if (isDark) AppColors.borderDark else AppColors.borderLight
    val fillColor = if (isDark) AppColors.dividerLight else AppColors.secondaryText

    // Clipping before background keeps the fill inside the rounded corners, and the border uses
    // the same shape. Scrolling is applied last, so rows scroll inside the fixed frame once they
    // exceed the height the caller allows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius_8dp)))
            .background(fillColor)
            .border(
                dimensionResource(R.dimen.margin_1dp),
                borderColor,
                RoundedCornerShape(dimensionResource(R.dimen.corner_radius_8dp))
            )
            .verticalScroll(rememberScrollState())
    ) {
        // The index sent to onDocumentClick is the position in documents, so the third entry
        // reports 2. An empty list draws only the empty bordered frame.
        documents.forEachIndexed { index, document ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onDocumentClick(index) }
                    .padding(dimensionResource(R.dimen.margin_16dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // File names stay on one line and end with an ellipsis; weight(1f) pushes the
                // chevron to the far end of the row.
                Text(
                    text = document.fileName,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = if (isDark) AppColors.linkDark else AppColors.linkLight,
                        fontSize = dpToSp(dimensionResource(R.dimen.font_size_14))
                    )
                )
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = AutomationStrings
                        .joinWithUnderscore(stringResource(R.string.chevron_right)),
                    modifier = Modifier.size(dimensionResource(R.dimen.margin_24dp)),
                    tint = if (isDark) AppColors.linkDark else AppColors.linkLight
                )
            }
            // Dividers go only between rows: with three documents, the check passes for indices 0
            // and 1 and fails for 2, because size - 1 is 2.
            if (index < documents.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.margin_16dp)
                    ),
                    thickness = dimensionResource(R.dimen.margin_1dp),
                    color = borderColor
                )
            }
        }
    }
}

/**
 * Draws a full-width 1dp line whose color follows the current theme; the header uses it to
 * separate its content from the toggle row.
 */
@Composable
fun Divider() {
    val thickness = dimensionResource(R.dimen.margin_1dp)
    val color = if (isDark()) {
        AppColors.dividerDark
    } else {
        AppColors.dividerLight
    }

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = thickness,
        color = color
    )
}

@Composable
fun ViewDocumentsContent(
    viewArgs: ViewDocumentsArgs,
    preference: UserDataPreference?,
    onDocumentClick: (index: Int) -> Unit,
    modifier: Modifier
) {
    // The passed modifier, which carries the scaffold padding, comes first, and the fixed 16dp
    // inner padding is added on top of it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_16dp))
    ) {
        ClaimInfoHeader(viewArgs.claimNumber, viewArgs.claimStatus, viewArgs.trackingNumber)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_16dp)))
        val documents = viewArgs.documents
        // Each tap builds a new PreviewIconLambda from preference and onDocumentClick and invokes
        // it with the tapped index. Modifier.weight(1f) gives the list whatever column height
        // remains after the header and spacer, and that height bounds its scroll area.
        DocumentList(documents, isDark(), {
            PreviewIconLambda(preference, onDocumentClick).invoke(it)
        }, Modifier.weight(1f))
    }
}

@Composable
fun ViewDocumentsScreen(
    args: ViewDocumentsArgs,
    preference: UserDataPreference?,
    onDocumentClick: (index: Int) -> Unit,
    onBack: () -> Unit
) {
    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition; a null preference is replaced by a newly constructed UserDataPreference.
    LaunchedEffect(Unit) {
        ScreenTrackingJob(preference ?: UserDataPreference()).run()
    }
    // The scaffold's innerPadding is forwarded as a modifier, so the content is offset by the
    // space the scaffold reserves.
    ThemedScaffoldHelper.showThemedScaffold(
        actionButtonContent = { ActionButtonContent(onBack).Content() },
        content = { innerPadding ->
            ViewDocumentsContent(args, preference, onDocumentClick, Modifier.padding(innerPadding))
        }
    )
}
