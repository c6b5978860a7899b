package app.navigation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/*
 * The delivery change routes in the compiled shape that the graph's entries (app/navigation3)
 * call: the change flags, the back stack entry, the controller and the composer. Each hands the
 * call to its route in WelviNixScreens.kt through WelviNixScreenCalls, which passes the composer
 * as the compiled form does.
 */

fun changeDeliveryUnknownScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer) =
    WelviNixScreenCalls.changeDeliveryUnknownScreen(entry, navController, composer)

fun changeDeliveryDateScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer) =
    WelviNixScreenCalls.changeDeliveryDateScreen(entry, navController, composer)
