/*
 * A cold flow that reports the app's latest store version. Each collection emits Loading, fetches
 * the store's web page on the injected dispatcher, then emits either Error with code "-1" or
 * Success with the version text. fetchPlayStoreVersion does the blocking Jsoup request and
 * extracts the version from one page element, while collect wraps it with the dispatcher switch
 * and the result reporting. Nothing is cached, so every collect repeats the network request.
 */
package app.account2

import app.nav.Logger2
import app.support.Logger2 as Logger
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

internal class VersionCheckFlow(

    private val updateCheckedSubmitState: CoroutineDispatcher,
    private val vm: AccountViewModel

) : Flow<Resource<String>> {
    override suspend fun collect(checkedSubmit: FlowCollector<Resource<String>>) {
        checkedSubmit.emit(com.galberio.mobile.android.util.Resource.Loading())

        // Stays empty when the fetch throws or finds nothing, which suppresses the Success
        // emission below. An empty result without an exception leaves the collector with only
        // Loading.
        var updateVersion: String = ""
        try {
            // Jsoup's get() blocks its thread, so the request runs on the given dispatcher instead
            // of the collector's.
            withContext(updateCheckedSubmitState) {
                updateVersion = fetchPlayStoreVersion()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.d("Version Update exception", e)
            checkedSubmit.emit(
                com.galberio.mobile.android.util.Resource.Error(
                    errorCode = "-1"
                )
            )
        }

        if (updateVersion.isNotEmpty()) {
            checkedSubmit.emit(com.galberio.mobile.android.util.Resource.Success(data = updateVersion))
        }
    }


    private fun fetchPlayStoreVersion(): String {
        val newVersion = StringBuilder()
        // The 30000 ms timeout allows 30 seconds; a timeout throws from get(), and collect turns
        // that into the Error emission.
        val doc: Document =
            Jsoup.connect("https://play.google.com/store/apps/details?id=com.galberio.mobile.android")
                .timeout(30000)
                .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                .referrer("http://www.google.com")
                .get()
        val id = "ds:10"
        // getElementById returns null when no element has this id, leaving newVersion empty and
        // the result "".
        val versionElement: Element? = doc.getElementById(id)
        versionElement?.let {
            newVersion.append(versionElement.wholeText())
        }

        var version: String? = null
        if (newVersion.isNotEmpty()) version = newVersion.toString()


        var newVersionText = ""
        // Only text containing "(" is parsed; it is narrowed to the span after the first "(" and
        // before the last ")".
        if (version != null && version.indexOf("(") >= 0) {
            version = version.substring(version.indexOf("(")
                    .plus(1), version.lastIndexOf(")")
                    .minus(1))
            val regex: Regex = Regex("\"[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+\"")
            val matchResult: MatchResult? = regex.find(version) // Find first match
            if (matchResult != null) {
                newVersionText = matchResult.value.replace("\"", "")
            }

        }
        Logger.d("Play store version  : $newVersionText")
        return newVersionText
    }


}
