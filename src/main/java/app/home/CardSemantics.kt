package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import app.support.Analytics

/** The thank-you card's title semantics: read as [text], a heading. */
class TitleSemantics(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
        receiver.heading()
    }
}

/** The thank-you card's subtitle semantics: read as [text]. */
class SubtitleSemantics(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}

/** The thank-you card tapped: the tap is sent to the analytics. */
class CardClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        Analytics.trackEvent("Home: Thank You Card", mapOf("event_id" to "click"))
    }
}
