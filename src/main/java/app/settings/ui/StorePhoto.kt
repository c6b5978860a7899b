package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.pelvavik.R

/**
 * The store's photo, across the full width above the store's details and hours.
 */
@Composable
fun StorePhoto() {
    Image(
        painter = painterResource(R.drawable.store_hero),
        contentDescription = stringResource(R.string.description_store_hero_image),
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}
