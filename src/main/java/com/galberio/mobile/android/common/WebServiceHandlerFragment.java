package com.galberio.mobile.android.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.facebook.Session;
import com.facebook.SessionState;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.login.NewPasswordFragment;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.security.ServiceAccessToken;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.concurrent.ArrayBlockingQueue;

import unnamed.AuthenticationRequest;
import unnamed.SessionCheckTask;
import unnamed.RequestStatusTask;
import unnamed.SessionVerifyTask;
import unnamed.ReauthenticateTask;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import unnamed.AppPreferences;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import unnamed.SessionListener;
import unnamed.JsonTransport;
import unnamed.SoapTransport;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Headless, retained fragment that runs web service requests one at a time from a bounded queue
 * and, on a session expiration fault, logs in again before rerunning the request.
 */
public class WebServiceHandlerFragment extends UPSFragment {
	public interface ResponseCallback {
		public void onWebServiceResponse(WebServiceResponse response);
	}
	
	public interface ExtResponseCallback {
		public void onResponse(WebserviceResponseExt response);
	}
	
	/**
	 * One queued request. Exactly one of resultCallback or errorCallback is set, depending on
	 * which constructor built it, and handleResult prefers resultCallback when both are present.
	 */
	class PendingRequest {
		// Holds a standard web service request, a JsonRequest or a 
		// MasterLocatorRequest
		WebServiceRequestObject request;
		
		// We should include the result callback
		ResponseCallback resultCallback;
		
		ExtResponseCallback errorCallback;
		
		// Optional view that shows the loading state of the request
		ViewAnimator loadingView;
		
		PendingRequest(WebServiceRequestObject request,  ResponseCallback callback, ViewAnimator loadingView) {
			this.request = request;
			resultCallback = callback;
			this.loadingView = loadingView;
		}
		
		PendingRequest(WebServiceRequestObject request,  ExtResponseCallback callback, ViewAnimator loadingView) {
			this.request = request;
			errorCallback = callback;
			this.loadingView = loadingView;
		}
	}
	
	/**
	 * Runs one PendingRequest. SOAP results land in response, while JSON and locator results land
	 * in extResponse. handleResult treats both being null as a failed call.
	 */
	class RequestTask extends AsyncTask<Void, Void, Void> {
		PendingRequest pending = null;
		
		boolean cancelled = false;
		
		// We need to expose the actual response so we can check for a session 
		// error in the handleResult method before calling the the response 
		// callback
		WebServiceResponse response = null;
		
		WebserviceResponseExt extResponse;
		
		public RequestTask(PendingRequest handler) {
			pending = handler;
		}
		
		// On the UI thread, we show an indeterminate progress dialog if the 
		// message is not empty.
		@Override
		protected void onPreExecute() {
			// An empty loading message means the request runs silently. handleResult checks the
			// same message again before dismissing the progress dialog, so the two checks must
			// stay in step.
			if (!Utils.isNullOrEmpty(pending.request.getActionMessage())) {
				if (pending.loadingView != null) {
					// Child 0 of the loading view is taken to be its loading state.
					pending.loadingView.setDisplayedChild(0);
				} else {
					ProgressDialog p = activity.showProgressDialog(pending.request.getActionMessage());
					p.setCancelable(pending.request.isActionCancellable());
					
					p.show();
				}
			}
		}
		
		// If we are going to a request that does not return standard web 
		// service XML, we allow a JsonRequest
		@Override
		protected Void doInBackground(Void... params) {
			// Only one branch runs. The order is SOAP, then JSON, then locator. If none of the
			// three is set, both response fields stay null and the request is reported as failed.
			String responseXml;
			
			// Run standard web service request
			if (pending.request.getSoapRequest() != null) {
				responseXml = sendWebService(pending.request.getSoapRequest(), 
						pending.request.getDomain(), pending.request.getSoapAction(), 
						pending.request.getSoapSchema(), pending.request.getReadTimeOut(), 
						pending.request.isShowError());
				
				if (!Utils.isNullOrEmpty(responseXml)) {
					WebServiceResponse r = ParseWebServiceHeader.getInstance().parse(responseXml);
					
					// Fault responses are kept as the parsed header, so the session error check
					// sees the fault codes without the request's own parser running on a fault
					// body.
					if (r.isFaultResponse()) {
						response = r;
					} else {
						response = 
							pending.request.getParser().parse(responseXml);
					}
				}
			} else if (pending.request.getJsonRequest() != null) {
				// Run a json request
				responseXml = sendJsonRequest(pending.request.getJsonRequest(), pending.request.getDomain(), 
						pending.request.getCallType(), pending.request.getReadTimeOut(), pending.request.isShowError());
				
				if (!Utils.isNullOrEmpty(responseXml)) {
					extResponse = Utils.parseJsonResponse(responseXml, pending.request.getResponseType());
				}
			} else if (pending.request.getLocatorRequest() != null) {
				responseXml = sendLocatorRequest(pending.request.getLocatorRequest(), pending.request.getDomain(), 
						pending.request.getReadTimeOut(), pending.request.isShowError());
				
				if (!Utils.isNullOrEmpty(responseXml)) {
					extResponse = Utils.parseJsonResponse(responseXml, pending.request.getResponseType());
				}
			}

			return null;
		}
		
		// On the UI thread, we dismiss the progress dialog and set the next 
		// request to run
		@Override
		protected void onPostExecute(Void result) {
			handleResult(result);
		}
		
		protected void handleResult(Void result) {
			// After a cancel, onCancelled has already told the callback and cleared queueBusy, so
			// nothing more is done here. The same applies when the activity is finishing.
			if (cancelled || activity.isFinishing()) {
				return;
			}
			
			// Failed call: the callback still runs, with a null response, so callers must handle
			// null. queueBusy is cleared before processNext, which sets it again if another
			// request is waiting.
			if (response == null && extResponse == null) {
				// Handle error
				
				queueBusy = false;
				
				if (pending.resultCallback != null) {
					pending.resultCallback.onWebServiceResponse(response);
				} else if (pending.errorCallback != null){
					pending.errorCallback.onResponse(extResponse);
				}
				
				// Dismiss the dialog
				if (!Utils.isNullOrEmpty(pending.request.getActionMessage())) {
					activity.dismissProgressDialog();
				}
				
				// Run the next request if there is one
				if (!requestQueue.isEmpty()) {
					processNext();
				} 
				
				return;
			}
			
			if (!Utils.isNullOrEmpty(pending.request.getActionMessage())) {
				activity.dismissProgressDialog();
			}
			
			// We check both kinds of response for the session expiration error
			if ((response != null && response.isFaultResponse() && 
					response.containsError("250002")) || 
					(extResponse != null && extResponse.isFaultResponse() && 
					extResponse.getFault().getDetail().containsError("250002"))) {
				// We log in again with the stored credentials and rerun the 
				// request if the login was successful, otherwise we show the 
				// relogin dialog
				if (AppValues.rememberMe || AppValues.facebookLogin) {					
					String userName = "";
					String password = "";
					
					// For Facebook login the username and password stay empty, so the
					// empty-username check below resets the session instead of starting a
					// LoginTask.
					if (!AppValues.facebookLogin) {
						password = UsernameToken.getPassword();
						userName = UsernameToken.getUserName();
					}
					
					// The credentials are read before resetValues clears them.
					activity.clearCookies();
					UsernameToken.resetValues();
					
					if (Utils.isNullOrEmpty(userName)) {
						AppPreferences.getInstance(activity).putString("usrId", "");
					}
					
					if (Utils.isNullOrEmpty(userName)) {
						resetSession();
					} else {
						// The login task reruns this same PendingRequest directly with a new
						// RequestTask when it succeeds, bypassing the queue.
						LoginTask loginTask = new LoginTask(pending);
						
						loginTask.execute(new String[]{userName, password});
					}					
					
				} else if (AppValues.loggedIn) {					
					showReloginDialog(pending);
				}								
			} else {
				if (pending.resultCallback != null) {
					pending.resultCallback.onWebServiceResponse(response);
				} else if (pending.errorCallback != null) {
					pending.errorCallback.onResponse(extResponse);
				}
			}
			
			// We always check for another queued 
			// request when we return
			currentTask = null;
			
			// Run the next request if there is one
			if (!requestQueue.isEmpty()) {
				processNext();
			} else {
				queueBusy = false;
			}
		}
		
		/**
		 * cancel(true) from onBroadcastIntent or resetQueue lands here. The callback gets null,
		 * just as with a failed call.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			
			cancelled = true;
			
			if (!Utils.isNullOrEmpty(pending.request.getActionMessage())) {
				activity.dismissProgressDialog();
			}
			
			if (pending.resultCallback != null) {
				pending.resultCallback.onWebServiceResponse(null);
			} else if (pending.errorCallback != null){
				pending.errorCallback.onResponse(null);
			}
			
			queueBusy = false;
		}
	}		
		
	/**
	 * Logs in again with a username and password, or with the active Facebook token. Its
	 * parameters must be exactly {userName, password}; any other length skips the login.
	 */
	class LoginTask extends AsyncTask<String, Void, Void> {
		
		// We need to save the request and response objects in case the login
		// returns with an error. We might have to login again
		LoginRequestObject loginRequest = null; 
		LoginResponseObject loginResponse = null;
		
		boolean started = false;
		
		// Label of the inline loading view
		TextView loadingLabel = null;
		
		ProgressDialog progressDialog = null;

		/**
		 * -99 marks "no response yet". It is only overwritten when the login returns a response.
		 */
		int loginResultCode = -99;
		
		String originalLabelText = "";
		
		PendingRequest pendingHandler = null;
		
		LoginCallback loginCallback;

		/**
		 * When true, a progress dialog is always used, even if the pending request has an inline
		 * loading label.
		 */
		private boolean inlineLoading = false;
		
		LoginTask(PendingRequest h) {
			pendingHandler = h;
		}

		LoginTask(PendingRequest h, LoginCallback callback, boolean inlineLoading) {
			pendingHandler = h;
			loginCallback = callback;
			this.inlineLoading = inlineLoading;
		}
		
		@Override
		protected Void doInBackground(String... params) {
			return performLogin(params);

		}
		
		@Override 
		protected void onPreExecute() {
			if (pendingHandler != null && pendingHandler.loadingView != null) {
				loadingLabel = (TextView)pendingHandler.loadingView.findViewById(R.id.lblLoading);
			}
			
			// With no inline label to reuse, a modal progress dialog is used that cannot be
			// cancelled.
			if (loadingLabel == null || inlineLoading) {
				// Show a progress dialog
				if (progressDialog == null) {
					progressDialog = activity.showProgressDialog(getString(R.string.logging_in_msg));
				}
				
				if (progressDialog != null) {
					progressDialog.setTitle(getString(R.string.logging_in_msg));
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(false);
					
					if (!progressDialog.isShowing()) {
						progressDialog.show();
					}
				}
			} else {
				// Replace the text of the label with a generic loading message
				// so we can keep these onscreen requests separated from full 
				// modal request
				originalLabelText = loadingLabel.getText().toString();					
				loadingLabel.setText(R.string.logging_in_msg);
			}
			
			// loggedIn is cleared before the login starts. Only performLogin sets it back to true,
			// and only on success, so onLoginDone can read it as the result.
			AppValues.loggedIn = false;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			onLoginDone(result);
		}
		
		protected void onLoginDone(Void response) {
			// Just dismiss the progress dialog in case it is showing
			activity.dismissProgressDialog();
			
			if (AppValues.loggedIn) {					
				// Restore the loading view
				if (loadingLabel != null) {
					loadingLabel.setText(originalLabelText);
				}						

				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.setTitle(originalLabelText);
				}
				
				// If the login was successful, we can just requeue the pending request				
				if (pendingHandler != null) {						
					new RequestTask(pendingHandler).execute();
				}
			} else {
				// If the login failed with code 10, show the try again or go 
				// home dialog and rerun the pending request after a successful
				// login
				if (loginResultCode == 10) {					
					showErrorDialog(activity, loginRequest, loginResponse, new LoginCallback() {
						
						@Override
						public void onLoginResult(LoginResponseObject authResponse) {
							if (AppValues.loggedIn) {					
								// Restore the loading view
								if (loadingLabel != null) {
									loadingLabel.setText(originalLabelText);
								}						

								if (progressDialog != null && progressDialog.isShowing()) {
									progressDialog.setTitle(originalLabelText);
								}
								
								// If the login was successful, we can just requeue the pending request				
								if (pendingHandler != null) {						
									new RequestTask(pendingHandler).execute();
								}
							}
						}
					}, false);
				} 
			}
			
			// The caller's callback always runs, after any rerun has started. It gets the raw
			// response, which may be null.
			if (loginCallback != null) {
				loginCallback.onLoginResult(loginResponse);
			}
		}
		
		protected Void performLogin(String... params) {
			if (!started) {
				if (params.length == 2) {
					String userName = params[0];
					String password = params[1];						

					// Reset current login data in the UsernameToken class
					UsernameToken.resetValues();
					
					if (AppValues.facebookLogin) {
						// This assumes an active Facebook session exists. getActiveSession()
						// returning null would throw here.
						String facebookToken = Session.getActiveSession().getAccessToken();
						loginResponse = LoginUtils.loginWithAccessToken(facebookToken, activity);
					} else {
						loginRequest = new LoginRequestObject();
						loginRequest.setUsername(userName);
						loginRequest.setPassword(password);
						
						loginResponse = LoginUtils.login(
								appData.getBaseUrl(), userName, 
								password, false, activity);
					}		

					if (loginResponse != null) {
						loginResultCode = loginResponse.getResponseCode();
						
						// If the login was successful, we save the username and password
						// and then requeue the original request
						if (LoginUtils.isLoginSuccessful(loginResultCode)) {
							// The credentials are stored only after a successful result, so a
							// failed attempt leaves UsernameToken cleared by resetValues above.
							UsernameToken.setUsername(userName);
							UsernameToken.setPassword(password);							

							AppValues.loggedIn = true;

							activity.restoreCookies();									
						}
					}
				} 
			}
			
			return null;
		}
	}
	
	/**
	 * At most 7 requests can wait. Further requests are dropped without any callback.
	 */
	private int queueCapacity = 7;
	
	private String handlerTag = "HANDLER";

	private ArrayBlockingQueue<PendingRequest> requestQueue = null;
	
	private boolean queueBusy = false;
	
	private boolean sessionChecked = false;

	private LoginCallback loginCallback = null;
	
	private AsyncTask currentTask = null;
	
	UPSMobileApplicationData appData = UPSMobileApplicationData.getInstance();
	
	private Dialog errorDialog = null;
	
	public interface LoginCallback {
		public void onLoginResult(LoginResponseObject loginResult);
	}
	
	// Required empty public constructor
	public WebServiceHandlerFragment() {}
	
	public WebServiceHandlerFragment(AppBase a) {
		// The queue is fair (FIFO for waiting threads). The no-argument constructor leaves it
		// null, and queueRequest creates it lazily.
		requestQueue = new ArrayBlockingQueue<PendingRequest>(queueCapacity, true);

		activity = a;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
        // Retaining the instance keeps the queue and the running task across configuration changes
        // of the host activity.
        setRetainInstance(true);
        
		super.onCreate(savedInstanceState);		
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		
		// This fragment has no view of its own.
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	public void queueRequest(WebServiceRequestObject request, 
			ResponseCallback handler) {
		queueRequest(request, handler, null);		
	}

	/** queueRequest under the name that the SMS screen calls. */
	public void callWebService(WebServiceRequestObject request, ResponseCallback handler) {
		queueRequest(request, handler);
	}
	
	public void queueRequest(WebServiceRequestObject request, 
			ExtResponseCallback callback) {
		queueRequest(request, callback, null);
	}
	
	// These methods allow passing a loadingView, a ViewAnimator whose first
	// child is displayed when the request starts
	public void queueRequest(WebServiceRequestObject request, 
			ResponseCallback handler, ViewAnimator loadingView) {
		try {
			PendingRequest pending = new PendingRequest(request, handler, loadingView);
			
			// If the queue is null, we need to instantiate it
			if (requestQueue == null) {
				requestQueue = 
					new ArrayBlockingQueue<WebServiceHandlerFragment.PendingRequest>(
							queueCapacity, true);
			}
			
			// Checking the size first keeps add() from throwing IllegalStateException when the
			// queue is full. The request is silently dropped in that case.
			if (requestQueue.size() < queueCapacity && pending != null) {
				requestQueue.add(pending);
			}
			
			// queueBusy is true while a RequestTask is running. Its handleResult starts the next
			// one, so only one request runs at a time.
			if (!queueBusy) {
				processNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void queueRequest(WebServiceRequestObject request, 
			ExtResponseCallback callback, ViewAnimator loadingView) {
		try {
			PendingRequest pending = new PendingRequest(request, callback, loadingView);
			
			// If the queue is null, we need to instantiate it
			if (requestQueue == null) {
				requestQueue = 
					new ArrayBlockingQueue<WebServiceHandlerFragment.PendingRequest>(
							queueCapacity, true);
			}
			
			if (requestQueue.size() < queueCapacity && pending != null) {
				requestQueue.add(pending);
			}
			
			if (!queueBusy) {
				processNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void processNext() {

		try {
			// poll() returns null on an empty queue. The requeue branch only matters if another
			// thread adds a request between poll and isEmpty.
			PendingRequest pending = requestQueue.poll();
			
			if (pending != null) {
				queueBusy = true;
				
				RequestTask task = new RequestTask(pending);
				currentTask = task.execute();
			} else if (!requestQueue.isEmpty()) {
				// Requeue
				processNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String sendWebService(WebServiceRequest serviceRequest, 
			String webServiceUrl, String securityInfo, String securityToken,
			int timeoutInMillis, boolean showError) {
		
		String resp = "";
		
		// The access license number is required. Without it the SOAP call is skipped and an empty
		// string is returned, which RequestTask treats as a failure.
		Utils.disableConnectionReuseIfNecessary();
		
		// We always check if the access license is empty and if it is then send it from the preferences
		try {
			if (Utils.isNullOrEmpty(ServiceAccessToken.getAccessLicenseNumber())) {
                ServiceAccessToken.setAccessLicenseNumber(Utils.getLicenseKey(activity));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
			
		if (!Utils.isNullOrEmpty(ServiceAccessToken.getAccessLicenseNumber())) {			
			
			// Attempt the call up to three times on an empty response
			int tries = 3;
			long timeout = 0;
			
			while (true) {
				// build the soap data and send the request
				resp =	SoapTransport.send(serviceRequest.buildXML(), webServiceUrl, securityInfo, securityToken, 
						timeoutInMillis, showError);	
				
				if (!Utils.isNullOrEmpty(resp)) {
					break;
				}
				
				tries--;
				
				// Only requests with a 20 second timeout are retried
				if (tries == 0 || timeoutInMillis != 20000) {
					break;
				}
				
				timeout += 10000;
				
				try {
					Thread.sleep(timeout);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		return resp;
	}
	
	// Method for sending Json requests
	public String sendJsonRequest(JsonRequest request, String url, 
			String callType, int timeoutInMillis, boolean showError) {
		String responseString = "";
		
		// We always check if the access license is empty and if it is then send it from the preferences
		if (Utils.isNullOrEmpty(ServiceAccessToken.getAccessLicenseNumber())) {
			ServiceAccessToken.setAccessLicenseNumber(Utils.getLicenseKey(activity));
		}
		
		Utils.disableConnectionReuseIfNecessary();
		
		int tryCount = 3;

		long timeout = 0;
		
		// An empty response is retried
		do {			
			// Refresh session handshake values before each attempt
			request.refreshAuthentication();						
			
			// The JSON root name is the simple class name of the wrapped web service request.
			String jsonData = Utils.toJson(request, 
					request.getWebServiceRequest().getClass().getSimpleName());
			
			// send the request
			responseString = 
				JsonTransport.send(jsonData, url, callType, timeoutInMillis, 
						 showError, false);
			
			if (!Utils.isNullOrEmpty(responseString)) {
				break;
			}
			
			tryCount--;
			// Only requests with a 20 second timeout are retried
			if (tryCount == 0 || timeoutInMillis != 20000) {
				break;
			}
			
			timeout += 10000;
			
			try {
				Thread.sleep(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (true);
			
		return responseString;
	}
	
	// Method sends a MasterLocatorRequest as a JSON string
	public String sendLocatorRequest(MasterLocatorRequest request, 
			String url, int timeoutInMillis, boolean showError) {
		String responseString = "";
			
		Utils.disableConnectionReuseIfNecessary();
		
		// Attempt the call up to three times, waiting longer before each retry
		// if the previous request returned an empty string
		int tryCount = 3;
		long timeout = 0;
		
		do {			
			// Locator requests use an empty root name and an empty call type. The final true flag
			// is the only difference from sendJsonRequest's call to JsonTransport.
			String jsonData = Utils.toJson(request, "");
			
			// send the request
			responseString = 
				JsonTransport.send(jsonData, url, "", timeoutInMillis, 
						 showError, true);
			
			if (!Utils.isNullOrEmpty(responseString)) {
				break;
			}
			
			tryCount--;
			// Only requests with a 20 second timeout are retried
			if (tryCount == 0 || timeoutInMillis != 20000) {
				break;
			}
			
			timeout += 10000;
			
			try {
				Thread.sleep(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (true);
			
		return responseString;
	}

	// Simpler method if the error message style is dialog
	public void showReloginDialog(PendingRequest handler) {
		
		// The username is read before UsernameToken.resetValues() runs in onCreateDialog, so the
		// dialog text and the new login still use it.
		final String userName = UsernameToken.getUserName();
		
		try {
			// If we don't have a username, we reset the session
			if (Utils.isNullOrEmpty(userName)) {
				resetSession();
			} else {
				
				class ReloginDialog extends DialogFragment {
					@Override
					public Dialog onCreateDialog(Bundle savedInstanceState) {
						final Dialog dialog = new Dialog(activity);

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

						LayoutInflater inflater = 
								LayoutInflater.from(activity);

						View view = inflater.inflate(R.layout.session_timeout_relogin, 
								null);

						dialog.setContentView(view);

						dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, 
									KeyEvent event) {
								// Back, Cancel, dismissing by cancel, and any exception here all
								// end the same way: logged out, with the queue cleared.
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									dialog.dismiss();
									
									AppValues.loggedIn = false;
									resetSession();

									return true;
								}

								return false;
							}
						});

						TextView dialogMessage = 
								(TextView) dialog.findViewById(R.id.lblDescription);
						dialogMessage.setText(Html.fromHtml(activity.getString(R.string.timeout_dialog_text_1) + " <i>" + userName + "</i>.  " + activity.getString(R.string.timeout_dialog_text_2)));


						Button reLoginButton = 
								(Button) dialog.findViewById(R.id.btnReLogin);

						UsernameToken.resetValues();
										
						reLoginButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								AppValues.loggedIn = false;

								final String password = ((ClearableEditText) dialog
										.findViewById(R.id.txtPassword)).getText()
										.toString();

								if (!Utils.isNullOrEmpty(password)) {
									// Hide the keyboard
									activity.hideKeyboard(dialog.findViewById(R.id.txtPassword));

									// inlineLoading is true, so the login always shows a modal
									// progress dialog over this dialog. The dialog closes only
									// after a successful login. A failure shows the error message
									// and keeps it open for another try.
									final LoginTask loginTask = new LoginTask(
											handler, new LoginCallback() {

												@Override
												public void onLoginResult(
														LoginResponseObject authResponse) {
													
													if (authResponse != null) {
														if (LoginUtils.isLoginSuccessful(authResponse.getResponseCode())) {											
															dialog.dismiss();
														} else {
															// Show error message
															Utils.showToast(activity, 
																	LoginUtils.getLoginErrorMessage(activity, authResponse.getResponseCode()));
														}
													}
												}
											}, true);

									loginTask.execute(new String[] { userName,
											password });
								} else {
									Utils.showToast(activity, R.string.login_password_required);
								}
							}
						});

						Button cancelReLoginButton = 
								(Button) dialog.findViewById(R.id.btnReLoginCancel);
						cancelReLoginButton.setOnClickListener(
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										AppValues.loggedIn = false;
										resetSession();
										dialog.dismiss();
									}
								});

						return dialog;
					}

					@Override
					public void onCancel(DialogInterface dialog) {
						AppValues.loggedIn = false;
						resetSession();

						super.onCancel(dialog);
					}
				};

				ReloginDialog m = new ReloginDialog();
				
				// Dismiss any showing progress dialogs
				activity.dismissProgressDialog();
				
				// The dialog is shown directly, as in showReloginDialogWithCallback.
				Dialog reloginDialog = m.onCreateDialog(null);
				reloginDialog.setOnCancelListener(m);
				reloginDialog.show();
			}							
		}  catch (Exception e) {
			e.printStackTrace();
			
			AppValues.loggedIn = false;
			resetSession();
		}
	}
	
	// Simpler method with callback if the error message style is dialog
	public void showReloginDialogWithCallback(PendingRequest handler, 
			final LoginCallback callback) {
		
		final String userName = UsernameToken.getUserName();
		
		try {
			// If we don't have a username, we reset the session
			if (Utils.isNullOrEmpty(userName)) {
				resetSession();
			} else {
				
				class ReloginDialogWithCallback extends DialogFragment {
					@Override
					public Dialog onCreateDialog(Bundle savedInstanceState) {
						final Dialog dialog = new Dialog(activity);

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

						LayoutInflater inflater = LayoutInflater.from(activity);

						View view = inflater.inflate(R.layout.session_timeout_relogin, 
								null);

						dialog.setContentView(view);

						dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, 
									KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									dialog.dismiss();
									
									AppValues.loggedIn = false;
									
									if (callback != null) {
										callback.onLoginResult(null);
									}
									
									resetSession();

									return true;
								}

								return false;
							}
						});

						TextView dialogMessage = 
								(TextView) dialog.findViewById(R.id.lblDescription);
						dialogMessage.setText(Html.fromHtml(activity.getString(R.string.timeout_dialog_text_1) + " <i>" + userName + "</i>.  " + activity.getString(R.string.timeout_dialog_text_2)));


						Button reLoginButton = (Button) dialog.findViewById(R.id.btnReLogin);

						UsernameToken.resetValues();
										
						reLoginButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								AppValues.loggedIn = false;

								final String password = ((ClearableEditText) dialog
										.findViewById(R.id.txtPassword)).getText()
										.toString();

								if (!Utils.isNullOrEmpty(password)) {
									// Hide the keyboard
									activity.hideKeyboard(dialog.findViewById(R.id.txtPassword));

									final LoginTask loginTask = new LoginTask(
											handler, new LoginCallback() {

												@Override
												public void onLoginResult(
														LoginResponseObject authResponse) {
													
													if (authResponse != null 
															&& LoginUtils.isLoginSuccessful(authResponse.getResponseCode())) {											
														dialog.dismiss();
													} 
													
													if (callback != null){
														callback.onLoginResult(authResponse);
													}
												}
											}, true);

									loginTask.execute(new String[] { userName,
											password });
								} else {
									Utils.showToast(activity, R.string.login_password_required);
								}
							}
						});

						Button cancelReLoginButton = 
								(Button) dialog.findViewById(R.id.btnReLoginCancel);
						cancelReLoginButton.setOnClickListener(
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dialog.dismiss();
										
										AppValues.loggedIn = false;
										
										if (callback != null) {
											callback.onLoginResult(null);
										}
										
										resetSession();
									}
								});

						return dialog;
					}

					@Override
					public void onCancel(DialogInterface dialog) {
						AppValues.loggedIn = false;
						resetSession();

						super.onCancel(dialog);
					}
				};

				ReloginDialogWithCallback m = new ReloginDialogWithCallback();
				
				// Dismiss any showing progress dialogs
				activity.dismissProgressDialog();
				
				Dialog reloginDialog = m.onCreateDialog(null);
				reloginDialog.setOnCancelListener(m);
				reloginDialog.show();
			}							
		}  catch (Exception e) {
			e.printStackTrace();

			AppValues.loggedIn = false;
			resetSession();
		}
	}
	
	// Clear the queue and reset the login state
	private void resetSession() {
		if (requestQueue != null) {
			requestQueue.clear();
		}
		
		AppValues.loggedIn = false;
		LoginUtils.updateLoginState(activity);
	}

	public void checkSession(LoginCallback callback) {
		checkSession(false, callback);
	}
	
	/**
	 * Method calls asynchronous task SessionCheckTask to check if the current session is valid
	 */
	public void checkSession(final boolean secure, LoginCallback callback) {
		this.loginCallback = callback;
		
		// The Facebook session has to be opened before its token can be checked
		if (AppBase.facebookSession == null || 
				AppBase.facebookSession.getState() != SessionState.OPENED) {					

				LoginUtils.openFacebookSession(activity, new SessionListener() {

					@Override
					public void onSessionOpened() {
						checkSessionToken(!secure);								
					}
				});
		} else {
			checkSessionToken(!secure);
		}

	}

	// Method for checking session with a fragment
	public void checkSession(UPSFragment fragment, LoginCallback callback) {
		// Only this overload prepares the session check before running it.
		LoginUtils.prepareSessionCheck();
		
		checkSession(false, fragment, callback);
	}

	public void checkSession(final boolean secure, UPSFragment fragment, LoginCallback callback) {
		this.loginCallback = callback;
		
		// The Facebook session has to be opened before its token can be checked
		if (AppBase.facebookSession == null || 
				AppBase.facebookSession.getState() != SessionState.OPENED) {					

				LoginUtils.openFacebookSession(activity, fragment, new SessionListener() {

					@Override
					public void onSessionOpened() {
						checkSessionToken(!secure);								
					}
				});
		} else {
			checkSessionToken(!secure);
		}
	}

	/**
	 * Simple wrapper for checking access
	 */
	public void verifyAccess(
			final LoginRequestObject loginRequest, LoginCallback callback) {
		verifyAccess(loginRequest, false, callback);
	}
	
	
	/**
	 * Checks the given login request with SessionVerifyTask. forceAuthentication is passed
	 * inverted. Every outcome ends in loginCallback, except code 10, which goes through the retry
	 * dialog.
	 */
	public void verifyAccess(
			final LoginRequestObject loginRequest,
			final boolean forceAuthentication,
			LoginCallback callback) {
		
		loginCallback = callback;
		
		SessionVerifyTask svt = new SessionVerifyTask(activity, new SessionVerifyTask.SessionVerifyCallback() {
			
			@Override
			public void onSessionStatus(boolean isSessionLive) {
			}
			
			@Override
			public void onResponse(LoginResponseObject verifyResponse) {
				try {
					// Even when the activity is finishing, the callback still gets the result so
					// the caller is not left waiting.
					if (activity.isFinishing()) {
						if (loginCallback != null) {
							loginCallback.onLoginResult(verifyResponse);
						}
						return;
					} else if (verifyResponse != null) {
						int result = verifyResponse.getResponseCode();
						if (verifyResponse.isFaultResponse() 
								|| !LoginUtils.isLoginSuccessful(result) 
								|| LoginUtils.isPassThroughResponse(verifyResponse)) {
							if (verifyResponse.isFaultResponse()) {
								// Show custom error dialog
								errorDialog = LoginUtils.createResponseDialog(verifyResponse, 
										activity, new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, 
											int which) {
										if (loginCallback != null) {
											loginCallback.onLoginResult(verifyResponse);
										}
									}
								});

								errorDialog.show();
							} else if (result == 10) {
								// Show try again or go home dialog
								showErrorDialog(activity, 
										loginRequest, 
										verifyResponse, 
										loginCallback, false);
							} else if (result != 9 && 
									!LoginUtils.isPassThroughResponse(verifyResponse)) {
								// This error dialog is stored but not shown here.
								errorDialog = LoginUtils.createErrorDialog(result, activity, 
										new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, 
											int which) {
										if (loginCallback != null) {
											loginCallback.onLoginResult(verifyResponse);
										}
									}
								});
							} else {
								if (loginCallback != null) {
									loginCallback.onLoginResult(verifyResponse);
								}
							}		
						} else {									
							LoginUtils.updateLoginState(activity);
							activity.restoreCookies();
							
							if (loginCallback != null) {
								loginCallback.onLoginResult(verifyResponse);
							}
						}
					} else {
						if (loginCallback != null) {
							loginCallback.onLoginResult(verifyResponse);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					
					if (loginCallback != null) {
						loginCallback.onLoginResult(verifyResponse);
					}
				}
			}
		}, !forceAuthentication);
		svt.execute(new LoginRequestObject[] {loginRequest});
	}
	
	
	/**
	 * The method checks the access token of the active Facebook session.
	 */
	private void checkSessionToken(final boolean recentVisit) {
		SessionCheckTask sessionCheck = new SessionCheckTask(activity, 
				new SessionCheckTask.SessionCheckCallback() {

					@Override
					public void onSessionStatus(boolean isSessionLive) {
					}

					@Override
					public void onResponse(LoginResponseObject checkResponse) {
						// A null response or a finishing activity ends the check without calling
						// loginCallback.
						if (activity.isFinishing() || checkResponse == null) {
							return;
						}
						
						int result = checkResponse.getResponseCode();
						
						// A response code of "1000001" only shows its message. getCode() must not
						// be null here.
						if (!checkResponse.getErrorCode().equals("1000001") 
								&& !LoginUtils.isPassThroughResponse(checkResponse)) {
							if (LoginUtils.isLoginSuccessful(result)) {
								Utils.markLoggedIn(activity);
								LoginUtils.updateLoginState(activity);
								activity.restoreCookies();
								
								if (loginCallback != null) {
									loginCallback.onLoginResult(checkResponse);
								}
								
								// Code 31 opens the email verification screen
								if (result == 31) {
									Intent intent = new Intent(activity, 
											EmailVerificationActivity.class);
									startActivity(intent);
								}
							} else if (loginCallback != null) {
								if (checkResponse.isFaultResponse()) {
									LoginUtils.createResponseDialog(checkResponse, activity, 
											new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, 
												int which) {
											if (loginCallback != null) {
												loginCallback.onLoginResult(checkResponse);
											}
										}
									}).show();
								} else if (result == 10) {
									showErrorDialog(activity, null, checkResponse, 
											loginCallback, false);
								} else if (result == 20) {
									loginCallback.onLoginResult(checkResponse);
								} else {
									// This dialog is created but not shown here.
									LoginUtils.createErrorDialog(result, activity, 
											new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, 
												int which) {
											if (loginCallback != null) {
												loginCallback.onLoginResult(checkResponse);
											}
										}
									});
								}
							}
						} else if (LoginUtils.isPassThroughResponse(checkResponse)) {
							if (loginCallback != null) {
								loginCallback.onLoginResult(checkResponse);
							}
						} else {
							Utils.showToast(activity, checkResponse.getErrorMessage());
						}
					}
				
				}, recentVisit);

		sessionCheck.execute(
				new String[] {Session.getActiveSession().getAccessToken()});
	}
	
	/*
	 * Forwards activity results to the active Facebook session
	 */
	@Override
	public void onActivityResult(int requestCode, 
			int resultCode, Intent data) {
		// Facebook login flows return their result through the activity, so the result is
		// forwarded to the session before the default handling.
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().onActivityResult(
					activity, requestCode, 
					resultCode, data);		
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Offers "try again" (reauthenticate with the same credentials) or "go home". With forceExit,
	 * go home also clears the Facebook token and finishes the activity before the callback gets
	 * null.
	 */
	public void showErrorDialog(Context context, 
			final LoginRequestObject authRequest, LoginResponseObject errorResponse, 
			final LoginCallback callback, final boolean forceExit) {			
		String tracking = errorResponse.getTrackingNumber();
		
		// If we have a tracking number, we save it so the user doesn't have
		// to reenter it
		if (!Utils.isNullOrEmpty(tracking)) {
			appData.setTrackingNumber(tracking);
		}
		
		// Show error message and let the user try again
		DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface di, int i) {						
				reauthenticate(authRequest, callback);							
			}
		};
		
		// Go home dialog
		DialogInterface.OnClickListener homeListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface di, int i) {
				di.dismiss();
				
				if (forceExit) {							
					if (AppBase.facebookSession != null) {
						AppBase.facebookSession.closeAndClearTokenInformation();
					}
					
					activity.finish();
				} 
				
				if (callback != null) {
					callback.onLoginResult(null);
				}
			}
		};
		
		// Show retry or go home dialog
		Utils.showRetryDialog(activity, retryListener, homeListener);
	}

	/*
	 * Method sends a login request of type LoginRequestObject with the credentials
	 * of the given request
	 */
	private void reauthenticate(final LoginRequestObject authRequest, 
			final LoginCallback callback) {
		// Execute the Async Task.
		final LoginRequestObject loginRequest = new LoginRequestObject();
		
		// A null authRequest sends a login with no username or password.
		if (authRequest != null) {
			loginRequest.setUsername(authRequest.getUsername());
			loginRequest.setPassword(authRequest.getPassword());
		}
		
		ReauthenticateTask reauth = new ReauthenticateTask(activity, 
				new ReauthenticateTask.ReauthenticateCallback() {
					
					@Override
					public void onResponse(LoginResponseObject loginResponse) {
						if (activity.isFinishing()) {
							return;
						} else if (loginResponse != null) {
							int result = loginResponse.getResponseCode();

							if (loginResponse.isFaultResponse() 
									|| !LoginUtils.isLoginSuccessful(result)) {
						
								if (loginResponse.isFaultResponse()) {
									// Show error dialog
									Utils.showToast(activity, 
											loginResponse.getErrorMessage());		
								} else if (result == 10) {
									showErrorDialog(activity, 
											authRequest, 
											loginResponse, callback, false);
								} else if (result == 9) {
									// Replace the current fragment with a new password fragment
									NewPasswordFragment newPassword =
											new NewPasswordFragment(
													loginResponse.getNewPasswordInfo(), false);
									activity.addFragment(
											newPassword, R.id.loginFragmentContainer, 
											false, true);
								} else {
									LoginUtils.createErrorDialog(result, activity, null);
								}
							} else {									
								LoginUtils.updateLoginState(activity);
								
								if (callback != null) {
									callback.onLoginResult(loginResponse);
								}
							}
						} else {
							if (callback != null) {
								callback.onLoginResult(null);
							}
						}						
					}
				});
		reauth.execute(loginRequest);
	}

	/**
	 * Sends a new password off the UI thread; the callback gets the sign-in's answer, or null when
	 * the service did not answer.
	 */
	public void sendRequest(final AuthenticationRequest request, final LoginCallback callback) {
		new AsyncTask<Void, Void, LoginResponseObject>() {
			@Override
			protected void onPreExecute() {
				if (request.isShowProgress()) {
					activity.showProgressDialog(getString(R.string.logging_in_msg)).show();
				}
			}

			@Override
			protected LoginResponseObject doInBackground(Void... params) {
				return LoginUtils.changePassword(request);
			}

			@Override
			protected void onPostExecute(LoginResponseObject response) {
				if (request.isShowProgress()) {
					activity.dismissProgressDialog();
				}
				if (callback != null) {
					callback.onLoginResult(response);
				}
			}
		}.execute();
	}

	public void sendVerifiedRequest(final LoginRequestObject authRequest, LoginCallback callback) {							
		// Save the login callback
		this.loginCallback = callback;

		// Create a RequestStatusTask that passes a RequestStatusCallback
		// to receive the result
		RequestStatusTask requestStatus = new RequestStatusTask(activity,
				new RequestStatusTask.RequestStatusCallback() {

					@Override
					public void onResponse(LoginResponseObject isTokenValidResponse) {						
						// Check whether the activity still exists
						if (activity.isFinishing()) {
							return;
						}

						if (isTokenValidResponse != null) {
							// We want to handle the Try Again or Go Home dialog
							// in WebServiceHandlerFragment
							if (isTokenValidResponse.getResponseCode() == 10) {																	
								showErrorDialog(activity, 
										authRequest, isTokenValidResponse, 
										loginCallback, true);
							} else {
								if (loginCallback != null) {
									loginCallback.onLoginResult(isTokenValidResponse);
								} else {
									Utils.showToast(activity, isTokenValidResponse.getErrorMessage());
								}
							}
						} else {
							Utils.showToast(activity, getString(R.string.SYSTEM_UNAVAILABLE));
						}
					}
				});				
		
		requestStatus.execute(authRequest);
	}
	
	@Override
	public void onBroadcastIntent(Intent intent) {
		// When we are logged out, we cancel the running task and drop the 
		// queued requests
		if (!AppValues.loggedIn) {
			if (currentTask != null) {				
				currentTask.cancel(true);
			}
			
			if (requestQueue != null 
					&& (requestQueue.size() > 0)) {
				requestQueue.clear();
			}
			
			currentTask = null;
			queueBusy = false;
		}
	}
	
	public void ensureLoggedIn(LoginCallback callback) {
		// Check for regular login or alternate login
		if (AppValues.rememberMe || AppValues.facebookLogin) {
			// A null pending request means only the callback is notified. There is no request to
			// rerun.
			LoginTask loginTask = new LoginTask(null, 
					callback, true);
			
			loginTask.execute(
					UsernameToken.getUserName(), UsernameToken.getPassword());
		} else {
			showReloginDialogWithCallback(null, callback);
		}
	}	
	
	@Override
	public void onDestroyView() {									
		// We need to dismiss the error dialog if we have one before the
		// fragment's view is destroyed
		if (errorDialog != null && errorDialog.isShowing()) {
			errorDialog.dismiss();
		}
		
		super.onDestroyView();
	}
	
    /**
     * Same cleanup as a logout broadcast, but unconditional.
     */
    public void resetQueue() {
        if (currentTask != null)
             currentTask.cancel(true);

        if (requestQueue != null && (requestQueue.size() > 0))
             requestQueue.clear();

        currentTask = null;
        queueBusy = false;
   }
}
