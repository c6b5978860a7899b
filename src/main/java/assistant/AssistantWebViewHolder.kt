package assistant

import android.webkit.WebView

/** The assistant's web view, kept while its session lasts so that reopening it resumes the chat. */
object AssistantWebViewHolder {
    @JvmStatic
    var webView: WebView? = null
}
