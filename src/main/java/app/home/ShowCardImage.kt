package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import theme.isDarkTheme as isDark
import coil3.compose.c
import com.galberio.mobile.android.R

@Composable
fun ShowCardImage() {
    val rightPainter = if (isDark()) R.drawable.travel_tab_right_dark else R.drawable.travel_tab_right_light
    // The top padding pushes the background image below the header band, using the same
    // column-width dimension as the header layout.
    val fixedTabColumnsWidth = dimensionResource(id = R.dimen.fixed_tab_column_width)

    Image(
        painter = painterResource(id = rightPainter),
        contentScale = ContentScale.Fit,
        contentDescription = null,
        modifier = Modifier.c().fillMaxSize().padding(top = fixedTabColumnsWidth)
    )
}
