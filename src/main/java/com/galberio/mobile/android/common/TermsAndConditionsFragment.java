/*
 * Shows a dialog listing one to three terms documents in web views, with one checkbox per
 * document, and reports the user's choices to listeners set through registerUtaListeners. onAttach
 * stores the arguments bundle, and onViewCreated captures the host activity and calls setup. setup
 * chooses which documents, prefaces and checkboxes apply from CALLING_ACTION, restores earlier
 * choices and loads the pages after a short delay. The web view callbacks count finished pages,
 * add splitters between them and flip to the content. The scroll callbacks show or hide the footer
 * and enable the visible checkboxes only once every page has loaded and the user has reached the
 * bottom.
 */
package com.galberio.mobile.android.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.lib.UPSScrollView;
import com.galberio.mobile.android.lib.UPSWebView;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TermsAndConditionsFragment extends DialogFragment implements UPSWebView.WebViewListener, UPSScrollView.ScrollViewListener {
	private String callingAction;
	private String myChoiceURL;
	private String privacyURL;
    private String utaURL;
    private String languageCode;
    private String countryCode;
	private AppBase callingActivity;

	
    /**
     * Initial agreement and enable flags, read from the arguments bundle in setup; they restore
     * the checkbox states when the dialog is rebuilt.
     */
    private Boolean agreedToMychoiceTerms;
    private Boolean agreedToPrivacyTerms;
    private Boolean agreedToUtaTerms;
    private Boolean checkboxEnabled;
	
    /**
     * Set only by onScrollToBottom after all pages have loaded; onScrollUp enables checkboxes only
     * while it is true.
     */
    private Boolean atBottom = false;
    
    private UPSScrollView scroll;
    private ViewFlipper flipper;
    private CheckBox mychoice_checkbox; 
    private CheckBox privacy_checkbox; 
    private CheckBox uta_checkbox; 
    private RelativeLayout mychoice_checkboxLayout; 
    private RelativeLayout privacy_checkboxLayout; 
    private RelativeLayout uta_checkboxLayout; 
    private Button continueButton;
    private TextView preface_mychoice;
    private TextView preface_privacy;
    private TextView preface_final;
    private TextView preface_uta;
    private TextView preface_required;
    private TextView preface_intro;
    private TextView scrollToBottomText;
    private TextView termsUpdatedText;
    private RelativeLayout selectFooter;
    private Dialog dialog = null;
    /**
     * Parallel lists: the URL at index i is loaded into the web view whose id is at index i of
     * webviewList. Both stay null if CALLING_ACTION matches none of the known actions.
     */
    List<String> urlList = null;
    List<Integer> webviewList = null;
    /**
     * Child indexes inside webviewsLayout of the web views that have finished loading;
     * onPageFinished2 uses them to place splitters.
     */
    ArrayList<Integer> viewPositions = new ArrayList<Integer>();
    /**
     * Number of finished page loads; once it equals urlList.size() the splitters are added and the
     * flipper advances.
     */
    private int urlsLoaded = 0;
    private LinearLayout webviewsLayout = null;
	private LayoutInflater inflater = null;
	private Bundle bundle = null;
	
    private OnTermsToggledListener toggledListener;
    private OnTermsAgreedListener agreedListener;
    private OnTermsClosedListener closedListener;
    private OnCheckboxEnabledListener enabledListener;
    /**
     * Latches after the first page error so closedListener hears about only one failure. Nothing
     * shown resets it.
     */
    private boolean pageFailed = false;
    
    /**
     * Called from each checkbox's change listener with the box's new checked state.
     */
    public interface OnTermsToggledListener
	{
		void toggledMychoiceTerms (boolean checkBoxStatus);
		void toggledPrivacyTerms (boolean checkBoxStatus);
		void toggledUtaTerms (boolean checkBoxStatus);
	}
	
	/**
	 * Called by the continue button only when every checkbox the current action requires is
	 * checked.
	 */
	public interface OnTermsAgreedListener
	{
		void agreedToTerms ();
	}
	
    /**
     * Receives the message of the first page load error.
     */
    public interface OnTermsClosedListener
	{
		void closedTerms (String error);
	}
    
    /**
     * Called from onScrollToBottom once all pages are loaded and the user has scrolled to the end.
     */
    public interface OnCheckboxEnabledListener
    {
    	void checkboxEnabled ();
    }
    
	/**
	 * The framework recreates fragments through this public no-argument constructor, so the
	 * configuration comes from the arguments bundle and registerUtaListeners instead of
	 * constructor parameters.
	 */
	public TermsAndConditionsFragment()
    {

    }
	
	
	/**
	 * Must run before the user interacts, because the continue button, onPageError and
	 * onScrollToBottom call their listeners without null checks. setup later reassigns utaURL from
	 * Utils.getUTAUrl, so the URL actually loaded comes from there.
	 */
	public void registerUtaListeners(String _url, OnTermsToggledListener _toggledListener, OnTermsAgreedListener _agreedListener, OnTermsClosedListener _closedListener, OnCheckboxEnabledListener _enabledListener)
	{
		this.utaURL = _url;
		this.toggledListener = _toggledListener;
		this.closedListener = _closedListener;
		this.agreedListener = _agreedListener;
		this.enabledListener = _enabledListener;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	this.inflater = inflater;
        View view = inflater.inflate(R.layout.terms_and_conditions_layout, container, false);
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        // Returning true consumes any touch that reaches the root view, so it is not passed
        // further up the view tree.
        view.setOnTouchListener(new View.OnTouchListener(){

            public boolean onTouch(View v, MotionEvent event) {
                return true;    
            }});
        return view;
    }

    @Override 
    public Dialog onCreateDialog (Bundle savedInstanceState)
    {
    	Dialog dialog = super.onCreateDialog(savedInstanceState); 
    	// A window feature must be requested before the dialog's content is set, which is why the
    	// title bar is removed here, right after creation.
    	dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
    	return dialog; 
    } 
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // setup reads every value from this bundle, so the fragment must be shown with arguments
        // set.
        bundle = getArguments();
    }

	
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callingActivity = (AppBase) getActivity();
        setup(view, savedInstanceState);
    }
    
    /**
     * setup uses callingActivity, which only onViewCreated assigns, so this entry point works only
     * after onViewCreated has run.
     */
    public void onDialog(View view, Bundle savedInstanceState) {
    	setup(view, savedInstanceState);
    }
	    
    /**
     * Reads the view through getView() rather than the view parameter, so it needs the fragment's
     * view to exist already. REGISTRATION_COUNTRY must be present in the bundle, because toString
     * is called on the value; an empty value falls back to the locale's country. CALLING_ACTION
     * must be non-null as well.
     */
    @SuppressLint("SetJavaScriptEnabled")
	public void setup(View view, Bundle savedInstanceState)
    {
    	agreedToMychoiceTerms = bundle.getBoolean("AGREED_TO_MYCHOICE_TERMS", false);
        agreedToPrivacyTerms = bundle.getBoolean("AGREED_TO_PRIVACY_TERMS", false);
        agreedToUtaTerms = bundle.getBoolean("AGREED_TO_UTA_TERMS", false);
        checkboxEnabled = bundle.getBoolean("CHECKBOX_ENABLED", false);
        countryCode = bundle.getString("REGISTRATION_COUNTRY").toString().toUpperCase();
        callingAction = bundle.getString("CALLING_ACTION");
        
        scrollToBottomText = (TextView) getView().findViewById(R.id.scrollToBottomText);
        webviewsLayout = (LinearLayout) getView().findViewById(R.id.webviewsLayout);
        continueButton = (Button) getView().findViewById(R.id.continueButton);
        flipper = (ViewFlipper) getView().findViewById(R.id.urlFlipper);
        mychoice_checkboxLayout = (RelativeLayout) getView().findViewById(R.id.mychoice_checkboxLayout);
        privacy_checkboxLayout = (RelativeLayout) getView().findViewById(R.id.privacy_checkboxLayout);
        uta_checkboxLayout = (RelativeLayout) getView().findViewById(R.id.uta_checkboxLayout);
        scroll = (UPSScrollView) getView().findViewById(R.id.termsAndConditionsScrollView);
        scroll.setScrollViewListener(this);
        preface_required = (TextView) getView().findViewById(R.id.preface_required);
        preface_mychoice = (TextView) getView().findViewById(R.id.preface_mychoice);
        preface_privacy = (TextView) getView().findViewById(R.id.preface_privacy);
        preface_uta = (TextView) getView().findViewById(R.id.preface_uta);
        preface_intro = (TextView) getView().findViewById(R.id.preface_intro);
        preface_final = (TextView) getView().findViewById(R.id.preface_final);
        selectFooter = (RelativeLayout) getView().findViewById(R.id.selectFooter);
        if(Utils.isNullOrEmpty(countryCode)){
        	countryCode = AppValues.getLocale(callingActivity).getCountry();
        }
        languageCode = AppValues.getLocale(callingActivity).getLanguage();
        
        //Fall back to English when the locale is not a valid UTA locale.
        if (!Utils.isValidUtaLocale(countryCode, languageCode)) {
        		languageCode = "en";
                
        }
       
        myChoiceURL = Utils.getMyChoiceUrl(callingActivity);
        privacyURL = Utils.getPrivacyPolicyUrl(callingActivity, countryCode, languageCode);
        utaURL = Utils.getUTAUrl(callingActivity, countryCode, languageCode);
                                    
        if(mychoice_checkboxLayout!= null)
        {
        	mychoice_checkbox = (CheckBox) mychoice_checkboxLayout.findViewById(R.id.mychoice_checkbox);
        }
        if(privacy_checkboxLayout!= null)
        {
        	privacy_checkbox = (CheckBox) privacy_checkboxLayout.findViewById(R.id.privacy_checkbox);
        }
        if(uta_checkboxLayout!= null)
        {
        	uta_checkbox = (CheckBox) uta_checkboxLayout.findViewById(R.id.uta_checkbox);
        }
        
        // This path enables all three checkboxes without null checks, so the layout must contain
        // all three checkbox layouts whenever CHECKBOX_ENABLED is set.
        if (checkboxEnabled)
        {
        	mychoice_checkbox.setEnabled(true);
    		privacy_checkbox.setEnabled(true);
    		uta_checkbox.setEnabled(true);
    		scrollToBottomText.setVisibility(View.GONE);
        }
        
        // Each action chooses its documents, their order and the ordinal shown in each preface.
        // For example, REGISTRATION_ACTION shows privacy as first and UTA as second, while
        // HYBRID_ACTION shows myChoice, privacy and UTA as first, second and third.
        if (callingAction.equalsIgnoreCase("HYBRID_ACTION")) {
            urlList = Arrays.asList(myChoiceURL, privacyURL, utaURL);
            webviewList = Arrays.asList(R.id.mychoiceWebview, R.id.privacyWebview, R.id.utaWebview);
            preface_intro.setText(callingActivity.getString(R.string.ous_preface_intro_mychoice));
            preface_required.setText(callingActivity.getString(R.string.ous_preface_required_three));
            preface_mychoice.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_mychoice), callingActivity.getString(R.string.first), myChoiceURL)));
            preface_privacy.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_privacy), callingActivity.getString(R.string.second), privacyURL)));
            preface_uta.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_uta), callingActivity.getString(R.string.third), utaURL)));
            preface_mychoice.setVisibility(View.VISIBLE);
            preface_privacy.setVisibility(View.VISIBLE);
            preface_uta.setVisibility(View.VISIBLE);
            mychoice_checkboxLayout.setVisibility(View.VISIBLE);
            privacy_checkboxLayout.setVisibility(View.VISIBLE);
            uta_checkboxLayout.setVisibility(View.VISIBLE);
            // The restored states are set before the change listeners are attached below, so
            // restoring them does not call toggledListener.
            if (agreedToMychoiceTerms || agreedToPrivacyTerms || agreedToUtaTerms)
            {
            	mychoice_checkbox.setChecked(agreedToMychoiceTerms);
            	privacy_checkbox.setChecked(agreedToPrivacyTerms);
            	uta_checkbox.setChecked(agreedToUtaTerms);
            }
        } else if (callingAction.equalsIgnoreCase("ENROLLMENT_ACTION")) {
            urlList = Arrays.asList(myChoiceURL, privacyURL);
            webviewList = Arrays.asList(R.id.mychoiceWebview, R.id.privacyWebview);
            preface_intro.setText(callingActivity.getString(R.string.ous_preface_intro_mychoice));
            preface_required.setText(callingActivity.getString(R.string.ous_preface_required_two));
            preface_mychoice.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_mychoice), callingActivity.getString(R.string.first), myChoiceURL)));
            preface_privacy.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_privacy), callingActivity.getString(R.string.second), privacyURL)));
            preface_mychoice.setVisibility(View.VISIBLE);
            preface_privacy.setVisibility(View.VISIBLE);
            mychoice_checkboxLayout.setVisibility(View.VISIBLE);
            privacy_checkboxLayout.setVisibility(View.VISIBLE);
            mychoice_checkbox = ((CheckBox)getView().findViewById(R.id.mychoice_checkbox));
            privacy_checkbox = ((CheckBox)getView().findViewById(R.id.privacy_checkbox));
            if (agreedToMychoiceTerms || agreedToPrivacyTerms)
            {
            	mychoice_checkbox.setChecked(agreedToMychoiceTerms);
            	privacy_checkbox.setChecked(agreedToPrivacyTerms);
            }
            
        } else if (callingAction.equalsIgnoreCase("REGISTRATION_ACTION")) {
            urlList = Arrays.asList(privacyURL, utaURL);
            webviewList = Arrays.asList(R.id.privacyWebview, R.id.utaWebview);
            preface_privacy.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_privacy), callingActivity.getString(R.string.first), privacyURL)));
            preface_uta.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_uta), callingActivity.getString(R.string.second), utaURL)));
            preface_privacy.setVisibility(View.VISIBLE);
            preface_uta.setVisibility(View.VISIBLE);
            preface_required.setText(callingActivity.getString(R.string.ous_preface_required_two));
            privacy_checkboxLayout.setVisibility(View.VISIBLE);
            uta_checkboxLayout.setVisibility(View.VISIBLE);
            privacy_checkbox = ((CheckBox)getView().findViewById(R.id.privacy_checkbox));
            uta_checkbox = ((CheckBox)getView().findViewById(R.id.uta_checkbox));
            if (agreedToPrivacyTerms || agreedToUtaTerms)
            {
            	privacy_checkbox.setChecked(agreedToPrivacyTerms);
            	uta_checkbox.setChecked(agreedToUtaTerms);
            }
        } else if (callingAction.equalsIgnoreCase("UPDATED_UTA_ACTION")) {
        	urlList = Arrays.asList(utaURL);
        	webviewList = Arrays.asList(R.id.utaWebview);
        	preface_uta.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_uta), callingActivity.getString(R.string.first), utaURL)));
        	preface_uta.setVisibility(View.VISIBLE);
        	preface_required.setVisibility(View.GONE);
        	preface_final.setVisibility(View.GONE);
        	uta_checkboxLayout.setVisibility(View.VISIBLE);
        	uta_checkbox = ((CheckBox)getView().findViewById(R.id.uta_checkbox));
        	if (agreedToUtaTerms)
            {
            	uta_checkbox.setChecked(true);
            }
        } else if (callingAction.equalsIgnoreCase("UPDATED_MYCHOICE_ACTION")) {
        	urlList = Arrays.asList(myChoiceURL);
            webviewList = Arrays.asList(R.id.mychoiceWebview);
            preface_intro.setText(callingActivity.getString(R.string.ous_preface_intro_mychoice));
            preface_mychoice.setText(Html.fromHtml(String.format(callingActivity.getString(R.string.ous_preface_mychoice), callingActivity.getString(R.string.first), myChoiceURL)));
            preface_mychoice.setVisibility(View.VISIBLE);
            preface_required.setVisibility(View.GONE);
            preface_final.setVisibility(View.GONE);
            mychoice_checkboxLayout.setVisibility(View.VISIBLE);
            mychoice_checkbox = ((CheckBox)getView().findViewById(R.id.mychoice_checkbox));
            if (agreedToMychoiceTerms)
            {
            	mychoice_checkbox.setChecked(true);
            }
        }
        // Listeners are attached only after the checked states have been restored; from here on,
        // every user toggle is forwarded to toggledListener when one is registered.
        if (mychoice_checkbox != null)
        {
            mychoice_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
    				if (toggledListener != null)
    					toggledListener.toggledMychoiceTerms(isChecked);
                }             
    		});
        }
        if (privacy_checkbox != null)
        {
        	privacy_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
    				if (toggledListener != null)
    					toggledListener.toggledPrivacyTerms(isChecked);
                }             
    		});
        }
        if (uta_checkbox != null)
        {
        	uta_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
    				if (toggledListener != null)
    					toggledListener.toggledUtaTerms(isChecked);
                }             
    		});
        }
        
        // Each action checks only its own required boxes. For an action none of the branches
        // match, a tap does nothing, and a checkbox not required by the action is never read.
        continueButton.setOnClickListener(new View.OnClickListener() {

            
            @Override
            public void onClick(View arg0) {
                if(callingAction.equalsIgnoreCase("HYBRID_ACTION")) 
                {
                	if (mychoice_checkbox.isChecked() && privacy_checkbox.isChecked() && uta_checkbox.isChecked())
                		agreedListener.agreedToTerms();
                	else
                	{
                		Utils.showToast(callingActivity, R.string.acceptAllAgreements);
                	}
                } 
                else if (callingAction.equalsIgnoreCase("ENROLLMENT_ACTION")) {
                    if (mychoice_checkbox.isChecked() && privacy_checkbox.isChecked())
                    	agreedListener.agreedToTerms();
                	else
                	{
                		Utils.showToast(callingActivity, R.string.acceptAllAgreements);
                	}
                } 
                else if(callingAction.equalsIgnoreCase("REGISTRATION_ACTION")) 
                {
                	if (privacy_checkbox.isChecked() && uta_checkbox.isChecked())
                		agreedListener.agreedToTerms();
                	else
                	{
                		Utils.showToast(callingActivity, R.string.acceptAllAgreements);
                	}
                } 
                else if(callingAction.equalsIgnoreCase("UPDATED_UTA_ACTION"))
                {
                	if (uta_checkbox.isChecked())
                		agreedListener.agreedToTerms();
                	else
                	{
                		Utils.showToast(callingActivity, R.string.acceptAllAgreements);
                	}
                }
                else if(callingAction.equalsIgnoreCase("UPDATED_MYCHOICE_ACTION"))
                {
                	if (mychoice_checkbox.isChecked())
                		agreedListener.agreedToTerms();
                	else
                	{
                		Utils.showToast(callingActivity, R.string.acceptAllAgreements);
                	}
                }
            }
            
        });
        try {
            // Loads the pages 300 ms after setup, on the Handler of the calling thread. Each web
            // view reports back to this fragment through the WebViewListener callbacks.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if(urlList!= null) {
                    	   for (String url : urlList) {
                               // indexOf returns the first match, so two equal URLs both resolve
                               // to the first web view id.
                               UPSWebView upswebview = (UPSWebView) flipper.findViewById(webviewList.get(urlList.indexOf(url)));
                               if (upswebview != null) {
                                   upswebview.setOnWebViewListener(TermsAndConditionsFragment.this);
                                   upswebview.getSettings().setJavaScriptEnabled(true);
                                   upswebview.loadUrl(url);
                               }
                           }
                    }
                }
            }, 300);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    

    
  
    @Override
    public void onPageFinished2(UPSWebView web) {
    	// Each finished load counts once, so the splitters are added when the count first equals
    	// the number of URLs.
    	urlsLoaded++;
    	web.setVisibility(View.VISIBLE);
    	// indexOfChild returns -1 when the web view is not a direct child of webviewsLayout.
    	viewPositions.add(webviewsLayout.indexOfChild(web));

        if ((urlsLoaded == urlList.size()) && flipper != null) {
        	// Splitters are inserted from the highest index down, so each insertion leaves the
        	// lower indexes unchanged. For example, positions 0, 2 and 4 sort to 4, 2, 0; 4 is
        	// skipped because it is the last view, then a splitter goes in at 3 and another at 1.
        	Collections.sort(viewPositions,Collections.reverseOrder());
        	View splitter;
        	for (Integer pos: viewPositions) {
        	    if (pos != viewPositions.get(0)) {
        	    	splitter = inflater.inflate(R.layout.horizontal_splitter, webviewsLayout, false);
                	webviewsLayout.addView(splitter, pos+1);
        	        
        	    }
        	}
            // Moves the flipper to its next child only after every page has loaded.
            flipper.showNext();
        }

    }


	@Override
	public void onPageError(String message) {
		// Only the first error reaches closedListener; later errors are ignored while pageFailed
		// stays true.
		if(!pageFailed) {
    		closedListener.closedTerms(message);
    		pageFailed = true;
    	}
	}




	@Override
	public void onScrollToBottom() {
		//If web page is not completely loaded then simply return.
		for (String url : urlList) {
            UPSWebView upswebview = (UPSWebView) flipper.findViewById(webviewList.get(urlList.indexOf(url)));
            if((!upswebview.isPageLoaded()))
        		return;
    	}
		atBottom = true;
		enabledListener.checkboxEnabled();
		// Reuses onScrollUp to show the footer and, now that atBottom is true, to enable the
		// visible checkboxes.
		onScrollUp();
		scrollToBottomText.setVisibility(View.GONE);
		// The scroll is posted so it runs after the current message, once the footer visibility
		// change has been queued, and keeps the view at the very bottom.
		scroll.post(new Runnable() {
		    @Override
		    public void run() {
		        scroll.fullScroll(View.FOCUS_DOWN);
		    }
		});

	}


	@Override
	public void onScrollUp() {
		// The animation plays only when the footer is not already visible, so repeated upward
		// scrolls do not replay it.
		if(selectFooter.getVisibility() != View.VISIBLE)
    	{
    		final Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
    		selectFooter.startAnimation(bottomUp);
    		selectFooter.setVisibility(View.VISIBLE);
    	}
		
		if (atBottom)
		{
			// isShown is false when the layout or any ancestor is hidden, so boxes for documents
			// the current action does not use stay disabled.
			if (mychoice_checkbox != null && mychoice_checkboxLayout.isShown())
				mychoice_checkbox.setEnabled(true);
			if (privacy_checkbox != null && privacy_checkboxLayout.isShown())
				privacy_checkbox.setEnabled(true);
			if (uta_checkbox != null && uta_checkboxLayout.isShown())
				uta_checkbox.setEnabled(true);
		}
	}


	@Override
	public void onScrollDown() {
		// The footer is hidden with the slide-down animation only when it is not already gone.
		if(selectFooter.getVisibility() != View.GONE)
    	{
    		final Animation bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
    		selectFooter.startAnimation(bottomDown);
    		selectFooter.setVisibility(View.GONE);
    	}
	}


	/**
	 * Left empty; checkbox enabling is driven by onScrollToBottom.
	 */
	@Override
	public void onScrolledToBottom() {
		
	}

	/** Nothing changes when the scroll view is back at its top. */
	@Override
	public void onScrollToTop() {
	}
	
	
}
