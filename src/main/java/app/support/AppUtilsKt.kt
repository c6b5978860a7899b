/*
 * Collects top-level helpers used across the app: Compose effects that react to configuration
 * changes and lifecycle resume, a window-size check, fixed country-code sets, string formatting
 * and parsing, JSON, Base64 and Code 128 barcode conversion, and a refresh of the card list in
 * AppConfig. Most functions stand alone. The links between them are that lockOrientationForDevice
 * relies on isLargeScreen, humanizeLabel relies on toTitleCase, and isSupportedMarket and
 * updateCardWwcrList read or replace shared AppConfig state.
 */
@file:JvmName("AppUtilsKt")

package app.support

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import androidx.window.layout.WindowMetricsCalculator
import app.util.hasValue as isKnown
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.galberio.mobile.android.payment.checkout.model.PaymentTypes
import java.util.Base64

@Composable
fun lockOrientationForDevice(
    activity: Activity
) {
    val configuration = LocalConfiguration.current
    // Keyed on the configuration, so the check reruns after rotation or a window resize. When
    // isLargeScreen reports true the activity is held in portrait; otherwise the user's rotation
    // setting applies.
    LaunchedEffect(configuration) {
        if (isLargeScreen(activity)) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }
}

@Composable
fun OnResumeEffect(
    owner: LifecycleOwner? = LocalLifecycleOwner.current,
    onResume: () -> Unit
) {
    // A null owner stands for the composition's own.
    val lifecycleOwner = owner ?: LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner removes the observer from the old lifecycle and adds one
    // to the new. The onResume used is the one captured when the effect last started.
    DisposableEffect(lifecycleOwner) {
        val eventHandler = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume()
            }
        }
        // Adding an observer to a lifecycle that is already resumed delivers ON_RESUME straight
        // away, so onResume also runs on first composition in that state.
        lifecycleOwner.lifecycle.addObserver(eventHandler)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(eventHandler)
        }
    }
}

/**
 * Stops at the first value whose isKnown() check passes; called with no arguments it returns
 * false.
 */
fun containsAnyKnownValue(vararg values: String?): Boolean {
    values.toList().forEach {
        if (it.isKnown())
            return true
    }
    return false
}

/**
 * Builds a new 17-code set on each call.
 */
fun getSupportedCountryCodes(): Set<String> {
    return setOf(
        "AT", "BE", "CA", "CZ", "DK", "FI", "FR", "DE", "IE", "IT",
        "LU", "NL", "PL", "PT", "SE", "US", "GB"
    )
}

//We check screen size based on Material guidelines as reference
fun isLargeScreen(context: Context): Boolean {
    //Get maximum window bounds in pixels
    val metrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(context)

    //Get density-independent pixels units
    val widthDp = metrics.bounds.width() / context.resources.displayMetrics.density
    val heightDp = metrics.bounds.height() / context.resources.displayMetrics.density

    //Calculate window size classes
    val windowSizeClass = WindowSizeClass.compute(widthDp, heightDp)
    val widthWindowSizeClass = windowSizeClass.windowWidthSizeClass
    val heightWindowSizeClass = windowSizeClass.windowHeightSizeClass

    // True when either dimension is compact. For example, a 1080-pixel-wide window at density
    // 2.625 is about 411dp, which is under the 600dp compact width limit, so the result is true
    // whatever the height.
    return widthWindowSizeClass == WindowWidthSizeClass.COMPACT ||
            heightWindowSizeClass == WindowHeightSizeClass.COMPACT
}

fun toJson(dataObject: Any): String? {
    // Any serialization failure yields null instead of an exception, and a new mapper is created
    // on every call.
    return kotlin.runCatching { jacksonObjectMapper().writeValueAsString(dataObject) }.getOrNull()
}

/**
 * Encodes the UTF-8 bytes with the standard padded alphabet, so "hi" becomes "aGk=".
 */
fun base64Encode(value: String): String {
    return Base64.getEncoder()
        .encodeToString(value.toByteArray(Charsets.UTF_8))
}

fun getEuropeanCountryCodes(): Set<String> {
    return setOf(
        "AT", "BE", "BG", "GB", "HR", "CY", "CZ",
        "DK", "EE", "FI", "FR", "DE", "GR", "HU",
        "IE", "IT", "LV", "LT", "LU", "MT", "NL",
        "PL", "PT", "RO", "SK", "SI", "ES", "SE"
    )
}

fun decodeBase64Image(base64String: String): ImageBitmap {
    val imageBytes = Base64.getDecoder().decode(base64String)
    // Invalid Base64 makes decode throw IllegalArgumentException. Bytes that are not a decodable
    // image make decodeByteArray return null, and the !! then throws.
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)!!.asImageBitmap()
}

/**
 * Upper-cases the simple class name and cuts it to 23 characters, so PaymentCheckoutViewModelImpl
 * gives PAYMENTCHECKOUTVIEWMODE. Anonymous classes have an empty simple name and yield an empty
 * string.
 */
fun Any.getTruncatedClassName(): String {
    val simpleName = this@getTruncatedClassName::class.java.simpleName.uppercase()
    val maxLength = 23
    val truncatedName = if (simpleName.length > maxLength) {
        simpleName.substring(0, maxLength)
    } else {
        simpleName
    }

    return truncatedName
}

fun isSupportedMarket(): Boolean {
    val supportedDevOpsMarkets = setOf("US", "GB", "CA", "DE") // US -United States,GB-United Kingdom ,CA-Canada, and DE-Germany
    // Only the config value is upper-cased, so a countryCode of "gb" still matches.
    return supportedDevOpsMarkets.contains(AppConfig.countryCode.uppercase())

}

fun String.trimmed() = this.trim()

fun Context.localizeDayList(input: String): String {
    val dayMap = mapOf(
        "Mon" to getString(R.string.mon),
        "Tue" to getString(R.string.tue),
        "Wed" to getString(R.string.wed),
        "Thu" to getString(R.string.thu),
        "Fri" to getString(R.string.fri),
        "Sat" to getString(R.string.sat),
        "Sun" to getString(R.string.sun)
    )
    // Splits on exactly a comma plus a space, and any part not in the map is kept as it is. In
    // "Mon, Tue,Wed" only "Mon" is localized and "Tue,Wed" passes through unchanged. Empty input
    // stays empty.
    return input
        .split(", ")
        .joinToString(", ") {
            dayMap[it] ?: it
        }
}

@Throws(WriterException::class)
fun generateBarcodeBitmap(
    content: String,
): ImageBitmap {
    val map = java.util.EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
        put(EncodeHintType.MARGIN, 3)
    }

    // The writer widens the matrix beyond 500 when the content needs more modules, and it throws
    // on content it cannot encode. For that reason the bitmap size is read back from the matrix
    // rather than assumed.
    val bitMatrix = Code128Writer().encode(
        content,
        BarcodeFormat.CODE_128,
        500, //width param
        100, //height param
        map
    )

    val width = bitMatrix.width
    val height = bitMatrix.height
    val pixels = IntArray(width * height)

    for (y in 0 until height) {
        for (x in 0 until width) {
            val color = if (bitMatrix.get(x, y)) {
                Color.Black
            } else {
                Color.White
            }
            // Row-major index: with width 500, the module at x 3, y 2 lands at 1003. setPixels
            // below uses the same width as its stride.
            pixels[y * width + x] = color.toArgb()
        }
    }

    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, width, 0, 0, width, height)
    }.asImageBitmap()
}

/**
 * Underscores become spaces, then each space-separated word goes through toTitleCase, so
 * "CREDIT_CARD" becomes "Credit Card".
 */
fun String.humanizeLabel(): String {
    return if (this.contains("_")) {
        this.replace("_", " ").split(" ")
            .joinToString(" ") { it.toTitleCase() }
    } else {
        this.split(" ")
            .joinToString(" ") { it.toTitleCase() }
    }
}

/** The same as [String.humanizeLabel], called with the label as its argument. */
@JvmName("humanizeLabelOf")
fun humanizeLabel(label: String): String = label.humanizeLabel()

/**
 * An empty string gives -1. Otherwise all non-digits are dropped, so "A1-2b3" gives 123 and any
 * minus sign is lost. A string with no digits, or a number beyond Int range, gives null.
 */
fun String.parseDigits(): Int? {
    return if (this.isNotEmpty()) {
        this.filter { it.isDigit() }.toIntOrNull()
    } else {
        -1
    }
}

/**
 * Upper-cases the first character and each one after a space, and lower-cases the rest. A space in
 * a capitalizing position uses up the flag, so " ab" stays " ab" and "a  b" becomes "A  b".
 */
fun String.toTitleCase(): String {
    var capitalizeNext = true // Start with true for initial capitalization
    return buildString {
        this@toTitleCase.forEach { char ->
            if (capitalizeNext) {
                append(char.uppercase())
                capitalizeNext = false
            } else if (char == ' ') {
                append(char)
                capitalizeNext = true // After a space, the next character should be capitalized
            } else {
                append(char.lowercase())
            }
        }
    }
}

fun String.decodeHtmlEntities(): String {
    // Only the first matching branch is applied. A string containing both "&trade;" and "&reg;"
    // gets only its "&trade;" replaced.
    return when {
        this.contains("&trade;") -> this.replace("&trade;", "\u2122")
        // This runs only when no "&trade;" is present, so it catches the form without a semicolon.
        this.contains("&trade") -> this.replace("&trade", "\u2122")
        this.contains("&reg;") -> this.replace("&reg;", "\u00AE")
        // The carriage-return entity becomes a space, but only when none of the entities above are
        // present.
        this.contains("&#xD;") -> this.replace("&#xD;", " ")
        else -> this
    }
}

/**
 * Replaces AppConfig.cardWwcrList with the non-null wwcr values of entries whose paymentType
 * equals CARD, ignoring case. A null or empty list just clears it.
 */
fun updateCardWwcrList(list: List<PaymentTypes>?) {
    try {
        if (!list.isNullOrEmpty()) {
            // Computed before clearing, so a failure here leaves the previous contents in place.
            // Exceptions are caught below and not rethrown.
            val filteredList = list?.filter { it.paymentType.equals("CARD", true) }?.mapNotNull { it.wwcr }
            AppConfig.cardWwcrList.run {
                clear()
                addAll(filteredList ?: emptyList())
            }
        } else {
            AppConfig.cardWwcrList.run {
                clear()
            }
        }

    } catch (ex: Exception) {
        ex.message
    }
}
