/*
 * Provides the base for the app's fragment screens. It keeps one shared application-data instance
 * in static fields and holds a reference to the host AppBase activity. On attach it listens for
 * local "LOGIN_SERVICE_EVENT" broadcasts and forwards them to onBroadcastIntent; on detach it
 * stops listening. Most methods are empty hooks that subclasses override for enrollment, payment,
 * credit card, login and refresh callbacks. handleCallToAction routes a pending call-to-action by
 * login state and then finishes the host activity.
 */
package com.galberio.mobile.android.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;

import com.facebook.Session;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NavigationListener;
import unnamed.PageTracker;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

public abstract class UPSFragment extends Fragment
{
	/**
	 * Static, so every fragment shares it; onCreate and getApplicationData fill it from the
	 * singleton.
	 */
	public static UPSMobileApplicationData applicationData=null;
	/**
	 * The argument key whose Parcelable onCreate copies into savedState.
	 */
	protected static String argStateKey="arg-state";
	protected static NavigationListener navigationListener=null;
	public static String baseTag="base";
	/**
	 * Set from the host in onAttach and read by the receivers, handleCallToAction and onDetach.
	 */
	public AppBase activity=null;
	/** The activity and the application data again, under the names that later fragments read. */
	public AppBase callingActivity=null;
	protected static UPSMobileApplicationData sharedAppData=null;

	protected Parcelable savedState=null;
	private String label="";
	/**
	 * Linked through setParentScreen, so a child screen can reach the screen that opened it.
	 */
	private UPSFragment parentScreen=null;
	private Object data=null;
	/**
	 * True from onDestroy until the next onCreate. Callbacks that arrive late can check
	 * isDestroyedState before touching the view.
	 */
	private boolean destroyed=false;
	private boolean attached=false;
	public PageTracker listener=null;




    @Override
    public void onAttach(Activity parent)
    {
		activity=(AppBase)parent;
		callingActivity=activity;
		try
        {
			// Unregistering first means a second attach does not register the same receiver twice.
			// A failure here is printed and attaching continues.
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(intentReceiver);
		}
        catch(Exception e)
        {
			e.printStackTrace();
		}
		LocalBroadcastManager.getInstance(activity).registerReceiver(intentReceiver,new IntentFilter("LOGIN_SERVICE_EVENT"));
		attached=true;
        super.onAttach(parent);
    }

    public void onSessionChanged() {}



    @Override
    public void onCreate(Bundle savedState)
    {
        applicationData=UPSMobileApplicationData.getInstance();
        sharedAppData=applicationData;
        Bundle args = getArguments();
		if (args != null)
        {
            // The field gets the Parcelable from the arguments; the Bundle parameter of the same
            // name is what super.onCreate receives.
            this.savedState=args.getParcelable(argStateKey);
		}
        // A retained instance outlives activity re-creation, so the fields and the destroyed flag
        // carry over to the new host.
        setRetainInstance(true);
		setDestroyed(false);
        super.onCreate(savedState);
    }


    public UPSFragment getParentScreen() { return parentScreen; }

    public void setParentScreen(UPSFragment parentScreen) { this.parentScreen = parentScreen; }

    /** A screen opened from this one (setParentScreen) hands back its result; the opening screens override it. */
    public void OnActionCompleted(Bundle data) {}



    public void onRefresh2()
    {

    }


    public void onStateRestored(Bundle state2)
    {

    }



    public void onSubscriptionFee(GetSubscriptionFeeResponse response)
    {

    }

    /** The user signed in again after the session ended; the screen repeats what the sign-in interrupted. */
    public void onPostLogin()
    {

    }

    /** Loads the screen's data again, as after a sign-in. */
    public void reloadData()
    {

    }

    /** The payment options that the activity loaded for this screen. */
    public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions)
    {

    }



    public void onEnrollmentResponse(MCEnrollmentResponse response)
    {

    }

    /** A renewal's answer reaches the fragment as an enrollment response. */
    public void onCompleteEnrollmentRenewal(MCEnrollmentResponse response)
    {
        onEnrollmentResponse(response);
    }




    public void onCreditCardInfo(CreditCardInformation info)
    {

    }



    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // Facebook login results reach the session only while a host activity is known.
        if(Session.getActiveSession()!=null&&activity!=null)
        {
            Session.getActiveSession().onActivityResult(activity,requestCode,resultCode,data);
        }
    }



    protected BroadcastReceiver intentReceiver =new BroadcastReceiver()
    {
        public void onReceive(Context context,Intent intent)
        {
            try
            {
                // An exception from a subclass's handler is printed, not thrown, so it does not
                // escape the receiver.
                onBroadcastIntent(intent);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    };
    public BroadcastReceiver callToActionReceiver =new BroadcastReceiver()
    {
        public void onReceive(Context context,Intent intent)
        {
            try
            {
                // Routes the pending call-to-action the same way whenever this receiver is
                // triggered.
                handleCallToAction();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    };
    public BroadcastReceiver sessionReceiver=new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            onSessionChanged();
        }
    };






    public void onBroadcastIntent(Intent data)
    {

    }


    public void onFragmentBack()
    {


    }


    @Override
	public void onDestroy()
    {
		setDestroyed(true);
        super.onDestroy();
    }



    @Override
     public void onDetach()
    {
        super.onDetach();
		// Removes the receiver that onAttach registered, using the host reference that is still
		// held.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(intentReceiver);
		attached=false;
		// A re-attached fragment gets a fresh child fragment manager from the fragment library
		// itself, which reads the old one after onDetach (so it is not taken away here).
    }



    public void handleCallToAction()
    {
        if (AppValues.loggedIn)
        {
            // When logged in, getCallToAction must not be null, or these reads throw. Package
            // requests open tracking, and membership requests go back to AppBase.onActivityReady;
            // either way the host activity then finishes.
            if (applicationData.getCallToAction().getCallToActionType()== CallToActionRequest.CallToActionType.PACKAGE)
            {
                Utils.openPackageTracking(applicationData.getAppBase());
            }
            else if (applicationData.getCallToAction().getCallToActionType()== CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP)
            {
                applicationData.getAppBase().onActivityReady();
            }
            if(!activity.isFinishing())activity.finish();
        }
        else
        {
            // When logged out, the basic enrollment decides. Both outcomes finish the host; the
            // not-eligible outcome first clears the session data.
            MyChoiceUtils.startBasicMyChoiceEnrollment(applicationData.getAppBase(), new MyChoiceUtils.MyChoiceEligiblityListener()
            {
                @Override
                public void retrievedEligiblity()
                {
                    if (!activity.isFinishing())
                    {
                        activity.finish();
                    }
                }

                @Override
                public void userNotEligible()
                {
                    activity.clearSessionData();
                    if (!activity.isFinishing())
                    {
                        activity.finish();
                    }
                }
            });
        }
    }



    /**
     * Stores any object for getData to return; it is not read anywhere else in this class.
     */
    public void setData2(Object data)
    {
        this.data=data;
    }


    public Object getData() { return data; }



	public boolean isDestroyedState() { return destroyed; }


	public void setDestroyed(boolean destroyed) { this.destroyed = destroyed; }


	public boolean isAttachedToActivity() { return attached; }


	public void setListener(PageTracker listener) { this.listener = listener; }

	public static UPSMobileApplicationData getApplicationData()
    {
        // Covers callers that run before any fragment's onCreate has filled the static field.
        if(applicationData==null)
        {
            applicationData=UPSMobileApplicationData.getInstance();
        }
        return applicationData;
    }
}
