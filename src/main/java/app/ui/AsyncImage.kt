/*
 * Loads images from any model Coil accepts and shows them in Compose, with a spinner while
 * loading. AsyncImage and loadImagePainters both go through rememberImagePainter, which builds a
 * loader with SVG decoding and an OkHttp fetcher for URIs, plus a request sized to the screen in
 * pixels. ImageContent stacks the Image and, while the painter is Loading, a centered
 * ProgressIndicator in one Box. The same drawable serves as both the placeholder and the error
 * image.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import coil3.ImageLoader
import coil3.Uri
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Precision
import coil3.size.Size
import coil3.svg.SvgDecoder

@Composable
fun AsyncImage(
    imgUrl: Any,
    contentDescription: String,
    modifier: Modifier,
    @DrawableRes placeholder: Int? = null,
    contentScale: ContentScale = ContentScale.Inside,
    alignment: Alignment = Alignment.Center
) {
    val painter = rememberImagePainter(imgUrl, placeholder)

    ImageContent(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        alignment
    )
}

@Composable
fun ShowLoadingState(painterState: AsyncImagePainter.State) {
    var showLoading by remember {
        mutableStateOf(true)
    }
    // Reassigned from the painter state on every recomposition; Empty, Success and Error all hide
    // the spinner.
    showLoading = painterState is AsyncImagePainter.State.Loading
    if (showLoading) ProgressIndicator()
}

@Composable
fun ImageContent(
    painter: AsyncImagePainter,
    contentDescription: String,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Inside,
    alignment: Alignment = Alignment.Center
) {
    // Collected as Compose state so this composable recomposes each time the painter changes
    // state, which shows or hides the spinner.
    val painterState = painter.state.collectAsState()
    // The caller's modifier goes to the Box only, so size and padding modifiers apply once; the
    // Box passes its minimum size on, so the image still fills the size the caller gives.
    Box(modifier, propagateMinConstraints = true) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier,
            alignment = alignment,
            contentScale = contentScale,
        )
        // Placed after the Image, so the spinner draws on top of it in the same Box.
        ShowLoadingState(painterState = painterState.value)
    }
}

@Composable
fun ProgressIndicator() {
    // Filling the parent lets the Column center the spinner over the whole image area.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = AppColors.progressIndicator)
    }
}

/** The same, called on the list of images. */
@Composable
@JvmName("loadImagePaintersOf")
fun List<Any>.loadImagePainters(): ArrayList<AsyncImagePainter> = loadImagePainters(this)

@Composable
fun loadImagePainters(imgList: List<Any>): ArrayList<AsyncImagePainter> {
    return ArrayList<AsyncImagePainter>().also { listOfData ->
        imgList.forEach {
            // Each entry gets the same fixed placeholder, also used as its error image; painters
            // come back in input order.
            listOfData.add(rememberImagePainter(it, placeholder = 2131231645))
        }
    }
}

@Composable
fun rememberImagePainter(
    imgUrl: Any,
    @DrawableRes placeholder: Int?
): AsyncImagePainter {
    // Fixed here; the contentScale passed to AsyncImage applies to the Image, not to this painter.
    val contentScale: ContentScale = ContentScale.Inside
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen size in pixels, for example 360 dp at density 3.0 is 1080 px; the request asks for
    // this size.
    val width = with(density) { configuration.screenWidthDp.dp.toPx().toInt() }
    val height = with(density) { configuration.screenHeightDp.dp.toPx().toInt() }

    // Remembered without keys, so it is built once per call position and never rebuilt, even if
    // the context changes.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .precision(Precision.EXACT)
            .crossfade(true)
            .components {
                add(SvgDecoder.Factory())
                // Fetcher for URIs, backed by the app's client factory
                add(OkHttpNetworkFetcherFactory(callFactory = ImageFetchClientFactory()), Uri::class)
            }
            .build()
    }

    // Rebuilt only when imgUrl changes; width and height are captured then, so a later screen size
    // change keeps the old size.
    val request = remember(imgUrl) {
        ImageRequest.Builder(context).apply {
            data(imgUrl)
            crossfade(true)
            size(Size(width, height))
        }.build()
    }
    // With a null placeholder, neither a placeholder nor an error image is set.
    val placeHolder = placeholder?.let { painterResource(placeholder) }
    return rememberAsyncImagePainter(
        model = request, imageLoader = imageLoader,placeholder = placeHolder,
        error = placeHolder,
        contentScale = contentScale
    )
}
