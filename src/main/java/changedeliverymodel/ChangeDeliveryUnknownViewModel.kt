package changedeliverymodel

/**
 * The view model of the options screen for a shipment whose receiver the app does not know: the
 * signed-in state and stored user data that ChangeDeliveryScreen (app/ui/delivery) shows and acts
 * on, which is app.changedelivery.UserDataViewModel.
 */
typealias ChangeDeliveryUnknownViewModel = app.changedelivery.UserDataViewModel
