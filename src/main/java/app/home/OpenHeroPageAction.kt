package app.home

import androidx.compose.runtime.MutableState
import android.content.Context
import app.support.DateTimeUtil
import app.support.ExternalLinkOpener

/** Opens the hero page for the current country and language, then sets [isExpanded] to false. */
class OpenHeroPageAction(val isExpanded: MutableState<Boolean>, val context: Context) : () -> Unit {
    override fun invoke() {
        // The country and language are read at tap time, so the link follows the current locale.
        ExternalLinkOpener.open(context, String.format("https://about.example/%s/%s/thank-a-hero.html", DateTimeUtil.getLowerCountry(), DateTimeUtil.getLanguageCode()))
        // The panel collapses after the link is opened, whether or not the open succeeded.
        isExpanded.value = false
    }
}
