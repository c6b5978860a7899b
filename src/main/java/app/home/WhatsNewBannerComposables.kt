/*
 * Builds the What's New feature screen in Compose: a scaffold whose top bar and body come from
 * helper builders, plus two banner card styles that render a feature's image, title, description
 * and optional call-to-action. It also holds a cancel confirmation dialog that logs a dismiss
 * event before navigating up, and a lazy list of items. Banner text and images are looked up by
 * name through ResourceUtils at composition time. A separate helper routes the claims action to
 * either an in-app screen or an external web page, depending on the session.
 */
@file:JvmName("WhatsNewBannerComposables")
package app.home

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.Analytics
import analytics.AnalyticsEvent
import app.account3.HomeViewModel
import app.moremenu.actions.hasActiveSession
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.ExternalLinkOpener
import app.support.ResourceUtils
import theme.DarkThemeChecker
import app.ui.AppButton as ActionButton
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import app.ui.ConfirmationDialog
import app.ui.DialogCloseType
import app.ui.AppScaffold as ScreenScaffold
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures

/**
 * Filled, clickable card with the image to the left of the title and description; the whole card
 * and the call-to-action button both invoke the same onClick, so a tap anywhere on the card
 * triggers it.
 */
@Composable
fun WhatsNewBannerCard(features: WhatsNewBannerFeatures, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.tracking_homepage_card_corner_radius))
    ) {
        val context: Context = LocalContext.current
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_large))) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val imageId: Int = ResourceUtils.getDrawableId(context, features.image)
                // The image and its trailing spacer appear only when the name is non-blank and
                // resolves to a non-zero drawable id, so an unknown name collapses the row to text
                // only.
                if (!features.image.isBlank() && imageId != 0) {
                    Image(
                        painterResource(imageId), features.imageContentDesc,
                        Modifier.size(dimensionResource(R.dimen.info_item_list_top_padding))
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.view_home_gap)))
                }
                Column {
                    val title: String = ResourceUtils.getStringResource(context, features.title)
                    // Text colours are chosen on every composition from the dark-theme check, so
                    // the title, description and button tint follow the current theme.
                    Text(
                        text = title,
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeContent else AppColors.lightModeText,
                        fontSize = 18.sp, style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.view_home_gap)))
                    val description: String = ResourceUtils.getStringResource(context, features.description)
                    Text(
                        text = description,
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeContent else AppColors.lightModeText,
                        fontSize = 14.sp, style = MaterialTheme.typography.titleMedium
                    )
                }
            }
            // A blank resolved CTA title hides both the spacer and the button, while the card
            // itself stays clickable.
            val ctaTitle: String = ResourceUtils.getStringResource(context, features.ctaTitle)
            if (!ctaTitle.isBlank()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.view_home_gap)))
                ActionButton(
                    ctaTitle,
                    Modifier.padding(top = dimensionResource(R.dimen.margin_extra_small1)),
                    ButtonStyle.OUTLINED,
                    onClick,
                    painterResource(R.drawable.common_icons_arrow_forward_black_24dp),
                    if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeContent else AppColors.lightModeAction
                )
            }
        }
    }
}

/**
 * Outlined, transparent variant: the card is not clickable, the image is stacked above the text,
 * and only the CTA button fires onClick.
 */
@Composable
fun WhatsNewBannerSurface(
    features: WhatsNewBannerFeatures,
    onClick: () -> Unit
) {
    val context: Context = LocalContext.current
    val imageId: Int = ResourceUtils.getDrawableId(context, features.image)
    // Image availability and the CTA title are resolved before the Card, using the same non-blank
    // name and non-zero id rule as the filled card.
    val hasImage: Boolean = !features.image.isBlank() && imageId != 0
    val ctaTitle: String = ResourceUtils.getStringResource(context, features.ctaTitle)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.tracking_homepage_card_corner_radius)),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = BorderStroke(
            dimensionResource(R.dimen.card_corner_radius_normal),
            if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeBorder else AppColors.lightModeBorder
        )
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_large))) {
            if (hasImage) {
                Image(
                    painter = painterResource(imageId),
                    contentDescription = features.imageContentDesc,
                    modifier = Modifier.size(dimensionResource(R.dimen.info_item_list_top_padding))
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.view_home_gap)))
            }
            val title: String = ResourceUtils.getStringResource(context, features.title)
            Text(
                text = title,
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeContent else AppColors.lightModeText,
                fontSize = 18.sp, style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.view_home_gap)))
            val description: String = ResourceUtils.getStringResource(context, features.description)
            Text(
                text = description,
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeContent else AppColors.lightModeText,
                fontSize = 14.sp, style = MaterialTheme.typography.titleMedium
            )
            // Without a CTA this variant has no click target at all.
            if (!ctaTitle.isBlank()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.view_home_gap)))
                ActionButton(
                    ctaTitle,
                    Modifier,
                    ButtonStyle.OUTLINED,
                    onClick,
                    painterResource(R.drawable.common_icons_arrow_forward_black_24dp),
                    if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeContent else AppColors.lightModeAction
                )
            }
        }
    }
}

/**
 * Full-screen What's New page; a null preference is replaced by a default UserDataPreference for
 * the page-view action and the body content, while the top bar receives it as given.
 */
@Composable
fun WhatsNewBannerScreen(
    navController: NavController,
    whatsNewBannerData: WhatsNewBannerData,
    preference: UserDataPreference?,
    homeViewModel: HomeViewModel = hiltViewModel()
) {
    // Keyed on Unit, the page-view action runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        // The action object is constructed and then invoked with the effect's coroutine scope.
        WhatsNewPageViewAction(preference ?: UserDataPreference())(this)
    }
    val context: Context = LocalContext.current
    // The body is built by a separate content lambda that receives the scaffold padding along with
    // the view model, navigation and context it needs.
    ScreenScaffold(
        topBar = { WhatsNewBannerContent(navController, context, preference) },
        content = WhatsNewBannerLambda3(whatsNewBannerData, preference ?: UserDataPreference(), homeViewModel, navController, context) as @Composable (PaddingValues) -> Unit
    )
}

/**
 * Confirmation dialog shown on cancel: the showDialog text serves as both the joined message and
 * the description, and confirming logs the dismiss event with the preference, then pops the back
 * stack.
 */
@Composable
fun CancelConfirmationDialog(
    navController: NavController,
    showDialog: String,
    preference: UserDataPreference?
) {
    // The title and message pass through joinWithUnderscore, and the secondary label is two string
    // resources combined with appendSuffix.
    val title: String = AutomationStrings.joinWithUnderscore(stringResource(2131821144))
    val message: String = AutomationStrings.joinWithUnderscore(showDialog)
    Column(modifier = k_2.c(Modifier)) {
        val icon = painterResource(2131231331)
        val primaryText: String = stringResource(2131821145)
        val secondaryText: String = AutomationStrings.appendSuffix(stringResource(2131827028), stringResource(2131826254))
        ConfirmationDialog(
            title = title,
            message = message,
            icon = icon,
            description = showDialog,
            closeType = DialogCloseType.CANCEL,
            primaryButtonText = primaryText,
            secondaryButtonText = secondaryText,
            onPrimaryClick = {
                Analytics.track(AnalyticsEvent.E8_15_4_7_WHATS_NEW_FEATURES_PAGE_DISMISS, preference)
                navController.navigateUp()
            }
        )
        // The divider under the dialog is drawn only in dark theme.
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = AppColors.divider
            )
        }
    }
}

/**
 * Lazy list whose side padding matches the cards' large margin and whose items are spaced by that
 * same margin; the nullable list and click handler are handed unchanged to the row builder.
 */
@Composable
fun WhatsNewBannerList(
    list: ArrayList<Any>?,
    preference: UserDataPreference?,
    onClick: (item: Any?) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = dimensionResource(R.dimen.margin_large),
            top = dimensionResource(R.dimen.margin_extra_small1),
            end = dimensionResource(R.dimen.margin_large),
            bottom = dimensionResource(R.dimen.view_home_gap)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_large))
    ) {
        // Constructs the item builder and invokes it on this LazyListScope to emit the rows.
        TrackListLazyBuilder(list, preference, onClick)(this)
    }
}

/**
 * Opens claims: with an active session the in-app claims screen is pushed onto the back stack;
 * otherwise the guest claim page opens outside the app.
 */
fun openGuestClaims(homeViewModel: HomeViewModel, navController: NavController, context: Context) {
    if (hasActiveSession(homeViewModel.sessionState)) {
        navController.navigate(Destination.ClaimsUIScreen)
    } else {
        // No separator is added, so the path is appended directly to AppConfig.baseUrl, with the
        // locale filled into the loc query parameter.
        ExternalLinkOpener.open(
            context,
            AppConfig.baseUrl +
                String.format(
                    "guestclaims/create?loc=%s", AppConfig.locale
                )
        )
    }
}
