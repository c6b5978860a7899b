/*
 * Renders a titled, horizontally paged strip of promotional cards with page-indicator dots beneath
 * it. PromoCarousel sizes a pager to its item list and draws each page in one of two ways. A page
 * whose item title equals the member-discount string resource shows a BannerCard built from the
 * banner feature held in AppConfig. Every other page shows a PromoCard built from the item's text
 * and icon. Both card kinds get the same height resource and forward taps to the item's onClick,
 * and each visible element gets an automation tag made of a type-prefix string plus an element
 * name.
 */
package app.ui

import app.ui.FeaturedCardData as PromoItem
import app.ui.AsyncImage as RemoteImage
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import coil3.compose.k_2

import com.galberio.mobile.android.startup.datamodel.Feature16

import app.R
import app.ui.theme2.AppColors
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.FractionPageSize
import app.support.dpToSp
import theme.isDarkTheme as isAppInDarkTheme

object PromoSection {

    /**
     * Fixed list of three items in the shape PromoCarousel consumes; iconRes holds a drawable
     * resource id that the carousel turns into a painter, and every onClick here is an empty
     * lambda, so tapping these cards runs no action.
     */
    val promos = listOf(
        PromoItem(
            title = "Parcelo Plus\u00ae Member Discount",
            body = "You are saving 52% on this shipment.",
            ctaText = "Terms Apply",
            iconRes = R.drawable.ic_brand_logo,
            onClick = {}
        ),
        PromoItem(
            title = "International Shipping Made Easy",
            body = "Try international shipping in app today.",
            ctaText = "Begin Now",
            iconRes = R.drawable.ic_whats_new,
            onClick = {}
        ),
        PromoItem(
            title = "Smart Pickup Options",
            body = "Parcelo Driver will make a pickup at the Parcelo Account Pickup Address",
            ctaText = "Manage Pickup Options",
            iconRes = R.drawable.ic_fulfillment,
            onClick = {}
        )
    )

    // Tags an element for UI automation with a type prefix and an element name.
    @Composable
    private fun Modifier.automationTag(typeRes: Int, name: String): Modifier =
        testTag(stringResource(typeRes) + name)

    /**
     * Draws an icon beside a column of title, body, short divider and call-to-action row with an
     * arrow; the parameter named padding is applied as the card's fixed height, not as spacing.
     */
    @Composable
    @JvmName("PromoCard")
    fun PromoCard(
        title: String,
        body: String,
        ctaText: String,
        iconRes: Painter,
        padding: Dp,
        onClick: () -> Unit
    ) {
        // Because the height is fixed, the title and body are capped at two lines each and the
        // call to action at one line, with ellipsis, so text that runs long is cut short rather
        // than growing the card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(padding)
                .clickable { onClick() },
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.card_radius)),
            border = BorderStroke(
                dimensionResource(R.dimen.border_width),
                if (isAppInDarkTheme()) AppColors.cardBorderDark else AppColors.cardBorderLight
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_medium),
                        vertical = dimensionResource(R.dimen.padding_standard)
                    )
            ) {

                // Color.Unspecified leaves the drawable's own colors untouched instead of tinting
                // it with the current content color.
                Icon(
                    painter = iconRes,
                    contentDescription = stringResource(R.string.promo_icon_description),
                    modifier = Modifier
                        .automationTag(R.string.automation_icon_type, stringResource(R.string.promo_icon_tag))
                        .size(dimensionResource(R.dimen.promo_icon_size)),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_small)))

                // weight(1f) gives the column all width left after the icon and spacer, so long
                // text wraps inside the card instead of pushing past its edge.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // An empty title emits no Text at all, so its top padding and automation tag
                    // disappear too and the body moves to the top of the column.
                    if (title.isNotEmpty()) {
                        Text(
                            title,
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.spacing_small))
                                .semantics { contentDescription = title }
                                .automationTag(R.string.automation_text_type, stringResource(R.string.promo_title_tag)),
                            color = if (isAppInDarkTheme()) AppColors.white else AppColors.black,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontSize = dpToSp(dimensionResource(R.dimen.text_size_title)),
                                fontWeight = FontWeight.Bold,
                                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
                            )
                        )
                    }
                    // An empty body is likewise skipped, leaving the divider directly under the
                    // title.
                    if (body.isNotEmpty()) {
                        Text(
                            body,
                            modifier = Modifier
                                .semantics { contentDescription = body }
                                .automationTag(R.string.automation_text_type, stringResource(R.string.promo_body_tag)),
                            color = if (isAppInDarkTheme()) AppColors.grey else AppColors.darkGrey,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
                                fontWeight = FontWeight.Medium,
                                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
                            )
                        )
                    }

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_small)))
                    // A plain rectangle of fixed width and height drawn in the divider color,
                    // acting as a short separator line rather than a full-width rule.
                    Box(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.spacing_tiny))
                            .width(dimensionResource(R.dimen.divider_width))
                            .background(AppColors.divider, RectangleShape)
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_small)))

                    // This row has its own clickable on top of the card's; a tap here is handled
                    // by the inner one, and since both call the same onClick the action runs once
                    // either way.
                    Row(
                        modifier = Modifier
                            .clickable { onClick() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f, fill = false) lets long text shrink and ellipsize so the
                        // arrow stays visible, while short text keeps its natural width and the
                        // arrow sits right after it.
                        Text(
                            ctaText,
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .semantics { contentDescription = ctaText }
                                .automationTag(R.string.automation_text_type, stringResource(R.string.promo_cta_tag)),
                            color = if (isAppInDarkTheme()) AppColors.white else AppColors.black,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontSize = dpToSp(dimensionResource(R.dimen.text_size_cta)),
                                fontWeight = FontWeight.Medium,
                                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
                            )
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = stringResource(R.string.promo_arrow_description),
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.spacing_small))
                                .automationTag(R.string.automation_icon_type, stringResource(R.string.promo_arrow_tag)),
                            tint = if (isAppInDarkTheme()) AppColors.white else AppColors.accent
                        )
                    }
                }
            }
        }
    }

    /**
     * Lays out the header, the pager and, for lists of two or more, a row of dots that follows the
     * current page.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PromoCarousel(
        promos: List<PromoItem>
    ) {

        // The page count is read from the list size; an empty list gives zero pages and, because
        // of the size check further down, no dots.
        val pagerState = rememberPagerState { promos.size }

        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_standard))
        ) {

            val header = stringResource(R.string.promos)
            Text(
                header,
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.spacing_small))
                    .semantics { contentDescription = header }
                    .automationTag(R.string.automation_header_type, stringResource(R.string.promos_header_tag)),
                color = if (isAppInDarkTheme()) AppColors.grey else AppColors.darkGrey,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_title)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_header))
                )
            )

            // A single item is given fraction 1.0 with swiping turned off, since there is nowhere
            // to scroll; two or more items get fraction 0.9 with swiping on.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.wrapContentHeight(),
                pageSize = if (promos.size == 1) FractionPageSize(1.0f) else FractionPageSize(0.9f),
                pageSpacing = dimensionResource(R.dimen.padding_standard),
                userScrollEnabled = promos.size > 1
            ) { page ->

                val cardHeight = dimensionResource(R.dimen.promo_card_height)
                // page always lies in 0 until promos.size because the pager state was created with
                // that count.
                val promo = promos[page]
                // The member discount slot shows the remote banner instead of a standard card.
                if (promo.title == stringResource(R.string.member_discount_title)) {
                    // When the banner feature has no value, this page composes nothing and remains
                    // an empty slot the user can still swipe past.
                    AppConfig.bannerFeature.value?.let {
                        BannerCard(
                            feature = it,
                            padding = cardHeight,
                            onCardClicked = promo.onClick
                        )
                    }
                } else {
                    // The drawable id is resolved to a painter here, so PromoCard only ever
                    // receives a ready Painter.
                    PromoCard(
                        title = promo.title,
                        body = promo.body,
                        ctaText = promo.ctaText,
                        iconRes = painterResource(promo.iconRes),
                        padding = cardHeight,
                        onClick = promo.onClick
                    )
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_medium)))
            // The dots are shown only under the same condition that enables swiping, so a lone
            // card has neither.
            if (promos.size > 1) {

                Row(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // One dot per item, with the current page drawn in the strong color; for
                    // example, with three items on the second page, index 1 is white or black and
                    // indices 0 and 2 use the muted greys.
                    repeat(promos.size) { index ->
                        val color = if (pagerState.currentPage == index) {
                            if (isAppInDarkTheme()) AppColors.white else AppColors.black
                        } else {
                            if (isAppInDarkTheme()) AppColors.lightGrey else AppColors.mediumGrey
                        }

                        // Padding comes before background, so each circle is painted inside a tiny
                        // margin: every dot takes the small size plus twice the tiny size of row
                        // width, which keeps the dots spaced apart.
                        Box(
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.spacing_tiny))
                                .background(color, CircleShape)
                                .size(dimensionResource(R.dimen.spacing_small))
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the feature's banner image as a tappable box at the given height, where the parameter
     * named padding is again used as the height.
     */
    @Composable
    @JvmName("BannerCard")
    fun BannerCard(
        feature: Feature16,
        padding: Dp,
        onCardClicked: () -> Unit,
    ) {
        val url = feature.bannerImageUrl
        // A null or blank banner path draws nothing and skips the click box as well, so the
        // carousel page for this item stays empty.
        if (url.isNullOrBlank()) {
            return
        }

        // This one string is used twice, as the second argument to RemoteImage and as the image's
        // content description.
        val automationMessage =
            AutomationStrings.joinWithUnderscore(stringResource(R.string.drive_uptime))
        // graphicsLayer scales the drawing by 1.02 about its center without changing layout size,
        // so a 200dp-tall box is drawn 204dp tall and spills 2dp past each edge, while the touch
        // area stays the laid-out size.
        Box(
            modifier = Modifier
                .height(padding)
                .graphicsLayer(scaleX = 1.02f, scaleY = 1.02f)
                .clickable {
                    onCardClicked()
                },
            contentAlignment = Alignment.Center,
        ) {
            // The banner path from the feature is appended to a fixed base address to form the
            // full image address.
            val imageUrl = try {
                "https://www.parcel.example/" + url
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The image fills the width and is clipped to rounded corners sized by card_radius;
            // the placeholder drawable and ContentScale.FillWidth are passed positionally to
            // RemoteImage.
            RemoteImage(
                imageUrl,
                automationMessage,
                k_2.c(Modifier)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.card_radius)))
                    .semantics { contentDescription = automationMessage }
                    .automationTag(R.string.automation_image_type, stringResource(R.string.banner_image_tag)),
                R.drawable.ic_banner_placeholder,
                ContentScale.FillWidth,
            )
        }
    }
}
