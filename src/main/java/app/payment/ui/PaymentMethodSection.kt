package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import app.support.dpToSp
import app.support.getEntries
import app.ui.state.ButtonText
import app.ui.IconRowBuilder
import app.ui.ImageWithPainter
import app.ui.styledText
import app.ui.styleables.setTextContent
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

@Composable
fun PaymentMethodSection(
    navController: NavController,
    paymentMethodResponse: GetPaymentMethodResponse,
    paymentMethodIndex: Int,
    savePaymentFlag: Boolean,
    orderType: String = ""
) {
    val context = LocalContext.current

    // A saved payment method gets the selection border in either theme; otherwise the border
    // follows the current theme.
    val borderColor = if (savePaymentFlag) {
        AppColors.selectedBorder
    } else {
        if (DarkThemeChecker.isDarkTheme()) {
            AppColors.darkBorder
        } else {
            AppColors.lightBorder
        }
    }

    // This gap sits above the row and outside its border, so it separates this section from
    // whatever is composed before it.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_half_padding)))

    // Order matters: background and border are drawn before padding, so both cover the full row
    // height and the padding only insets the content.
    val modifier = Modifier
        .lanvoTroWhitelist()
        .fillMaxWidth(1f)
        .height(dimensionResource(id = R.dimen.payment_row_height))
        .background(
            if (DarkThemeChecker.isDarkTheme()) AppColors.darkBackground else AppColors.lightBackground,
            RoundedCornerShape(dimensionResource(id = R.dimen.default_quarter_padding))
        )
        .border(
            dimensionResource(id = R.dimen.default_border),
            borderColor,
            RoundedCornerShape(dimensionResource(id = R.dimen.default_quarter_padding))
        )
        .padding(
            start = dimensionResource(id = R.dimen.default_half_padding),
            top = dimensionResource(id = R.dimen.payment_row_vertical_padding),
            end = dimensionResource(id = R.dimen.default_quarter_padding),
            bottom = dimensionResource(id = R.dimen.payment_row_vertical_padding)
        )

    // The row holds three items: icon, card label and the change link. Only the label takes a
    // weight, so it absorbs the spare width.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

        // The same label is passed to the icon's test tag and to both texts, so all three share
        // one content prefix.
        val label = stringResource(id = R.string.c_payment)

        IconRowBuilder().apply {

            icon(painterResource(id = R.drawable.ic_payment_type_pre_update_when_selected))
            val viewId = stringResource(id = R.string.e_payment)

            modifier(
                Modifier
                    .padding(end = dimensionResource(id = R.dimen.default_quarter_padding))
                    .testTag(getEntries(label, viewId))
            )
        }.also { builder ->
            ImageWithPainter(builder = builder)
        }

        // The label takes weight 1f, which pushes the change link to the trailing edge whatever
        // the label's length.
        ButtonText(0).apply {
            text(stringResource(id = R.string.credit_card))
            setTextContent(
                id = R.string.e_card_type,
                contentText = label,
                modifier = Modifier.weight(1f),
                builder = this
            )

            // The text color is lightBackground in dark theme and lightText otherwise, so it
            // contrasts with the row background.
            this.style =
                MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_layer)),
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.lightBackground else AppColors.lightText,
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height)),
                )
        }.also { styledText(it) }

        // Only this link is clickable; tapping the rest of the row does nothing.
        ButtonText(0).apply {
            text(stringResource(id = R.string.change))
            val modifier =
                Modifier.padding(horizontal = dimensionResource(id = R.dimen.small_padding))
            // The click is added after the padding, so the padded area is part of the tap target.
            val modifier1 =
                modifier.clickable(onClick = {
                    loadSavedCardsTask(
                        paymentMethodResponse,
                        paymentMethodIndex,
                        navController,
                        orderType,
                        context = context
                    )
                })

            setTextContent(id = R.string.e_change, contentText = label, modifier = modifier1, builder = this)

            this.style =
                MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_layer)),
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.lightBackground else AppColors.lightText,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height)),
                )
        }.also { styledText(it) }
    }
}
