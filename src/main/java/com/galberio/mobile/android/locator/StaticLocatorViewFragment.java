/*
 * Loads the static locator page into a web view, building its address from the application base
 * URL and the device locale. onActivityCreated calls loadLocatorPage only on a fresh start.
 * loadLocatorPage connects page-load progress to the host activity's toolbar indicator and then
 * loads the URL. onResume marks this fragment as the activity's current one, and back navigation
 * either pops fragment history or closes the activity.
 */
package com.galberio.mobile.android.locator;

import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;
import unnamed.ProgressWebChromeClient;
import com.galberio.mobile.android.customControls.UPSViewClient;

/**
 * Shows the static locator page in a web view
 *
 */
public class StaticLocatorViewFragment extends UPSFragment {

    /**
     * Held per instance, so the reference lives no longer than this fragment.
     */
    private WebView webView = null;
    private AppPreferences cacheStore = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // On API levels above 13 the inflater is cloned with a Holo Light theme wrapper; older
        // levels use the given inflater unchanged.
        return android.os.Build.VERSION.SDK_INT > 13 ? inflater.cloneInContext(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light)).inflate(R.layout.web_view, container, false) : inflater.inflate(R.layout.web_view, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The page loads only when there is no saved state, so a restore does not request it
        // again.
        if(savedInstanceState == null){
            loadLocatorPage();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        activity.setCurrentFragment(this);
        super.onResume();
    }

    private void loadLocatorPage(){

        webView = (WebView)getView().findViewById(R.id.webview);

        ProgressWebChromeClient progressWebChromeClient = new ProgressWebChromeClient();
        webView.setWebChromeClient(progressWebChromeClient);

        progressWebChromeClient.setProgressListener(new ProgressWebChromeClient.ProgressListener() {
            @Override
            public void onProgress(int mProgress) {
                // Reports under 100 show the toolbar progress; exactly 100 hides it.
                if(mProgress < 100){
                    activity.showToolbarProgress();
                }else if (mProgress ==100){
                    activity.hideToolbarProgress();
                }
            }
        });

        webView.setWebViewClient(new UPSViewClient(activity, applicationData));
        webView.getSettings().setJavaScriptEnabled(true);

        // Without application data no URL is built and nothing is loaded.
        if(applicationData != null) {

            if (cacheStore == null){
                cacheStore = AppPreferences.getInstance(activity);
            }
            // Records the current time in milliseconds under this key each time the page is built.
            cacheStore.putLong("time_cache_last_purged",
                    System.currentTimeMillis());

            String countryCode = AppValues.getLocale(activity).getCountry();
            String langCode = Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage());

            // Country and normalized language are lowercased into the path format, and the
            // platform string follows as the query; a locale country of US fills the country slot
            // with us.
            String url = getApplicationData().getBaseUrl()
                    + String.format(getString(R.string.static_locations_path), countryCode.toLowerCase(), langCode.toLowerCase())
                    + "?"+AppValues.platformString;
            loadUrl(url);
        }
    }

    private void loadUrl(String pUrl) {
        webView.loadUrl(pUrl);
    }

    /**
     * @see UPSFragment#onFragmentBack()
     */
    @Override
    public void onFragmentBack(){
        // With fragment history the back press pops one fragment; otherwise all fragments are
        // cleared and the activity finishes.
        if(activity.hasFragmentHistory()){
            activity.popFragment();
        }else{
            activity.clearFragments();
            activity.finish();
        }
    }
}
