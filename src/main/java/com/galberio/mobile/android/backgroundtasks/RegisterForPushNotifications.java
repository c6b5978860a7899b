package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;
import com.galberio.mobile.android.base.AppBase;

/**
 * AsyncTask that handles registration of a device for push notifications with
 * GCM.
 * 
 */
public class RegisterForPushNotifications extends AsyncTask<Void, Void, Void> {
	
	/**
	 * Listener interface that provides callback "hooks" for a GCM
	 * (Google Cloud Messaging) registration action.
	 */
	public interface OnGCMCompleteListener{
		/**
		 * Class implementing this method will be notified via a
		 * provided callback when a client has either registered,
		 * or has been unregistered.
		 * 
		 * @param registered Boolean value indicating whether or not
		 * a client has just been registered or has been unregistered.
		 * True indicates a registration.
		 */
		public void completedGCMCommunications(boolean registered);
	}
	
	private AppBase context;
	private ProgressDialog dialog = null;
	private boolean register = false;
	private boolean showDialog = true;
	private boolean failed = false;
	
	private OnGCMCompleteListener gcmActionListener = null;
	
	/**
	 * Constructor. Takes custom settings for handling the GCM
	 * registration threaded process.
	 * 
	 * @param context Context for the AsyncTask.
	 * @param register Whether or not the process should register or
	 * unregister from GCM.
	 * @param listener {@link OnGCMCompleteListener} that should 
	 * receive notification of the registration process completing.
	 */
	public RegisterForPushNotifications(AppBase context, boolean register, OnGCMCompleteListener listener){
		this.context = context;
		this.register = register;
		this.gcmActionListener = listener;
	}
	
	/**
	 * Constructor. Takes custom settings for handling the GCM
	 * registration threaded process.
	 * 
	 * @param context Context for the AsyncTask.
	 * @param register Whether or not the process should register or
	 * unregister from GCM.
	 * @param listener {@link OnGCMCompleteListener} that should 
	 * receive notification of the registration process completing.
	 * @param showDialog Boolean value indicating whether a dialog should
	 * be displayed over the context activity during processing.
	 */
	public RegisterForPushNotifications(AppBase context, boolean register, OnGCMCompleteListener listener, boolean showDialog){
		this.context = context;
		this.register = register;
		this.gcmActionListener = listener;
		this.showDialog = showDialog;
	}

	@Override
	protected void onPreExecute() {
		if (this.showDialog){
			// The message text is chosen by the register flag; a dialog is shown only when
			// showDialog is true.
			dialog = context.showProgressDialog(this.register ? "Registering with google servers..." : "Unregistering from Google Servers...");
			dialog.show();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		try{
			if (this.register){
				// Called only when registering; the unregister path skips the device check.
				GCMRegistrar.checkDevice(this.context);
				String regId = GCMRegistrar.getRegistrationId(this.context);
				
				// An empty ID means the device is not yet registered, so register is called only
				// when no ID is stored.
				if (regId.equals(""))
					GCMRegistrar.register(this.context, "YOUR_GCM_SENDER_ID");
			}
			else
				GCMRegistrar.unregister(this.context);

			// Wait until the registration callback reports completion
			while(!context.isActionCompleted()){
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
			this.failed = true;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (this.showDialog)
			context.dismissProgressDialog();
		
		if (gcmActionListener != null)
			gcmActionListener.completedGCMCommunications(this.failed ? !this.register : this.register);
	}
}
