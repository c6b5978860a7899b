/*
 * Builds a change-delivery-date screen in Compose and sends its edits back through a
 * ChangeDeliveryDateEvent. ChangeDeliveryRoute handles the system back press and hands off to
 * ChangeDeliveryContent. ChangeDeliveryContent seeds the editable requester and instruction fields
 * from state.initialValue, remaps the scheduled dates through event.mapDates and logs one
 * analytics screen view. It then lays out the header, an optional banner, the date section, a
 * search field shown only to shippers, the requester form and a submit button. The submit button
 * passes the current field values to event.onSubmit inside a coroutine. DeliveryDateSearchField
 * keeps no text of its own: it shows state.specialInstructions and sends every change through the
 * event.
 */
package app.screens

import androidx.navigation.NavController as m
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.b1_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.theme2.AppColors
import components.AppIcon
import app.ui.AppScaffold
import app.components.AppTextField
import app.components.AppToolbar
import app.ui.state.IconParams as IconConfig
import app.components.model.TextFieldConfig
import app.compose.rememberMutableState
import app.delivery.ChangeDeliveryDateEvent
import app.delivery.ChangeDeliveryDateState
import app.support.Accessibility
import app.support.Analytics
import app.support.AnalyticsMapper
import theme.isDarkTheme as isDarkMode
import app.util.hasValue
import enrollment.model.PreferredDate
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import kotlinx.coroutines.launch

@Composable
fun ChangeDeliveryRoute(
    navController: m,
    state: ChangeDeliveryDateState,
    event: ChangeDeliveryDateEvent
) {
    DisposableEffect(Unit) {
        onDispose { }
    }

    // While this composable is composed, the system back press is intercepted and pops the
    // navigation back stack, the same as the toolbar's navigation click.
    BackHandler {
        navController.popBackStack()
    }

    ChangeDeliveryContent(navController, state, event)
}

@Composable
fun ChangeDeliveryContent(
    navController: m,
    state: ChangeDeliveryDateState,
    event: ChangeDeliveryDateEvent
) {
    val trackingDetails = state.initialValue

    // The delivery type selects where the first three fields are seeded from. For example, SHIPPER
    // seeds the name from profileName, and any other type seeds it from requesterInfoName.
    val isShipper = trackingDetails.changeDeliveryType == ChangeDeliveryType.SHIPPER

    // Shippers start with their own profile data, everyone else with the requester info
    val deliveryName = rememberMutableState(
            if (isShipper) state.userDataPreference.value.profileName else trackingDetails.requesterInfoName
    )
    val deliveryEmail = rememberMutableState(
            if (isShipper) state.userDataPreference.value.profileEmail else trackingDetails.requesterInfoEmail
    )
    val deliveryPhone = rememberMutableState(
            if (isShipper) state.userDataPreference.value.profilePhoneNumber else trackingDetails.requesterInfoPhone
    )
    // The extension and both instruction fields are seeded from the tracking details for every
    // delivery type.
    val deliveryExt = rememberMutableState(trackingDetails.requesterInfoExt)
    val deliveryInstructions = rememberMutableState(trackingDetails.specialInstructions)
    val specialInstructions = rememberMutableState(trackingDetails.deliveryInstructions)

    val scope = rememberCoroutineScope()
    // This snapshot is read on each recomposition, as is parsedDateList below, because neither is
    // remembered. The same snapshot is passed to analytics, the date section and onSubmit.
    val userData = state.userDataPreference.value

    // The event maps the scheduled dates to pairs, which are turned back into preferred dates
    val parsedDateList =
        event.mapDates(trackingDetails.dateList.map { date -> PreferredDate("", date.date) })
            .mapTo(ArrayList()) { pair -> PreferredDate(pair.first, pair.second) }

    // With a Unit key, this effect starts once when the screen enters composition and does not
    // restart on recomposition. As a result, the analytics event is logged once per visit even if
    // featureName changes later.
    LaunchedEffect(Unit) {
        // When featureName matches this literal, the tracking number is logged in the event name
        // and the change-delivery view params are used. Any other value, including null, logs the
        // SurePost add-date screen with generic screen-view params.
        if (state.initialValue.featureName == "FD") {
            Analytics.trackEvent(
                    "Change Delivery: Change delivery date - ${state.initialValue.trackingNumber}",
                    AnalyticsMapper.buildChangeDeliveryViewParams(
                            userData,
                            "ChangeDelivery/Options/ChangeDeliveryDate",
                            "Change Delivery: Change delivery date",
                            state.initialValue.trackingNumber
                    )
            )
        } else {
            Analytics.trackEvent(
                    "Change Delivery: SurePost Upgrade to Ground - Add Date Screen",
                    AnalyticsMapper.buildScreenViewParams(
                            userData,
                            "ChangeDelivery/Options/SurePost/ChangeDeliveryDate",
                            "Change Delivery: SurePost Upgrade to Ground - Add Date Screen",
                            "ChangeDelivery",
                            null,
                            null
                    )
            )
        }
    }

    // The focus manager is read here and handed to RequesterForm so the form fields can move or
    // clear focus.
    val focusManager = LocalFocusManager.current

    AppScaffold(
            topBar = {
                Row(modifier = Modifier.fillMaxWidth()) {
                    ChangeDeliveryTopBar(navController)
                }
            }
    ) {
        // Applying the scaffold's content padding keeps the body from being drawn under the top
        // bar.
        Box(modifier = Modifier.fillMaxWidth().padding(it)) {
            // Padding is applied before verticalScroll, so it sits outside the scrolling area
            // rather than scrolling with the content.
            Column(
                    modifier = Modifier
                            .padding(dimensionResource(2131165318))
                            .verticalScroll(rememberScrollState())
            ) {
                ChangeDeliveryHeader(state.initialValue)

                // The banner is composed only when hasValue accepts it. Otherwise nothing takes
                // its place and the divider follows the header directly.
                if (hasValue(state.initialValue.banner)) {
                    BannerSection(state.initialValue.banner)
                }

                HorizontalDivider(
                        modifier = Modifier.padding(
                                top = dimensionResource(2131165318),
                                bottom = dimensionResource(2131165318)
                        ),
                        thickness = dimensionResource(2131166000),
                        color = if (isDarkMode()) AppColors.dividerDark else AppColors.dividerLight
                )

                // Both instruction holders and the same parsedDateList instance are passed here as
                // well as to onSubmit, so any edits made in this section are what gets submitted.
                DeliveryDateSection(
                        deliveryInstructions,
                        specialInstructions,
                        parsedDateList,
                        state.isDateSelected,
                        userData,
                        state.initialValue.trackingNumber,
                        1
                )

                // Only shippers get this field, which matches the rule that seeds their contact
                // details from the profile.
                if (state.initialValue.changeDeliveryType == ChangeDeliveryType.SHIPPER)
                    DeliveryDateSearchField(state, event)

                Column(modifier = Modifier.padding(top = dimensionResource(2131165318))) {
                    RequesterForm(
                            state = state,
                            deliveryName = deliveryName,
                            deliveryPhone = deliveryPhone,
                            deliveryExt = deliveryExt,
                            deliveryEmail = deliveryEmail,
                            focusManager = focusManager,
                    )
                }

                EmptyStateContent()

                // The scope from rememberCoroutineScope is cancelled when the screen leaves
                // composition, so a submit that is still running stops if the user navigates away.
                SubmitButton(
                        navController = navController,
                        onClick = {
                            scope.launch {
                                // Each value is read when the click happens, so the latest edits
                                // in every field are submitted.
                                event.onSubmit(
                                        state,
                                        deliveryName.value,
                                        deliveryPhone.value,
                                        deliveryExt.value,
                                        deliveryEmail.value,
                                        deliveryInstructions.value,
                                        specialInstructions.value,
                                        userData,
                                        parsedDateList,
                                        navController
                                )
                            }
                        }
                )
            }
        }
    }
}

/**
 * Top bar whose navigation click pops the back stack, and which adds a divider under the toolbar
 * only in dark mode.
 */
@Composable
fun ChangeDeliveryTopBar(navController: m) {
    Column {
        AppToolbar(
                navigationIcon = painterResource(2131231331),
                navigationContentDescription = stringResource(2131822350),
                titleContentDescription = Accessibility.label(stringResource(2131821146)),
                title = Accessibility.label(stringResource(2131821146)),
                navigationTestTag = Accessibility.tag(stringResource(2131822354), ""),
                navigationText = stringResource(2131821145),
                onNavigationClick = { navController.popBackStack() },
        )

        if (isDarkMode()) {
            HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dimensionResource(2131166000),
                    color = AppColors.toolbarDivider
            )
        }
    }
}

@Composable
fun DeliveryDateSearchField(state: ChangeDeliveryDateState, event: ChangeDeliveryDateEvent) {

    val title = Accessibility.label(stringResource(2131826100))
    val fieldTag = Accessibility.tag(stringResource(2131826093), stringResource(2131826272))
    val clearLabel = Accessibility.label(stringResource(2131821719))
    val clearTag = Accessibility.tag(stringResource(2131821808), stringResource(2131826242))

    // The config is rebuilt on every recomposition from the current state value. Because of this,
    // text typed into the field appears only after onUpdateSpecialInstructions updates
    // state.specialInstructions.
    val config = TextFieldConfig(state.specialInstructions.value).apply {
        onValueChange = { updatedValue -> event.onUpdateSpecialInstructions(updatedValue) }
        modifier = Modifier
                .padding(top = dimensionResource(2131165318))
                .fillMaxWidth()
                .testTag(fieldTag)
        label = title
        labelResId = 2131826100
        // Clear button, only shown while there is text
        trailingIcon = {
            if (state.specialInstructions.value.isNotEmpty()) {
                val icon = IconConfig()
                icon.painter = painterResource(2131231351)
                icon.modifier = Modifier
                        .padding(end = dimensionResource(2131165428))
                        .clickable { event.onUpdateSpecialInstructions("") }
                        .semantics(mergeDescendants = false) { contentDescription = clearLabel }
                        .testTag(clearTag)
                icon.contentDescription = clearLabel
                AppIcon(icon)
            }
        }
        singleLine = true
        maxLength = 50
        keyboardOptions = b1_2.a(3, 1, 114)
        // Only the container colors are overridden: transparent in dark mode, the field background
        // color otherwise. Every other color keeps the TextFieldDefaults value.
        colors = TextFieldDefaults.colors(
                focusedContainerColor = if (isDarkMode()) Color.Transparent else AppColors.fieldBackground,
                unfocusedContainerColor = if (isDarkMode()) Color.Transparent else AppColors.fieldBackground,
        )
    }

    AppTextField(config)
}
