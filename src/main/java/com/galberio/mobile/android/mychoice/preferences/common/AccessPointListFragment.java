/*
 * Shows a paged list of access point locations for the enrollment's delivery address and opens a
 * details fragment when one is tapped. On view creation it reuses location and detail lists from
 * the arguments if the argument address matches the current delivery address. Otherwise it fetches
 * the location list through MyChoiceUtils.retrieveUAPLocations and then requests details.
 * retrieveLocationDetails asks for details in batches of up to ten IDs, appends them to
 * locationDetails, notifies the optional listener and rebuilds the list in setupView. A "load
 * more" footer requests the next batch while locations outnumber details, and a null or fault
 * response finishes the calling activity with result 0.
 */
package com.galberio.mobile.android.mychoice.preferences.common;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.AccessPointListAdapter;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetLocationDetailsRequest;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;

public class AccessPointListFragment extends UPSFragment {

	private TextView addressText;
	private ListView accessPointList;

	private AccessPointListAdapter apAdapter;
	/**
	 * Full location list from the locations response or the arguments; it is unfiltered, so the
	 * paging checks count suppressed entries too.
	 */
	private ArrayList<RetailLocation> locations;
	/**
	 * Details gathered so far, appended batch by batch in the order the locations were requested.
	 */
	private ArrayList<RetailLocationDetails> locationDetails;

	/**
	 * Index of the first location whose details have not been requested yet. It advances when a
	 * request is built, before its response arrives.
	 */
	private int locationCounter;
	private ArrayList<AccessPointLocation> apLocations;
	/**
	 * Inflated and added to the list at most once, then reused by later setupView calls until all
	 * details are loaded.
	 */
	private View footerView;
	private PageHeaderView uapSelectListHeader;
	private LoadUAPLocationsListener uapLoadListener;

	private boolean closeProximityLocations;
	/**
	 * Blocks further item taps while a details fragment is opening. It is cleared 300 ms after
	 * that fragment reports its load completed.
	 */
	private boolean loadingDetails;
	private boolean includeRetail;
	/**
	 * ID of a location hidden from the list. Bundle.getString returns null when the key is absent,
	 * and then equals never matches, so nothing is hidden.
	 */
	private String suppressAccessPointId;

	public void setLoadUAPLocationsListener(LoadUAPLocationsListener uapLoadListener) {
		this.uapLoadListener = uapLoadListener;
	}

	private GetLocationsResponse locationsResponse;
	private GetLocationDetailsResponse locationsDetailsResponse;

	public AccessPointListFragment() {
		super();
		locationsResponse = null;
		locationsDetailsResponse = null;
		addressText = null;
		accessPointList = null;
		apAdapter = null;
		locations = null;
		locationDetails = null;
		locationCounter = 0;
		apLocations = null;
		footerView = null;
		uapSelectListHeader = null;
		uapLoadListener = null;
		closeProximityLocations = false;
		loadingDetails = false;
		includeRetail = false;
		suppressAccessPointId = "";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.access_point_select_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {


		Address filterAddress = null;
		Bundle data = getArguments();
		if(data!=null){
			filterAddress = (Address) data.getSerializable("SERIALIZED_ADDRESS");

			// Cached lists are used only when both addresses format, case-insensitively, to the
			// same text. Otherwise the lists stay null and a fresh fetch follows.
			if(filterAddress != null && Utils.formatAddress(filterAddress, true, this.callingActivity)
					.equalsIgnoreCase(Utils.formatAddress(this.callingActivity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), true, this.callingActivity))){
				this.locations = (ArrayList<RetailLocation>) data.getSerializable(("locationListResponse"));
				this.locationDetails = (ArrayList<RetailLocationDetails>) data.getSerializable(("locationDetailsListResponse"));
			}
			
			this.closeProximityLocations = data.getBoolean("UAP_CLOSE_PROXIMITY",false);
			this.suppressAccessPointId = data.getString("UAP_LOCATION_ID");
			this.includeRetail = data.getBoolean("REQUEST_RETAIL",false);
		}

		super.onViewCreated(view, savedInstanceState);
		// Must run before setupView, which uses the list and address views found here.
		this.initializeView();
		
		if(this.locations != null && this.locationDetails != null){
			// Resumes paging from what is already loaded. For example, 25 locations with 20
			// details set the counter to 20, so the next batch asks for locations 20 to 24.
			this.locationCounter = this.locationDetails.size();
			setupView();
		}
		else {
			retrieveRetailLocations();
		}
	}

	private void initializeView(){
		this.addressText = (TextView) this.getView().findViewById(R.id.txtAddressText);
		this.accessPointList = (ListView) this.getView().findViewById(R.id.lstAccessPointLocations);
		this.uapSelectListHeader = (PageHeaderView) this.getView().findViewById(R.id.uapSelectListHeader);

		// Any exception while setting the header text is printed and ignored, leaving the layout's
		// own header.
		try
		{
			if(this.uapSelectListHeader != null) {
				Bundle data = getArguments();
				if(data!=null) {
					AccessPointType uapType = (AccessPointType) data.getSerializable("UAP_TYPE");
					
					// A missing type or one other than the two handled keeps the default header
					// text.
					if(uapType != null) {
						if(uapType == AccessPointType.PREFERRED) {
							this.uapSelectListHeader.setHeaderText(this.callingActivity.getString(R.string.selectPreferredUpsAccessPoint));
						} else if(uapType == AccessPointType.ALTERNATE) {
							this.uapSelectListHeader.setHeaderText(this.callingActivity.getString(R.string.selectAlternateUpsAccessPoint));
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void setupView(){
		//Filter out locations to suppress if necessary
		ArrayList<RetailLocation> locationListToDisplay = new ArrayList<RetailLocation>();
		for(RetailLocation loopLocation : this.locations) {
			if(!loopLocation.getLocationID().equals(this.suppressAccessPointId)) {
				locationListToDisplay.add(loopLocation);
			}
		}
		// Pairs the filtered locations with the details loaded so far to build the adapter's
		// items.
		this.apLocations = MyChoiceUtils.getAccessPointLocations(locationListToDisplay, this.locationDetails);

		this.apAdapter = new AccessPointListAdapter(this.callingActivity, R.layout.simple_list_item_layout, this.apLocations);

		// Shows the footer while details lag behind. For example, 25 locations with 10 details
		// keep it, and after the third batch 25 equals 25, so it is hidden and removed.
		if(this.locations.size() > this.locationDetails.size()){
			if(this.footerView == null)
			{
				this.footerView = LayoutInflater.from(this.callingActivity).inflate(R.layout.load_more_footer, null, false);
				TextView txtLoadMore = (TextView) this.footerView.findViewById(R.id.txtLoad_more);
				txtLoadMore.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						retrieveLocationDetails();
					}
				});

				this.accessPointList.addFooterView(footerView);
			}
		}
		else if(this.locations.size() == this.locationDetails.size()){
			if(this.footerView != null){
				footerView.setVisibility(View.GONE);
				this.accessPointList.removeFooterView(footerView);
			}
		}

		this.accessPointList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> lv, View arg1, int position,
					long arg3) {

				// Ignores taps on non-item rows, for which getItem returns null, and taps made
				// while a details fragment is still opening.
				if(position >= 0 && 
						AccessPointListFragment.this.apAdapter.getItem(position) != null && 
						!AccessPointListFragment.this.loadingDetails){

					AccessPointListFragment.this.loadingDetails = true;
					AccessPointLocationDetailsFragment detailsFragment = AccessPointLocationDetailsFragment.getInstance(
							AccessPointListFragment.this.apAdapter.getItem(position));

					detailsFragment.setDetailLoadListener(new AccessPointDetailLoadListener() {

						@Override
						public void onLoadCompleted() {
							// The short delay keeps a quick second tap from opening another
							// details fragment as the first finishes loading.
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									AccessPointListFragment.this.loadingDetails = false;
								}
							}, 300);
						}
					});

					AccessPointListFragment.this.callingActivity.loadFragment(detailsFragment, R.id.content_frame, false, true);
				}
			}
		});

		this.accessPointList.setAdapter(apAdapter);
		// After more than ten details have been requested, scrolls toward the first row of the
		// newest batch. For example, a counter of 20 scrolls to position 10.
		if(this.locationCounter > 10){
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
				}
			}, 300);
			this.accessPointList.smoothScrollToPosition(this.locationCounter - 10);
		}

		Address enrollmentAddress = this.callingActivity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress();
		// The header address always shows the current delivery address, not the address passed in
		// the arguments.
		this.addressText.setText(Utils.formatAddress(enrollmentAddress, true, this.callingActivity));
	}
	
	private void retrieveRetailLocations() {
		MyChoiceUtils.retrieveUAPLocations(callingActivity, closeProximityLocations, includeRetail, this.callingActivity.getString(R.string.loading), new WebServiceHandlerFragment.ResponseCallback() {

			@Override
			public void onWebServiceResponse(WebServiceResponse responseObj) {
				
				// A null response is treated as a failure: it shows a generic message toast and
				// closes the activity with result 0.
				if(responseObj == null){
					Utils.showToast(callingActivity, R.string.mc_9600000, true);
					callingActivity.setResult(0);
					callingActivity.finish();
				}
				else if(responseObj.isFaultResponse()){
					Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, 
							responseObj.getError().getErrorDetails()), true);

					callingActivity.setResult(0);
					callingActivity.finish();
				}
				else {
					locationsResponse = (GetLocationsResponse) responseObj;
					// Stores the full list and starts the first details batch, beginning at the
					// current locationCounter.
					locations = locationsResponse.getLocations();
					retrieveLocationDetails();
				}
				
			}
		});
	}
	
	private void retrieveLocationDetails() {

		if(this.locations == null){
			return;
		}
		// With no locations there is nothing to request, so an empty detail list lets setupView
		// show an empty list with no footer.
		if(this.locations.isEmpty()){
			if(this.locationDetails == null){
				this.locationDetails = new ArrayList<RetailLocationDetails>();
			}
			setupView();
			return;
		}
		
		GetLocationDetailsRequest locationDetailsRequest = new GetLocationDetailsRequest();

		// English outside the US requests details with country GB. Every other locale sends its
		// own country and language.
		if(AppValues.getLocale(this.callingActivity).getLanguage().equalsIgnoreCase("en") && 
				!AppValues.getLocale(this.callingActivity).getCountry().equals("US")){
			locationDetailsRequest.getLocale().setCountry("GB");
			locationDetailsRequest.getLocale().setLanguage(AppValues.getLocale(this.callingActivity).getLanguage());
		}
		else{
			locationDetailsRequest.getLocale().setCountry(AppValues.getLocale(this.callingActivity).getCountry());
			locationDetailsRequest.getLocale().setLanguage(AppValues.getLocale(this.callingActivity).getLanguage());
		}

		int ctr = 0;
		// Collects at most ten IDs starting at locationCounter. For example, with 23 locations and
		// a counter of 20, IDs 20 to 22 are added, ctr becomes 3 and the counter becomes 23.
		for(int i = this.locationCounter; i < this.locations.size(); i++){
			locationDetailsRequest.getLocationIdList().add(this.locations.get(i).getLocationID());
			ctr++;
			//Request details for at most 10 locations at a time
			if(ctr == 10){
				break;
			}
		}

		locationCounter += ctr;

		// When the counter is already at the end, no request is queued, so a footer click does
		// nothing.
		if(locationDetailsRequest.getLocationIdList().size() > 0){
			WebServiceRequestObject getLocationDetailsRequestObject = 
					new WebServiceRequestObject.Builder(locationDetailsRequest)
			.setDomain(AppValues.wsDomain)
			.setSoapAction("MCEnrollment")
			.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
			.setParser(ParseGetLocationDetailsResponse.getInstance())
			.setActionMessage(this.getString(R.string.loading))
			.build();

			this.callingActivity.getWebServiceHandler().queueRequest(getLocationDetailsRequestObject, new WebServiceHandlerFragment.ResponseCallback() {

				@Override
				public void onWebServiceResponse(WebServiceResponse responseObj) {
					if(responseObj == null){
						Utils.showToast(callingActivity, R.string.mc_9600000, true);
						callingActivity.setResult(0);
						callingActivity.finish();
					}
					else if(responseObj.isFaultResponse()){
						Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, 
								responseObj.getError().getErrorDetails()), true);

						callingActivity.setResult(0);
						callingActivity.finish();
					}
					else {
						locationsDetailsResponse = (GetLocationDetailsResponse) responseObj;
						if(locationDetails == null){
							locationDetails = new ArrayList<RetailLocationDetails>();
						}

						// Appends rather than replaces, so each batch extends the details already
						// shown.
						locationDetails.addAll(locationsDetailsResponse.getRetailLocationDetails());

						if(uapLoadListener != null){
							// The listener receives the whole accumulated lists after every
							// successful batch, not just the newest details.
							uapLoadListener.OnLocationsLoaded(locations, locationDetails);
						}

						setupView();
					}
				}
			});
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves under the same key names that onViewCreated reads from the fragment arguments.
		outState.putSerializable("SERIALIZED_ADDRESS", this.callingActivity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress());
		outState.putSerializable("locationListResponse", this.locations);
		outState.putSerializable("locationDetailsListResponse", this.locationDetails);
		super.onSaveInstanceState(outState);
	}


	/**
	 * Implemented by the host to receive the location and detail lists each time a details batch
	 * loads successfully.
	 */
	public interface LoadUAPLocationsListener{
		public void OnLocationsLoaded(ArrayList<RetailLocation> locations, ArrayList<RetailLocationDetails> locationDetails);
	}

	/**
	 * Called by the details fragment when its load finishes, which re-enables item taps in this
	 * list.
	 */
	public interface AccessPointDetailLoadListener{
		public void onLoadCompleted();
	}

}
