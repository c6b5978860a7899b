/*
 * Renders a promotional banner card in Jetpack Compose from a PromoCard. AdobeBannerCardItem draws
 * the themed frame and picks the height. AdobeBannerCardContent makes the whole card tappable and
 * may send a one-time view event. CardContent lays out an optional icon beside a column of title,
 * body, banner image and call-to-action row. Data flows down from the PromoCard only. Taps travel
 * up through onCTAButtonClicked, which AdobeBannerCardItem turns into onCardClicked without
 * passing the card on.
 */
package com.galberio.mobile.android.util.adobetarget

import analytics.ScreenAnalytics
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil3.compose.k_2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.ui.AsyncImage as RemoteImage
import logging.ErrorLogger
import app.ui.theme2.AppColors
import unnamed.ComposeTestTags.withTestTag
import theme.isDarkTheme
import androidx.compose.ui.text.font.FontWeight
import app.support.accessibilityText
import app.support.AnalyticsMapper.buildEventData as buildTrackingData
import app.support.dpToSp
import app.support.ResourceUtils.getDrawableId as drawableIdByName
import app.support.Analytics.trackState
import validation.isValidUrl

/**
 * Preview with a single request count, so the card takes the wrap-content height branch rather
 * than the fixed height.
 */
@Composable
fun AdobeBannerPreview() {
    val card = PromoCard(
        null,
        null,
        "Special offer : Save up to 70%",
        true,
        "Get your discount",
        true,
        null,
        null,
        PromoIcon(
            true,
            "https://content.example/assets/resources/webcontent/en_US/Widget_4_PhoneImage_Dark.svg",
            "left",
        ),
    )

    AdobeBannerCardItem(
        requestInfo = 1,
        data = card,
        userDataPreference = UserDataPreference(),
        onCardClicked = {},
    )
}

/**
 * requestInfo works as a card count: 2 or more selects the fixed height dimension, while 1, 0 or a
 * negative value lets the card wrap its content; the preview passes 1 and so wraps.
 */
@Composable
fun AdobeBannerCardItem(
    requestInfo: Int,
    data: PromoCard,
    modifier: Modifier = Modifier,
    userDataPreference: UserDataPreference,
    onCardClicked: () -> Unit,
) {
    // Fixed height when several cards are shown, otherwise wrap the content
    val heightModifier = if (requestInfo > 1) {
        Modifier.height(dimensionResource(2131165948))
    } else {
        Modifier.wrapContentHeight(unbounded = false)
    }
    // Background and border are added after the caller's modifier, and the height choice and full
    // width are chained after the result of k_2.c, so any size the caller already set is applied
    // before these.
    AdobeBannerCardContent(
        data = data,
        modifier = k_2.c(
            modifier
                .background(if (isDarkTheme()) AppColors.darkSurface else AppColors.lightNeutral, RectangleShape)
                .border(
                    dimensionResource(2131165278),
                    if (isDarkTheme()) AppColors.darkBorder else AppColors.lightBorder,
                    RoundedCornerShape(dimensionResource(2131165657))
                )
        )
            .then(heightModifier)
            .fillMaxWidth(),
        pref = userDataPreference,
        onCTAButtonClicked = { onCardClicked() },
    )
}

/**
 * Sits between the styled frame and the layout. It adds the tap handler and inner padding, and
 * fires the abandoned-shipments view tracking when the card's first CTA links to "shipping".
 */
@Composable
private fun AdobeBannerCardContent(
    data: PromoCard,
    modifier: Modifier,
    pref: UserDataPreference,
    onCTAButtonClicked: (PromoCard) -> Unit
) {
    // Only the first CTA entry is checked; a null cta list, an empty list or a null clickEvent all
    // give null, and no tracking is sent.
    val actType = data.cta?.firstOrNull()?.clickEvent?.deeplink
    if (!actType.isNullOrBlank() && actType == "shipping") {
        // This runs once when the card enters composition, not on every recomposition, so the view
        // event is sent once while the card stays on screen.
        LaunchedEffect(data) {
            trackTabAbandonedShipmentsView(pref)
        }
    }
    // clickable comes before padding, so the padded margin is also part of the tap area; the
    // lambda hands the card itself to the callback.
    val newModifier = modifier.clickable { onCTAButtonClicked(data) }
    CardContent(
        data,
        newModifier.padding(
            horizontal = dimensionResource(2131165318),
            vertical = dimensionResource(2131165318)
        )
    )
}

/**
 * Lays out a row with an optional icon on the left and a text column on the right; each text part
 * is skipped when null or blank.
 */
@Composable
private fun CardContent(data: PromoCard, modifier: Modifier) {

    // One description, built from a fixed string resource, is shared by both icon variants below.
    val content = accessibilityText(stringResource(2131826103))
    val context: Context = LocalContext.current

    Row(modifier = modifier) {
        val imageUrl = data.promoIcon?.iconUrl
        // The icon appears only when iconUrl is non-null and passes isValidUrl; the URL itself is
        // not loaded here and only gates whether a local drawable is drawn.
        if (imageUrl != null && isValidUrl(imageUrl)) {
            // Any other iconImage name is resolved to a drawable by name through the context,
            // while "discountBag" and "continueShipment" both fall to the same fixed drawable in
            // the else branch.
            if (data.promoIcon?.iconImage != "discountBag" && data.promoIcon?.iconImage != "continueShipment") {
                Image(
                    painter = painterResource(drawableIdByName(context, data.promoIcon?.iconImage)),
                    contentDescription = content,
                    modifier = withTestTag(
                        2131826253,
                        stringResource(2131826097),
                        Modifier
                            .width(dimensionResource(2131165978))
                            .height(dimensionResource(2131165977))
                            .semantics { contentDescription = content }
                    ),
                    alignment = Alignment.Center
                )
            } else {
                Image(
                    painter = painterResource(2131231240),
                    contentDescription = content,
                    modifier = withTestTag(
                        2131826253,
                        stringResource(2131826097),
                        Modifier
                            .width(dimensionResource(2131165978))
                            .height(dimensionResource(2131165977))
                            .semantics { contentDescription = content }
                    ),
                    alignment = Alignment.Center
                )
            }
        }

        // Start padding separates the text column from the icon; when no icon is drawn the padding
        // still applies.
        Column(modifier = Modifier.padding(start = dimensionResource(2131165318))) {
            // The title is drawn only when present and not blank, and its semantics description is
            // built from the same title text.
            data.title?.let {
                if (!it.isBlank()) {
                    Text(
                        text = it,
                        modifier = withTestTag(
                            2131826269,
                            stringResource(2131826098),
                            Modifier.semantics { contentDescription = accessibilityText(data.title) }
                        ),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkTheme()) AppColors.lightNeutral else AppColors.darkNeutral,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = dpToSp(dimensionResource(2131165450))
                        )
                    )
                }
            }
            // The body follows the same null and blank rule as the title and adds top padding to
            // sit below it.
            data.body?.let {
                if (!it.isBlank()) {
                    Text(
                        text = it,
                        modifier = withTestTag(
                            2131826269,
                            stringResource(2131826098),
                            Modifier
                                .padding(top = dimensionResource(2131166002))
                                .semantics { contentDescription = accessibilityText(data.body) }
                        ),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkTheme()) AppColors.bodyText else AppColors.bodyText,
                            fontSize = dpToSp(dimensionResource(2131165660)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(2131165443))
                        )
                    )
                }
            }
            // Because an empty string is passed, BarSegment always takes its local placeholder
            // branch here and never loads a remote image.
            BarSegment("")
            // Only the first CTA entry supplies the label; a missing list or a null title leaves
            // CTA with an empty row.
            CTA(data.cta?.firstOrNull()?.title)
        }
    }
}

@Composable
private fun CTA(title: String?) {
    // The row keeps its top padding and wrapped width even when no title is given, so spacing
    // below the banner stays the same.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { }
            .wrapContentWidth()
    ) {
        title?.let {
            if (!it.isBlank()) {
                // Text and arrow icon share the same light or dark neutral color, chosen by theme.
                val textStyle = MaterialTheme.typography.titleSmall.copy(
                    color = if (isDarkTheme()) AppColors.lightNeutral else AppColors.darkNeutral,
                    fontSize = dpToSp(dimensionResource(2131165862)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165443))
                )
                // Weight 0.9 with fill false lets the label take up to most of the row but only as
                // much as its text needs.
                Text(
                    text = it,
                    modifier = withTestTag(
                        2131826269,
                        stringResource(2131826096),
                        Modifier
                            .weight(0.9f, fill = false)
                            .semantics { contentDescription = accessibilityText(it) }
                    ),
                    style = textStyle
                )
                // The arrow keeps a 0.1 weight share with fill true and is centered vertically
                // against the label, so it stays beside wrapped text.
                Icon(
                    painter = painterResource(2131231406),
                    contentDescription = stringResource(2131823182),
                    modifier = withTestTag(
                        2131826252,
                        stringResource(2131823183),
                        Modifier
                            .weight(0.1f, fill = true)
                            .align(Alignment.CenterVertically)
                            .padding(start = dimensionResource(2131165659))
                    ),
                    tint = if (isDarkTheme()) AppColors.lightNeutral else AppColors.darkNeutral
                )
            }
        }
    }
}

/**
 * Draws a fixed-size banner slot. A non-blank path loads a remote image, and anything else shows
 * the same local drawable that serves as the remote placeholder.
 */
@Composable
private fun BarSegment(imageUrl: String?) {
    Box(
        modifier = Modifier
            .padding(top = dimensionResource(2131165398))
            .width(dimensionResource(2131165378))
            .height(dimensionResource(2131165974))
    ) {
        // Null, empty and blank paths all take the local drawable branch.
        if (!imageUrl.isNullOrBlank()) {
            val faceboookIconDesc = accessibilityText(stringResource(2131826101))
            val url: String = formatImageUrl(imageUrl)
            RemoteImage(
                imgUrl = url,
                contentDescription = faceboookIconDesc,
                modifier = withTestTag(
                    2131826253,
                    stringResource(2131826094),
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(2131165974))
                        .clip(RoundedCornerShape(dimensionResource(2131165657)))
                        .semantics { contentDescription = faceboookIconDesc }
                ),
                placeholder = 2131231731,
                contentScale = ContentScale.FillWidth
            )
        } else {
            // This branch has no test tag and no semantics description modifier, unlike the remote
            // branch, and relies on contentDescription alone.
            Image(
                painter = painterResource(2131231731),
                contentDescription = stringResource(2131826101),
                modifier = k_2.c(
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(2131165974))
                        .clip(RoundedCornerShape(dimensionResource(2131165657)))
                ),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Prefixes the given image path with the base image host.
 */
private fun formatImageUrl(subUrl: String): String = try {
    // The path is appended as given, so one starting with a slash gives two slashes after the
    // host.
    val baseUrl = "https://images.example/"

    baseUrl + subUrl
} catch (e: Exception) {
    // If an exception is caught it is logged, and an empty string is returned in place of a URL.
    ErrorLogger.log(e)
    ""
}

/**
 * Sends the abandoned-shipments card view to both analytics paths, passing the user preference
 * into buildTrackingData for the event payload.
 */
private fun trackTabAbandonedShipmentsView(user: UserDataPreference) {
    // The same page name is sent twice, once through ScreenAnalytics and once through trackState, so
    // any change to the label must be made in all three places.
    ScreenAnalytics.trackScreen("Track Tab: Abandoned shipments card")
    // tealiumId and contentGroup tag the event as an ADOBE_TARGET view; step and journeyStepNumber
    // are left null.
    trackState(
        name = "Track Tab: Abandoned shipments card",
        params = buildTrackingData(
            user,
            tealiumId = "ADOBE_TARGET/VIEW",
            screenName = "Track Tab: Abandoned shipments card",
            contentGroup = "ADOBE_TARGET",
            step = null,
            journeyStepNumber = null,
        )
    )
}
