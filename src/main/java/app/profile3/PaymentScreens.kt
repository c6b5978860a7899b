/*
 * Builds the saved payment cards screen in Compose. PaymentBody starts the card load, attaches
 * status handlers for the payment-method, promo-discount and set-default requests, then renders
 * PaymentContent, which wraps PaymentScreenBody in a scaffold with a top bar. The body reads the
 * primary, secondary and additional card lists from one SavedCardUserState and lays them out in
 * that order in a single LazyColumn. It also hosts the card and account dialogs, whose visibility
 * flags are remembered states that list items open through shared callbacks. Request outcomes go
 * through ApiStateHandler callbacks that run handlers inside LaunchedEffect and report through the
 * caller's showSnackBar. The JvmName and JvmMultifileClass annotations compile these top-level
 * functions into the PaymentScreensKt facade class, together with any other file that declares the
 * same name.
 */
@file:JvmMultifileClass
@file:JvmName("PaymentScreensKt")

package app.profile3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import coil3.compose.k_2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.account.AccountSummary
import app.dialogs.CardActionDialog
import app.dialogs.CardInfoDialog
import app.payment.api.PaymentMethodResponse
import app.payment.api.PaymentServiceResponse
import app.payment.api.SetDefaultPaymentResponse
import app.payment.cards.SavedCardItem
import app.payment.charges.PromoDiscountResponse
import app.savedcards.ApiState
import app.function.unit.SavedCardUserState
import app.savedcards.SavedCardViewModel
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.Logger2
import strings.StringUtils2
import app.support.dpToSp
import app.support.withTestTag as withAutomationTag
import app.ui.AppScaffold
import app.ui.AppText
import components.TopBar as AppTopBar
import app.ui.state.ApiStateHandler
import app.ui.text.TextSpec
import theme.isDarkTheme
import app.ui.theme2.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Top bar for the payment screen. The title and its content description both come from the same
 * string passed through StringUtils2.accessibilityText. The navigation icon calls
 * returnToHomeIfNeeded, the same call the body's BackHandler makes, so the icon and the system
 * back press behave the same way.
 */
@Composable
internal fun EmptyPaymentState(navController: NavController) {
    Column {
        val navigationIcon = painterResource(2131231331)
        val navigationIconTag = stringResource(2131826987)
        val titleContentDescription = StringUtils2.accessibilityText(stringResource(2131821146))
        val title = StringUtils2.accessibilityText(stringResource(2131821146))
        val titleTag = stringResource(2131826984)
        val subtitle = stringResource(2131821145)
        AppTopBar(
            title = title,
            titleContentDescription = titleContentDescription,
            navigationIcon = navigationIcon,
            navigationIconTag = navigationIconTag,
            onNavigationIconClick = { returnToHomeIfNeeded(navController) },
            subtitle = subtitle,
            titleTag = titleTag
        )
        // The divider under the bar is drawn only in dark theme. Its thickness comes from a
        // dimension resource and its colour is AppColors.DarkDivider.
        if (isDarkTheme()) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                dimensionResource(2131166000),
                AppColors.DarkDivider
            )
        }
    }
}

/**
 * Rounded, bordered card that shows one fixed resource message. Background, border and text
 * colours switch on isDarkTheme. Because the modifier applies background, then border, then
 * padding, the padding sits inside the border and the background fills the rounded shape.
 */
@Composable
fun CardNoticeBox() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isDarkTheme()) AppColors.DarkCardBackground else AppColors.White,
                shape = RoundedCornerShape(dimensionResource(2131166002))
            )
            .border(
                dimensionResource(2131166000),
                if (isDarkTheme()) AppColors.DarkCardBorder else AppColors.CardBorder,
                RoundedCornerShape(dimensionResource(2131166002))
            )
            .padding(dimensionResource(2131165318))
            .withAutomationTag(2131826243, String.format(stringResource(2131825074)))
    ) {
        val textModifier = Modifier.withAutomationTag(2131826254, stringResource(2131825073))
        val message = stringResource(2131822786)
        Text(
            text = message,
            modifier = textModifier,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.PrimaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
    }
}

/**
 * Card with three stacked lines: title, subtitle and a labelled date. It uses the same container
 * modifiers and container automation tag as CardNoticeBox, and each line gets its own tag value.
 */
@Composable
fun AccountSummaryBox(summary: AccountSummary) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isDarkTheme()) AppColors.DarkCardBackground else AppColors.White,
                shape = RoundedCornerShape(dimensionResource(2131166002))
            )
            .border(
                dimensionResource(2131166000),
                if (isDarkTheme()) AppColors.DarkCardBorder else AppColors.CardBorder,
                RoundedCornerShape(dimensionResource(2131166002))
            )
            .padding(dimensionResource(2131165318))
            .withAutomationTag(2131826243, String.format(stringResource(2131825074)))
    ) {
        val titleModifier = Modifier.withAutomationTag(2131826254, stringResource(2131825073))
        // Only a title of length zero becomes "-". A title made only of spaces is shown unchanged.
        val title = if (summary.title.length == 0) "-" else summary.title
        Text(
            text = title,
            modifier = titleModifier,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.PrimaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131165664)))
        val subtitleModifier = Modifier.withAutomationTag(2131826254, stringResource(2131825075))
        Text(
            text = summary.subtitle,
            modifier = subtitleModifier,
            style = MaterialTheme.typography.headlineLarge.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.PrimaryText,
                fontSize = dpToSp(dimensionResource(2131166007)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165450))
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131165664)))
        val dateModifier = Modifier.withAutomationTag(2131826254, stringResource(2131825072))
        val dateLabel = stringResource(2131823029)
        val date = summary.date
        var formattedDate = ""
        // A null or blank date leaves formattedDate empty. Otherwise the ISO-style day string is
        // rebuilt with day first and year last. For example, year Y, month M and day D becomes
        // D/M/Y, each part keeping its zero padding.
        if (!date.isNullOrBlank()) {
            try {
                val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val outputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                // Any text that does not match yyyy-MM-dd exactly, such as one that carries a time
                // part, throws here. The catch then leaves the date empty instead of failing
                // composition.
                formattedDate = LocalDate.parse(date, inputFormatter).format(outputFormatter)
            } catch (e: Exception) {
                // an unparseable date is shown as empty
            }
        }
        // The label and the date are always joined with a space, so an empty or unparseable date
        // shows the label followed by a trailing space.
        Text(
            text = dateLabel + " " + formattedDate,
            modifier = dateModifier,
            style = MaterialTheme.typography.headlineSmall.copy(
                color = if (isDarkTheme()) AppColors.DarkSecondaryText else AppColors.SecondaryText,
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
        )
    }
}

/**
 * Screen shell. The scaffold's content padding is applied to the column, so the body is laid out
 * below the top bar.
 */
@Composable
fun PaymentContent(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    savedCardDetailsState: SavedCardUserState,
    viewModel: SavedCardViewModel,
) {
    AppScaffold(
        topBar = { EmptyPaymentState(navController) }
    ) {
        Column(modifier = Modifier.padding(it)) {
            PaymentScreenBody(showSnackBar, navController, savedCardDetailsState, viewModel)
        }
    }
}

/**
 * Main body. It owns the dialog flags, wires the dialog callbacks to view model calls, lays out
 * all three card groups, and shows the payment-service request status.
 */
@Composable
fun PaymentScreenBody(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    savedCardDetailsState: SavedCardUserState,
    viewModel: SavedCardViewModel,
) {
    val additionalCards = savedCardDetailsState.additionalCards
    val primaryCards = savedCardDetailsState.primaryCards
    val secondaryCards = savedCardDetailsState.secondaryCards
    val userDataPreference = savedCardDetailsState.userDataPreference
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These flags are remembered, so dialog visibility survives recomposition. The open and close
    // lambdas are remembered too, so list items get the same instances on every pass.
    val showInfoDialog = remember { mutableStateOf(false) }
    val showCardDialog = remember { mutableStateOf(false) }
    val openCardDialog = remember { { showCardDialog.value = true } }
    val closeCardDialog = remember { { showCardDialog.value = false } }
    // A single expanded flag is shared by every card item in all three groups, not one flag per
    // card.
    val cardMenuExpanded = remember { mutableStateOf(false) }
    val showAccountDialog = remember { mutableStateOf(false) }
    val openAccountDialog = remember { { showAccountDialog.value = true } }
    val closeAccountDialog = remember { { showAccountDialog.value = false } }
    // The country code is worked out from AppConfig.country on every recomposition and then passed
    // to each card item.
    val countryCode = LocaleConfig.forCountry(AppConfig.country).toString()
    val valroRenCreationEnabled =
        AppConfig.profileConfiguration.value?.valroRenCreationEnabled ?: false
    Logger2.d("valroRenCreationEnabled$valroRenCreationEnabled")

    // Account options: the first action launches startValroRenCreation and the second launches
    // linkValroRen. Both close the dialog right after launching, without waiting for the
    // coroutine, and the third action only closes it.
    if (showAccountDialog.value) {
        AccountOptionsDialog(
            {
                scope.launch { startValroRenCreation(context, userDataPreference) }
                closeAccountDialog()
            },
            {
                scope.launch { linkValroRen(userDataPreference) }
                closeAccountDialog()
            },
            { closeAccountDialog() }
        )
    }

    // Intercepts system back while this body is composed and routes it to the same home check as
    // the top bar icon.
    BackHandler { returnToHomeIfNeeded(navController) }

    // The dialog receives the MutableState itself and reads visibility from it. Remove passes the
    // whole card state to viewModel.removeCard, and the other action reloads cards. Each closes
    // the dialog as soon as its coroutine is launched.
    CardActionDialog(
        showCardDialog,
        {
            scope.launch { viewModel.removeCard(savedCardDetailsState, userDataPreference) }
            closeCardDialog()
        },
        {
            scope.launch { viewModel.reloadCards(userDataPreference) }
            closeCardDialog()
        }
    )

    // Both info dialog callbacks only clear the flag.
    CardInfoDialog(
        showInfoDialog,
        { showInfoDialog.value = false },
        { showInfoDialog.value = false }
    )

    // The list is inset by the same dimension on all four sides.
    LazyColumn(
        modifier = Modifier.padding(
            horizontal = dimensionResource(2131165318),
            vertical = dimensionResource(2131165318)
        )
    ) {
        // The groups render in primary, secondary, additional order. Each non-empty group opens
        // with its own spacer, so the list shows a gap at the start of every group. An empty group
        // adds no items.
        savedCardItems(
            primaryCards,
            savedCardDetailsState,
            viewModel,
            navController,
            showSnackBar,
            cardMenuExpanded,
            countryCode,
            openAccountDialog,
            openCardDialog
        )
        savedCardItems(
            secondaryCards,
            savedCardDetailsState,
            viewModel,
            navController,
            showSnackBar,
            cardMenuExpanded,
            countryCode,
            openAccountDialog,
            openCardDialog
        )
        savedCardItems(
            additionalCards,
            savedCardDetailsState,
            viewModel,
            navController,
            showSnackBar,
            cardMenuExpanded,
            countryCode,
            openAccountDialog,
            openCardDialog
        )
    }

    // The payment service status is handled with this body's coroutine scope, so coroutines
    // launched from its success handler belong to this composable's lifetime.
    ShowPaymentServiceStatus(
        showSnackBar,
        savedCardDetailsState.paymentServiceApiState,
        savedCardDetailsState,
        viewModel,
        scope
    )
}

/**
 * Section header built through TextSpec. The modifier chain adds top padding, an automation tag
 * and a content description from accessibilityText, the style sets size, weight and line height,
 * and AppText renders the spec.
 */
@Composable
fun CardImageHeader(title: String, testTagValue: String) {
    val titleDescription = StringUtils2.accessibilityText(title)
    val textSpec = TextSpec(title)
    textSpec.modifier = k_2.c(Modifier)
        .padding(top = dimensionResource(2131165661))
        .withAutomationTag(2131826271, testTagValue)
        .semantics { contentDescription = titleDescription }
    textSpec.style = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(2131165980)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165390))
    )
    AppText(textSpec)
}

/**
 * Shows the outcome of the payment-method request. LaunchedEffect(Unit) inside onResult runs the
 * handler once each time that result content enters composition, not on every recomposition.
 */
@Composable
fun ShowPaymentMethodStatus(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    getPaymentMethodApiState: ApiState<PaymentMethodResponse>
) {
    val context = LocalContext.current
    ApiStateHandler(
        getPaymentMethodApiState.data.dataState,
        PaymentRequestType.PAYMENT_METHOD,
        onResult = {
            LaunchedEffect(Unit) {
                handlePaymentMethodResult(getPaymentMethodApiState, context, showSnackBar)
            }
        }
    )
}

/**
 * Payment service status: onSuccess and onResult each start their own handler once when their
 * content is composed. The success handler gets the state, view model and caller's scope so it can
 * start further work.
 */
@Composable
fun ShowPaymentServiceStatus(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    getPaymentServiceApiState: ApiState<PaymentServiceResponse>,
    savedCardDetailsState: SavedCardUserState,
    viewModel: SavedCardViewModel,
    scope: CoroutineScope,
) {
    val context = LocalContext.current
    ApiStateHandler(
        getPaymentServiceApiState.data.dataState,
        PaymentRequestType.PAYMENT_SERVICE,
        onSuccess = {
            LaunchedEffect(Unit) {
                handlePaymentServiceSuccess(savedCardDetailsState, scope, viewModel, context, showSnackBar)
            }
        },
        onResult = {
            LaunchedEffect(Unit) {
                handlePaymentServiceResult(getPaymentServiceApiState, context, showSnackBar)
            }
        }
    )
}

/**
 * Same pattern as the payment service status, but it creates its own coroutine scope here instead
 * of taking the caller's. Coroutines started by the success handler are therefore cancelled when
 * this composable leaves composition.
 */
@Composable
fun ShowSetDefaultStatus(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    savedCardDetailsState: SavedCardUserState,
    viewModel: SavedCardViewModel,
    getPaymentSetDefaultApiState: ApiState<SetDefaultPaymentResponse>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    ApiStateHandler(
        getPaymentSetDefaultApiState.data.dataState,
        PaymentRequestType.SET_DEFAULT,
        onSuccess = {
            LaunchedEffect(Unit) {
                handleSetDefaultSuccess(savedCardDetailsState, scope, viewModel, context, showSnackBar)
            }
        },
        onResult = {
            LaunchedEffect(Unit) {
                handleSetDefaultResult(getPaymentSetDefaultApiState, context, showSnackBar)
            }
        }
    )
}

/**
 * Promo discount status passes no request type and no snackbar callback, so its result handler
 * gets only the state and context.
 */
@Composable
fun ShowPromoDiscountStatus(getPromoDiscountApiState: ApiState<PromoDiscountResponse>) {
    val context = LocalContext.current
    ApiStateHandler(
        getPromoDiscountApiState.data.dataState,
        onResult = {
            LaunchedEffect(Unit) {
                handlePromoDiscountResult(getPromoDiscountApiState, context)
            }
        }
    )
}

/**
 * Entry composable. LaunchedEffect(Unit) runs loadSavedCards once when this first enters
 * composition. The three status handlers are composed before the visible content so they track
 * their request states alongside it.
 */
@Composable
fun PaymentBody(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    savedCardDetailsState: SavedCardUserState,
    viewModel: SavedCardViewModel,
) {
    LaunchedEffect(Unit) {
        loadSavedCards(savedCardDetailsState, viewModel)
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    ShowPaymentMethodStatus(showSnackBar, savedCardDetailsState.paymentMethodApiState)
    ShowPromoDiscountStatus(savedCardDetailsState.promoDiscountApiState)
    ShowSetDefaultStatus(
        showSnackBar,
        savedCardDetailsState,
        viewModel,
        savedCardDetailsState.setDefaultApiState
    )
    PaymentContent(navController, showSnackBar, savedCardDetailsState, viewModel)
}

/**
 * Secondary-coloured section heading with a content description from accessibilityText and an
 * automation tag.
 */
@Composable
fun SectionTitle(
    title: String,
    testTagValue: String
) {
    val titleDescription = StringUtils2.accessibilityText(title)
    val modifier = Modifier
        .semantics { contentDescription = titleDescription }
        .withAutomationTag(2131826254, testTagValue)
    Text(
        text = title,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.DarkSecondaryText else AppColors.SecondaryText,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Adds one lazy item per card in a group. A spacer goes before the first card and between cards,
 * but not after the last. For example, three cards give spacer, card0, spacer, card1, spacer,
 * card2, and one card gives spacer, card0. card.key goes to SavedCardItem as an argument and is
 * not used as the lazy item key.
 */
fun LazyListScope.savedCardItems(
    cards: List<SavedCardModel>,
    savedCardDetailsState: SavedCardUserState,
    viewModel: SavedCardViewModel,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    cardMenuExpanded: MutableState<Boolean>,
    countryCode: String,
    onShowAccountDialog: () -> Unit,
    onShowCardDialog: () -> Unit,
) {
    itemsIndexed(cards) { index, card ->
        if (index == 0) {
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
        }
        SavedCardItem(
            index,
            card,
            savedCardDetailsState,
            viewModel,
            navController,
            showSnackBar,
            cardMenuExpanded,
            card.key,
            countryCode,
            onShowAccountDialog,
            onShowCardDialog
        )
        if (index != cards.size - 1) {
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
        }
    }
}

/**
 * Opens the add/edit card screen with the card passed as a JSON route argument. A null card sends
 * a default SavedCardModel. A non-null card is copied with -2 as its first constructor argument
 * before serialization, and a new Jackson mapper is built on each call.
 */
fun navigateToEditCard(
    navController: NavController,
    savedCardModel: SavedCardModel?,
    countryCode: String,
) {
    val cardModel = savedCardModel?.copy(-2) ?: SavedCardModel()
    val cardJson = jacksonObjectMapper().writeValueAsString(cardModel)
    navController.navigate(Destination.AddEditCardUIScreen(cardJson, 4, countryCode, false))
}
