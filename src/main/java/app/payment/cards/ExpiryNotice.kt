/*
 * Shows an expiry notice for a saved card, but only while that card is the selected item and is
 * expired or expiring soon. The row holds an icon and a message: a fixed expired text, or an
 * expiring-soon template filled with the card's expiry date reformatted from MM/yyyy to MM/yy. The
 * icon tag, the text tag and the content description all derive from the card's position, so
 * automation and accessibility can read each card's notice.
 */
package app.payment.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.support.withTestTag
import app.function.unit.SavedCardUserState
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.LocaleConfig
import app.support.dimenToSp
import elements.IconElement
import app.ui.AppText as TextElement
import app.ui.theme2.AppColors
import java.text.SimpleDateFormat
import kotlin.text.Regex

@Composable
fun ExpiryNotice(
    index: Int,
    card: SavedCardModel,
    savedCardUserState: SavedCardUserState,
) {

    // Tags count cards from 1, so index 0 is formatted as card number 1.
    val cardNumber = index + 1

    //expiry terminated card display expiry Date
    if (savedCardUserState.isSelectedItem(index) &&
        (card.isExpiringSoon || card.isExpired)) {

        // Captured once so the when-block below can resolve message strings with getString outside
        // a stringResource call.
        val context = LocalContext.current

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166002)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconElement {
                painter = painterResource(2131231391)
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(end = dimensionResource(2131166002))
                    .testTag(
                        AutomationStrings.appendSuffix(
                            String.format(stringResource(2131821372), cardNumber.toString()),
                            stringResource(2131826252)
                        )
                    )
            }

            // isExpired is checked first, so a card flagged both expired and expiring soon shows
            // the expired text.
            val message = when {
                card.isExpired -> context.getString(2131826398)
                card.isExpiringSoon -> {
                    val carExpiryMessage = context.getString(2131826397)

                    val expiryDate = card.expiryDate

                    // The pattern needs a month 01–12, a slash and four digits: "07/2027" becomes
                    // "07/27", while "7/2027" or "07/27" leaves the date text empty.
                    val expiryDateText = if (Regex("(0[1-9]|1[0-2])\\/\\d{4}").matches(expiryDate)) {
                        // Both formats use the app's configured locale rather than the device
                        // default.
                        val inputFormat = SimpleDateFormat("MM/yyyy", LocaleConfig.getAppLocale(AppConfig.current))
                        val outputFormat = SimpleDateFormat("MM/yy", LocaleConfig.getAppLocale(AppConfig.current))
                        val parsedDate = inputFormat.parse(expiryDate)
                        // A null parse result also falls back to empty date text.
                        parsedDate?.let { outputFormat.format(it) } ?: ""
                    } else
                        ""

                    // The template is always formatted, so an unmatched date still yields the
                    // message with an empty date in its place.
                    String.format(carExpiryMessage, expiryDateText)
                }

                else -> ""
            }

            TextElement {
                text = message
                style = MaterialTheme.typography.titleMedium.copy(
                    color = AppColors.accent,
                    fontSize = dimenToSp(dimensionResource(2131165862)),
                    lineHeight = dimenToSp(dimensionResource(2131165390)),
                )
                // remember(message) rebuilds the semantics block only when the message changes;
                // the description repeats the message, and the tag uses the same numbered prefix
                // and suffix id as the icon.
                withTestTag(
                    Modifier
                        .lanvoTroWhitelist()
                        .semantics(properties = remember(message) { ContentDescriptionSemantics(message, 0) }),
                    String.format(stringResource(2131821372), cardNumber.toString()),
                    2131826252
                )
            }
        }
    }
}
