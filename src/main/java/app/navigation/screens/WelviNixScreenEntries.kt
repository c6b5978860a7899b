package app.navigation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.material3.SnackbarDuration

/*
 * The delivery change routes in the compiled shape that the graph's entries (app/navigation3)
 * call: the change flags, the back stack entry, the controller and the composer. Each hands the
 * call to its route in WelviNixScreens.kt through WelviNixScreenCalls, which passes the composer
 * as the compiled form does.
 */

fun changeDeliveryUnknownScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer) =
    WelviNixScreenCalls.changeDeliveryUnknownScreen(entry, navController, composer)

fun changeDeliveryKnownScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.changeDeliveryKnownScreen(entry, navController, composer, showSnackBar)

fun changeDeliveryDateScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer) =
    WelviNixScreenCalls.changeDeliveryDateScreen(entry, navController, composer)

fun dravoVexScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.dravoVexScreen(entry, navController, composer, showSnackBar)

fun returnToSenderScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer) =
    WelviNixScreenCalls.returnToSenderScreen(entry, navController, composer)

fun redeliverToAddressScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.reDeliverToAddressScreen(entry, navController, composer, showSnackBar)

fun deliverAnotherAddressScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer) =
    WelviNixScreenCalls.deliverAnotherAddressScreen(entry, navController, composer)

fun returnToSenderConfirmationScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.returnToSenderConfirmationScreen(entry, navController, composer, showSnackBar)

fun changeDeliveryWindowScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.changeDeliveryWindowScreen(entry, navController, composer, showSnackBar)

fun paymentCheckoutUiScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.paymentCheckoutUiScreen(entry, navController, composer, showSnackBar)

fun findLocationScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.findLocationScreen(entry, navController, composer, showSnackBar)

fun accessPointScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit) =
    WelviNixScreenCalls.accessPointScreen(entry, navController, composer, showSnackBar)
