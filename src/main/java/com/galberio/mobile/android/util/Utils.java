/*
 * Static helpers shared by the app's screens and service calls. They cover value formatting and
 * checks (amounts, phone numbers, postal codes, card numbers), lookups in bundled properties files
 * and resource arrays, toasts, dialogs and view animations, reads and writes of one private
 * preferences file, local broadcasts and analytics events, and JSON and SOAP request handling. The
 * class keeps no state of its own beyond four constant empty country lists; it reads and writes
 * the static settings in AppValues, the application data singleton and ServiceAccessToken. Before
 * sending, getSOAPResponse makes sure an access license number is set, and the URL builders feed
 * the terms and privacy screens.
 */
package com.galberio.mobile.android.util;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.TransitionDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.CountriesItem;
import com.galberio.mobile.android.collectionitems.StatesItem;
import com.galberio.mobile.android.common.AppActivityInfo;
import com.galberio.mobile.android.common.PostalTypeEnum;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.UsernameToken;
import unnamed.AppPreferences;
import com.galberio.mobile.constants.WebTrendsValues;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AddressBase;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.DCO.type.DCOCreditCardInformation;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.profile.type.CreditCard;
import com.galberio.mobile.webservices.security.ServiceAccessToken;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AddressSuggestionListener;
import unnamed.LanguageItem;
import unnamed.SoapTransport;

/**
 * Every member is static, so callers use the methods without an instance.
 */
public final class Utils {
    /**
     * Determine string name of credit card from credit card type code
     * @param String creditCardTypeCode
     * @return String
     */
	public static String getCreditCardNameFromType(String creditCardTypeCode)
	{
		// Seven codes are matched exactly, so " 01" or "1" fall through to the empty result; a
		// null code throws at the first equals call, so callers must pass a non-null value.
		String creditCardTypeName = "";
        if (creditCardTypeCode.equals("01"))
        	creditCardTypeName = "AMEX";
        else if (creditCardTypeCode.equals("06"))
        	creditCardTypeName = "VISA";
        else if (creditCardTypeCode.equals("07"))
        	creditCardTypeName = "BRAVO";
        else if (creditCardTypeCode.equals("08"))
        	creditCardTypeName = "DINERS CLUB";
        else if (creditCardTypeCode.equals("03"))
        	creditCardTypeName = "DISCOVER";
        else if (creditCardTypeCode.equals("04"))
        	creditCardTypeName = "MASTERCARD";
        else if (creditCardTypeCode.equals("05"))
        	creditCardTypeName = "OPTIMA";
		
		return creditCardTypeName;
	}

	public static boolean isNullOrEmpty(String in) {
		// Whitespace-only text counts as empty: "   " gives true, while " a " gives false.
		if (in == null || in.trim().equals(""))
			return true;
		else
			return false;
	}
	
	public static boolean isStringCorrectLength(String field, int minLength,int maxLength)
	{
		// The blank test trims the text, but the length bounds count the untrimmed text: ("ab", 2,
		// 4) is true, (" ab ", 2, 3) is false because four characters exceed 3, and a blank field
		// fails whatever the bounds.
		return (!isNullOrEmpty(field) && field.length() >= minLength && field.length() <= maxLength);
	}

	public static String getDrawableFromStatusCode(String statusCode, String colorCode){
		Properties drawableList = null;

		String drawable = "drawable/";
		String drawableName = null;
		
        try {
                drawableList = new Properties();
                // The table is read from the classpath beside this class on every call; if the
                // file is missing, load fails, the exception is only printed, and the empty table
                // leads to the default drawable below.
                InputStream inputStream = Utils.class.getResourceAsStream("drawables.properties");
                try {
                    drawableList.load(inputStream);
                } finally {
                    if (inputStream != null)
                        inputStream.close();
                }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        if((drawableList != null) && (!drawableList.isEmpty())){
        	// The status is trimmed before the lookup, so "5 " looks up Code_5, while a blank
        	// status looks up Code_EMPTY; the colour code is put in front of the value found, so
        	// colour "red_" and value "x" give "drawable/red_x". A null status throws at trim.
        	if(!isNullOrEmpty(statusCode.trim())){
        		String key = "Code_" + statusCode.trim();
               	if(drawableList.getProperty(key) != null)
               		drawableName = colorCode + drawableList.getProperty(key);
        	} else {
        		String key = "Code_" + "EMPTY";
        		if(drawableList.getProperty(key) != null)
        			drawableName = colorCode + drawableList.getProperty(key);
        	}
        }
        // Unknown codes and an unreadable file both end in the colour-prefixed voided name, so the
        // result always names a path under "drawable/".
        if(drawableName == null)
        	drawableName = colorCode + "billing_info_voided";
        
        return drawable + drawableName;
	}
	
	public static StatesItem[] getAllStatesArray(Context context) {
		StatesItem[] statesArray = null;
		Properties statesList = null;

		ArrayList<StatesItem> states = new ArrayList<StatesItem>();
		
        try {
                statesList = new Properties();
                // states.properties holds code=name pairs; each pair becomes one StatesItem built
                // as (name, code).
                InputStream inputStream = Utils.class.getResourceAsStream("states.properties");
        		try {
        			statesList.load(inputStream);
        		} finally {
        			if (inputStream != null)
        				inputStream.close();
        		}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        for (Object key : statesList.keySet()) {
        	String code = (String)key;
        	String name = statesList.getProperty(code);
        	StatesItem s = new StatesItem(name, code);
        	states.add(s);
        }
		
		// The list is sorted by StatesItem's own ordering, and only then is the placeholder
		// inserted, so it stays at index 0 whatever its text; its code "00" lets callers tell
		// "nothing picked" from a real state.
		Collections.sort(states);

		states.add(0, new StatesItem(context.getString(R.string.address_state), "00"));

		statesArray = states.toArray(new StatesItem[states.size()]);
		
		return statesArray;
	}

	public static StatesItem[] getAllProvincesArray(Context context) {
		StatesItem[] statesArray = null;
		ArrayList<StatesItem> states = new ArrayList<StatesItem>();
		
		// The two resource arrays are parallel: entry i of the codes belongs to entry i of the
		// names, so the names array must be at least as long as the codes array.
		String[] countryCodes = context.getResources().getStringArray(R.array.canadaProvinceCodes);
		String[] provinces = context.getResources().getStringArray(R.array.canadaProvinces);
		
		for(int i=0; i<countryCodes.length; i++){
			states.add(new StatesItem(provinces[i], countryCodes[i]));
		}
		
		Collections.sort(states);

		// As in getAllStatesArray, the "00" placeholder goes in after sorting so that it heads the
		// list.
		states.add(0, new StatesItem(context.getString(R.string.address_province), "00"));

		statesArray = states.toArray(new StatesItem[states.size()]);
		
		return statesArray;
	}
	
	/**
	 * Fade out the current view
	 */
	public static void fadeOut(Context context, View viewFadeOut) {
		Animation animFadeOut = AnimationUtils.loadAnimation(context,
				android.R.anim.fade_out);
		// The 1500 ms replaces the platform animation's own duration; getFadeOut, fadeIn and
		// getFadeIn use the same value.
		animFadeOut.setDuration(1500);
		viewFadeOut.startAnimation(animFadeOut);
		// The view is set GONE in the same call, not when the fade ends, so it stops taking layout
		// space at once.
		viewFadeOut.setVisibility(View.GONE);
	}
	/**
	 * Returns a fade out animation
	 */
	public static Animation getFadeOut(Context context) {
		Animation animFadeOut = AnimationUtils.loadAnimation(context,
				android.R.anim.fade_out);
		animFadeOut.setDuration(1500);
		return animFadeOut;
	}
	/**
	 * Fade in the current view
	 */
	public static void fadeIn(Context context, View viewFadeIn) {
		Animation animFadeOut = AnimationUtils.loadAnimation(context,
				android.R.anim.fade_in);
		animFadeOut.setDuration(1500);
		viewFadeIn.startAnimation(animFadeOut);
		// VISIBLE is set right after the fade starts, so the view takes its place in the layout
		// while it fades in.
		viewFadeIn.setVisibility(View.VISIBLE);
	}
	/**
	 * Returns a fade in animation
	 */
	public static Animation getFadeIn(Context context) {
		Animation animFadeIn = AnimationUtils.loadAnimation(context,
				android.R.anim.fade_in);
		animFadeIn.setDuration(1500);
		return animFadeIn;
	}
	/**
	 * Fade background color of the specified view
	 */
	public static void fadeBackgroundColor(Context context, View viewFadeBackgroundColor) {
		viewFadeBackgroundColor
				.setBackgroundResource(R.drawable.background_fade);
		// The cast needs background_fade to inflate to a TransitionDrawable; startTransition then
		// cross-fades from its first layer to its second over 10 seconds.
		TransitionDrawable transition = (TransitionDrawable) viewFadeBackgroundColor
				.getBackground();
		transition.setCrossFadeEnabled(true);
		transition.startTransition(10000);
	}
	/**
	 * Fade background color of the specified view
	 */
	public static void fadeBackgroundColor(Context context, View viewFadeBackgroundColor, int drawable ) {
		// Delegates with the same 10 000 ms that the two-argument version uses.
		fadeBackgroundColor(context, viewFadeBackgroundColor, drawable, 10000);
	}

	/**
	 * Fade background color of the specified view over the given time in milliseconds
	 */
	public static void fadeBackgroundColor(Context context, View viewFadeBackgroundColor, int drawable, int duration) {
		viewFadeBackgroundColor
				.setBackgroundResource(drawable);
		// The drawable resource passed in must inflate to a TransitionDrawable, or this cast
		// throws ClassCastException.
		TransitionDrawable transition = (TransitionDrawable) viewFadeBackgroundColor
				.getBackground();
		// With cross-fade on, the first layer fades out while the second fades in, instead of the
		// second being drawn over a fully opaque first.
		transition.setCrossFadeEnabled(true);
		transition.startTransition(duration);
	}

	/**
	 * Marks a field in error: its background fades from the first of the given drawables, or
	 * from the error fade when none is given.
	 */
	public static void highlightError(Context context, View view, int[] drawables) {
		// Only the first entry is used. An empty array falls back to the error fade, and a null
		// array throws at the length check.
		fadeBackgroundColor(context, view, drawables.length > 0 ? drawables[0] : R.drawable.background_error_fade);
	}

	 /** Get color resource based on supplied status code
	    *
	    * @param String statusCode
	    * @return int 
	    */
	public static int getTrackStatusColor(String statusCode) {
		int colorID;

		// The codes fall into three lists that are tested in order (blue, then green, then
		// yellow), and anything else, unknown codes included, gets the grey shade. Matching is
		// exact and case-sensitive, so "m" is grey while "M" is blue; a null code throws.
		if (statusCode.equals("003")
				|| statusCode.equals("045")
				|| statusCode.equals("M")) {
			colorID = R.color.blue_color;
		} else if (statusCode.equals("005")
				|| statusCode.equals("006")
				|| statusCode.equals("010")
				|| statusCode.equals("011")
				|| statusCode.equals("012")
				|| statusCode.equals("014")
				|| statusCode.equals("016")
				|| statusCode.equals("017")
				|| statusCode.equals("019")
				|| statusCode.equals("021")
				|| statusCode.equals("025")
				|| statusCode.equals("026")
				|| statusCode.equals("028")
				|| statusCode.equals("034")
				|| statusCode.equals("035")
				|| statusCode.equals("036")
				|| statusCode.equals("038")
				|| statusCode.equals("039")
				|| statusCode.equals("040")
				|| statusCode.equals("042")
				|| statusCode.equals("044")
				|| statusCode.equals("I")
				|| statusCode.equals("D")
				|| statusCode.equals("R")
				|| statusCode.equals("P")
				|| statusCode.equals("O")
				|| statusCode.equals("063")) {
			colorID = R.color.green_color;
		} else if (statusCode.equals("013")
				|| statusCode.equals("018")
				|| statusCode.equals("020")
				|| statusCode.equals("022")
				|| statusCode.equals("023")
				|| statusCode.equals("024")
				|| statusCode.equals("027")
				|| statusCode.equals("029")
				|| statusCode.equals("030")
				|| statusCode.equals("032")
				|| statusCode.equals("033")
				|| statusCode.equals("041")
				|| statusCode.equals("046")
				|| statusCode.equals("047")
				|| statusCode.equals("048")
				|| statusCode.equals("049")
				|| statusCode.equals("050")
				|| statusCode.equals("051")
				|| statusCode.equals("052")
				|| statusCode.equals("053")
				|| statusCode.equals("054")
				|| statusCode.equals("055")
				|| statusCode.equals("056")
				|| statusCode.equals("057")
				|| statusCode.equals("058")
				|| statusCode.equals("059")
				|| statusCode.equals("060")
				|| statusCode.equals("061")
				|| statusCode.equals("062")
				|| statusCode.equals("064")
				|| statusCode.equals("065")
				|| statusCode.equals("066")
				|| statusCode.equals("067")
				|| statusCode.equals("068")
				|| statusCode.equals("E")) {
			colorID = R.color.yellow_color;
		} else {
			colorID = R.color.gray_shade_2;
		}

		return colorID;
	}
	
	  /** returns cod type description
	    * @param String code
	   */
	 public static int getCODDescription(String code) {
		 
		 // -1 marks an unknown code. The ten codes "00" to "09" map to string resources and
		 // anything else returns -1, which callers must check before passing the result to
		 // getString.
		 int descriptionId = -1;
		 
		 if (code.equals("00"))
			 descriptionId = R.string.cod_type_00;
		 else if (code.equals("01"))
			 descriptionId = R.string.cod_type_01;
		 else if (code.equals("02"))
			 descriptionId = R.string.cod_type_02;
		 else if (code.equals("03"))
			 descriptionId = R.string.cod_type_03;
		 else if (code.equals("04"))
			 descriptionId = R.string.cod_type_04;
		 else if (code.equals("05"))
			 descriptionId = R.string.cod_type_05;
		 else if (code.equals("06"))
			 descriptionId = R.string.cod_type_06;
		 else if (code.equals("07"))
			 descriptionId = R.string.cod_type_07;
		 else if (code.equals("08"))
			 descriptionId = R.string.cod_type_08;
		 else if (code.equals("09"))
			 descriptionId = R.string.cod_type_09;
		 
		 return descriptionId;
	 }
		 
	 /** Mask all but the last four digits of a credit card number
	  * 
	  * @param String str
	  * @return String
	  */
	public static String maskCardNumber(String str) {
		// Each position before the last four is replaced by "x", so "1234567890123456" becomes
		// "xxxxxxxxxxxx3456". Strings of four characters or fewer come back unchanged, and
		// separators in the input are masked like digits; a null input throws.
		final StringBuffer buf = new StringBuffer(str);
		for (int i = 0; i < str.length() - 4; i++) {
			buf.replace(i, i + 1, "x");
		}
		return buf.toString();
	}
	
	/** convert special characters to their HTML representation
	 * @param string
	 * @return String
	 */
	public static String specialToHtml(String strInput) {
		StringBuilder strSpecial = null;
		Properties specialCharactersList = null;
		try {
			if (strInput != null) {
				strSpecial = new StringBuilder();
				specialCharactersList = new Properties();
		        // specialCharacters.properties maps a single character (the key) to its HTML form
		        // (the value); the table is read again on every call.
		        InputStream inputStream = Utils.class.getResourceAsStream("specialCharacters.properties");
				try {
					specialCharactersList.load(inputStream);
				} finally {
					if (inputStream != null)
						inputStream.close();
				}

				// Each input character is compared, case-insensitively, with every key and
				// replaced by the first matching value; characters with no match are copied as
				// they are. The inner loop scans the whole table for each character, so the cost
				// grows with input length times table size.
				for (int pos = 0; pos < strInput.length(); pos++) {
					String stringValue = String.valueOf(strInput.charAt(pos));
					boolean flag = false;
					for (Object key : specialCharactersList.keySet()) {
						String code = (String) key;
						String name = specialCharactersList.getProperty(code);
						if (code.equalsIgnoreCase(stringValue)) {
							strSpecial.append(name);
							flag = true;
							break;
						}
					}
					if (!flag)
						strSpecial.append(stringValue);
				}
				return strSpecial.toString();
			} else {
				return strInput;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failure while reading the table or converting the text ends in null, not in the
		// original text; a null input has already returned null from the branch above.
		return null;
	}
	
	 public static String HtmlToString(String string)
	 {
		 Properties specialCharactersList = null;
		 String st = string;
		 try
		 {
			 specialCharactersList = new Properties();
			 InputStream inputStream = Utils.class.getResourceAsStream("specialCharacters.properties");
			 try {
				 specialCharactersList.load(inputStream);
			 } finally {
				 if (inputStream != null)
					 inputStream.close();
			 }
		 }
		 catch (Exception e)
		 {
			 e.printStackTrace();
		 }
		 
		 if (st != null)
		 {
			 // This reverses specialToHtml: each table value found anywhere in the text is
			 // replaced by its key, one table entry at a time. If the table could not be read it
			 // is empty and the text comes back unchanged; null passes through as null.
			 for (Object key : specialCharactersList.keySet())
			 {
				 String code = (String) key;
				 String name = specialCharactersList.getProperty(code);
				 
				 st = st.replace(name, code);
			 }
			 return st;
		 }
		 else
		 {
			 return st;
		 }
	 }

	/**
	 * method to simplify intents
	 * 
	 * @param packageContext
	 * @param cls
	 * @return Intent
	 */
	public static Intent getIntent(Context packageContext, Class<?> cls) {

		Intent i = new Intent(packageContext, cls);
		return i;
	}

	/**
	 * method to check locale
	 * 
	 * @param context
	 * @return boolean
	 */
	public static boolean isUSLocale(Context context) {
		// Both parts must match: en_US gives true, while en_GB and es_US give false.
		if ((AppValues.getLocale(context).getCountry().equalsIgnoreCase("US"))
				&& (AppValues.getLocale(context).getLanguage()
						.equalsIgnoreCase("en")))
			return true;
		else
			return false;
	}

	public static boolean isValidEmailAddress(final String emailAddress)
	{
		boolean validEmailPatternMatch = false;
		try {
		// The address needs a local part of word characters, dots or hyphens, then one or more
		// domain labels that each end in a dot, then a final label of two to four letters, in any
		// case. A six-letter final label or a host without a dot fails. A null address throws
		// inside the matcher, and the empty catch turns that into false.
		Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
		Matcher emailMatcher = emailPattern.matcher(emailAddress);
		validEmailPatternMatch = emailMatcher.matches();
		}
		catch (Exception e)
		{}
		return validEmailPatternMatch;
		} 
	
	public static boolean isValidPostalCode(final String postalCode)
	{
		// Three shapes are accepted: five digits ("12345"), five and four digits joined by a
		// hyphen ("12345-6789"), or nine digits ("123456789"). Anything else, including letters or
		// spaces, is rejected.
		boolean validPostalCodePattern = DateTimeUtils.isInFormat(postalCode,"(\\d\\d\\d\\d\\d)") ||
		            					 DateTimeUtils.isInFormat(postalCode,"(\\d\\d\\d\\d\\d-\\d\\d\\d\\d)") ||
		            					 DateTimeUtils.isInFormat(postalCode,"(\\d\\d\\d\\d\\d\\d\\d\\d\\d)");
		            					
		return validPostalCodePattern;
	}

	/** Device is 7-inch tablet?
	* @param appContext App Context
	* @return boolean The result true/false
	*/
	public static boolean isTabletDevice (Context appContext) {

	boolean isTablet = false;

	// smallestScreenWidthDp exists only from Honeycomb MR2 onward, so older devices are never
	// reported as tablets. A device whose smallest width is 411 dp gives false, and one at 600 dp
	// or more gives true.
	if (AppValues.androidVersion >= Build.VERSION_CODES.HONEYCOMB_MR2) {
	// Device running Honeycomb or higher
			Configuration config = appContext.getResources().getConfiguration();
			if (config.smallestScreenWidthDp >= 600) {
			isTablet = true;
			}
	}

	return isTablet;
	}
	
	public static Double formatDouble(String in,Context context){
		Double value = null;
		try{
    		// Returns null, not zero, when the text is null or is not a number, so callers must
    		// check the result before unboxing it.
    		value = Double.parseDouble(in);
    		
    	}
        catch (Exception e)
        {
        	e.printStackTrace();
        }
		return value;
	}
	
	public static String formatCharges(String in,Context context){
		String value = "";
    	// The pattern forces two decimals and drops a leading zero: "12.5" becomes "12.50", "0.5"
    	// becomes ".50" and "0" becomes ".00". Text that is not a number leaves the result as "".
    	// The decimal separator follows the default locale.
    	DecimalFormat df = new DecimalFormat("#.00"); 
    	try{
    		Double doubleValue = Double.parseDouble(in);
    		if(doubleValue.doubleValue() == 0.0)
    			doubleValue = formatDouble(in,context);
    		value = df.format(doubleValue);
    	}
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    	return value;
	}
	
	public static String formatAmount(String eAmount,Context context){
		Double value = 0.0;
		String formattedCharge = "";
    	try{
    		// Blank or unparsable amounts stay at 0.0, so they are shown as zero with two decimals
    		// rather than as an empty string.
    		if(!isNullOrEmpty(eAmount)){
    			value = Double.parseDouble(eAmount);
    		}
    	
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        try
        {
        // Grouping and separators follow AppValues.locale, with exactly two decimals: 1234.5 gives
        // "1,234.50" in a US locale and "1.234,50" in a German one.
        NumberFormat formatter = NumberFormat.getInstance(AppValues.locale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        formattedCharge = formatter.format(value);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        return formattedCharge;
	}
	
	public static String formatAmount(Double eAmount,Context context){
		String formattedCharge = "";
        try
        {
        NumberFormat formatter = NumberFormat.getInstance(AppValues.locale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        // A null amount makes format throw, and the catch leaves the empty string.
        formattedCharge = formatter.format(eAmount);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        return formattedCharge;
	}
	
	public static CreditCardInformation getCreditCardInfo (CreditCard creditcard){
		CreditCardInformation cardInfo = new CreditCardInformation();
        // The card's displayable number fills the card number and its card id fills the tokenized
        // number; the other fields are copied across one to one.
        cardInfo.setCardNumber(creditcard.getDisplayableNumber());
        cardInfo.setCardType(creditcard.getCardType());
        cardInfo.setExpirationMonth(creditcard.getExpireMonth());
        cardInfo.setExpirationYear(creditcard.getExpireYear());
        cardInfo.setTokenizedNumber(creditcard.getCardId());
        cardInfo.setDefaultPaymentOption(creditcard.isDefaultPaymentOption());
        
        return cardInfo;
	}
	
	/** sets the list view height to the total height of its children **/
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			// Each row is measured no wider than the list and with unbounded height, so every row
			// reports its full natural height.
			int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.AT_MOST);
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
				totalHeight += listItem.getMeasuredHeight();
			}

			LayoutParams params = listView.getLayoutParams();
			// The row heights are summed and one divider is added between each pair of rows: three
			// rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px. Nothing changes when
			// the list has no adapter.
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
	}
	
	public static void disableConnectionReuseIfNecessary() {
		  // disable HTTP connection reuse on older Android versions
		  if (AppValues.androidVersion < Build.VERSION_CODES.GINGERBREAD_MR1) {
		      // http.keepAlive is a process-wide system property read by the platform's HTTP
		      // stack, so it affects every later connection, not only the next request. Newer
		      // versions are left alone.
		      System.setProperty("http.keepAlive", "false");
		  }
		}
	
	/** sets the web trends cookie to shared prefs **/
	public static void saveWebTrendsCookieToSharedPreferences(Context context) {
		 // Stores the current value of WebTrendsValues.webTrendsCookie; commit writes
		 // synchronously on the calling thread.
		 SharedPreferences prefs = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
		 prefs.edit().putString("WTCookie", WebTrendsValues.webTrendsCookie).commit();
	}
	
	public static boolean isNullOrEmpty(ClearableEditText field) {
		boolean isNull = true;
		// Works like isNullOrEmpty(String): a null field, or text that trims to nothing, counts as
		// empty.
		if (field != null && field.getText().toString() != null) {
			if (!field.getText().toString().trim().equals("")) {
				isNull = false;
			}
		}
		return isNull;
	}
	
	public static boolean isReconnecting(String operationMode) {
		boolean reconnect = false;
		// The comparison ignores case, so "retry" and "Retry" both count; a null mode throws.
		if (operationMode.equalsIgnoreCase("RETRY")) {
			reconnect = true;
		}
		return reconnect;
	}
	
	public static boolean isNonUSMember(String countryCode) {
		// Exact, case-sensitive comparison: "us" counts as non-US, and null throws.
		return !countryCode.equals("US");
	}
	
	public static void saveToSharedPreferences(Context context, String key, String value){
		if(context != null)
		{
			// All the save and remove helpers write to the same private preferences file, so a key
			// saved here is read back by getSharedPreferenceValue. A null context makes the call
			// do nothing; commit is synchronous and its result is ignored.
			SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			try {
				editor.putString(key, value);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void saveToSharedPreferences(Context context, String key, boolean value){
		if(context != null)
		{
			SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			try {
				editor.putBoolean(key, value);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void saveToSharedPreferences(Context context, String key, long value){
		if(context != null)
		{
			SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			try {
				editor.putLong(key, value);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void removeFromSharedPreferences(Context context, String key){
		if(context != null)
		{
			SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			try {
				editor.remove(key);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static int dpToPx(Context context, int dp) {
		float mDensity = context.getResources().getDisplayMetrics().density;
        // The result is dp times the display density, rounded: 60 dp at density 2.0 gives 120 px,
        // and 5 dp at density 1.5 gives 7.5, which rounds to 8.
        return Math.round((float)dp * mDensity);
    }
	
	public static void saveFacebookLoginToPreferences(Context context){
		if(context != null)
		{
			SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// The flag is set and the stored user id, password and keep-logged-in choice are
			// removed in one commit, so after this call the file never holds both the social login
			// flag and saved credentials.
			try {
				editor.putBoolean("FacebookLoggedIn", true);
				editor.remove("keepLoggedIn");
				editor.remove("usrId");
				editor.remove("password");
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static boolean isBlockedCookieLTExpired(Context context) {
		boolean isExpired = true;
		SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
		// CookieLifeTime holds an expiry instant in milliseconds since the epoch. The default 0,
		// used when nothing was stored, means expired.
		long cookieExpTime = settings.getLong("CookieLifeTime",0);
		
		if(cookieExpTime == 0){
			isExpired = true;
		}else{
			Calendar cal = Calendar.getInstance();
			long now = cal.getTime().getTime();
				
			// The cookie counts as not expired only while the current time is still before the
			// stored instant, that is while the difference is negative; from that instant on the
			// default true stands.
			long diff = now - cookieExpTime;
				
			if(diff < 0 || cookieExpTime == 0){
				isExpired= false;
			}
		}
		return isExpired;
	}
	
	public static void showToast(Context context, String message){
		// Nothing is shown for blank text. The message is parsed as HTML and its links are made
		// tappable, and the toast uses the custom layout, stays for the long duration and sits at
		// the top centre, 60 dp down. Any failure is printed and the toast is skipped; creating a
		// Toast on a thread without a looper is one such failure.
		if(!isNullOrEmpty(message)){
			try{
				Toast toastMessage = new Toast(context);
				View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message_layout, null, false);
				TextView messageText = (TextView) layout.findViewById(R.id.messageText);
				messageText.setText(Html.fromHtml(message));
				messageText.setMovementMethod(LinkMovementMethod.getInstance());
				
				toastMessage.setView(layout);
				toastMessage.setDuration(Toast.LENGTH_LONG);
				toastMessage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dpToPx(context, 60));
				toastMessage.show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public static void showToast(Context context,int messageId){
		try{
			Toast toastMessage = new Toast(context);
			View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message_layout, null, false);
			TextView messageText = (TextView) layout.findViewById(R.id.messageText);
			// The string resource is parsed as HTML, as in the String variant, but there is no
			// blank check, so an empty resource still shows an empty toast.
			messageText.setText(Html.fromHtml(context.getString(messageId)));
			messageText.setMovementMethod(LinkMovementMethod.getInstance());
			
			toastMessage.setView(layout);
			toastMessage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dpToPx(context, 60));
			toastMessage.setDuration(Toast.LENGTH_LONG);
			toastMessage.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void showToast(Context context, Spanned messageSpanned){
		if(messageSpanned != null){
			try{
				Toast toastMessage = new Toast(context);
				View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message_layout, null, false);
				TextView messageText = (TextView) layout.findViewById(R.id.messageText);
				// Styled text is set as it is, without HTML parsing; a null message shows nothing.
				messageText.setText(messageSpanned);
				messageText.setMovementMethod(LinkMovementMethod.getInstance());
				
				toastMessage.setView(layout);
				toastMessage.setDuration(Toast.LENGTH_LONG);
				toastMessage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dpToPx(context, 60));
				toastMessage.show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public static void showToast(Context context, String message, boolean displayError){
		if(!isNullOrEmpty(message)){
			try{
				Toast toastMessage = new Toast(context);
				View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message_layout, null, false);
				TextView messageText = (TextView) layout.findViewById(R.id.messageText);
				// The error icon in the custom layout is made visible only when requested;
				// otherwise it keeps the visibility the layout gives it.
				if(displayError){
					View errorImage = layout.findViewById(R.id.errorImage);
					errorImage.setVisibility(View.VISIBLE);
				}
				messageText.setText(Html.fromHtml(message));
				messageText.setMovementMethod(LinkMovementMethod.getInstance());
				
				toastMessage.setView(layout);
				toastMessage.setDuration(Toast.LENGTH_LONG);
				toastMessage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dpToPx(context, 60));
				toastMessage.show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public static void showToast(Context context,int messageId, boolean displayError){
		try{
			Toast toastMessage = new Toast(context);
			View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message_layout, null, false);
			TextView messageText = (TextView) layout.findViewById(R.id.messageText);
			if(displayError){
				View errorImage = layout.findViewById(R.id.errorImage);
				errorImage.setVisibility(View.VISIBLE);
			}
			// As in the other resource variant, the text is not checked for blank before it is
			// shown.
			messageText.setText(Html.fromHtml(context.getString(messageId)));
			messageText.setMovementMethod(LinkMovementMethod.getInstance());
			
			toastMessage.setView(layout);
			toastMessage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dpToPx(context, 60));
			toastMessage.setDuration(Toast.LENGTH_LONG);
			toastMessage.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void showToast(Context context, Spanned messageSpanned, boolean displayError){
		if(messageSpanned != null){
			try{
				Toast toastMessage = new Toast(context);
				View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_message_layout, null, false);
				TextView messageText = (TextView) layout.findViewById(R.id.messageText);
				if(displayError){
					View errorImage = layout.findViewById(R.id.errorImage);
					errorImage.setVisibility(View.VISIBLE);
				}
				// The error icon works as in the String variant, and the text is set without HTML
				// parsing.
				messageText.setText(messageSpanned);
				messageText.setMovementMethod(LinkMovementMethod.getInstance());
				
				toastMessage.setView(layout);
				toastMessage.setDuration(Toast.LENGTH_LONG);
				toastMessage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dpToPx(context, 60));
				toastMessage.show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public static void showPrivacyPolicy(AppBase context) {
		
		Locale locale = AppValues.getLocale(context);
		
		String country = locale.getCountry();
		String language = locale.getLanguage();
		
		// Picks a country and language pair the policy page serves. English falls back to US
		// unless the country is US, GB or CA, and French falls back to FR unless it is CA or FR.
		// Any other language is kept only when its code equals the country code, as "de"/"DE" or
		// "it"/"IT", and otherwise becomes en/US. So es_MX gives en/US and fr_BE gives fr/FR.
		if (language.equalsIgnoreCase("en")) {
			if (!(country.equalsIgnoreCase("US")) && !(country.equalsIgnoreCase("GB")) && !(country.equalsIgnoreCase("CA"))) {
				country = "US";
			}
		} else if (language.equalsIgnoreCase("fr")) {
			if (!(country.equalsIgnoreCase("CA")) && !(country.equalsIgnoreCase("FR"))) {
				country = "FR";
				language = "fr";
			}
		} else {
			if (!(language.equalsIgnoreCase(country))) {
				country = "US";
				language = "en";
			}
		}
		
        // getPrivacyPolicyUrl already ends with "?platform", so the URL is opened as it is.
        String url = getPrivacyPolicyUrl(context, country.toLowerCase(), language.toLowerCase());
        String platform = AppValues.platformString;
        // The page opens in whatever app handles ACTION_VIEW; the context is an activity, so no
        // new-task flag is needed.
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        context.startActivity(i);
    }
	
	/**
     * Stores an empty license key in preferences and sets the access license number,
     * falling back to the configured access key for the current domain
     * @return licensekey
     */
    public static String getLicenseKey(Context context) {
        String licenseKey =  "";
        // An empty key is written under WSLicenseKey, so later reads of that preference, as in
        // getSOAPResponse, find it empty too.
        SharedPreferences.Editor edit = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE).edit();
        edit.putString("WSLicenseKey", licenseKey);
        edit.commit();

        ServiceAccessToken.setAccessLicenseNumber(licenseKey);
        // The local key is always the empty literal, so this branch always runs. The access
        // license number ends up as the production key when the configured service domain equals
        // the production domain, and as the UAT key otherwise; the method still returns "".
        if (Utils.isNullOrEmpty(licenseKey)) {
            if ((AppValues.wsDomain).equals(context.getString(R.string.prod_ws_domain)))
                ServiceAccessToken.setAccessLicenseNumber(context.getString(R.string.prod_ws_access_key));
            else
                ServiceAccessToken.setAccessLicenseNumber(context.getString(R.string.uat_ws_access_key));
        }
        return licenseKey;
    }

    /**
     * Determine if the collection 'subset' is a subset of collection 'superset'.
     */
    public static boolean isSubsetOf(final Collection<String> subset, final Collection<String> superset) {
            // An empty subset returns true. Each element of the subset is checked on its own,
            // duplicates included, and contains follows the superset's own equality rules.
            for (String string : subset) {
                    if (!superset.contains(string)) {
                            return false;
                    }
            }
            return true;
    }
    
    public static String removeHyphens(String value) {
		return value.replace("-","");
	}
    
    public static String removeSpace(String value) {
		return value.replace(" ","");
	}

	public static String removeOpeningBracket(String value) {
		return value.replace("(","");
	}
	
	public static String removeClosingBracket(String value) {
		return value.replace(")","");
	}
	
	public static String hyphenatePostalCode(String value) {
		String number = value;
		// Only a nine-character value without a hyphen is split after its fifth character, so
		// "123456789" becomes "12345-6789"; "12345" and "12345-6789" come back unchanged.
		if(value.length() == 9 && !value.contains("-")) {
			number = value.substring(0, 5)
					+ "-" + value.substring(5);
		}
		return number;
	}
	
	public static String formatPhoneNumber(String value) {
		String number = value;
		try{
			// Ten digits become 3-3-4 ("1234567890" gives "123-456-7890"), and eleven digits
			// starting with 1 become 1-3-3-4 ("11234567890" gives "1-123-456-7890"). Other values
			// are returned as given.
			if(DateTimeUtils.isInFormat(number, "(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")){
				number = String.format("%s-%s-%s",
	    			number.substring(0, 3), 
	    			number.substring(3, 6), 
	    			number.substring(6, 10));
			}else if(DateTimeUtils.isInFormat(number, "([1]\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")){
				number = String.format("%s-%s-%s-%s",
		    			number.substring(0, 1),
		    			number.substring(1, 4), 
		    			number.substring(4, 7),
		    			number.substring(7, 11));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return number;
	}
	
	public static String formatSMSNumber(String value) {
		String number = value;
		// Hyphens are removed only from the working copy. The ten-digit test checks the value as
		// given, so only an unhyphenated ten-digit number gains the leading 1: "1234567890"
		// becomes "11234567890" and then "1-123-456-7890". The eleven-digit test checks the
		// hyphen-free copy, so "1-123-456-7890" also ends as "1-123-456-7890"; other values come
		// back unchanged.
		String phoneNumber = removeHyphens(value);
		
		if(DateTimeUtils.isInFormat(number, "(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")){
			phoneNumber = "1" + phoneNumber;
		}
		if(DateTimeUtils.isInFormat(phoneNumber, "([1]\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")){
			number = String.format("%s-%s-%s-%s",
	    			phoneNumber.substring(0, 1),
	    			phoneNumber.substring(1, 4),
	    			phoneNumber.substring(4, 7),
	    			phoneNumber.substring(7, 11));
		}
		
		return number;
	}
    
    public static boolean isStaffedLocation(String leaveAtSelected) {
		boolean isStaffed = false;
		
		if(!isNullOrEmpty(leaveAtSelected)) {
			// Five option codes count as staffed. The comparison is exact, and blank or null input
			// never counts.
			if (leaveAtSelected.equals("ZG") ||
				leaveAtSelected.equals("M9") ||
				leaveAtSelected.equals("M6") ||
				leaveAtSelected.equals("M4") ||
				leaveAtSelected.equals("ZH")) {
				isStaffed = true;
			}
		}
		
		return isStaffed;
	}
    
    public static void setupUtaTermsDialog(final AppBase context, OnClickListener onClickListener, OnClickListener onClickListener2) {
    	View layout = LayoutInflater.from(context).inflate(R.layout.terms_conditions_layout, null, false);
    	
    	TextView layoutText = (TextView) layout.findViewById(R.id.layout_text);
    	layoutText.setText(R.string.LEGAL_AGREEMENT_UPDATED);
    	TextView textView = (TextView) layout.findViewById(R.id.checkboxText);
    	
    	// The link points to the technology agreement for the app locale's country and language;
    	// getUTAUrl lowercases them and adds the platform query.
    	String termsOfUseLink = String.format("<a href=\"%s\">%s</a>", getUTAUrl(context, AppValues.getLocale(context).getCountry(), AppValues.getLocale(context).getLanguage()), context.getResources().getString(R.string.technology_agreement));
    	
    	// The agreement string is formatted with two arguments in this order: the Continue label,
    	// then the HTML link built above.
    	String checkboxText = context.getResources().getString(R.string.mychoice_terms_agreement,
		context.getString(R.string.cont), termsOfUseLink);
		 
		textView.setText(Html.fromHtml(checkboxText));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
    	builder.setTitle(R.string.login_tab_header);
    	
    	// Both terms dialogs inflate the same layout and hand the prepared view to
    	// showTermsDialog, which adds the buttons and the checkbox rule.
    	showTermsDialog(layout, builder, onClickListener,
				onClickListener2);
    }
    
    /**
     * A property of the country from country_format.properties (key.country, as "pp.US", its telephone
     * code); empty where the country has none.
     */
    public static String getCountryProperty(Context context, String countryCode, String key) {
    	// A new reader loads the asset file on each call, and a missing key gives "".
    	return new AssetsPropertyReader(context).getProperties("country_format.properties").getProperty(key + "." + countryCode, "");
    }

    /** The signed-in user's data changed: the open screens hear the session event and load it again. */
    public static void refreshApp(AppBase context) {
    	LoginUtils.updateLoginState(context);
    }

    public static void setupMCTermsDialog(final AppBase context, OnClickListener onClickListener, OnClickListener onClickListener2) {
    	View layout = LayoutInflater.from(context).inflate(R.layout.terms_conditions_layout, null, false);
    	
    	TextView layoutText = (TextView) layout.findViewById(R.id.layout_text);
    	layoutText.setText(context.getString(R.string.mychoiceTermsConditionsText));
    	String termsOfUseLink = String.format("<a href=\"%s\">%s</a>", getMyChoiceUrl(context), context.getString(R.string.service_terms));
    	
    	TextView textView = (TextView) layout.findViewById(R.id.checkboxText);
    	String checkboxText = context.getResources().getString(R.string.mychoice_terms_agreement,
		context.getString(R.string.cont), termsOfUseLink);
		 
		textView.setText(Html.fromHtml(checkboxText));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
    	builder.setTitle(R.string.acceptServiceTerms);
    	
    	showTermsDialog(layout, builder, onClickListener,
				onClickListener2);
	}

	private static void showTermsDialog(View layout,
			AlertDialog.Builder builder, OnClickListener onClickListener,
			OnClickListener onClickListener2) {
		builder.setPositiveButton(R.string.cont, onClickListener);
    	builder.setNegativeButton(R.string.cancel_button_text, onClickListener2);
    	
    	builder.setView(layout);
    	
    	final AlertDialog dialog = builder.create();
    	dialog.show();
    	// getButton returns null until the dialog has been shown, so the positive button can only
    	// be disabled after show(). It stays disabled until the box is ticked.
    	dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
    	
    	CheckBox checkBox = (CheckBox) layout.findViewById(R.id.termsAndConditions_checkbox);
    	checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    	{
	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	        {
	            // Unticking disables Continue again, so the button is enabled exactly while the
	            // box is ticked. The listeners passed in run only when their buttons are tapped;
	            // this method does not store the choice.
	            if (isChecked) {
	            	dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
	            } else {
	            	dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
	            }
	        }
    	});
	}

	public static String getUTAUrl(AppBase context, String countryCode, String languageCode) {
		UPSMobileApplicationData sharedAppData = UPSMobileApplicationData
				.getInstance();

		String targetURL = sharedAppData.getUtaURL();
		
		// The URL configured in the shared application data is used when it is a well-formed web
		// URL; otherwise the fixed page address is filled in with the lowercased country and
		// language codes.
		if (Utils.isNullOrEmpty(targetURL) || !Patterns.WEB_URL.matcher(targetURL).matches()) {
			targetURL = String
					.format("http://www.carrier.example/content/%s/%s/uta/legal.html",
							countryCode.toLowerCase(),
							languageCode.toLowerCase());
		}

		// Spaces are removed from the platform string so the query stays a single token, and the
		// suffix is added whether the URL was configured or built here.
		return targetURL + "?" + Utils.removeSpace(AppValues.platformString);
	}
	
	public static String getMyChoiceUrl(AppBase context) {
		UPSMobileApplicationData sharedAppData = UPSMobileApplicationData
				.getInstance();

		String targetURL = sharedAppData.getMyChoiceURL();

		// Unlike the other two builders, a configured MyChoice URL is only checked for blankness,
		// not for URL shape, and the fallback always uses the app locale.
		if (Utils.isNullOrEmpty(targetURL)) {
			targetURL = String
					.format("http://www.carrier.example/content/%s/%s/tracking/tracking/mychoice_termsofuse.html",
							AppValues.getLocale(context).getCountry().toLowerCase(),
							AppValues.getLocale(context).getLanguage().toLowerCase());
		}

		return targetURL + "?" + Utils.removeSpace(AppValues.platformString);
	}

	public static String getPrivacyPolicyUrl(AppBase context, String countryCode, String languageCode) {
		
		UPSMobileApplicationData sharedAppData = UPSMobileApplicationData
				.getInstance();

		String targetURL = sharedAppData.getPrivacyURL();
		
		// The same rule as getUTAUrl: a configured URL must be non-blank and a well-formed web URL
		// to be used.
		if (Utils.isNullOrEmpty(targetURL) || !Patterns.WEB_URL.matcher(targetURL).matches()) {
			targetURL = String
					.format("http://www.carrier.example/content/%s/%s/resources/ship/terms/privacy.html",
							countryCode.toLowerCase(),
							languageCode.toLowerCase());
		}

		return targetURL + "?" + Utils.removeSpace(AppValues.platformString);
	}
	
	public static boolean isValidUtaLocale(String countryCode, String languageCode) {
	 	boolean valid = false;
	 	
	 	// The list holds ten supported pairs and is rebuilt on every call. Both codes are compared
	 	// ignoring case, so ("EN", "us") is valid while ("es", "US") is not.
	 	List<Locale> uta_supportedLocales = new ArrayList<Locale>();
	 	
		uta_supportedLocales.add(new Locale("en", "US"));
		uta_supportedLocales.add(new Locale("fr", "FR"));
		uta_supportedLocales.add(new Locale("en", "FR"));
		uta_supportedLocales.add(new Locale("fr", "CA"));
		uta_supportedLocales.add(new Locale("en", "CA"));
		uta_supportedLocales.add(new Locale("it", "IT"));
		uta_supportedLocales.add(new Locale("en", "IT"));
		uta_supportedLocales.add(new Locale("de", "DE"));
		uta_supportedLocales.add(new Locale("en", "DE"));
		uta_supportedLocales.add(new Locale("en", "GB"));
		
		for (Locale locale : uta_supportedLocales) {
			if (languageCode.equalsIgnoreCase(locale.getLanguage())
					&& countryCode.equalsIgnoreCase(locale.getCountry())) {
				valid = true;
				break;
			}
		}
		
		return valid;
	}
	
	public static void scrollToView(final ScrollView scrollView, final View view) {
		// The 500 ms wait lets a pending layout finish, so getTop reports the view's final
		// position. getTop is measured from the view's parent, so the target should sit directly
		// inside the scroll view's content.
		scrollView.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		        scrollView.smoothScrollTo(0, view.getTop());
		    }
		}, 500);
	}
	
	public static String getSharedPreferenceValue(Context context, String key) {
		// A key that was never saved gives "".
		return context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE).getString(key, "");
	}
	
	public static String getPath(Activity context, Uri uri) {
		String path = "";
		try {
			 // Asks the content resolver for the file-path column of the given content URI and
			 // reads only the first row; a null cursor or any failure leaves "".
			 String[] projection = { MediaStore.Images.Media.DATA };
			 Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			 if (cursor != null) {
				 try {
					 int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					 cursor.moveToFirst();
					 path = cursor.getString(column_index);
				 } finally {
					 cursor.close();
				 }
			 }
		 }catch(Exception e) {
			 e.printStackTrace();
		 }
 
		return path;
  }
	
	public static String getPath(Activity context, Uri uri, boolean image) {
		String path = "";
		 // just some safety built in 
		try{
			Cursor cursor = null;
			try {
				 cursor = context.getContentResolver().query(uri, null, null, null, null);
				 cursor.moveToFirst(); 
				 String document_id = cursor.getString(0);
				 // The first query's first column is taken as a document id of the form
				 // "type:number", and everything after the last colon is the media id, so
				 // "image:42" gives "42".
				 document_id = document_id.substring(document_id.lastIndexOf(":")+1);
				 cursor.close();

				 // The id is looked up first in external storage and then, if no path came back,
				 // in internal storage, in the image or video table as requested.
				 cursor = context.getContentResolver().query(image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 
				 null, (image ? MediaStore.Images.Media._ID : MediaStore.Images.Media._ID)+ " = ? ", new String[]{document_id}, null);
				 int column_index;
				 if (cursor.moveToFirst()) {
					 column_index = cursor.getColumnIndexOrThrow(image ? MediaStore.Images.Media.DATA: MediaStore.Images.Media.DATA);
					 path = cursor.getString(column_index);
				 }
				 cursor.close();
				 
				 if(isNullOrEmpty(path)){
					 cursor = context.getContentResolver().query(image ? MediaStore.Images.Media.INTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI, 
							 null, (image ? MediaStore.Images.Media._ID : MediaStore.Images.Media._ID)+ " = ? ", new String[]{document_id}, null);
					 if (cursor.moveToFirst()) {
						 column_index = cursor.getColumnIndexOrThrow(image ? MediaStore.Images.Media.DATA: MediaStore.Images.Media.DATA);
						 path = cursor.getString(column_index);
					 }
					 cursor.close();
				 }
			 } catch (Exception e) {
				 e.printStackTrace();
			 } finally {
				 // Closes a cursor left open when an exception broke off the queries.
				 if (cursor != null && !cursor.isClosed())
					 cursor.close();
			 }

	}catch(Exception e) {
		 e.printStackTrace();
	 }
	 return path; 
}


	public static byte[] getArrayFromBitmap(Bitmap bitmap) {
		ByteArrayOutputStream stream = null;
		byte[] byteArray = null;

		try {
			if (bitmap != null) {
				stream = new ByteArrayOutputStream();
				// Quality 100 keeps full JPEG quality. The bitmap is recycled here, so the caller
				// must not draw or reuse it after this call; a null bitmap gives null.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				bitmap.recycle();
				byteArray = stream.toByteArray();
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap != null)
			bitmap.recycle();
		return byteArray;
	}

	public static Bitmap getBitmapFromArray(byte[] imagedata) {
		Bitmap bItmp = null;
		try {
			if (imagedata != null) {
				// A null array gives null, and decodeByteArray itself returns null for bytes it
				// cannot decode.
				bItmp = BitmapFactory.decodeByteArray(imagedata, 0,
						imagedata.length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bItmp;
	}

	/** Whether the device can take push messages (the push service's client checks the device). */
	public static boolean isPushSupported(AppBase context) {
		try {
			// checkDevice throws when the device cannot receive push messages; any exception, not
			// only that one, is treated as no support.
			com.google.android.gcm.GCMRegistrar.checkDevice(context);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void broadcastDataChangedMessage(AppBase context) {
		Intent intent = new Intent("DATA_CHANGED");
		// LocalBroadcastManager delivers only inside this process, so only receivers registered
		// with it for DATA_CHANGED receive this.
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	public static void broadcastHomePageMessage(AppBase context) {
		// The same local-only delivery, with the "go_home" action that openMainScreen also sends.
		Intent intent = new Intent("go_home");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	public static boolean isIntentAvailable(Context context, String action) {
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(action);
		// MATCH_DEFAULT_ONLY limits the answer to activities that accept the implicit intent as
		// startActivity would send it; no match gives false.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
	
	public static String getSOAPResponse(AppBase context, WebServiceRequest wsRequest, String url, String soapAction, String soapOperation) {
		int retryCounter = 3;
		String response = "";
		long sleepTime = 5000;
		long waitTime = 0;

		// getLicenseKey returns the empty key it stores, so the number set here is empty, and the
		// block below fills it from the stored preference or, failing that, from the domain's
		// configured key.
		if (Utils.isNullOrEmpty(ServiceAccessToken.getAccessLicenseNumber()))
			ServiceAccessToken.setAccessLicenseNumber(getLicenseKey(context));

		Utils.disableConnectionReuseIfNecessary();

        try {
			if (Utils.isNullOrEmpty(ServiceAccessToken.getAccessLicenseNumber())) {
				// Reads the same preference that getLicenseKey just emptied; a null or empty value
				// falls through to the domain check.
				ServiceAccessToken.setAccessLicenseNumber(context.getSharedPreferences("upsmobile_preferences", 0).getString("WSLicenseKey", null));
				if (Utils.isNullOrEmpty(ServiceAccessToken.getAccessLicenseNumber())) {
					if ((AppValues.wsDomain).equals(context.getString(R.string.prod_ws_domain)))
						ServiceAccessToken.setAccessLicenseNumber(context.getString(R.string.prod_ws_access_key));
					else                    
						ServiceAccessToken.setAccessLicenseNumber(context.getString(R.string.uat_ws_access_key));
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Up to three attempts are made. After an empty reply the thread waits 5 s, and after a
		// second one 10 s, since waitTime grows by 5 s each time; a third empty reply ends the
		// loop with "". An interrupt during a wait restores the interrupt flag and returns the
		// empty reply.
		do {
			// The request XML is rebuilt on every attempt.
			response = SoapTransport.send(wsRequest.buildXML(), url, soapAction, soapOperation, SoapTransport.DEFAULT_TIMEOUT, false);

			// The decrement is reached only after an empty reply, so the counter counts failures:
			// 3 becomes 2, then 1, then 0, and the loop stops.
			if(!isNullOrEmpty(response) || --retryCounter == 0)
				break;
			waitTime += sleepTime;
			try {
				Thread.sleep(waitTime);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}

		} while (true);

		return response;
	}
	
	public static String removePhoneFormatting(String phoneNumber) {
		// Removes brackets, hyphens and spaces, so "(123) 456-7890" becomes "1234567890"; other
		// characters such as dots or a plus sign stay.
		return phoneNumber.replace("(","").replace(")","").replace("-","").replace(" ","");
	}
	
	public static boolean isValidUSPhoneNumber(String phoneNumber) {
		boolean isValidNumber = true;
		
		// The length decides the test. Fewer than ten characters fail. Exactly eleven pass when
		// the first character is 1, without checking the rest. Any other length must match "(123)
		// 456-7890" or "123-456-7890". So "11234567890" is valid, while the bare ten digits
		// "1234567890" are not.
		if (phoneNumber.length()< 10) {
			isValidNumber = false;
		} else if (phoneNumber.length() == 11) {
			if (phoneNumber.toCharArray()[0] != '1') {
				isValidNumber = false;
			}
		} else {
			isValidNumber = phoneNumber.matches("^\\(\\d{3}\\) \\d{3}-\\d{4}$");
			if(!isValidNumber) {
				isValidNumber = phoneNumber.matches("^\\d{3}\\-\\d{3}-\\d{4}$");
			}
		}
		
		return isValidNumber;
	}
	
	public static boolean hasActivity(int activityId) {
		boolean hasActivity = false;
		
    	UPSMobileApplicationData sharedAppData = UPSMobileApplicationData.getInstance();
    	ArrayList<AppActivityInfo> activityList = sharedAppData.getRequestList();
  	  
  	  	// Searches the request list in the shared application data for an entry whose ACTION
  	  	// equals the id; a null or empty list gives false.
  	  	if(activityList != null && activityList.size() > 0) {
			for (AppActivityInfo info : activityList) {
				if (info.ACTION == activityId) {
					hasActivity = true;
					break;
				}
			}
  	  	}
		
		return hasActivity;
	}
	
	public static Calendar getDateFromDatePicker(DatePicker datePicker){
	    int day = datePicker.getDayOfMonth();
	    int month = datePicker.getMonth();
	    int year =  datePicker.getYear();

	    // Calendar.getInstance keeps the current time of day, so only the year, month and day come
	    // from the picker. Both APIs count months from zero, so no adjustment is needed.
	    Calendar calendar = Calendar.getInstance();
	    calendar.set(year, month, day);

	    return calendar;
	}
	
	public static void broadcastCallToActionMessage(AppBase context) {
		Intent intent = new Intent("CALL_TO_ACTION");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
	
	public static void animateTextColor(final AppBase context, final TextView textView){
		animateTextColor(context, textView, 10000);
	}

	public static void animateTextColor(final Context context, final TextView textView, int duration){
		try{
			// The text jumps to the dark background colour and is then animated back to the normal
			// text colour, giving a short highlight.
			textView.setTextColor(context.getResources().getColor(R.color.app_background_dark));
			
			// The Property adapter lets ObjectAnimator read and write the colour through
			// getCurrentTextColor and setTextColor.
			Property<TextView, Integer> property = new Property<TextView, Integer>(int.class, "textColor") {
				@Override
				public Integer get(TextView object) {
					return object.getCurrentTextColor();
				}
				@Override
				public void set(TextView object, Integer value) {
					object.setTextColor(value);
				}
			};
			
			ObjectAnimator animator = ObjectAnimator.ofInt(textView, property,
					context.getResources().getColor(R.color.app_text_color));
			animator.setDuration(duration);
			// ArgbEvaluator blends each colour channel separately. The default integer evaluator
			// would interpolate the packed ARGB value as one number and pass through unrelated
			// colours.
			animator.setEvaluator(new ArgbEvaluator());
			animator.setInterpolator(new DecelerateInterpolator(1.0f));
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator arg0) {
				}
	
				@Override
				public void onAnimationRepeat(Animator arg0) {
				}
				@SuppressWarnings("deprecation")
				@Override
				public void onAnimationEnd(Animator arg0) {
					// When the animation ends, the plain colour is replaced by the colour state
					// list, so pressed and other states change the text colour again.
					textView.setTextColor(context.getResources()
							.getColorStateList(R.color.on_click_color_changer));
				}
	
				@Override
				public void onAnimationCancel(Animator arg0) {
				}
			});
			animator.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String formatAddress(AddressBase address, boolean printCountryName, Context callingActivity) {
		ArrayList<String> fomattedAddress = null;
		StringBuilder sb = new StringBuilder();
		try{
			if(address != null && !address.isEmpty()) {
				// The lines come from AddressFormatter. A null or empty address, or a failure
				// there, gives "". Otherwise the lines are joined with newlines, none before the
				// first line or after the last.
				fomattedAddress = AddressFormatter.formatAddress(address, printCountryName, callingActivity);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		if(fomattedAddress != null && !fomattedAddress.isEmpty()) {
			int lineCount = 1;
			for(String line : fomattedAddress) {
				if (lineCount > 1) 
					line = "\n" + line;
				sb.append(line);
				lineCount++;
			}
		}
		return sb.toString();
	}
	
	public static boolean isGPSAvailable(Context callingActivity) {
		LocationManager mlocManager = null;
		boolean gpsEnabled = false;
		mlocManager = (LocationManager)callingActivity.getSystemService(Context.LOCATION_SERVICE);
		// True only when the GPS provider itself is enabled; network-based location does not
		// count.
		gpsEnabled = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		return (mlocManager != null && gpsEnabled);
	}
	
	public static ArrayList<CountriesItem> parseCountriesArray(String[] countriesMap){
	    ArrayList<CountriesItem> countryItems = new ArrayList<CountriesItem>();
	    for(String countryString : countriesMap)
	    {
			   // Each entry has the form "Name|CODE" and is split on the literal bar. An entry
			   // without a bar makes the index-1 access throw, and anything after a second bar is
			   // ignored.
			   String[] countryMap = countryString.split(Pattern.quote("|"));
			   CountriesItem countryItem = new CountriesItem(countryString,countryString);
			   countryItem.setCountryName(countryMap[0].toString());
			   countryItem.setCountryCode(countryMap[1].toString());
			   countryItems.add(countryItem);
	    }
	    
	    return countryItems;
	}
	
	public static ArrayList<String> parseCountryNames(ArrayList<CountriesItem> countryItems){
		ArrayList<String> countryNames = new ArrayList<String>();
		// The order of the item list is kept, so the names stay index-aligned with the output of
		// parseCountryCodes.
		for(CountriesItem country : countryItems) countryNames.add(country.getCountryName());
		
		return countryNames;
	}
	
	public static ArrayList<String> parseCountryCodes(ArrayList<CountriesItem> countryItems){
		ArrayList<String> countryCodes = new ArrayList<String>();
		for(CountriesItem country : countryItems) countryCodes.add(country.getCountryCode());
		
		return countryCodes;
	}
	
	public static String getCountryName(String code, String[] countriesMap){
		String countryName = "";
		for(String countryString : countriesMap){
		   String[] countryMap = countryString.split(Pattern.quote("|"));
		   // The code is compared ignoring case and the first match wins; no match gives "". Every
		   // entry must contain a bar.
		   if(countryMap[1].equalsIgnoreCase(code)) {
			   countryName = countryMap[0];
			   break;
		   }
		}
		return countryName;
	}
	
	public static Address encodeAddress(Address address) {
		// A new Address is returned and the input is left as it is. The free-text fields are
		// HTML-encoded (& becomes &amp; and < becomes &lt;), while the state/province and country
		// codes are copied unchanged.
		Address encodedAddress = new Address();
		encodedAddress.setAddressLine1(TextUtils.htmlEncode(address.getAddressLine1()));
		encodedAddress.setAddressLine2(TextUtils.htmlEncode(address.getAddressLine2()));
		encodedAddress.setAddressLine3(TextUtils.htmlEncode(address.getAddressLine3()));
		encodedAddress.setCity(TextUtils.htmlEncode(address.getCity()));
		encodedAddress.setStateProvince(address.getStateProvince());
		encodedAddress.setPostalCode(TextUtils.htmlEncode(address.getPostalCode()));
		encodedAddress.setCountry(address.getCountry());
		return encodedAddress;
	}
	
	public static boolean isInfonoticeNumber(String trackingNumber){
		// Exactly twelve characters starting with 9; the other characters are not checked, and
		// null throws.
		if(trackingNumber.length()==12 && trackingNumber.startsWith("9")){
			return true;
		}
		return false;
	}
	
	public static String getAreaCode(Context context, String countryCode) {
		String areaCode = "";
		
		try{
			AssetsPropertyReader assetsPropertyReader = new AssetsPropertyReader(context);
			Properties properties = assetsPropertyReader.getProperties("country_phone_format.properties");
			
			// country_phone_format.properties is keyed by the country code itself; unknown codes
			// and read failures give "".
			if(properties.containsKey(countryCode)){
				areaCode = properties.getProperty(countryCode);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return areaCode;
	}
	
	public static String formatPostalCode(String CounrtyCode,String postal) {
		String postalCode = postal;
		try{
			// Only US codes longer than five characters get a hyphen after the fifth character, so
			// ("US", "123456789") gives "12345-6789"; other countries and short codes come back
			// unchanged.
			if(!isNullOrEmpty(postal) && CounrtyCode.equalsIgnoreCase("US") && postal.trim().length() > 5){
				postalCode = postal.substring(0,5) + "-" +postal.substring(5, postal.trim().length());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return postalCode;
	}

	/** "" for null. */
	public static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}

	/**
	 * The language code as the services take it: lower case, with the codes that Java still gives
	 * in their old form ("iw", "in", "ji") in their current one.
	 */
	public static String normalizeLanguage(String language) {
		if (language == null) {
			return "";
		}
		// The code is trimmed and lowercased with Locale.US, so the result does not depend on the
		// device locale: " IW " gives "he" and "EN" gives "en".
		String code = language.trim().toLowerCase(Locale.US);
		if ("iw".equals(code)) {
			return "he";
		} else if ("in".equals(code)) {
			return "id";
		} else if ("ji".equals(code)) {
			return "yi";
		}
		return code;
	}

	/** A user id with letters and digits only, as the sign-up suggests it. */
	public static String normalizeUserId(String userId) {
		// Every character other than an ASCII letter or digit is removed, accented letters
		// included, so "ab.c_12" becomes "abc12".
		return userId == null ? "" : userId.replaceAll("[^A-Za-z0-9]", "");
	}

	/** The device id that the payment requests send as their iobBox, as GetDeviceID stored it. */
	public static String getDeviceId(Context context) {
		// The context is not used; the result is whatever AppValues.deviceID holds when this is
		// called.
		return AppValues.deviceID;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both give false.
		NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static boolean isRtl(Context context) {
		return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	/**
	 * Sends one analytics event. The data names the page as "path~title~action~section"
	 * ("contact~Contact~view~contact"); its parts go with the event as page, title, action and
	 * section, together with the given context data.
	 */
	public static void trackEvent(String eventType, String data, Context context, Map<String, String> contextData) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The context data goes in first, so a key named page, title, action or section in it is
		// overwritten by the part taken from data.
		if (contextData != null) {
			params.putAll(contextData);
		}
		String[] keys = {"page", "title", "action", "section"};
		// The -1 limit keeps empty parts, so "a~~c" gives page "a", title "" and action "c". Parts
		// beyond the fourth are dropped, and a null data string adds no page keys.
		String[] parts = data == null ? new String[0] : data.split("~", -1);
		for (int i = 0; i < parts.length && i < keys.length; i++) {
			params.put(keys[i], parts[i]);
		}
		app.support.Analytics.trackEvent(eventType, params);
	}

	/**
	 * The name a C.O.D. payment method goes by on the tracking details: "0" takes a check, a
	 * cashier's check or a money order, "8" only a cashier's check or a money order; another code is
	 * shown as it is.
	 */
	public static String getCodMarketingName(String methodType) {
		if ("0".equals(methodType)) {
			return "Check, cashier's check or money order";
		} else if ("8".equals(methodType)) {
			return "Cashier's check or money order";
		}
		return methodType;
	}

	/** The query string that signs a request to the carrier's image services with this key. */
	public static String buildQueryString(String apiKey) {
		try {
			// Encodes the key as UTF-8 form data, so "a b&c" becomes "key=a+b%26c"; a null key
			// gives "key=".
			return "key=" + java.net.URLEncoder.encode(apiKey == null ? "" : apiKey, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return "key=";
		}
	}

	/**
	 * Records a tracking number search as an analytics event: the number searched and whether it
	 * found a package.
	 */
	public static void recordTrackingSearch(Context context, String trackingNumber, boolean found) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("wt.oss", trackingNumber);
		params.put("wt.oss_r", found ? "1" : "0");
		trackEvent("onSearchEvent", "track/search~Tracking Search~search~track", context, params);
	}

	/**
	 * Turns HTML text into styled text for a TextView. With plainLinks the links keep their
	 * colour but lose the underline.
	 */
	public static Spanned formatHtml(String html, Context context, Html.ImageGetter imageGetter, boolean plainLinks) {
		Spanned spanned = Html.fromHtml(html == null ? "" : html, imageGetter, null);
		if (!plainLinks) {
			return spanned;
		}
		SpannableString text = new SpannableString(spanned);
		// Each link span is removed and replaced over the same range by a subclass that keeps the
		// link colour but turns off the underline after the default drawing state is applied.
		for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
			int start = text.getSpanStart(span);
			int end = text.getSpanEnd(span);
			text.removeSpan(span);
			text.setSpan(new URLSpan(span.getURL()) {
				@Override
				public void updateDrawState(TextPaint paint) {
					super.updateDrawState(paint);
					paint.setUnderlineText(false);
				}
			}, start, end, 0);
		}
		return text;
	}

	/**
	 * Reads the "Name|CODE" entries of a resource array (as parseCountriesArray does) into
	 * pick-list items; an entry without a "|" becomes an item whose code and name are the same.
	 */
	public static ArrayList<LanguageItem> toItemList(String[] entries) {
		ArrayList<LanguageItem> items = new ArrayList<LanguageItem>();
		for (String entry : entries) {
			// The last bar splits the entry, so "A|B|C" gives "C" as the first constructor
			// argument and "A|B" as the second.
			int bar = entry.lastIndexOf('|');
			items.add(bar < 0 ? new LanguageItem(entry, entry)
					: new LanguageItem(entry.substring(bar + 1), entry.substring(0, bar)));
		}
		return items;
	}

	/** First name, middle initial, last name and suffix, skipping the blank ones; "" for null. */
	public static String getFullName(UserInfo user) {
		return user == null ? "" : joinNames(user.getFirstName(), user.getMiddleInitial(), user.getLastName(), user.getSuffix());
	}

	public static String getFullName(MCEContactInfo member) {
		// Uses the member's full name as the contact info holds it; a null member gives "".
		return member == null ? "" : member.getContactFullName();
	}

	private static String joinNames(String... parts) {
		StringBuilder name = new StringBuilder();
		for (String part : parts) {
			if (!isNullOrEmpty(part)) {
				// Blank parts are skipped, and the kept parts are trimmed and joined by single
				// spaces: ("First", " ", "Last", null) gives "First Last".
				name.append(name.length() > 0 ? " " : "").append(part.trim());
			}
		}
		return name.toString();
	}

	/** How a country names its postal code: ZIP code in the US and Puerto Rico, postcode in the UK, Ireland and Australia. */
	public static PostalTypeEnum getPostalType(String countryCode) {
		// The code is trimmed and uppercased with Locale.US, so " gb " gives POSTCODE; null and
		// any code not listed give POSTAL_CODE.
		String code = countryCode == null ? "" : countryCode.trim().toUpperCase(Locale.US);
		if (code.equals("US") || code.equals("PR")) {
			return PostalTypeEnum.ZIP_CODE;
		} else if (code.equals("GB") || code.equals("IE") || code.equals("AU")) {
			return PostalTypeEnum.POSTCODE;
		}
		return PostalTypeEnum.POSTAL_CODE;
	}

	/** Whether the device can place a phone call: it has telephony and an app that dials. */
	public static boolean canMakeCalls(Context context) {
		PackageManager pm = context.getPackageManager();
		// Both checks are needed: a device may have a dialer app without telephony, or telephony
		// with no app that takes a tel: dial intent.
		return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
				&& pm.resolveActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), 0) != null;
	}

	/** The technology agreement in the current locale. */
	public static String getUTAUrl(AppBase context) {
		Locale locale = AppValues.getLocale(context);
		// Passes the locale codes as they are; the three-argument version lowercases them.
		return getUTAUrl(context, locale.getCountry(), locale.getLanguage());
	}

	/** The privacy policy in the current locale. */
	public static String getPrivacyPolicyUrl(AppBase context) {
		Locale locale = AppValues.getLocale(context);
		return getPrivacyPolicyUrl(context, locale.getCountry(), locale.getLanguage());
	}

	/** The app's version name, "" when the package can't be read. */
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** Digits only, as the payment services take a card number. */
	public static String cleanCardNumber(String cardNumber) {
		// Removes every non-digit, so "1234 5678-9012" becomes "123456789012"; null gives "".
		return cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
	}

	/** A parcel tracking number: "1Z" and 16 letters or digits, ignoring spaces and case. */
	public static boolean isTrackingNumber(String number) {
		// Spaces are removed and letters are uppercased before the whole eighteen-character
		// pattern is matched, so a lowercase prefix or spaces between groups still match, while
		// hyphens or other separators do not.
		return number != null && number.replace(" ", "").toUpperCase(Locale.US).matches("1Z[0-9A-Z]{16}");
	}

	public static void showView(Context context, View view) {
		// The context argument is not used, here or in hideView.
		view.setVisibility(View.VISIBLE);
	}

	public static void hideView(Context context, View view) {
		view.setVisibility(View.GONE);
	}

	/**
	 * Opens a page in the browser. With confirmLeave the user is asked first, with the given
	 * message or the default one.
	 */
	public static void openUrl(final Context context, final String url, String message, boolean confirmLeave) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starting an activity from a context that is not an activity needs
		// FLAG_ACTIVITY_NEW_TASK, or the platform throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (!confirmLeave) {
			context.startActivity(intent);
			return;
		}
		// The intent is built before the dialog, so the Continue button only has to start it, and
		// Cancel just closes the dialog. A null message uses the default leave-app text.
		new AlertDialog.Builder(context).setTitle(R.string.leave_app_title)
				.setMessage(message != null ? message : context.getString(R.string.leave_app_message))
				.setPositiveButton(R.string.continue_text, new OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						context.startActivity(intent);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	/** Asks before the app hands the user to another app or page. */
	public static void showLeaveAppDialog(Context context, OnClickListener leaveListener, OnClickListener cancelListener,
			android.content.DialogInterface.OnCancelListener onCancel) {
		// The caller's listeners decide what Continue, Cancel and a back or outside cancel do;
		// this method only builds and shows the dialog.
		new AlertDialog.Builder(context).setTitle(R.string.leave_app_title).setMessage(R.string.leave_app_message)
				.setPositiveButton(R.string.continue_text, leaveListener).setNegativeButton(R.string.cancel, cancelListener)
				.setOnCancelListener(onCancel).show();
	}

	/** Offers to send a failed request again or to go back home. */
	public static void showRetryDialog(Context context, OnClickListener retryListener, OnClickListener homeListener) {
		// The dialog cannot be cancelled, so back or an outside tap does not close it and the user
		// must pick one of the two buttons.
		new AlertDialog.Builder(context).setTitle(R.string.retry_title).setMessage(R.string.retry_message)
				.setPositiveButton(R.string.retry, retryListener).setNegativeButton(R.string.home, homeListener)
				.setCancelable(false).show();
	}

	/**
	 * The JSON body of a request. A JsonRequest gives its security block with the wrapped request
	 * under rootName beside it; anything else is written as it is.
	 */
	public static String toJson(Object request, String rootName) {
		try {
			ObjectMapper mapper = new ObjectMapper();
			// The whole request is turned into a tree. For a JsonRequest with a root name, its
			// wrapped request is added under that name beside the existing fields. Serialisation
			// failures give "".
			JsonNode tree = mapper.valueToTree(request);
			if (request instanceof JsonRequest && !isNullOrEmpty(rootName) && tree instanceof ObjectNode) {
				((ObjectNode) tree).set(rootName, mapper.valueToTree(((JsonRequest) request).getWebServiceRequest()));
			}
			return mapper.writeValueAsString(tree);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Reads a JSON answer into the given class, ignoring fields it doesn't have; null when it can't. */
	public static <T> T fromJson(String json, Class<T> type) {
		try {
			// Unknown JSON fields are ignored instead of failing. Malformed JSON, a null string or
			// a type mismatch all give null.
			return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static WebserviceResponseExt parseJsonResponse(String json, Class<?> responseType) {
		// responseType must be a WebserviceResponseExt subclass, or the cast throws; a parse
		// failure passes null through.
		return (WebserviceResponseExt) fromJson(json, responseType);
	}

	/** Whether the Facebook app is installed. */
	public static boolean isFacebookInstalled(Context context) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that
			// becomes false.
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The page that comes in slides in from the left. */
	public static Animation getInAnimation(Context context) {
		return AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
	}

	/** The page that goes out slides out to the right. */
	public static Animation getOutAnimation(Context context) {
		return AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
	}

	/** The country's name in the app's language, "" for an unknown code. */
	public static String getCountryDisplayName(Context context, String countryCode) {
		// An empty language with the country code makes a country-only locale, whose name is
		// rendered in the app's locale: "DE" shown in French gives "Allemagne".
		return new Locale("", countryCode).getDisplayCountry(AppValues.getLocale(context));
	}

	/** Asks the user to confirm a change before it is sent. */
	public static void showConfirmDialog(Context context, OnClickListener positive, OnClickListener negative) {
		new AlertDialog.Builder(context).setMessage(R.string.confirm).setPositiveButton(R.string.confirm_yes, positive)
				.setNegativeButton(R.string.confirm_no, negative).show();
	}

	/** An address-book entry's address, as the DCO services take a delivery address. */
	public static com.galberio.mobile.webservices.DCO.type.DCOAddressInfo toAddressInfo(com.galberio.mobile.webservices.DCO.type.AddressBookEntry entry) {
		com.galberio.mobile.webservices.DCO.type.DCOAddressInfo info = new com.galberio.mobile.webservices.DCO.type.DCOAddressInfo();
		// The entry must carry address information. Every field is copied as it is, without the
		// HTML encoding that encodeAddress applies.
		Address address = entry.getAddressInformation();
		info.setAddressLine1(address.getAddressLine1());
		info.setAddressLine2(address.getAddressLine2());
		info.setAddressLine3(address.getAddressLine3());
		info.setCity(address.getCity());
		info.setStateProvince(address.getStateProvince());
		info.setPostalCode(address.getPostalCode());
		info.setCountry(address.getCountry());
		return info;
	}

	/** The card of a change-delivery payment, as the DCO services take it. */
	public static DCOCreditCardInformation toDcoPaymentMethod(CreditCardInformation card) {
		DCOCreditCardInformation method = new DCOCreditCardInformation();
		// A field-by-field copy that includes the verification code, the device box and both
		// flags; the input card is left unchanged.
		method.setCardNumber(card.getCardNumber());
		method.setCardType(card.getCardType());
		method.setExpirationMonth(card.getExpirationMonth());
		method.setExpirationYear(card.getExpirationYear());
		method.setTokenizedNumber(card.getTokenizedNumber());
		method.setGuidCode(card.getGuidCode());
		method.setVerificationCode(card.getVerificationCode());
		method.setIobBox(card.getIobBox());
		method.setIsDefaultPaymentOption(card.isDefaultPaymentOption());
		method.setSaveCardIndicator(card.isSaveCardIndicator());
		return method;
	}

	/**
	 * Offers the addresses that the service suggests for the one entered: the entered address
	 * first, then the suggestions; Edit, or leaving the dialog, goes back to the form.
	 */
	public static void showAddressSuggestions(Context context, Address entered, final ArrayList<Address> suggestions,
			final AddressSuggestionListener listener) {
		// The array is one longer than the suggestions because index 0 holds the entered address,
		// so tapping item n passes suggestion n - 1. Each address is shown on one line, with its
		// newlines replaced by spaces.
		String[] items = new String[suggestions.size() + 1];
		items[0] = context.getString(R.string.address_as_entered, formatAddress(entered, false, context).replace('\n', ' '));
		for (int i = 0; i < suggestions.size(); i++) {
			items[i + 1] = formatAddress(suggestions.get(i), false, context).replace('\n', ' ');
		}
		new AlertDialog.Builder(context).setTitle(R.string.address_suggestions_title)
				.setItems(items, new OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						if (which == 0) {
							listener.onKeepOriginal();
						} else {
							listener.onSuggestionSelected(suggestions.get(which - 1));
						}
					}
				}).setNegativeButton(R.string.edit_address, new OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						// The Edit button and a back or outside cancel both report cancellation,
						// so each way of leaving the dialog ends in one of the listener's three
						// callbacks.
						listener.onSuggestionCancelled();
					}
				}).setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(android.content.DialogInterface dialog) {
						listener.onSuggestionCancelled();
					}
				}).show();
	}

	/** The signed-in state that a session check confirmed. */
	public static void markLoggedIn(AppBase activity) {
		// Sets the same two flags as handleLoginSuccess but broadcasts nothing; the activity
		// argument is not used.
		AppValues.loggedIn = true;
		AppValues.sessionValid = true;
	}

	/**
	 * A postal code is required where the country's address layout in country_format.properties
	 * has a postal code ("p") on its city line.
	 */
	public static boolean isPostalCodeRequired(Context context, String countryCode) {
		String cityLine = new AssetsPropertyReader(context).getProperties("country_format.properties")
				.getProperty("csp." + nullToEmpty(countryCode).toUpperCase(Locale.US));
		return cityLine != null && cityLine.contains("p");
	}

	/** The sign-in starts on the selection screen (Facebook or account) unless Facebook is off. */
	public static boolean useLoginSelection(Context context) {
		return !AppValues.disableFacebook;
	}

	/** Runs the pending call to action: the screens listening for "CALL_TO_ACTION" open it. */
	public static void startCallToAction(AppBase activity) {
		broadcastCallToActionMessage(activity);
	}

	/** A package's call to action opens its tracking once the sign-in is done. */
	public static void openPackageTracking(AppBase activity) {
		startCallToAction(activity);
	}

	/** After a sign-in: the session is live and the screens hear of it. */
	public static void handleLoginSuccess(Context context) {
		AppValues.loggedIn = true;
		AppValues.sessionValid = true;
		// The flags are set before the broadcast, so receivers that check AppValues already see
		// the signed-in state.
		LoginUtils.broadcastLoginStatus(context);
	}

	public static boolean isMyChoiceEnabled(Context context) {
		return AppValues.myChoiceEnabled;
	}

	/** Forgets the sign-in kept on the device (the stored credentials and the Facebook login). */
	public static void clearDeviceData(AppBase activity) {
		// Removes the stored credentials and the social login flag in one call, then clears the
		// token values and closes the social session.
		AppPreferences.getInstance(activity).remove("usrId", "password", "keepLoggedIn", "FacebookLoggedIn");
		UsernameToken.resetValues();
		LoginUtils.closeFacebookSession();
	}

	/** After an enrollment: the user now has MyChoice, and the screens refresh their data. */
	public static void updateEnrollmentStatus(AppBase activity) {
		AppValues.hasMyChoice = true;
		AppValues.enrollmentComplete = true;
		// The flags are set before the broadcast, so screens that reload on DATA_CHANGED already
		// see the enrollment.
		broadcastDataChangedMessage(activity);
	}

	/**
	 * Back to the main screen at the page: the screens listening for "go_home" close or switch,
	 * with a MyChoice action when the flag says so.
	 */
	public static void openMainScreen(AppBase activity, int page, boolean myChoiceAction) {
		Intent intent = new Intent("go_home");
		// Uses the same "go_home" action as broadcastHomePageMessage, with the page index and the
		// MyChoice flag added as extras for the receivers.
		intent.putExtra("HOME_PAGE_INDEX", page);
		intent.putExtra("MYCHOICE_ACTION", myChoiceAction);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}

	/** The home countries, where the locator opens its own map page instead of the global search. */
	public static boolean isDomesticCountry(Context context, String countryCode) {
		// The comparison ignores case, so "us" and "Pr" also count; null gives false.
		return "US".equalsIgnoreCase(countryCode) || "PR".equalsIgnoreCase(countryCode);
	}

	/**
	 * The countries whose ship page a guest may open without signing in; the code holds none,
	 * so guests everywhere are asked to sign in first.
	 */
	private static final java.util.List<String> GUEST_SHIP_COUNTRIES = java.util.Collections.emptyList();

	/** Whether a guest may ship from the country without signing in. */
	public static boolean isShipAvailable(Context context, String countryCode) {
		// Delegates to isSupportedCountry, so with the empty guest list this is false for every
		// code.
		return isSupportedCountry(context, countryCode);
	}

	/** Whether the ship page serves guests in the country. */
	public static boolean isSupportedCountry(Context context, String countryCode) {
		// The guest list is empty, so this returns false for every code, null included.
		return countryCode != null && GUEST_SHIP_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
	}

	/** Drawer actions 0 and 1 live in the home screen: it is brought back to the front at that action. */
	public static void openNavigationTarget(Activity activity, int actionId) {
		Intent intent = new Intent(activity, com.galberio.mobile.android.UPSMobile.class);
		// CLEAR_TOP together with SINGLE_TOP reuses a running home screen: the activities above it
		// are finished and the intent goes to its onNewIntent instead of starting a new instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("HOME_PAGE_INDEX", actionId);
		activity.startActivity(intent);
	}

	/** The share-and-connect entry shows while sharing is on and the Facebook app is installed. */
	public static boolean isSocialEnabled(Context context) {
		// Both must hold: sharing is not switched off in AppValues, and the app package is
		// installed.
		return !AppValues.socialShareDisabled && isFacebookInstalled(context);
	}

	/** The countries whose users cannot reach support by the email page; the code holds none. */
	private static final java.util.List<String> RESTRICTED_COUNTRIES = java.util.Collections.emptyList();

	public static boolean isRestrictedCountry(Context context, String countryCode) {
		// The list is empty, so this returns false for every code, null included.
		return countryCode != null && RESTRICTED_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
	}

	/** The countries that the locator leaves out of its country list; the code holds none. */
	private static final java.util.List<String> LOCATOR_EXCLUDED_COUNTRIES = java.util.Collections.emptyList();

	public static boolean isExcludedCountry(Context context, String countryCode) {
		// The list is empty, so this returns false for every code, null included.
		return countryCode != null && LOCATOR_EXCLUDED_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
	}

	/**
	 * The countries whose locator results show as a list only, without the map; the code holds
	 * none, so every country gets the map.
	 */
	private static final java.util.List<String> LIST_ONLY_COUNTRIES = java.util.Collections.emptyList();

	public static boolean isCountrySupported(Context context, String countryCode) {
		// Checks the same list-only set as isMapRestrictedCountry; the set is empty, so the result
		// is false for every code.
		return countryCode != null && LIST_ONLY_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
	}

	/** The delivery-change locations of a country in this list show as a list only, without the map. */
	public static boolean isMapRestrictedCountry(Context context, String countryCode) {
		// The set is empty, so this returns false for every code, null included.
		return countryCode != null && LIST_ONLY_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
	}

	/** The map needs Google Play services on the device. */
	public static boolean isMapsSupported(Context context) {
		// Any result other than SUCCESS, such as services missing, out of date or disabled, gives
		// false.
		return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
				== com.google.android.gms.common.ConnectionResult.SUCCESS;
	}

	/** A search from the current position needs a device with location. */
	public static boolean isLocationFeatureAvailable(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
	}

	/** The number that sends the activation text, named in the SMS legal text; the code holds none. */
	public static String getSmsNumber(Context context) {
		return "";
	}

	/** Tells the user that the verification letter or call was requested. */
	public static void showConfirmation(Context context) {
		// Uses the resource variant of showToast, without the error icon.
		showToast(context, R.string.activation_code_requested);
	}

	/**
	 * The country code of the app's locale for a request; the form names the request that asks
	 * ("pp": the phone authentication), and each takes the ISO code.
	 */
	public static String getCountryCode(Context context, String form) {
		// The form argument is not used; every request gets the locale's country code.
		return AppValues.getLocale(context).getCountry();
	}

	/**
	 * The MyChoice enrollment disclaimers: index 0 the authorisation text, index 1 the checkbox
	 * text, both HTML; the renewal form takes the same texts.
	 */
	public static String[] getDisclaimerTexts(Context context, boolean renewal) {
		// The renewal flag is not used; both forms get the same two strings.
		return new String[] { context.getString(R.string.enrollment_authorization_text),
				context.getString(R.string.enrollment_checkbox_text) };
	}

	/** Whether the registration offers the marketing opt-in (and the MyChoice offer after it): only in the home countries. */
	public static boolean isOptInAvailable(Context context) {
		// True only when the app locale's country is US or PR, compared ignoring case.
		return isDomesticCountry(context, AppValues.getLocale(context).getCountry());
	}

	/**
	 * Applies the configuration the settings screen stored: the server mode's web addresses (2 and 3 the two test environments, any other value, also none,
	 * production), as the start-up reads them.
	 */
	public static void applyConfiguration(Context context) {
		AppPreferences preferences = AppPreferences.getInstance(context);
		UPSMobileApplicationData appData = UPSMobileApplicationData.getInstance();
		// Mode 1 is the default when nothing is stored, and it takes the production branch like
		// any other value except 2 and 3.
		int serverMode = preferences.getInt("serverModeKey", 1);
		switch (serverMode) {
			case 2:
				appData.setBaseUrl(context.getString(R.string.uat_domain));
				AppValues.wsDomain = context.getString(R.string.xolt_domain_uat);
				break;
			case 3:
				appData.setBaseUrl(context.getString(R.string.uat_domain2));
				// Mode 3 uses one domain string for both the base URL and the service domain,
				// while mode 2 uses two different ones.
				AppValues.wsDomain = context.getString(R.string.uat_domain2);
				break;
			default:
				appData.setBaseUrl(context.getString(R.string.production_domain));
				AppValues.wsDomain = context.getString(R.string.prod_ws_domain);
				break;
		}
		// Which access key getLicenseKey and getSOAPResponse pick depends on the wsDomain set
		// here: the production key only when it equals the production domain.
		appData.setRequestCode(serverMode);
	}
}
