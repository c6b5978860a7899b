/*
 * Builds payment screen pieces in Compose and reports API progress to React Native through
 * RnEventSender. HelloCard stacks a pickup icon, styled text entries and buttons, one of which
 * fires GooglePayLoadingAction. GuidContent and GooglePayContent each pass an ApiCallState's
 * operationState to DataStateHandler with loading, success and error lambdas. The GUID path
 * delegates to GooglePayLoadingAction, GuidResponseHandler and GuidLoadingHandler, while the
 * Google Pay path sends its events inline. GooglePayContent keeps a remembered flag shared with
 * GooglePayPaymentHandler and ErrorDialog, and shows the dialog only while it is true.
 * previewStates maps screen keys, including __default__, to PaymentComposables entries.
 */
package app.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.c
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.dpToSp
import app.screen.compose.DataStateHandler
import dialogs.ErrorDialog
import app.payment.gpay.GooglePayConfigState
import paymentstate.ApiCallState
import paymentstate.PaymentCallbacks
import paymentstate.PaymentGuidState
import paymentstate.PaymentOptionsState
import serialization.AddressSerializer
import theme.isDarkTheme

// Composables registered by screen key.
val previewStates = mapOf(
    "__default__"                 to PaymentComposables.unknownViewComposable,
    "HELLO_COMPOSABLE"            to PaymentComposables.dataViewComposable,
    "GOOGLE_PAY_BUTTON_UI"        to PaymentComposables.googlePayComposable,
    "MANAGE_PAYMENT_OPTIONS"      to PaymentComposables.savedCardsComposable,
)

@Composable
fun PickupIcon() {
    // Resolved here, outside the semantics block, because stringResource is composable and cannot
    // be called inside that non-composable lambda.
    val contentDescription = stringResource(R.string.product_icon_desc_pickup)
    val modifier = Modifier
        .testTag(stringResource(R.string.automation_pickup_dropoff_shipping_home_card))
        .semantics { this.contentDescription = contentDescription }

    // The Icon gets the none label as its own description, while the pickup description is set on
    // the modifier's semantics; the tint switches on isDarkTheme.
    Icon(
        painter = painterResource(R.drawable.ic_pickup_referral),
        contentDescription = stringResource(R.string.none_label_text),
        modifier = modifier,
        tint = if (isDarkTheme) AppColors.onDarkContent else AppColors.pickupIconTint,
    )
}

@Composable
fun HelloCard(text: String) {
    // Captured during composition because the onClick lambda below is not composable and
    // GooglePayLoadingAction needs a Context.
    val context = LocalContext.current

    // Surface-coloured card padded on start, end and bottom but not top, with a border whose
    // colour follows isDarkTheme.
    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier
            .c()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.padding_16),
                end = dimensionResource(R.dimen.padding_16),
                bottom = dimensionResource(R.dimen.padding_16)
            ),

        border = BorderStroke(
            dimensionResource(2131166000),
            color = if (!isDarkTheme) AppColors.cardBorderLight else AppColors.cardBorderDark
        ),
    ) {
        // Children stack top to bottom: pickup icon, the fixed "hello" text, PickupNativeButton,
        // the caller's text, then two buttons.
        Column(
            modifier = Modifier.c().padding(dimensionResource(R.dimen.padding_16))
        ) {
            PickupIcon()
            Text(
                text = "hello",
            )

            PickupNativeButton()

            ClickableText(
                text = text
            )


            Button(
                onClick = {},
                modifier = Modifier.padding(top = 8.dp)
            ) {}
            // Each click builds a new GooglePayLoadingAction and sends the Google Pay loading
            // event, the same message GooglePayContent sends from its onLoading branch.
            Button(
                onClick = {GooglePayLoadingAction(context).invoke() },
                modifier = Modifier.padding(top = 8.dp)
            ) {}

        }
    }
}

@Composable
fun ClickableText(text: String) {
    // Read before the semantics block for the same reason as in PickupIcon.
    val contentDescription = stringResource(2131821123)

    // Link-coloured in the light theme. Font size and line height are dimension resources
    // converted by dpToSp, and these explicit values override the matching parts of the
    // titleMedium style.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.padding_10))
            .semantics { }
            .testTag(stringResource(2131826246))
            .semantics { this.contentDescription = contentDescription },
        color = if (!isDarkTheme) AppColors.linkText else AppColors.onDarkContent,
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165452)),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Styled like ClickableText, but with a fixed "Pickup Native UI" label and its own test tag and
 * description.
 */
@Composable
fun PickupNativeButton() {
    val contentDescription = stringResource(2131821124)

    Text(
        text = "Pickup Native UI",
        modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .semantics { }
            .testTag(stringResource(R.string.automation_ship_rate_shop_button))
            .semantics { this.contentDescription = contentDescription },
        color = if (!isDarkTheme) AppColors.linkText else AppColors.onDarkContent,
        fontSize = dpToSp(dimensionResource(2131165980)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(R.dimen.padding_20)),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Maps the payment GUID request's state onto three handlers. Loading only announces progress,
 * success sends the response, and error goes to GuidLoadingHandler along with the callbacks.
 */
@Composable
fun GuidContent(
    getGUIDState: ApiCallState<PaymentGuidState>,
    callbacks: PaymentCallbacks,
    state: PaymentOptionsState,
    userPreference: UserDataPreference
) {
    val context = LocalContext.current
    // Tied to this composition, so coroutines that GuidResponseHandler launches here, such as the
    // pickup success logging, are cancelled when GuidContent leaves composition.
    val scope = rememberCoroutineScope()
    // Handed to GuidResponseHandler, which uses it to serialize the payment store response for the
    // React Native payload.
    val addressSerializer = AddressSerializer()

    DataStateHandler(
        dataState = getGUIDState.data.operationState,
        onLoading = {
            GooglePayLoadingAction(context).invoke()
        },
        onSuccess = {
            GuidResponseHandler(getGUIDState, scope, userPreference,context,addressSerializer).invoke()
        },

        onError = {
            GuidLoadingHandler(scope, userPreference, context, getGUIDState, callbacks).invoke()
        }
    )
}

/**
 * Reports the Google Pay config request's progress to React Native, with isLoading true while
 * loading and false on success.
 */
@Composable
fun GooglePayContent(
    getGooglePayConfigState: ApiCallState<GooglePayConfigState>,
    userPreference: UserDataPreference
) {
    val scope = rememberCoroutineScope()
    // Starts false and survives recomposition. GooglePayPaymentHandler and ErrorDialog both
    // receive this same state object.
    val isGooglePayPaymentApiStateActive = remember { mutableStateOf(false) }
    val context = LocalContext.current

    DataStateHandler(
        dataState = getGooglePayConfigState.data.operationState,

        onLoading = {
            RnEventSender.sendToReactNative(
                context,
                "MANAGE_PAYMENT_OPTIONS",
                mapOf(
                    "actionType" to "GET_GOOGLE_PAY_PAYMENT_API_STATE",
                    "isLoading" to true,
                )
            )
        },
        onSuccess = {
            RnEventSender.sendToReactNative(
                context,
                "MANAGE_PAYMENT_OPTIONS",
                mapOf(
                    "actionType" to "GET_GOOGLE_PAY_PAYMENT_API_STATE",
                    "isLoading" to false,
                )
            )
        },

        onError = {
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs the handler once each time the error branch enters
                // composition, not on every recomposition.
                GooglePayPaymentHandler(context, scope, isGooglePayPaymentApiStateActive, userPreference).invoke()
            }
        }

    )

    // The dialog is composed only while the flag is true, and it receives the flag itself.
    if(isGooglePayPaymentApiStateActive.value) { ErrorDialog(isGooglePayPaymentApiStateActive) }

}
