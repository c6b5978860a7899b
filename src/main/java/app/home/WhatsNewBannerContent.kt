/*
 * Builds two parts of the What's New screen. WhatsNewCarouselSlide lays out one slide: an optional
 * image next to a title and a description, both resolved from a WhatsNewBannerFeatures through
 * ResourceUtils. Below that comes a full-width outlined button when a label is given.
 * WhatsNewBannerContent is the screen's top bar. In both functions the text colours switch on
 * isDarkTheme.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import analytics.Analytics
import analytics.AnalyticsEvent
import app.ui.AppButton
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import app.support.ResourceUtils
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import theme.isDarkTheme

@Composable
fun WhatsNewCarouselSlide(
    label: String,
    onClick: () -> Unit,
    showImage: Boolean,
    image: Int,
    context: Context,
    whatsNewBannerFeatures: WhatsNewBannerFeatures,
    columnScope: ColumnScope,
) {
    Column(Modifier.padding(dimensionResource(2131165318))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // showImage controls both the image and the spacer after it, so when it is false the
            // text column starts at the row's left edge.
            if (showImage) {
                Image(
                    painterResource(image),
                    ResourceUtils.getStringResource(context, whatsNewBannerFeatures.imageContentDesc),
                    Modifier.size(dimensionResource(2131166019)),
                )
                Spacer(Modifier.width(dimensionResource(2131166002)))
            }
            Column {
                // The emptiness test checks the raw title value before it is resolved. An empty
                // title drops both the title text and the spacer under it, while the description
                // is always shown.
                if (whatsNewBannerFeatures.title.isNotEmpty()) {
                    Text(
                        text = ResourceUtils.getStringResource(context, whatsNewBannerFeatures.title),
                        color = if (isDarkTheme()) AppColors.contentDark else AppColors.contentLight,
                        fontSize = 18.sp,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(dimensionResource(2131166002)))
                }
                Text(
                    text = ResourceUtils.getStringResource(context, whatsNewBannerFeatures.description),
                    color = if (isDarkTheme()) AppColors.contentDark else AppColors.contentLight,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        // isNotBlank hides the button for whitespace-only labels such as "  ", not just for an
        // empty label.
        if (label.isNotBlank()) {
            Spacer(Modifier.height(dimensionResource(2131166002)))
            val buttonModifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165390))
            // In dark theme the button takes the content colour, and in light theme it takes the
            // accent colour, unlike the texts above, which use the content colour in both themes.
            val buttonColor = if (isDarkTheme()) AppColors.contentDark else AppColors.accentLight
            val buttonStyle = ButtonStyle.OUTLINED
            val icon = painterResource(2131231406)
            // The slide has no click handler of its own; only this button calls onClick.
            AppButton(label, buttonModifier, buttonStyle, onClick, icon, buttonColor)
        }
    }
}

/**
 * The What's New screen's top bar: a back arrow, which records the dismissal and leaves the
 * screen, and the title.
 */
@Composable
fun WhatsNewBannerContent(navController: NavController, context: Context, preference: UserDataPreference?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.view_home_gap)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dismiss event is tracked before navigateUp runs, and preference goes to
        // Analytics.track as given, even when it is null.
        IconButton(onClick = {
            Analytics.track(AnalyticsEvent.E8_15_4_7_WHATS_NEW_FEATURES_PAGE_DISMISS, preference)
            navController.navigateUp()
        }) {
            Icon(painterResource(R.drawable.arrow_back), context.getString(R.string.back))
        }
        Text(
            text = context.getString(R.string.whats_new_title),
            color = if (isDarkTheme()) AppColors.contentDark else AppColors.contentLight,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
