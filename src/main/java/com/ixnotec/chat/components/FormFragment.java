/*
 * Hosts a web form in a WebView, loading the URL passed in the arguments with JavaScript and DOM
 * storage enabled and a progress bar shown while pages load. A counter in the WebViewClient tracks
 * pending loads so the bar hides only when all of them finish. Page script can call a bridge to
 * close the form by popping the activity's back stack, or to send key/value data through Util,
 * which in virtual-assistant mode also posts an info text after a short delay. On detach Util
 * updates the host activity's fragment stack.
 */
package com.ixnotec.chat.components;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.logger.NLog;
import com.ixnotec.util.Util;

import org.json.JSONObject;

public class FormFragment extends Fragment {

    public static final String TAG = FormFragment.class.getSimpleName();

    @SuppressWarnings("WeakerAccess")
    static final String URL = "url";

    private WebView webview;
    private ProgressBar progressBar;

    /**
     * The bundle must carry the page address under URL, which onCreateView reads.
     */
    public static FormFragment getInstance(Bundle b) {
        FormFragment formFragment = new FormFragment();
        formFragment.setArguments(b);
        return formFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_fragment, container, false);
        webview = (WebView) view.findViewById(R.id.webview_form);
        progressBar = (ProgressBar) view.findViewById(R.id.webview_progress);

        // Relies on arguments having been set, as getInstance does.
        configureWebView(getArguments().getString(URL));

        return view;
    }

    private void configureWebView(String url) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {

            //counter of pending page loads, so the progress bar is not hidden prematurely
            private int loading = 0;

            /**
             * Keeps the loading counter at least 1 without resetting it, as it may carry over from earlier navigation.
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading = Math.max(loading, 1);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link counts as one more pending load and opens inside this
                // WebView; returning true tells the WebView the host handled it. Example: a click
                // raises 0 to 1, onPageStarted keeps 1, onPageFinished drops it to 0 and hides the
                // bar.
                loading++;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar hides only when the count returns exactly to zero.
                loading--;
                if (loading == 0) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        //Adding JavaScript interface providing the methods to close the form and send data passes
        webview.addJavascriptInterface(new FormFragment.SurveyJSInterface(), "SDKPushFormInterface");

        webview.loadUrl(url);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after detach so the host activity's fragment stack is updated once this form is
        // gone.
        Util.popChildFromNuanceFragment(getActivity());
    }

    /**
     * WebView calls these methods on a background thread, not the main thread.
     */
    private class SurveyJSInterface {
        @JavascriptInterface
        public void closeForm() {
            // The fragment may already be detached when the page calls in, so a null activity
            // skips the pop.
            if (getActivity() != null) {

                getActivity().getSupportFragmentManager().popBackStack();
            }
        }

        @JavascriptInterface
        public void sendDataPass(String keyValuePairString) {
            try {
                // The argument must be a JSON object string; a parse failure is caught and logged.
                JSONObject dpObj = new JSONObject(keyValuePairString);
                Util.sendDataPassFromWV(dpObj.keys(), dpObj);

                if (ChatData.isIsVA()){
                    // Posts to the main looper because bridge calls arrive off the main thread;
                    // the 250 ms delay follows the data pass before the info text is sent.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NuanMessaging.getInstance().sendInfoText("#datapass");
                        }
                    }, 250);
                }
            } catch (Exception e) {
                NLog.e(e.getMessage());
            }
        }
    }
}
