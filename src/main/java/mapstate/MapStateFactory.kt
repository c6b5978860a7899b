/*
 * Wires the account screen's user events to the view model. create returns an AccountUserEvent in
 * which each callback is a lambda that calls one AccountViewModel method.
 */
package mapstate

import app.account.AccountUserEvent
import app.account2.AccountViewModel

object MapStateFactory {

    fun create(
        input: AccountViewModel
    ): AccountUserEvent {
        // The lambdas capture input and call it only when an event fires, not while the object is
        // built. The pairing follows the code rather than the names, and both
        // allowFromSettingClick and allowNotificationsFromSettings call notificationActionFlow.
        return AccountUserEvent(
            option1ClickEvent = { input.onOption1Click() },
            option2ClickEvent = { input.allowButtonTapped() },
            navigationOptionClick = { input.onChangeDetectToolBarTitle() },
            allowFromSettingClick = { input.notificationActionFlow() },
            onNotificationPermissionGranted = { input.getNotificationPermission() },
            onEmailResult = { input.onEmailResult() },
            onAlertResultDetected = { input.clearFieldOrAutofill() },
            onFindServiceCentreClick = { input.onActionIconTapped() },
            fetchLatestAlerts = { input.checkEligibilityResult() },
            setUpLigClients = { input.showLocationOptions() },
            onAppSettingsClick = { input.onReturnedFromSettings() },
            isRatingsReviewDialogTracked = { input.startScanAddressResult() },
            showNotificationSettings = { input.resultFiltersApplied() },
            clickEvent3 = { input.onFieldSelected() },
            allowNotificationsFromSettings = { input.notificationActionFlow() }
        )
    }

}
