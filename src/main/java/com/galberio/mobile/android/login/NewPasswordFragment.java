/*
 * Runs the screen where a user picks a new password: the entry is checked live against a checklist
 * shown in a status popup, the confirm field is opened only once that checklist passes, and Save
 * sends an AuthenticationRequest through the activity's web-service handler. Text and delete
 * listeners on the new field feed updatePasswordStatus. That method sets the shared validation
 * flags read by the focus listener, and enables or empties the confirm field. onSecondaryAction
 * inflates the checklist view once and shows it after a delay; it is triggered by focus gains, by
 * global layouts while layoutPending is true, and by failed checks. onPopupShown keeps a single
 * error popup open at a time.
 */
package com.galberio.mobile.android.login;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import java.nio.charset.Charset;

import app.analytics3.AppState;
import com.galberio.mobile.android.util.Utils;
import unnamed.AuthenticationRequest;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.CryptoHelper;
import unnamed.AppPreferences;

public class NewPasswordFragment extends UPSFragment implements ClearableEditText.ErrorPopupListener, ClearableEditText.StatusPopupListener {
   /**
    * Set in onAttach; supplies resources, the soft keyboard, toasts and the web-service handler.
    */
   private AppBase activity = null;
   private ClearableEditText newPasswordField = null;
   private ClearableEditText confirmPasswordField = null;
   private Button saveButton = null;
   /**
    * Shown in the myupsid view, compared against the password in updatePasswordStatus, and
    * encrypted as the stored user id when keepLoggedIn is set.
    */
   private String upsId = "";
   private UPSTextView upsIdView = null;
   private UPSTextView subtitleView = null;
   /**
    * Latest new-field text; written by the text watcher, the focus listener and (trimmed) by Save,
    * and read by updatePasswordStatus for its length and ID checks.
    */
   private String password = "";
   private String confirmPassword = "";
   private boolean keepLoggedIn = false;
   private ScrollView scrollView;
   /**
    * Checklist view, inflated lazily in onSecondaryAction; while it is null, updatePasswordStatus
    * changes nothing.
    */
   private View validationPopupView = null;
   /**
    * Re-read by the delayed runnable so the checklist is dismissed only if the password still
    * passes two seconds later.
    */
   private Boolean allRequirementsMet = false;
   /**
    * While true, onSecondaryAction schedules no checklist popup.
    */
   private Boolean popupSuppressed = false;
   // Used to keep track of the focus field so any other error popup but the current one
   // can be closed.
   private ClearableEditText lastFocusedField = null;
   /**
    * When true, focus gains do not open the soft keyboard.
    */
   private boolean hardwareKeyboard = false;
   private String confirmText = "";
   /**
    * While true, every global layout of the scroll view calls onSecondaryAction.
    */
   private boolean layoutPending = true;

   private Boolean keyboardVisible;
   // Anchor text location on screen
   private int[] locationOnScreen;
   // Distance the popup is from top
   private int topOffset;
   /**
    * Delay in milliseconds before the checklist is shown, letting focus and layout settle.
    */
   private int popupDelayMs;

   /**
    * These flags hold the results of the last non-empty updatePasswordStatus run; the new field's
    * focus-loss check reads them.
    */
   private Boolean upsIdError;
   /**
    * Recomputed only when upsId is non-empty, so with an empty ID it keeps its previous value.
    */
   private Boolean containsUpsId = false;
   private Boolean lengthValid;
   private Boolean caseValid;
   private Boolean digitOrSymbolValid;
   /**
    * Loaded on first ID error and reused, with bounds fixed at 60 by 60 pixels.
    */
   private Drawable errorIcon = null;
	
   /**
    * Stores the ID to display and check against, and whether credentials should be saved after a
    * successful change.
    */
   public NewPasswordFragment(String upsId, boolean keepLoggedIn) {
      this.upsId = upsId;
      this.keepLoggedIn = keepLoggedIn;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reset on each create so the first layout pass of the new view can show the checklist.
      layoutPending = true;
   }

   @Override
   public void onAttach(Activity activity) {
      // The hosting activity must be an AppBase or this cast throws ClassCastException.
      this.activity = (AppBase) activity;
      super.onAttach(activity);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.new_password_layout, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Runs here because setupViews calls getView(), which returns null until onCreateView has
      // returned.
      setupViews();
      Utils.trackEvent("onScreenView", "login/newpassword~New Password~view~login", activity, null);
      super.onViewCreated(view, savedInstanceState);
   }

   private void setupViews() {
      scrollView = (ScrollView) getView().findViewById(R.id.newpassword_scroll);
      saveButton = (Button) getView().findViewById(R.id.savebutton);
      newPasswordField = (ClearableEditText) getView().findViewById(R.id.newpasswordtext);
      confirmPasswordField = (ClearableEditText) getView().findViewById(R.id.confirmpasswordtext);
      confirmPasswordField.setEnabled(false); // disable entry on confirm field until user enters valid pw on new field
      // Making it unfocusable as well keeps focus traversal off it; updatePasswordStatus
      // re-enables both when all rules pass.
      confirmPasswordField.setFocusable(false);
      upsIdView = (UPSTextView) getView().findViewById(R.id.myupsid);
      upsIdView.setText(upsId);

      locationOnScreen = new int[2];
      // In dp; converted with Utils.dpToPx before scrolling in onSecondaryAction.
      topOffset = 100;
      popupDelayMs = 300;
      keyboardVisible = false;
      // Check to see if hardware keyboard is present
      hardwareKeyboard = activity.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY;

      newPasswordField.setTextWatcher(new TextWatcher() {

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            // updatePasswordStatus runs first, so if the new text fails the rules the confirm
            // field has already been emptied and the block below is skipped.
            password = s.toString();
            updatePasswordStatus(password);
            String confirmString = confirmPasswordField.getText().toString();
            if(!Utils.isNullOrEmpty(confirmString)){
               // A mismatch error is shown only on an enabled confirm field; matching text that
               // still shows an error is switched to success.
               if(!confirmString.equals(password) && confirmPasswordField.isEnabled()){
                  confirmPasswordField.showError(getString(R.string.passwordMismatchException), NewPasswordFragment.this);
               } else if (confirmPasswordField.hasError()){
                  confirmPasswordField.clearError();
                  confirmPasswordField.setSuccessStatus();
               }
            }
         }
      });

      confirmPasswordField.setTextWatcher(new TextWatcher() {

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            String pwString = s.toString();
            if (!Utils.isNullOrEmpty(pwString)) {
               // If the string length is less than or equal to the length of the password string, test if the two equal up to the confirm strings length
               if (pwString.length() <= password.length() && pwString.equals(password.substring(0, pwString.length()))) {
                  if (pwString.length() == password.length()) {
                     confirmPasswordField.clearError();
                     confirmPasswordField.setSuccessStatus();
                  } else {
                     confirmPasswordField.clearError();
                     confirmPasswordField.resetStatus();
                  }
               } else {
                  confirmPasswordField.showError(getString(R.string.passwordMismatchException), NewPasswordFragment.this);
               }
            }
         }
      });

      /**
       * Listener for text deletion that resets the password checklist
       */
      newPasswordField.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {
         @Override
         public void onTextDelete() {
            // Passing an empty string takes the reset branch, clearing the checklist and disabling
            // the confirm field.
            updatePasswordStatus("");
         }
      });

      newPasswordField.setFocusChangeListener(new View.OnFocusChangeListener() {

         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            password = newPasswordField.getText().toString();
            if (hasFocus) {
               if (!hardwareKeyboard){
                  activity.showSoftKeyboard(v);
               }
               // Gaining focus schedules the checklist popup, which appears only if the field
               // still has focus after the delay.
               onSecondaryAction();
            } else {
               // Clearing the dismissed flag lets the checklist reappear on the next focus gain.
               newPasswordField.setStatusPopupDismissed(false);
               // Leaving with a non-empty password that fails any rule marks the field with an
               // error that has no message.
               if(!Utils.isNullOrEmpty(password) && (!lengthValid || !caseValid || !digitOrSymbolValid || upsIdError)){
                  newPasswordField.showError("", NewPasswordFragment.this);
               }
            }
         }
      });

      confirmPasswordField.setFocusChangeListener(new View.OnFocusChangeListener() {

         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            confirmText = confirmPasswordField.getText().toString();
            if (hasFocus) {
               if (!hardwareKeyboard) {
                  activity.showSoftKeyboard(v);
               }
            } else if (!confirmText.equals(password)) {
               confirmPasswordField.showError(getString(R.string.passwordMismatchException), NewPasswordFragment.this);
            }
         }
      });

      saveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Both values are trimmed before comparing, so leading or trailing spaces are ignored,
            // and the trimmed password is what gets encrypted later.
            password = newPasswordField.getText().toString().trim();
            confirmPassword = confirmPasswordField.getText().toString().trim();
            boolean error = false;

            // The two emptiness checks run independently so both fields can show errors together;
            // they pass a null listener, so onPopupShown does not track these popups.
            if (Utils.isNullOrEmpty(password)) {
               error = true;
               newPasswordField.showError(getString(R.string.login_password_required), null);
            }

            if (Utils.isNullOrEmpty(confirmPassword)) {
               error = true;
               confirmPasswordField.showError(getString(R.string.login_confirmpassword_required), null);
            }

            if (error) {
               // Error Messages
               Utils.showToast(activity, R.string.missing_required_fields_toast_text);
            } else if (!password.equals(confirmPassword)) {
               // Error Messages
               Utils.showToast(activity, R.string.passwordMismatchException);
            } else {
               AuthenticationRequest authenticationRequest = new AuthenticationRequest();
               // The user id sent comes from UPSMobileApplicationData, not from the upsId shown on
               // screen.
               authenticationRequest.setUserId(UPSMobileApplicationData.getInstance().getUserName());
               authenticationRequest.setNewPassword(newPasswordField.getText().toString().trim());
               authenticationRequest.setLocale(AppValues.localeString);
               authenticationRequest.setContext(activity);
               // No progress indicator is requested for this request.
               authenticationRequest.setShowProgress(false);
               activity.getWebServiceHandler().sendRequest(authenticationRequest, new WebServiceHandlerFragment.LoginCallback() {
                  @Override
                  public void onLoginResult(LoginResponseObject authenticationResponse) {
                     // The response object is not inspected here; credentials are stored whenever
                     // the callback runs with keepLoggedIn set.
                     if (keepLoggedIn) {
                        try {
                           AppPreferences sharedPreferencesUtil = AppPreferences.getInstance(activity);
                           // Encrypt the userId and password before saving on the device
                           String encryptedPassword = CryptoHelper.encrypt("SecretPassword", password);
                           String encryptedUserId = CryptoHelper.encrypt("SecretPassword" , upsId);
                           // Save the values in the shared preference.
                           sharedPreferencesUtil.putBoolean("keepLoggedIn", keepLoggedIn);
                           sharedPreferencesUtil.putString("usrId", encryptedUserId);
                           sharedPreferencesUtil.putString("password", encryptedPassword);
                           // Clear the Facebook login entry.
                           sharedPreferencesUtil.remove("FacebookLoggedIn");
                        } catch (Exception e) {
                           // An encryption or storage failure only logs and shows a toast; the
                           // AppState flag below is still set afterwards.
                           e.printStackTrace();
                           Utils.showToast(activity, R.string.encryption_error);
                        }
                        // Remembering the Keep Logged In on the device.
                        AppState.keepLoggedIn = keepLoggedIn;
                     }
                  }
               });
            }
         }
      });

      scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

         @Override
         public void onGlobalLayout() {
            // Global layout fires repeatedly; onSecondaryAction itself checks focus and the
            // dismissed flag before showing anything.
            if (layoutPending) {
               onSecondaryAction();
            }
         }
      });
   }

   /**
    * Updates the password checklist and enables the confirm password field.
    * 
    * @param password the entered password
    */
   public void updatePasswordStatus(String password) {
      // Does nothing for either branch until the checklist view exists, so calls made before the
      // first popup leave the flags untouched.
      if (!Utils.isNullOrEmpty(password) && validationPopupView != null) {
         ImageView line1 = (ImageView) validationPopupView.findViewById(R.id.line1Status);
         ImageView line2 = (ImageView) validationPopupView.findViewById(R.id.line2Status);
         ImageView line3 = (ImageView) validationPopupView.findViewById(R.id.line3Status);
         TextView exclusionsText = (TextView) validationPopupView.findViewById(R.id.passwordExclusionsText);

         char[] pwArray = password.toCharArray();
         Boolean containsSymbol = false;
         Boolean containsDigit = false;
         Boolean containsUpper = false;
         Boolean containsLower = false;

         for (char c : pwArray) {
            // Encodability is tested on the whole password, not on c, so one character outside
            // ISO-8859-1 anywhere stops every character from counting as a symbol; digits still
            // count. For "Abcdefgh!ж" the "!" does not count.
            boolean isLatin1 = Charset.forName("ISO8859-1").newEncoder().canEncode(password);
            containsSymbol = isLatin1 && !Character.isDigit(c) && !Character.isLetter(c) ? true : containsSymbol;
            containsDigit = Character.isDigit(c) ? true : containsDigit;
            containsUpper = Character.isUpperCase(c)? true : containsUpper;
            containsLower = Character.isLowerCase(c)? true : containsLower;
         }

         // The length and ID checks read the field this.password rather than the argument, so
         // callers set the field before calling; eight or more characters ticks line one.
         if (this.password.matches("^.{8,}$")) {
            line1.setImageResource(R.drawable.inline_check);
            lengthValid = true;
         } else {
            line1.setImageResource(R.drawable.bgcircle_white);
            lengthValid = false;
         }
         if (containsUpper && containsLower) {
            line2.setImageResource(R.drawable.inline_check);
            caseValid = true;
         } else {
            line2.setImageResource(R.drawable.bgcircle_white);
            caseValid = false;
         }
         if (containsDigit || containsSymbol) {
            line3.setImageResource(R.drawable.inline_check);
            digitOrSymbolValid = true;
         } else {
            line3.setImageResource(R.drawable.bgcircle_white);
            digitOrSymbolValid = false;
         }

         // The comparison is case-insensitive and only the ID is normalized. Example: ID "jsmith"
         // becomes "JSMITH"; password "Jsmith99" becomes "JSMITH99", which contains the ID and
         // sets the error. A password "SMITH" that the ID contains also fails.
         String passwordUp = this.password.toUpperCase();
         if(!Utils.isNullOrEmpty(upsId)){
            String upsIdUp = upsId.toUpperCase();
            // The password can't contain the ID or be contained by it.
            upsIdUp = Utils.normalizeUserId(upsIdUp);
            Boolean idContainsPassword = upsIdUp.contains(passwordUp);
            Boolean passwordContainsId = passwordUp.contains(upsIdUp);
            containsUpsId = idContainsPassword || passwordContainsId;
         }
         if (containsUpsId) {
            upsIdError = true;
            // On an ID error the hint text is left as is and only recolored, with the icon added.
            exclusionsText.setTextColor(getResources().getColor(R.color.orange_shade1));
            try{
               if (errorIcon == null) {
                  errorIcon = activity.getResources().getDrawable(R.drawable.inline_pwd_error);
                  errorIcon.setBounds(0, 0, 60, 60);
               }
               exclusionsText.setCompoundDrawablesWithIntrinsicBounds(errorIcon, null, null, null);
               exclusionsText.setCompoundDrawablePadding(10);
            } catch (Exception e){
               e.printStackTrace();
            }
         } else {
            exclusionsText.setCompoundDrawables(null, null, null, null);
            exclusionsText.setTextColor(getResources().getColor(R.color.White));
            exclusionsText.setText(R.string.passwordExclusionsHint);
            upsIdError = false;
         }
         // The confirm field opens only when all three checklist rules pass and the ID check is
         // clear.
         if(lengthValid && caseValid && digitOrSymbolValid && !upsIdError){
            confirmPasswordField.setEnabled(true);
            confirmPasswordField.setFocusableInTouchMode(true);
            // Field Status setup for the new field
            newPasswordField.resetStatus();
            newPasswordField.setSuccessStatus();
            allRequirementsMet = true;
            // Delay the dismissal of the checklist when all rules are met
            scrollView.postDelayed(new Runnable(){
               @Override
               public void run() {
                  if(allRequirementsMet){
                     newPasswordField.dismissStatusPopup();
                  }
               }
            }, 2000);
         } else {
            // On failure the checklist is reopened if hidden, and the confirm field is emptied and
            // locked, so any earlier confirmation must be retyped.
            if(!validationPopupView.isShown()){
               newPasswordField.setStatusPopupDismissed(false);
               onSecondaryAction();
            }
            confirmPasswordField.setText("");
            confirmPasswordField.resetStatus();
            confirmPasswordField.clearError();
            confirmPasswordField.setEnabled(false);
            confirmPasswordField.setFocusable(false);
            newPasswordField.resetStatus();
            allRequirementsMet = false;
         }
      } else if (validationPopupView != null){
         // Empty-password path: every checklist icon and the hint are restored to their initial
         // state.
         ImageView line1 = (ImageView) validationPopupView.findViewById(R.id.line1Status);
         ImageView line2 = (ImageView) validationPopupView.findViewById(R.id.line2Status);
         ImageView line3 = (ImageView) validationPopupView.findViewById(R.id.line3Status);
         TextView exclusionsText = (TextView) validationPopupView.findViewById(R.id.passwordExclusionsText);
         // Clear icons in checklist
         line1.setImageResource(R.drawable.bgcircle_white);
         line2.setImageResource(R.drawable.bgcircle_white);
         line3.setImageResource(R.drawable.bgcircle_white);
         exclusionsText.setCompoundDrawables(null, null, null, null);
         exclusionsText.setTextColor(getResources().getColor(R.color.White));
         exclusionsText.setText(R.string.passwordExclusionsHint);
         // Unhighlight the fields and disable the confirmation.
         newPasswordField.resetStatus();
         allRequirementsMet = false;
         confirmPasswordField.setText("");
         confirmPasswordField.resetStatus();
         confirmPasswordField.setEnabled(false);
         confirmPasswordField.setFocusable(false);
      }
   }

   @Override
   public void onPrimaryAction() {
      // The primary action puts edit focus on the new password field.
      newPasswordField.requestEditFocus();
   }

   @Override
   public void onSecondaryAction() {
      if (!popupSuppressed) {
         scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
               // Rechecked when the delay ends, since focus may have moved or the popup been
               // dismissed in the meantime.
               if (newPasswordField.hasFocus() && !newPasswordField.isStatusPopupDismissed()) {
                  if(validationPopupView == null){
                     // Inflated once and reused, so the checklist icons keep their state between
                     // showings.
                     validationPopupView = activity.getLayoutInflater().inflate(R.layout.password_validation_layout, null);
                  }
                  newPasswordField.getLocationOnScreen(locationOnScreen);
                  // Scrolls so the field sits topOffset dp below the screen top. Example: field at
                  // y=900 px, 100 dp at density 2 is 200 px, so the view scrolls by 700.
                  scrollView.scrollBy(0, locationOnScreen[1] - Utils.dpToPx(activity, topOffset));
                  newPasswordField.showStatusPopup(validationPopupView, NewPasswordFragment.this);
               }
            }
         }, popupDelayMs);
      }
   }

   @Override
   public void onPopupShown(ClearableEditText sender) {
      // Check for other set errors while active and close
      if (lastFocusedField != null && lastFocusedField != sender) {
         // Closes the error popup of the previously tracked field so only the sender's popup stays
         // open.
         lastFocusedField.dismissErrorPopup();
      }
      lastFocusedField = sender;
   }
}
