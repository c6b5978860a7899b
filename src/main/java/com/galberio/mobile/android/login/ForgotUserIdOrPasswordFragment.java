/*
 * Lets the user request either an account ID reminder or a temporary password by email, showing
 * one of two flipper panes chosen by the LIST_OPTION argument. onViewCreated binds the fields and
 * the send button, whose ContinueAction dispatches on the shown pane to requestUserIdReminder or
 * requestTempPassword. Both first run validateUserId, which shares the valid flag and the email
 * field with validateEmail. On success they queue a web service request; its callback either
 * reports the fault and resets the ContinueAction, or pops the back stack and toasts the address
 * used.
 */
package com.galberio.mobile.android.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.login.request.RestoreUserIDsRequest;
import com.galberio.mobile.webservices.login.request.SendTempPasswordRequest;
import com.galberio.mobile.webservices.login.response.RestoreUserIDsResponseExt;
import com.galberio.mobile.webservices.login.response.SendTempPasswordResponseExt;

import com.galberio.mobile.constants.AppValues;
import unnamed.ContinueAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * The Forgot User Id or Password Fragment
 *
 */
public class ForgotUserIdOrPasswordFragment extends UPSFragment {

    private View rootView = null;
    private AppBase appBase = null;
    private Button sendButton;
    /**
     * Last email read by validateEmail or a request method; the success toasts format this value
     * into their message.
     */
    private String email = "";
    /**
     * Flipper pane index: 0 shows the ID reminder form, 1 the temporary password form.
     */
    private int listOption;
    private ClearableEditText userIdField = null;
    private ClearableEditText passwordEmailField = null;
    private ClearableEditText idReminderEmailField = null;
    private PageHeaderView pageHeader = null;
    /**
     * Prefilled from the UPS_USER_ID argument and overwritten with the trimmed field text on each
     * validation.
     */
    private String userId = "";
    private String pendingValue = "";
    private AlertDialog errorDialog = null;
    private ViewFlipper idOrPasswordFlipper;
    /**
     * Click handler of the send button; reset is called after failed validation and after fault
     * responses.
     */
    private ContinueAction continueAction;
    /**
     * Written by validateUserId, lowered by validateEmail, and read only inside validateUserId.
     */
    boolean valid;

    public ForgotUserIdOrPasswordFragment() {
        baseTag = "Forgot My Account Id or Password";
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must be an AppBase; any other activity fails this cast.
        appBase = (AppBase) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.forgot_id_password, container, false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        rootView = getView();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With no arguments, or no LIST_OPTION key, listOption stays 0, the ID reminder pane.
            listOption = bundle.getInt("LIST_OPTION", 0);
            userId = bundle.getString("UPS_USER_ID");
        }

        idOrPasswordFlipper = (ViewFlipper)rootView.findViewById(R.id.idOrPasswordFlipper);
        // Validation and dispatch later read the flipper's displayed child, so this index drives
        // both.
        idOrPasswordFlipper.setDisplayedChild(listOption);

        // Only indices 0 and 1 send a screen-view event.
        if(listOption == 1){
            Utils.trackEvent("onScreenView",
                    "login/temppassword~Temporary Password~view~login",
                    appBase, null);
        }else if (listOption==0){
            Utils.trackEvent("onScreenView",
                    "login/accountidreminder~Account ID Reminder~view~login",
                    appBase, null);
        }

        sendButton  = (Button)rootView.findViewById(R.id.sendRequest);

        // User ID field
        userIdField = (ClearableEditText)rootView.findViewById(R.id.editUserID);
        userIdField.setTextWatcher(new TextWatcher(){
            public void afterTextChanged(Editable editable) {
                // The error is cleared only once the text is non-empty; emptying the field keeps
                // any shown error.
                if (!Utils.isNullOrEmpty(editable.toString())) {
                    userIdField.clearError();
                }
            }
            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}
            public void onTextChanged(CharSequence charsequence, int i, int j, int k){}
		});
        // Email field
        passwordEmailField = (ClearableEditText)rootView.findViewById(R.id.passwordRequestEmail);
        passwordEmailField.setTextWatcher(new TextWatcher(){
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit reruns validateEmail, which refreshes email and may lower
                // valid, and then this field's error is cleared.
                if (!Utils.isNullOrEmpty(editable.toString())) {
                	validateEmail();
                	passwordEmailField.clearError();
                }
            }
            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k){}
            public void onTextChanged(CharSequence charsequence, int i, int j, int k){}
        });
        idReminderEmailField = (ClearableEditText)rootView.findViewById(R.id.idReminderEmail);

        userIdField.setText(userId);
        setupSubmitButton();
    }

    private boolean validateUserId(){
    	// Starts true so that only the checks below can lower it.
    	valid = true;
    	
    	userId = userIdField.getText().toString().trim();

        // The user ID is required only while its field is on screen; a field that is not shown
        // skips this check whatever its text.
        if (userIdField.isShown() && Utils.isNullOrEmpty(userId)) {
            userIdField.showError(getString(R.string.login_user_id_required), null);
            valid = false;
        }else{
        	userIdField.clearError();
        }
        validateEmail();
		
		// On failure a missing-fields toast appears, the ContinueAction is reset and the caller
		// sends nothing.
		if (!valid){
			Utils.showToast(appBase, 
					R.string.missing_required_fields_toast_text);
			continueAction.reset();
		}
        
		return valid;
    }

    private void validateEmail(){
    	// Pane 1 reads the password form's email; any other pane reads the reminder form's email.
    	if(idOrPasswordFlipper.getDisplayedChild() == 1){
			email = passwordEmailField.getText().toString().trim();
		}else{
			email = idReminderEmailField.getText().toString().trim();
		}
		// An empty or malformed address marks the shown pane's email field in error and lowers
		// valid; a well-formed one clears that pane's error.
		if (Utils.isNullOrEmpty(email) || !Utils.isValidEmailAddress(email)) {
			if(idOrPasswordFlipper.getDisplayedChild() == 1){
				passwordEmailField.showError(getString(R.string.notvalidemailid), null);
			}else{
				idReminderEmailField.showError(getString(R.string.notvalidemailid), null);
			}
			valid = false;
		}else{
			if(idOrPasswordFlipper.getDisplayedChild() == 1){
				passwordEmailField.clearError();
			}else{
				idReminderEmailField.clearError();
			}
		}
    }

    /**
     * Temporary password submit handler
     */
    public void requestTempPassword(){
        try {
        	if(validateUserId()){
	    		// Fields are re-read after validation so the request carries trimmed values; the
	    		// email comes from the password form.
	    		userId = userIdField.getText().toString().trim();
	    		email = passwordEmailField.getText().toString().trim();
	
		        // CALL SendTempPassword
		        appBase.hideSoftInput();
		
		        SendTempPasswordRequest sendTempPasswordRequest = new SendTempPasswordRequest();
		        sendTempPasswordRequest.setUserID(userId);
		        sendTempPasswordRequest.setEmailAddress(email);
		        sendTempPasswordRequest.setLocale(AppValues.getLocaleString(appBase));
		        
		        JsonRequest request = new JsonRequest();
		        request.setWebServiceRequest(sendTempPasswordRequest);
		
		        // The JsonRequest is sent against AppValues.wsDomain with the response class to
		        // build, the wait message to show and the Login label.
		        WebServiceRequestObject webServiceRequest = new WebServiceRequestObject(request,
		                AppValues.wsDomain,
		                SendTempPasswordResponseExt.class, getString(R.string.please_wait), "Login");
		        webServiceRequest.setReadTimeOut(3000);
		        
		        // The handler calls back later; a null response is ignored and leaves the
		        // ContinueAction as it is.
		        appBase.getWebServiceHandler().queueRequest(webServiceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
		            @Override
		            public void onResponse(WebserviceResponseExt response) {
		                if (response != null) {
		                    if (response.isFaultResponse()) {
		                        AlertDialog.Builder builder = new AlertDialog.Builder(appBase); 
		                        builder.setTitle(R.string.we_r_sorry);

		                        // get the error message to redisplay
		                        builder.setMessage(ErrorUtils.getRegistrationError(appBase, response.getFault().getDetail().getErrors().getErrorDetails()).getErrorMessage());
		                        builder.setNeutralButton(R.string.close_button_text, new DialogInterface.OnClickListener() {
		                            public void onClick(DialogInterface dialog, int id) {
		                                dialog.dismiss();
		                            }
		                        });

		                        builder.show();
                				continueAction.reset();
		                    } else {
		                       	// The back stack is popped and the toast shown only while the
		                       	// activity is not finishing; the email is formatted into HTML text
		                       	// for the toast.
		                       	if (!appBase.isFinishing()) {
		                        	appBase.popBackStack();

		                			Utils.showToast(appBase, 
		                					Html.fromHtml(String.format(getString(R.string.password_updated_toast), email)));
		                        }
		                    }
		                }
		            }
		        });
	        }            
        } catch (Exception e) {
			// Any exception while validating, building or queueing is printed and not rethrown.
			e.printStackTrace();
		}
    }
    
    /**
     * send user id reminder
     */
    public void requestUserIdReminder(){
        try {
        	if(validateUserId()){
	    		// The reminder request carries only the email, taken from the reminder form.
	    		email = idReminderEmailField.getText().toString().trim();
	
		        // CALL RestoreUserIDs
		        appBase.hideSoftInput();
		
		        RestoreUserIDsRequest restoreUserIDsRequest = new RestoreUserIDsRequest();
		        restoreUserIDsRequest.setEmailAddress(email);
		        restoreUserIDsRequest.setLocale(AppValues.getLocaleString(appBase));
		        
		        JsonRequest request = new JsonRequest();
		        request.setWebServiceRequest(restoreUserIDsRequest);
		
		        WebServiceRequestObject webServiceRequest = new WebServiceRequestObject(request,
		                AppValues.wsDomain,
		                RestoreUserIDsResponseExt.class, getString(R.string.please_wait), "Login");
		        // No read timeout is set here, unlike the temporary password request.
		        appBase.getWebServiceHandler().queueRequest(webServiceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
		            @Override
		            public void onResponse(WebserviceResponseExt response) {
		                if (response != null) {
		                    if (response.isFaultResponse()) {
		                    	// Faults here become a toast built by ErrorUtils.getTrackingError
		                    	// rather than a dialog.
		                    	Utils.showToast(appBase, ErrorUtils.getTrackingError(appBase, 
		                        		response.getFault().getDetail().getErrors()));
                				continueAction.reset();
		                    } else {
		                       	if (!appBase.isFinishing()) {
		                        	appBase.popBackStack();
		
		               				Utils.showToast(appBase,
		                					Html.fromHtml(String.format(getString(R.string.idReminderSentTo), email)));
		                        }
		                    }
		                }
		            }
		        });
	        }
        } catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    private void setupSubmitButton(){
    	continueAction = new ContinueAction() {
			@Override
			public void onContinue(View v) {
				// Pane 0 sends the ID reminder; any other pane requests a temporary password.
				if(idOrPasswordFlipper.getDisplayedChild() == 0){
					requestUserIdReminder();
				}else{
					requestTempPassword();
				}
			}
		};
		
		sendButton.setOnClickListener(continueAction);
    }

}
