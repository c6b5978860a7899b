package app.ship.ui

import androidx.compose.runtime.Composable

/** The ship screen's bottom bar: its three option rows, [ShipOptions]. */
object ShipScreenSlots {
    val bottomBar: @Composable () -> Unit = { ShipOptions() }
}
