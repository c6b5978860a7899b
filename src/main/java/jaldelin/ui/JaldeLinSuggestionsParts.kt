package jaldelin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.address.AddressCardData
import app.address.correction.JaldeLinSuggestionsState
import app.ui.AppButton
import buttons.ButtonStyle
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

/*
 * The suggestions screen's parts in the compiled form that JaldeLinScreenKt2.kt calls: each takes
 * its arguments, then the composer and the changed word, and draws its composable.
 */

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, 0)

/** The suggestions screen's page-view tag, launched once per state. */
fun StartupEffect(state: JaldeLinSuggestionsState, continuation: Any?) = PageViewTrackingCoroutine(state)

/** The card of an address with its title above it. */
fun AddressCard(data: AddressCardData, controlsEnabled: Boolean, verifyBtnEnabled: Boolean, composer: Composer, changed: Int) =
    draw(composer) {
        Column(Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.app_edge_margin))) {
            if (data.title.isNotEmpty()) Text(text = data.title, style = MaterialTheme.typography.titleSmall)
            data.address.displayLines().forEach { Text(text = it) }
        }
    }

/** The screen's main button. */
fun PrimaryButton(label: String, onClick: Function0<Unit>, composer: Composer, changed: Int) =
    draw(composer) { AppButton(text = label, modifier = Modifier.fillMaxWidth(), buttonType = ButtonStyle.FILLED, onClick = onClick) }

/** The screen's cancel button. */
fun SecondaryButton(onClick: Function0<Unit>, composer: Composer, changed: Int) =
    draw(composer) {
        AppButton(text = stringResource(R.string.cancel), modifier = Modifier.fillMaxWidth(), buttonType = ButtonStyle.OUTLINED,
            onClick = onClick)
    }

/** The divider between two options, [thickness] dp thick. */
fun OptionDivider(thickness: Float, composer: Composer, changed: Int, defaults: Int) =
    draw(composer) { HorizontalDivider(thickness = thickness.dp) }

/** The address correction's top bar: back, and the flow's title. */
fun TopBar(navController: NavController, composer: Composer, changed: Int) =
    draw(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
            Text(text = stringResource(R.string.addres_correction), style = MaterialTheme.typography.titleLarge)
        }
    }

/** Chooses [info] among the suggestions. */
class SelectAddressAction(val onSelect: (AddressInfo) -> Unit, val info: AddressInfo, val selected: Boolean) : () -> Unit {
    override fun invoke() = onSelect(info)
}
