package app.ship.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galberio.mobile.android.R

/** The placeholder logo shown where a list has no picture of its own (EmptyComposable recomposes it). */
object LogoPlaceholder {
    @JvmStatic
    @Composable
    fun Content() {
        Image(painterResource(R.drawable.logo_placeholder), null, Modifier.fillMaxWidth().padding(16.dp))
    }
}
