/*
 * Wraps an EditText with a clear button, a status indicator and two popups anchored below the
 * field. Constructors inflate the layout and apply XML attributes, then install internal
 * listeners. Those listeners forward text, focus and click events to the single external listener
 * set through the setters. The status field (NONE, ERROR, SUCCESS), together with focus and text,
 * decides what refreshStatus shows; showError, setSuccessStatus, resetStatus and clearError change
 * it. The error popup is one reused PopupWindow whose content is rebuilt from errorMessage, while
 * showStatusPopup builds a new status popup after each dismissal.
 */
package com.galberio.mobile.android.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DisplayUtils;
import unnamed.InputFilterFactory;
import unnamed.R;

/**
 * A RelativeLayout holding an EditText, a clear button and a status indicator
 * with error and status popups.
 */

public final class ClearableEditText extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Set by showStatusPopup; both of its actions run when the status indicator is tapped while in
	 * error with a status popup present.
	 */
	private StatusPopupListener statusPopupListener = null;
	/**
	 * Told each time showPopup displays the error popup; replaced on every showError call.
	 */
	private ErrorPopupListener errorListener = null;
	/**
	 * Defines callbacks for clear button.
	 */
	public interface TextDeleteListener {
		public void onTextDelete();
	}

	public interface ErrorPopupListener {
		public void onPopupShown(ClearableEditText edtText);
	}

	/**
	 * Drives refreshStatus: SUCCESS always shows the indicator, ERROR shows it only while
	 * unfocused, and NONE never makes it visible.
	 */
	enum StatusType {
		ERROR, SUCCESS, NONE
	}

	/**
	 * Notified before the clear button empties the field, so it can still read the old text.
	 */
	private TextDeleteListener textDeleteListener = null;
	private RelativeLayout container = null;
	private Context context = null;
	private String controlTag = "";
	
	private String fieldName = "";

	EditText editText = null;
	ImageButton clearButton = null;
	/**
	 * The one external watcher; the internal watcher from setupListeners forwards every callback
	 * to it after refreshStatus, so it can be set or swapped at any time.
	 */
	TextWatcher textWatcher = null;

	private boolean flag = false;
	private ImageButton statusIndicator = null;
	private String errorMessage = "";
	
	/**
	 * Pixel offsets passed to showAsDropDown for both popups, placing them just below the
	 * container.
	 */
	int popupXOffset = 0;
	int popupYOffset = 10;
	
	public interface StatusPopupListener{
		public void onPrimaryAction();
		public void onSecondaryAction();
	}
	
	


	/**
	 * Sets the listener on the inner field directly, replacing any earlier one.
	 */
	public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener){
		editText.setOnEditorActionListener(actionListener);
	}
	

	/**
	 * Created once by showPopup and then reused; only its content view is swapped for each new
	 * message.
	 */
	private PopupWindow errorPopup = null;
	private View errorPopupView = null;
	private View statusPopupView = null;
	private PopupWindow statusPopup = null;
	/**
	 * Forwarding targets: setupListeners takes the inner field's own focus and click listeners, so
	 * outside code registers through setFocusChangeListener and setClickListener.
	 */
	private OnFocusChangeListener focusChangeListener = null;
	private OnClickListener clickListener = null;
	private StatusType status = StatusType.NONE;
	private Typeface typeface = null;
	
	private CharSequence hint = null;

	/**
	 * Set by dismissStatusPopup; cleared in setupListeners or by setStatusPopupDismissed.
	 */
	private boolean statusPopupDismissed;
	
	/**
	 * Unlike the attribute constructors, this one applies no XML attributes, so the default
	 * background is set explicitly and no length filter is added.
	 */
	public ClearableEditText(Context context) {
		super(context);

		this.context = context;
		initViews();
		setupListeners();

		refreshStatus();

		setBackground("");
	}
	
	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		// Views must exist before attributes are applied, because applyAttributes writes to
		// editText and the container; attributes are skipped in the layout editor preview.
		initViews();
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyAttributes(a);
			a.recycle();
		}
		// Listeners are installed after the attributes, so the input filter from setupListeners is
		// appended after the length filter from maxLength.
		setupListeners();
		refreshStatus();

	}

	public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);

			applyAttributes(a);

			a.recycle();
		}
		setupListeners();
		refreshStatus();
	}

	
	/**
	 * The hint is read before the null check, so it is kept even if the field was not found.
	 */
	@SuppressWarnings("deprecation")
	private void applyAttributes(TypedArray a){
		
		
		hint = a.getString(R.styleable.custom_attrib_set_hint);
		
		if(editText == null){
			return;
		}
		
		try {
			boolean isBold = false;
			// Defaults apply when an attribute is absent; for example, no fontSize gives 16 sp.
			int fontSize = 16;
			if (a != null) {
				isBold = a.getBoolean(R.styleable.custom_attrib_set_bold, false);
				fontSize = a.getInt(R.styleable.custom_attrib_set_fontSize, 16);
			}

			if (isBold) {
				editText.setTypeface(null, Typeface.BOLD);
			}
			editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(hint != null){
			editText.setHint(hint);
		}
		int inputType = a.getInt(R.styleable.custom_attrib_set_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		// The password and email variations carry no input class on their own, so TYPE_CLASS_TEXT
		// is added; for example, the password variation 0x80 becomes 0x81. Any other value,
		// including combined flags, is applied as given.
		if(inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD){
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			editText.setInputType(inputType | InputType.TYPE_CLASS_TEXT);
		}else if(inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS){
			editText.setInputType(inputType | InputType.TYPE_CLASS_TEXT);
		}else{
			editText.setInputType(inputType);
		}
		// Single-line mode scrolls horizontally and ends overflowing text with an ellipsis.
		boolean singleLine = a.getBoolean(R.styleable.custom_attrib_set_singleLine, false);
		if(singleLine){
			editText.setSingleLine();
			editText.setHorizontallyScrolling(true);
			editText.setEllipsize(TextUtils.TruncateAt.END);
			
		}
		
		String imeOptions = a.getString(R.styleable.custom_attrib_set_imeOptions);
		// An unrecognised name leaves the field's current IME action, while a missing attribute
		// selects actionNext.
		if(imeOptions != null){
			if(imeOptions.equals("normal")){
				editText.setImeOptions(EditorInfo.IME_NULL);
			}else if(imeOptions.equals("actionGo")){
				editText.setImeOptions(EditorInfo.IME_ACTION_GO);
			}else if(imeOptions.equals("actionSearch")){
				editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			}else if(imeOptions.equals("actionNext")){
				editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			}else if(imeOptions.equals("actionDone")){
				editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
			}
		}else{
			editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		}

		
		
		// Defaults to 1000 characters; setMaxLength appends a LengthFilter rather than replacing
		// the filters already set.
		int maxLength = a.getInt(R.styleable.custom_attrib_set_maxLength, 1000);
		setMaxLength(maxLength);
		
		//Override next focus targets
		String nextFocusLeftViewName = a.getString(R.styleable.custom_attrib_set_FocusNextLeft);
		// Each focus target is given as a view id name and resolved at runtime; only ids greater
		// than zero are applied, since resource lookup yields 0 for unknown names.
		if(!DisplayUtils.isEmpty(nextFocusLeftViewName)){
			int viewId = findViewIdByName(nextFocusLeftViewName);
			if(viewId > 0){
				editText.setNextFocusLeftId(viewId);
			}
		}
		
		String nextFocusRightViewName = a.getString(R.styleable.custom_attrib_set_FocusNextRight);
		if(!DisplayUtils.isEmpty(nextFocusRightViewName)){
			int viewId = findViewIdByName(nextFocusRightViewName);
			if(viewId > 0){
				editText.setNextFocusRightId(viewId);
			}
		}
		
		String nextFocusUpViewName = a.getString(R.styleable.custom_attrib_set_FocusNextUp);
		if(!DisplayUtils.isEmpty(nextFocusUpViewName)){
			int viewId = findViewIdByName(nextFocusUpViewName);
			if(viewId > 0){
				editText.setNextFocusUpId(viewId);
			}
		}
		
		String nextFocusDownViewName = a.getString(R.styleable.custom_attrib_set_FocusNextDown);
		if(!DisplayUtils.isEmpty(nextFocusDownViewName)){
			int viewId = findViewIdByName(nextFocusDownViewName);
			if(viewId > 0){
				editText.setNextFocusDownId(viewId);
			}
		}
		// Applied to the container, which forms the visible background behind the field.
		setNormalBackground(a);
		
		
		
		/**
		 * Control tag to identify the field
		 */
		controlTag = a.getString(R.styleable.custom_attrib_set_controlTag);
		
		/**
		 * Set the imeOptionLabel if given any
		 */
		
		setImeOptionslabel(a);
		
	}
	
	/**
	 * Looks up the id by name among this app package's resources.
	 */
	private int findViewIdByName(String viewName){
		return context.getResources().getIdentifier(viewName, "id", context.getPackageName());
	}
	@SuppressWarnings("deprecation")
	private void setNormalBackground(TypedArray a) {
		
		try{
			CharSequence backgroundName = a.getString(R.styleable.custom_attrib_set_bgDrawable);
			
			// Falls back to the default drawable name when no bgDrawable attribute is given.
			if(backgroundName == null || DisplayUtils.isEmpty(backgroundName.toString())){
				backgroundName = "bg_clearable_edit_text";
			}
			
			int bgResourceId = context.getResources().getIdentifier(backgroundName.toString(), "drawable", context.getPackageName());
			if(bgResourceId != -1){
				Drawable document = context.getResources().getDrawable(bgResourceId);
				// setBackground exists only from API 16; older versions use the deprecated setter.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				    container.setBackground(document);
				} else {
				    container.setBackgroundDrawable(document);
				}
				container.invalidate();
			}
		}catch(Exception err){
			err.printStackTrace();
		}
	}
	
	private void setImeOptionslabel(TypedArray a){
		try{
			// A label written as a string resource reference is first resolved to its text; the
			// label is then bound to the IME_ACTION_GO action id.
			String imelabel = a.getString(R.styleable.custom_attrib_set_imeOptionsLabel);
			if(!DisplayUtils.isEmpty(imelabel)){
				
				/**
				 * If the value is string resource, get the string associated with that resource id
				 */
				if(imelabel.contains("@string")){
					imelabel = DisplayUtils.getStringResource(context, context.getPackageName(), imelabel);
				}
				
				if(!DisplayUtils.isEmpty(imelabel)){
					editText.setImeActionLabel(imelabel, EditorInfo.IME_ACTION_GO);
				}
			}
		}catch(Exception err){
			err.printStackTrace();
		}
	}
	

	/**
	 * Public variant of setNormalBackground that takes the drawable name directly; an empty name
	 * selects the default drawable, and failures are printed while the background stays unchanged.
	 */
	public void setBackground(String backgroundName) {
		try{
			if(DisplayUtils.isEmpty(backgroundName.toString())){
				backgroundName = "bg_clearable_edit_text";
			}
			
			int bgResourceId = context.getResources().getIdentifier(backgroundName.toString(), "drawable", context.getPackageName());
			if(bgResourceId != -1){
				Drawable document = context.getResources().getDrawable(bgResourceId);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				    container.setBackground(document);
				} else {
				    container.setBackgroundDrawable(document);
				}
				container.invalidate();
			}
		}catch (Exception err){
			err.printStackTrace();
		}

	}

	/**
	 * Setup the views
	 */
	private void initViews() {

		// Inflating with this as root and attachToRoot true returns this layout itself, so
		// container is this view; the global layout listener registered on it is removed in
		// onDetachedFromWindow.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		container = (RelativeLayout) inflater.inflate(R.layout.clearable_edit_text, this, true);
		container.getViewTreeObserver().addOnGlobalLayoutListener(this);
		
		editText = (EditText) findViewById(R.id.edtEditText);
		
		try{
			// These are defaults that applyAttributes may override; setTextSize with a bare number
			// uses sp.
			editText.setHintTextColor(getResources().getColor(R.color.light_gray));
			editText.setTextSize(16);
		}catch(Exception err){
			err.printStackTrace();
		}
		clearButton = (ImageButton) findViewById(R.id.btnClearText);
		statusIndicator = (ImageButton) findViewById(R.id.statusIndicator);

		
	}

	/**
	 * Setup the listeners
	 */
	private void setupListeners() {

		try {

			if (editText != null) {
				// Each of the three callbacks refreshes the status first, then forwards to the
				// external watcher if one is set.
				editText.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						refreshStatus();
						if (textWatcher != null) {
							textWatcher.onTextChanged(s, start, before, count);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						refreshStatus();
						if (textWatcher != null) {
							textWatcher.beforeTextChanged(s, start, count, after);
						}
					}

					@Override
					public void afterTextChanged(Editable arg0) {
						refreshStatus();
						if (textWatcher != null) {
							textWatcher.afterTextChanged(arg0);
						}
					}
				});
			}

			if (clearButton != null) {
				clearButton.setOnClickListener(new View.OnClickListener() {

					// The listener runs before the text is cleared; setText then fires the
					// watcher, and focus is returned to the field.
					public void onClick(View v) {
						if (textDeleteListener != null) {
							textDeleteListener.onTextDelete();
						}
						editText.setText("");
						clearButton.setVisibility(View.GONE);
						editText.requestFocus();
					}
				});

				clearButton.setVisibility(View.GONE);
			}

			editText.setOnFocusChangeListener(new OnFocusChangeListener() {

				public void onFocusChange(View v, boolean hasFocus) {

					// Refreshes only when the field holds text.
					if (!DisplayUtils.isEmpty(editText.getText().toString())) {
						refreshStatus();
					}

					// Losing focus closes both popups; gaining it reopens the error popup when an
					// error with a message is pending.
					if (!hasFocus) {
						// Dismiss the popups on focus change
						if (errorPopup != null && errorPopup.isShowing()) {
							errorPopup.dismiss();
						}

						if (statusPopup != null && statusPopup.isShowing()) {
							statusPopup.dismiss();
						}
					}
					else {
						if (hasError() && !DisplayUtils.isEmpty(errorMessage)) {
							showErrorPopup();
						}
					}
					
					if (focusChangeListener != null) {
						focusChangeListener.onFocusChange(v, hasFocus);
					}
				}
			});

			editText.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onClick(v);
					}
				}
			});

			// Hidden until showError or setSuccessStatus makes it visible.
			statusIndicator.setVisibility(View.GONE);

			statusIndicator.setOnClickListener(new View.OnClickListener() {

				@SuppressWarnings("deprecation")
				public void onClick(View view) {
					// Tapping the indicator toggles the error popup. An open popup is closed;
					// otherwise an error with a message refocuses the field, resets the text
					// colour and shows the popup.
					if (errorPopup != null && errorPopup.isShowing()) {
						errorPopup.dismiss();
					}
					else {
						if (hasError() && !DisplayUtils.isEmpty(errorMessage)) {
							editText.requestFocus();
							editText.setTextColor(getResources().getColor(R.color.app_text_color));
							showErrorPopup();

						}
						else {
							// With an error but no message, both status actions are called in
							// order, primary then secondary.
							if(hasError() && statusPopup != null && statusPopupListener != null){
								statusPopupListener.onPrimaryAction();
								statusPopupListener.onSecondaryAction();
							}
						}
					}
				}
			});

		}
		catch (Exception err) {
			err.printStackTrace();
		}

		
		// Appends the factory filter to the filters already set, including the length filter from
		// attributes.
		setFilters(new InputFilter[]{InputFilterFactory.create(context)});
		statusPopupDismissed = false;
	}

	
	
	/**
	 * A fresh popup view is inflated for each display, so the current errorMessage is always
	 * shown.
	 */
	private void showErrorPopup() {
		// Hide the status popup first, if one is being displayed

		if (statusPopup != null && statusPopup.isShowing()) {
			statusPopup.dismiss();
		}

		errorPopupView = LayoutInflater.from(context).inflate(R.layout.error_popup_background, null, false);
		TextView errorText = (TextView) errorPopupView.findViewById(R.id.errorText);
		errorText.setText(errorMessage);
		showPopup();
	}

	public String getHint() {
		return editText.getHint() == null ? null : editText.getHint().toString();
	}

	public void setHint(int hintId) {
		editText.setHint(hintId);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setSelection(int start) {
		editText.setSelection(start);
	}

	public int getSelectionStart() {
		return editText.getSelectionStart();
	}

	public Editable getText() {
		return editText.getText();
	}

	public void setText(int resId) {
		editText.setText(resId);
		refreshStatus();
	}
	
	/**
	 * Adds another LengthFilter and earlier ones remain, so the smallest limit wins. For example,
	 * 1000 from attributes followed by setMaxLength(10) caps input at 10, and a later
	 * setMaxLength(20) still caps it at 10.
	 */
	public void setMaxLength(int maxLength){
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}

	public void setText(CharSequence text) {
		editText.setText(text);
		refreshStatus();
	}

	public void setKeyListener(View.OnKeyListener listener) {
		editText.setOnKeyListener(listener);
	}

	/**
	 * Update the clear button and status indicator visibility. The clear button shows only
	 * while focused and there is some text.
	 */
	private void refreshStatus() {

		// The clear button is visible only while the field is focused and holds text; for example,
		// focused with "ab" shows it, while unfocused with "ab" hides it.
		if(!editText.hasFocus()){
			clearButton.setVisibility(View.GONE);
		}else{
			clearButton.setVisibility(editText.getText().toString().equals("") ? View.GONE : View.VISIBLE);	
		}

		// SUCCESS takes precedence: the clear button is hidden and the indicator shown. Otherwise
		// focus hides the indicator, and when unfocused only a non-NONE status shows it; NONE
		// leaves its visibility unchanged.
		if(status == StatusType.SUCCESS){
			clearButton.setVisibility(View.GONE);
			if (statusIndicator != null) {
				statusIndicator.setVisibility(View.VISIBLE);
			}
		}else if (editText.hasFocus()) {
			if (statusIndicator != null) {
				statusIndicator.setVisibility(View.GONE);
			}
		}
		else{
			if(status != StatusType.NONE){
				if(statusIndicator != null){
					statusIndicator.setVisibility(View.VISIBLE);
				}
			}
		}
		
		try{
			//Drop the background once the field has text
			if(!DisplayUtils.isEmpty(editText.getText().toString())){
				editText.setBackgroundResource(R.color.transparent);
			}
		}catch(Exception err){
			err.printStackTrace();
		}
	}

	public void setInputType(int inputType) {
		editText.setInputType(inputType);
	}

	/**
	 * Method to clear the text in the EditText.
	 */
	public void clearText() {
		editText.getText().clear();
	}

	/**
	 * Method to check whether there is any text in the EditText.
	 * 
	 * @return true if the EditText is empty
	 */
	public boolean isTextEmpty() {
		// Trims first, so whitespace-only text counts as empty.
		return editText.getText().toString().trim().equals("");
	}

	/**
	 * Method to pass down the textChanged events
	 */
	/** setTextWatcher under the name that the later screens call. */
	public void addTextWatchListener(TextWatcher watcher) {
		// Replaces the single watcher rather than adding another.
		setTextWatcher(watcher);
	}

	public void setTextWatcher(TextWatcher watcher) {
		textWatcher = watcher;
	}

	public void setFocusChangeListener(OnFocusChangeListener listener) {
		focusChangeListener = listener;
	}

	public void setClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * Enabling only restores touch-mode focusability and shows the clear button when text exists;
	 * disabling removes focusability entirely and hides the button.
	 */
	public void setEditable(boolean editable) {
		if (editable) {
			editText.setFocusableInTouchMode(true);
			clearButton.setVisibility(DisplayUtils.isEmpty(editText.getText().toString()) ? View.GONE : View.VISIBLE);
		}
		else {
			editText.setFocusable(false);
			clearButton.setVisibility(View.GONE);
		}
	}

	// Override the focus events
	public void setNextUpId(int viewId) {
		editText.setNextFocusUpId(viewId);
	}

	public void setNextDownId(int viewId) {
		editText.setNextFocusDownId(viewId);
	}

	public void setNextLeftId(int viewId) {
		editText.setNextFocusLeftId(viewId);
	}

	public void setNextRightId(int viewId) {
		editText.setNextFocusRightId(viewId);
	}

	public boolean requestEditFocus() {
		return editText.requestFocus();
	}

	/**
	 * Records the error and shows the indicator at once. The popup itself appears on focus or on
	 * an indicator tap, or is rebuilt here with the new message if it is already open.
	 */
	public void showError(String errorText, ErrorPopupListener listener) {
		this.errorListener = listener;
		status = StatusType.ERROR;
		errorMessage = errorText;
		
		//Display the error indicator on the text field..
		statusIndicator.setImageDrawable(getResources().getDrawable(R.drawable.error_display));
		statusIndicator.setVisibility(View.VISIBLE);
		editText.setHintTextColor(getResources().getColor(R.color.error_hint_color));
		
		// Refresh the popup if it is already displayed...
		if (errorPopup != null && errorPopup.isShowing()) {
			errorPopup.dismiss();
			showErrorPopup();
		}
	}

	public boolean hasError() {
		return status == StatusType.ERROR;
	}

	public void setErrorMessage(String message) {
		this.errorMessage = message;
	}

	/**
	 * Returns to NONE, hides the indicator directly and restores the normal text and hint colours.
	 */
	public void clearError() {
		if (errorPopup != null && errorPopup.isShowing()) {
			errorPopup.dismiss();
		}
		status = StatusType.NONE;
		statusIndicator.setVisibility(View.GONE);
		editText.setTextColor(getResources().getColor(R.color.app_text_color));
		editText.setHintTextColor(getResources().getColor(R.color.light_gray));
		
		editText.requestLayout();
	}

	private void showPopup() {

		// Built on first use with the container's current width; later calls only swap the content
		// view.
		if (errorPopup == null) {
			errorPopup = new PopupWindow(errorPopupView, container.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
			errorPopup.setOutsideTouchable(false);
			errorPopup.setFocusable(false);
			errorPopup.setTouchable(true);
			errorPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			errorPopup.setBackgroundDrawable(new BitmapDrawable());
			// Any touch on the popup dismisses it; returning false lets the touch continue to its
			// normal handling.
			errorPopup.setTouchInterceptor(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					errorPopup.dismiss();
					return false;
				}
			});
		}
		else {
			errorPopup.setContentView(errorPopupView);
		}

		// When the popup is already showing, its width is set to the screen width less 40 px
		// before it is shown again.
		if (errorPopup != null && errorPopup.isShowing()) {
			errorPopup.update(getResources().getDisplayMetrics().widthPixels - 40, RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		errorPopup.showAsDropDown(container, popupXOffset, popupYOffset);
		
		// The listener is told on each display.
		if(errorListener != null){
			errorListener.onPopupShown(this);
		}
	}
	
	public void dismissErrorPopup(){
		if (errorPopup != null && errorPopup.isShowing()) {
			errorPopup.dismiss();
		}
	}

	/**
	 * Keeps any open popup as wide as the container whenever the layout changes.
	 */
	public void onGlobalLayout() {

		if (errorPopup != null && errorPopup.isShowing()) {
			errorPopup.update(container.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		}

		if (statusPopup != null && statusPopup.isShowing()) {
			statusPopup.update(container.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the listener added in initViews and closes both popups before the view leaves
		// the window; the status popup is dismissed directly here, so statusPopupDismissed is not
		// set.
		container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		dismissErrorPopup();
		if (statusPopup != null && statusPopup.isShowing()) {
			statusPopup.dismiss();
		}
		super.onDetachedFromWindow();
	}
	

	/**
	 * Closes the error popup first so that only one popup shows. When the status popup is already
	 * open it is only repositioned (-1 keeps its width and height) and v is ignored; otherwise a
	 * new window holding v is built and shown below the container.
	 */
	public void showStatusPopup(View v, StatusPopupListener listener){
		this.statusPopupListener = listener;
		
		if(errorPopup != null && errorPopup.isShowing()){
			errorPopup.dismiss();
		}
		
		if(isStatusPopupShowing()){
			statusPopup.update(container, -1, -1);
		}else{
			this.statusPopupView = v;
			statusPopup = new PopupWindow(this.statusPopupView, container.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
			statusPopup.setOutsideTouchable(false);
			statusPopup.setFocusable(false);
			statusPopup.setTouchable(true);
			statusPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			statusPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));
			statusPopup.setTouchInterceptor(new View.OnTouchListener() {
	
				public boolean onTouch(View v, MotionEvent event) {
					// Touch dismissal goes through dismissStatusPopup, so the dismissed flag is
					// set.
					dismissStatusPopup();
					return false;
				}
			});
			statusPopup.showAsDropDown(container, popupXOffset, popupYOffset);
		}
	} 
	
	
	public boolean isStatusPopupShowing(){
		/**
		 *  Default value is false, if status popup doesnt exist.
		 */
		return statusPopup != null ? statusPopup.isShowing() : false;
	}
	/**
	 * Dismiss the status pop up if it exists
	 */
	public void dismissStatusPopup(){
		// Nulling the window makes the next showStatusPopup build a new one.
		if(statusPopup != null && statusPopup.isShowing()){
			statusPopup.dismiss();
			statusPopup = null;
			
			/**
			 * Set the dismissed status popup flag.
			 */
			statusPopupDismissed = true;
			
		}
	}
	
	
	
	/**
	 * Swaps the indicator image; refreshStatus then shows the indicator and hides the clear
	 * button.
	 */
	public void setSuccessStatus(){
		status = StatusType.SUCCESS;
		statusIndicator.setImageDrawable(getResources().getDrawable(R.drawable.success_status));
		refreshStatus();

	}
	
	
	/**
	 * Unlike clearError, this does not hide the indicator itself; refreshStatus hides it only
	 * while the field is focused.
	 */
	public void resetStatus(){
		status = StatusType.NONE;
		refreshStatus();
	}
	
	/** 
	 * Adds the given filters to the ones already set.
	 * */
	@SuppressWarnings("unused")
	public void setFilters(InputFilter[] filters){
		//Merge the filters
		if(editText.getFilters() != null){
			// Existing filters come first and new ones are appended; for example, [length] plus
			// [factory] gives [length, factory].
			ArrayList<InputFilter> filtersList = new ArrayList<InputFilter>(Arrays.asList(editText.getFilters()));
			filtersList.addAll(Arrays.asList(filters));
			editText.setFilters((InputFilter[])filtersList.toArray(new InputFilter[filtersList.size()]));
		}else{
			editText.setFilters(filters);
		}
	}
	
	
	@Override
	public void setEnabled(boolean enabled){
		// Enabled and focus state are delegated to the inner field only; this layout's own state
		// does not change.
		editText.setEnabled(enabled);
	}
	
	public boolean isEnabled(){
		return editText.isEnabled();
	}
	
	@Override
	public void setFocusable(boolean focusable){
		editText.setFocusable(focusable);
	}
	
	@Override
	public void setFocusableInTouchMode(boolean focusableInTouchMode){
		editText.setFocusableInTouchMode(focusableInTouchMode);
	}


	/**
	 * @return the controlTag
	 */
	public String getControlTag() {
		// Null when the controlTag attribute was absent, since TypedArray.getString returns null
		// in that case; empty when the one-argument constructor was used.
		return controlTag;
	}

	/**
	 * @param controlTag the controlTag to set
	 */
	public void setControlTag(String controlTag) {
		this.controlTag = controlTag;
	}
	
	public String getFieldName(){
		return fieldName;
	}
	
	public void setFieldName(String fieldName){
		this.fieldName = fieldName;
	}
	
	public boolean isStatusPopupDismissed(){
		return statusPopupDismissed;
	}
	
	public void setStatusPopupDismissed(boolean setStaus){
		statusPopupDismissed = setStaus;
	}
	
	public void clearFocus(){
		editText.clearFocus();
	}
	
	public void setTextDeleteListener(TextDeleteListener listener) {
		this.textDeleteListener = listener;
	}
	public void setTextColor(int color){
		editText.setTextColor(color);
	}
	
	public String getString(){
		return editText.getText().toString();
	}

	public EditText getField() {
		return editText;
	}
}
