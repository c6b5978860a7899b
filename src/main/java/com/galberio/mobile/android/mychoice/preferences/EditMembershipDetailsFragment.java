/*
 * Shows and edits the membership held in the host activity's enrollment response. onViewCreated
 * checks that this response exists. If it is missing, it pops the fragment and sets initFailed.
 * When init succeeded, onResume looks up the views, fills them through updateViews and binds the
 * listeners. A change to the auto-renew box goes straight to
 * MyChoiceUtils.updateMembershipDetails, and the reply is handled in onEnrollmentUpdated. The
 * upgrade, renew and compare controls either start MyChoiceEnrollmentMainActivity with extras or
 * run a RenewEnrollment task. The settingAutoRenew flag is raised around each setChecked made from
 * code, so those changes never send a request.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.backgroundtasks.RenewEnrollment;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;

public class EditMembershipDetailsFragment extends UPSFragment {
    /**
     * The view fields stay null until findViews runs from onResume, and findViews only runs when
     * initFailed is false.
     */
    private Button upgradeButton = null;
    private Button renewButton = null;
    private TextView compareMembershipLabel = null;
    private TextView serviceTermsLabel = null;
    private CompoundButton autoRenewCheckBox;
    /**
     * Set in onViewCreated, which runs before onResume. onResume reads it to skip the view lookup,
     * which would otherwise dereference the missing enrollment response.
     */
    private boolean initFailed = false;
    /**
     * True only while updateViews or restoreAutoRenewCheckBox sets the checkbox from stored data.
     * The checked-change listener returns early while it is true.
     */
    private boolean settingAutoRenew = false;

    @Override
    public void onCreate( Bundle bundle )
    {
        super.onCreate(bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the view itself.
        final View view = inflater.inflate(R.layout.pref_membership_details_edit_layout, container, false);
        
        //prevent clicks/touches from passing through to views below the fragment.
        view.setOnTouchListener( new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch that reaches the root, including those no
				// child handled.
				return true;
			}
		});
        
        return view;
    }

    @Override
    public void onResume()
    {
        if( !initFailed )
        {
        	if( activity != null )
        		activity.setCurrentFragment( this );
        	
            // findViews must come first because bindListeners sets listeners on the fields it
            // assigns. Both run on every resume, so the listeners are replaced each time.
            findViews();
            bindListeners();
        }

        super.onResume();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        initFailed = false;

        // popBackStack is asynchronous, so the fragment still resumes afterwards. The initFailed
        // flag is what keeps onResume away from the views.
        if( activity.getEnrollmentResponse() == null )
        {
            Utils.showToast( activity, R.string.failed_init );
            activity.getSupportFragmentManager().popBackStack();
            initFailed = true;
        }
    }

    private void bindListeners()
    {
        // The auto-renew change is sent at once, with no save step. Setting the box from code in
        // updateViews is ignored here and sends no request.
        autoRenewCheckBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
            {
                if( settingAutoRenew )
                    return;

                // The keyboard is hidden before the request starts, which may show a progress
                // dialog.
                activity.hideSoftInput();

                // The bundle carries the box's new checked state together with the current stored
                // enrollment info.
                MyChoiceUtils.updateMembershipDetails( activity, buildRequestBundle(), new WebServiceHandlerFragment.ResponseCallback() {
						@Override
						public void onWebServiceResponse(WebServiceResponse response) {
					        if( response == null )
					        {
					            // The request did not succeed, so the box goes back to the stored
					            // indicator and the progress dialog is dismissed.
					            restoreAutoRenewCheckBox();
					            Utils.showToast(activity, R.string.code_9650000);
					        }
					        else if( response.isFaultResponse() )
					        {
					            restoreAutoRenewCheckBox();
					            Utils.showToast( activity, ErrorUtils.getEnrollmentErrorString( activity, response.getError().getErrorDetails() ), true );
					        }
					        else
					            onEnrollmentUpdated( (MCEnrollmentResponse) response );
						}
					});
            }
        } );

        upgradeButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Starts the enrollment activity in upgrade mode with the current response and
                // request code 291, then pops this fragment so it is not left behind the new flow.
                Intent intent = new Intent( activity, MyChoiceEnrollmentMainActivity.class );
                intent.putExtra( "LOAD_COMPARE", false );
                intent.putExtra( "ENROLL_UPGRADE", true );
                intent.putExtra( "ENROLL_UPGRADE_INFO", activity.getEnrollmentResponse() );
                activity.startActivityForResult( intent, 291 );
                activity.popBackStack();
            }
        } );

        renewButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Type code "02" opens the enrollment activity in renew mode, with request code
                // 290. Any other code renews in place through RenewEnrollment, which is given this
                // fragment and the enrollment number.
                if( activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals( "02" ) )
                {
                    Intent intent = new Intent( activity, MyChoiceEnrollmentMainActivity.class );
                    intent.putExtra( "LOAD_COMPARE", false );
                    intent.putExtra( "ENROLL_RENEW", true );
                    intent.putExtra( "ENROLL_UPGRADE_INFO", activity.getEnrollmentResponse() );
                    activity.startActivityForResult( intent, 290 );
                    activity.popBackStack();
                }
                else
                {
                    RenewEnrollment enrollLookupTask = new RenewEnrollment( 
                            activity, EditMembershipDetailsFragment.this, null,
                            "", activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), EnrollmentType.MEMBER);
                    enrollLookupTask.execute();
                }
            }
        } );

        compareMembershipLabel.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Unlike upgrade and renew, compare uses startActivity without a result and does
                // not pop this fragment.
                Intent intent = new Intent( activity, MyChoiceEnrollmentMainActivity.class );
                intent.putExtra( "LOAD_COMPARE", true );
                intent.putExtra( "ENROLL_RENEW", true );
                intent.putExtra( "ENROLL_UPGRADE_INFO", activity.getEnrollmentResponse() );
                activity.startActivity( intent );
            }
        } );
    }

    @Override
    public void onEnrollmentResponse( MCEnrollmentResponse enrollmentResponse )
    {
        // A null result gets the generic error toast, the same one used for an unknown status.
        if( enrollmentResponse == null )
            Utils.showToast(activity, R.string.code_9650000);
        else
        {
            ResponseStatusCode responseStatus = enrollmentResponse.getResponseStatusCode();

            if( responseStatus == ResponseStatusCode.FAULT_RESPONSE )
                Utils.showToast( activity, ErrorUtils.getEnrollmentErrorString( activity, enrollmentResponse.getError().getErrorDetails() ) );
            else if( responseStatus == ResponseStatusCode.SUCCESSFUL_RESPONSE )
            {
                // On success the new response replaces the stored one before the views are redrawn
                // and onSessionStart is called.
                Utils.showToast( activity, R.string.renewal_success_message );
                activity.setEnrollmentResponse( enrollmentResponse );
                updateViews( (EnrollmentResponse) enrollmentResponse );
                activity.onSessionStart();
            }
            else
                Utils.showToast(activity, R.string.code_9650000);
        }

        // super is called on every path, after this fragment has shown its toast.
        super.onEnrollmentResponse( enrollmentResponse );
    }

    private void findViews()
    {
        // getView is non-null here because findViews is only called from onResume, after
        // onCreateView.
        serviceTermsLabel = (TextView) getView().findViewById( R.id.lblServiceTerms );
        upgradeButton = (Button) getView().findViewById( R.id.upgradeToMyChoicePremiumButton );
        renewButton = (Button) getView().findViewById( R.id.renewMembershipButton );
        autoRenewCheckBox = (CompoundButton) getView().findViewById( R.id.renewAutoCheckBox );
        compareMembershipLabel = (TextView) getView().findViewById( R.id.lblCompareMemberShip );
        compareMembershipLabel.setTextColor( getResources().getColor( R.color.blue_light ) );
        // Wraps the label's current text in u tags so Html.fromHtml renders it underlined. Any
        // markup already in that text is parsed as HTML too.
        compareMembershipLabel.setText( Html.fromHtml( "<u>" + compareMembershipLabel.getText() + "</u>" ) );

        EnrollmentResponse enrollmentResponse = activity.getEnrollmentResponse();
        // updateViews needs the upgrade button, renew button and checkbox, so it runs after they
        // are assigned above.
        updateViews( enrollmentResponse );

        // Builds an anchor whose href is the URL from Utils.getMyChoiceUrl and whose text is the
        // service_terms string. LinkMovementMethod makes the rendered link respond to taps.
        String html = String.format( "<a href=\"%s\">%s</a>", Utils.getMyChoiceUrl( activity ), getString( R.string.service_terms ), getString( R.string.service_terms ) );
        serviceTermsLabel.setText( Html.fromHtml( html ) );
        serviceTermsLabel.setMovementMethod( LinkMovementMethod.getInstance() );

        // For type code "03" the whole renewal section is hidden, while the views inside it are
        // still filled and bound.
        if( activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals( "03" ) )
            getView().findViewById( R.id.membershipRenewalLayout ).setVisibility( View.GONE );
    }

    private void updateViews( EnrollmentResponse enrollmentResponse )
    {
        // An empty type code hides both the type text and the upgrade button. A code of "01" or
        // "03" shows the upgrade button only if the eligible-for-upgrade flag is set. Its label is
        // chosen from the activity's stored response: basic for "01", otherwise evergreen. "02"
        // shows the premium label and hides upgrade. Any other non-empty code leaves the text and
        // button as they were.
        if( !enrollmentResponse.getEnrollmentInfo().getEnrollmentTypeCode().equals( "" ) )
        {
            getView().findViewById( R.id.editMembershipTypeText ).setVisibility( View.VISIBLE );
            if( enrollmentResponse.getEnrollmentInfo().getEnrollmentTypeCode().equals( "01" )
                    || enrollmentResponse.getEnrollmentInfo().getEnrollmentTypeCode().equals( "03" ) )
            {
                ( (TextView) getView().findViewById( R.id.editMembershipTypeText ) ).setText(
                        activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals( "01" ) ?
                                R.string.member_type_basic : R.string.member_type_evergreen );

                if( enrollmentResponse.getEnrollmentInfo().isEligibleForUpgradeIndicator() )
                    upgradeButton.setVisibility( View.VISIBLE );
                else
                    upgradeButton.setVisibility( View.GONE );
            }
            else if( activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals( "02" ) )
            {
                ((TextView)getView().findViewById( R.id.editMembershipTypeText )).setText( R.string.member_type_premium );
                upgradeButton.setVisibility( View.GONE );
            }
        }
        else
        {
            getView().findViewById( R.id.editMembershipTypeText ).setVisibility( View.GONE );
            upgradeButton.setVisibility( View.GONE );
        }

        // The expiration line is hidden when the stored type code is "03" or the given response
        // has an empty expiration date. Otherwise it takes the stored renewal expiration date if
        // that is non-empty, else the stored expiration date. The date is reformatted from
        // MM/dd/yyyy into the locale's pattern and put in place of each "XX/XX/XXXX" in the
        // resource string.
        if( !activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals( "03" ) && !enrollmentResponse.getEnrollmentInfo().getExpirationDate().equals( "" ) )
        {
            String membershipExpiration = getResources().getString( R.string.membershipExpiration );
            String expirationText;

            if( !Utils.isNullOrEmpty( activity.getEnrollmentResponse().getEnrollmentInfo().getRenewalExpirationDate() ) )
            {
                expirationText = membershipExpiration.replace( "XX/XX/XXXX", DateTimeUtils.formatDateTime( activity.getEnrollmentResponse().getEnrollmentInfo().getRenewalExpirationDate(), "MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat( AppValues.localeString) ) );
            }
            else
                expirationText = membershipExpiration.replace( "XX/XX/XXXX", DateTimeUtils.formatDateTime( activity.getEnrollmentResponse().getEnrollmentInfo().getExpirationDate(), "MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat( AppValues.localeString) ) );

            ( (TextView) getView().findViewById( R.id.editMembershipExpirationText ) ).setText( expirationText );
            getView().findViewById( R.id.editMembershipExpirationText ).setVisibility( View.VISIBLE );
        }
        else
            getView().findViewById( R.id.editMembershipExpirationText ).setVisibility( View.GONE );

        // Setting this is ignored by the auto-renew listener bound in bindListeners.
        settingAutoRenew = true;
        autoRenewCheckBox.setChecked( enrollmentResponse.getEnrollmentInfo().isAutoRenewalIndicator() );
        settingAutoRenew = false;

        // The renew button and the compare label are shown or hidden together, driven only by the
        // renewal-eligible flag.
        if( enrollmentResponse.getEnrollmentInfo().isEligibleForRenewalIndicator() )
        {
            renewButton.setVisibility( View.VISIBLE );
            compareMembershipLabel.setVisibility( View.VISIBLE );
        }
        else
        {
            renewButton.setVisibility( View.GONE );
            compareMembershipLabel.setVisibility( View.GONE );
        }
    }

    @Override
    public void onRefresh2()
    {
    	// super runs first. The renewal is repeated only when the activity's pending action is
    	// ENROLL_RENEW, so other refreshes do nothing further here.
    	super.onRefresh2();
        if( activity.webServiceAction == WebServiceAsyncAction.ENROLL_RENEW ) {
            RenewEnrollment enrollLookupTask = new RenewEnrollment( 
                    activity, this, null,
                    "", activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(), EnrollmentType.MEMBER);
            enrollLookupTask.execute();
        }
    }

    private void restoreAutoRenewCheckBox()
    {
        // The progress dialog is dismissed here because both failure paths in the checkbox
        // callback end through this method.
        activity.dismissProgressDialog();
        settingAutoRenew = true;
        // The stored response is unchanged after a failure, so its indicator is the last saved
        // auto-renew state.
        autoRenewCheckBox.setChecked( activity.getEnrollmentResponse().getEnrollmentInfo().isAutoRenewalIndicator() );
        settingAutoRenew = false;
    }

    private Bundle buildRequestBundle()
    {
        Bundle bundle = new Bundle();
        // When called from onCheckedChanged, isChecked already returns the value the user just
        // selected.
        bundle.putBoolean( "AUTO_RENEW_CHECKBOX_VALUE", autoRenewCheckBox.isChecked() );
        bundle.putSerializable( "EnrollmentData", activity.getEnrollmentResponse().getEnrollmentInfo() );
        return bundle;
    }

    public void onEnrollmentUpdated( MCEnrollmentResponse enrollmentResponse )
    {
        // Dismissing before the early return means the dialog never stays up, even when the view
        // is gone or a retry is pending.
        activity.dismissProgressDialog();

        // Don't attempt to update views if their reference has previously been removed
        if( getView() == null || activity.retryAction )
            return;

        if( enrollmentResponse == null )
            Utils.showToast(activity, R.string.code_9650000);
        else
        {
            ResponseStatusCode responseStatus = enrollmentResponse.getResponseStatusCode();

            if( responseStatus == ResponseStatusCode.FAULT_RESPONSE )
                Utils.showToast( activity, ErrorUtils.getEnrollmentErrorString( activity, enrollmentResponse.getError().getErrorDetails() ) );
            else if( responseStatus == ResponseStatusCode.SUCCESSFUL_RESPONSE )
            {
				Intent enrollResponseData = new Intent();
				enrollResponseData.putExtra( "EnrollmentData", enrollmentResponse );
				// The reply is passed to the activity's onActivityResult with request code 250 and
				// RESULT_OK, as though a child activity had returned it. Only then is it stored
				// and used to redraw.
				activity.onActivityResult( 250,
						Activity.RESULT_OK, enrollResponseData );
                activity.setEnrollmentResponse( enrollmentResponse );
                updateViews( activity.getEnrollmentResponse() );

                // The pop is guarded by the back-stack count, so a fragment that is not on the
                // back stack stays in place.
                if( activity.getSupportFragmentManager().getBackStackEntryCount() > 0 )
                    activity.popBackStack();
            }
            else
                Utils.showToast(activity, R.string.code_9650000);
        }
    }

    @Override
    public void onFragmentBack()
    {
        // Back does nothing when the back stack is empty.
        if( activity.getSupportFragmentManager().getBackStackEntryCount() > 0 )
            activity.popBackStack();
    }

    @Override
    public void onSessionChanged()
    {
        // Session changes may arrive when no response is stored, and updateViews would dereference
        // it.
        if( activity.getEnrollmentResponse() != null )
            updateViews( activity.getEnrollmentResponse() );
    }
}
