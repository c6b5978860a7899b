/*
 * Click handler for annotated text. It logs the analytics event on every click, then opens url
 * only when an annotation tagged with the contact_us string covers the clicked character offset.
 */
package app.compose.callbacks

import android.content.Context
import logging.AnalyticsLogger
import app.support.ExternalLinkOpener
import androidx.compose.ui.text.AnnotatedString

class TaldaRelLinkClick(
    val context: Context,
    val url: String,
    val repository: AnnotatedString,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        AnalyticsLogger.forEvent("Link Parcelco Package Upgrade Option Link Click").log()
        // Passing the offset as both start and end finds only the annotations that span that
        // single position.
        if (
                repository.getStringAnnotations(
                    context.getString(R.string.contact_us),
                    value,
                    value,
                ).firstOrNull() != null
        ) {
            ExternalLinkOpener.open(context, url)
        }
    }
}
