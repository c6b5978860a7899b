/*
 * Shows the chat transcript in a WebView, which loads either a remote page URL taken from
 * NuanMessaging or a bundled asset page. When the page finishes loading, every stored message is
 * replayed through a JavaScript addNewItem call that carries escaped JSON properties and escaped
 * text. New messages go into the inherited messages list, but they are only pushed to the page
 * once it has loaded. Links with the deep link prefix, and links to another scheme or host, are
 * opened in external activities. The page calls back through TranscriptInterface to close the
 * form, send customer text or open a link.
 */
package com.ixnotec.chat.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chat.span.Element;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.logger.NLog;
import com.ixnotec.util.Util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WebTranscriptFragment extends TranscriptFragment {
    public static final String TAG = WebTranscriptFragment.class.getSimpleName();
    private WebView messagesView;
    /**
     * False from onCreateView until onPageFinished; while false, addNewItem only stores messages
     * and onPageFinished displays them later.
     */
    private boolean pageLoaded;

    public static WebTranscriptFragment newInstance(Messages messages) {
        WebTranscriptFragment transcriptFragment = new WebTranscriptFragment();

        Bundle args = new Bundle();
        args.putParcelable("message", messages);
        transcriptFragment.setArguments(args);
        return transcriptFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            try{
                // A host activity of another type makes the cast fail, and the failure is rethrown
                // with a message naming the context.
                linkClickListener = ((NuanceMessagingActivity2) getActivity()).getNuanceMessagingFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement LinkClickListener");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_web_messages, container, false);
        messagesView = view.findViewById(R.id.webview_messages);

        // With no remote transcript URL configured, the bundled asset page is loaded instead.
        String url = NuanMessaging.getInstance().getTranscriptRemoteUserInterfaceUrl() != null ? NuanMessaging.getInstance().getTranscriptRemoteUserInterfaceUrl() : "file:///android_asset/nuance/index.html";
        pageLoaded = false;
        configureWebView(url);
        // From here on addNewItem may replace a trailing system or typing message instead of
        // always appending.
        onViewCreated = true;

        return view;
    }

    private void configureWebView(String url) {
        final String pageUrl = url;
        messagesView.getSettings().setJavaScriptEnabled(true);
        messagesView.getSettings().setDomStorageEnabled(true);
        // Page JavaScript can call the @JavascriptInterface methods of this object under the name
        // TranscriptInterface.
        messagesView.addJavascriptInterface(new TranscriptInterface(), "TranscriptInterface");
        messagesView.setHorizontalScrollBarEnabled(false);
        messagesView.setVerticalScrollBarEnabled(false);

        messagesView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                pageLoaded = true;
                // Each stored message is posted as its own addNewItem call, in list order.
                for (Message message : messages.getMessages()) {
                    displayMessage(message);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                try {
                    // URLs containing the deep link prefix are handed to an external activity. If
                    // none can handle them, the error is logged and the checks below apply.
                    if (url.contains(getResources().getString(R.string.deep_link_prefix))) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    Log.i(TAG, e.getLocalizedMessage());
                }
                // A link opens outside the app if its scheme or authority differs from the page
                // URL's. For example, an http link shown by the file asset page differs in scheme
                // and goes to an external activity; a link on the page's own host falls through to
                // the default handling and stays in the WebView.
                Uri target = Uri.parse(url);
                Uri page = Uri.parse(pageUrl);
                if (!TextUtils.equals(target.getScheme(), page.getScheme())
                        || !TextUtils.equals(target.getAuthority(), page.getAuthority())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        Log.i(TAG, e.getLocalizedMessage());
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // If Util.isSanitizedUrl rejects the URL nothing is loaded, onPageFinished never runs and
        // messages are only stored.
        if(Util.isSanitizedUrl(url))
            messagesView.loadUrl(url);
    }

    private void displayMessage(final Message message) {
        // The call is posted to the view so that loadUrl runs on the WebView's UI thread; this
        // also makes it safe to call from TranscriptInterface callbacks.
        messagesView.post(new Runnable() {
            @Override
            public void run() {
                String messageText = message.getMessageText();

                if (messageText != null) {
                    messageText = escapeForJsString(messageText.replace("\'", "~~%%~~"));
                }
                // Builds javascript:addNewItem('props') or addNewItem('props','text'), with both
                // arguments escaped so that they fit inside single quotes.
                StringBuilder queryBuilder = new StringBuilder().append("javascript:addNewItem(")
                        .append("'").append(escapeForJsString(getMessagePropertyJsonString(message))).append("'");

                if (messageText != null) {
                    queryBuilder.append(",").append("'").append(messageText).append("'");
                }

                queryBuilder.append(")");
                String query = queryBuilder.toString();
                // The call is only made when Util.isValidUrl accepts the whole javascript: string.
                if (Util.isValidUrl(query))
                    messagesView.loadUrl(query);
            }
        });
    }

    private static String escapeForJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c < 0x20 || c == '\'' || c == '"' || c == '%' || c == '#' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void addNewItem(Message message) {
        if (onViewCreated) {
            BubbleType lastMessageType = null;
            // After the view exists, a new message overwrites a trailing system or typing message.
            // For example, a list of five whose last item is a typing message still has five items
            // after an agent message arrives.
            if (messages.hasMessage()) {
                lastMessageType = messages.get(messages.size() - 1).getType();
            }

            if (lastMessageType != null && (lastMessageType == BubbleType.SYSTEM_MESSAGE || lastMessageType == BubbleType.TYPING_MESSAGE)) {
                messages.set(messages.size() - 1, message);
            } else {
                messages.addMessage(message);
            }
            if (pageLoaded) {
                displayMessage(message);
            }
        } else {
            // Before onCreateView the message is always appended, so a trailing system or typing
            // message stays in the list.
            messages.addMessage(message);
        }
    }

    /**
     * Returns null if a JSONException occurs, and escapeForJsString then turns that null into the
     * text null inside the call.
     */
    private String getMessagePropertyJsonString(Message message) {
        JSONObject messageProperty = new JSONObject();
        try {
            messageProperty.put("type", message.getType().getValue());
            messageProperty.put("timeStamp", message.getTimeStamp());
            messageProperty.put("url", message.getUrl());
            messageProperty.put("isAuto", message.getAuto());
            return messageProperty.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called by the page's JavaScript, which Android runs on a WebView thread rather than the UI
     * thread.
     */
    private class TranscriptInterface {
        @JavascriptInterface
        public void closeForm() {
            if (getActivity() != null) {
                // Pops the top entry of the activity's fragment back stack when the fragment is
                // still attached.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }

        @JavascriptInterface
        public void sendMessage(String text) {
            NLog.d(text);
            // The page's text is logged and then sent as customer text, with null for both other
            // arguments.
            NuanMessaging.getInstance().sendCustomerText(text, null, null);
        }

        @JavascriptInterface
        public void openLink(String aElementJsonString) {
            NLog.d(aElementJsonString);
            try {
                // Expects an object with an "attributes" object and a "data" string; if either is
                // missing, a JSONException is logged and the listener is not called.
                JSONObject elementJson = new JSONObject(aElementJsonString);
                Element linkElement = new Element();

                JSONObject attributesJson = elementJson.getJSONObject("attributes");
                Iterator<String> attrIterator = attributesJson.keys();
                while(attrIterator.hasNext()) {
                    String key = attrIterator.next();
                    linkElement.setAttribute(key, attributesJson.getString(key));
                }
                linkElement.setData(elementJson.getString("data"));
                // Stays null when onAttach did not receive an Activity, and then the parsed link
                // is dropped.
                if(linkClickListener != null) {
                    linkClickListener.onNinaLinkMovementMethod(linkElement);
                }
            } catch (JSONException e) {
                NLog.e(e.getMessage());
            }
        }
    }
}
