/*
 * Saves each package's graphic image under a key derived from its index. It also joins all HTML
 * label images, separated by Base64 page breaks, and stores them under LABEL_1Z_HTML.
 */
package app.ui.callbacks

import android.util.Base64
import unnamed.StringIntConcat
import com.galberio.mobile.android.payment.reviewandpay.model.PackageResult

suspend fun WelviNixSubmitter.shippingLabelHtmlBuilder(packages: List<PackageResult> ) {
    packages?.let {
        if (it.isEmpty()) {
            return
        }
    }

    val stringBuilder = StringBuilder()
    packages.forEachIndexed { i, packageResult ->
        val imageData = packageResult.shippingLabel?.htmlImage ?: ""
        stringBuilder.append(imageData)

        // Separators go only between packages, so three packages get two page breaks.
        if (i < packages.lastIndex) {
            val htmlBreakPage = "<html><body><div style=\"page-break-before: always;\"></div></body></html>"
            val base64SplitImageData =
                Base64.encodeToString(htmlBreakPage.toByteArray(), Base64.DEFAULT)
            stringBuilder.append(base64SplitImageData)
        }

        val packageImageKey = StringIntConcat.concatWithInt(i, "LABEL_1Z_GRAPHIC")
        val packageImage = packageResult.shippingLabel?.graphicImage ?: ""
        updatePreferenceUseCase.invoke(packageImageKey, packageImage)
    }

    // The HTML key is skipped only when the joined string is empty, for example a single package
    // without an HTML image.
    if (stringBuilder.isNotEmpty()) {
        updatePreferenceUseCase.invoke("LABEL_1Z_HTML", stringBuilder.toString())
    }
}
