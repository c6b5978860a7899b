/*
 * Shows the pickup locations for one tracked package as a list and a map, in one of two modes
 * taken from the FROM_LOCATION_TYPE argument: DCR drop locations or DCO location lists.
 * onViewCreated reads the argument bundle into fields, and setupView then fills in the tracking
 * number and ship-to address, builds one row per location and loads a new MapDisplayFragment. The
 * edit button opens SearchLocationsFragment with this fragment as its result listener.
 * onLocationsFound sends new results through updateLocations, which writes them back into the
 * arguments and rebuilds both the list and the map. Tapping a row or a map marker opens
 * CompleteLocationDetails with a bundle built by displayLocationDetails.
 */
package com.galberio.mobile.android.DCR;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.DCO.SearchLocationsFragment;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.LocationDetailsType;
import com.galberio.mobile.android.common.LocatorType;
import com.galberio.mobile.android.common.maps.MapDisplayFragment;
import com.galberio.mobile.android.locator.CompleteLocationDetails;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.util.DCRUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.BCDN.type.BCDNPackageInfo;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;
import java.util.List;

public class DCRAccessPointLocationsFragment extends UPSFragment implements SearchLocationsFragment.LocationResultListener {

	private TrackResponse trackResponse = null;
	private TrackShipment trackShipment = null;
	/**
	 * Starts empty, so setupTrackingInfo leaves the label's layout text in place when no tracking
	 * response was passed in.
	 */
	private String trackingNumber="";
	/**
	 * Child indexes of locationsFlipper: 0 is the map page and 1 is the list page.
	 */
	private int MAP_VIEW=0;
	private int DETAIL_VIEW=1;
	private MenuItem menuList=null;
	private MenuItem menuMap=null;
	private TextView dcrTrackingNumber=null;
	private RelativeLayout displayAddressLayout;
	private TextView shipToAddress;
	private ViewFlipper locationsFlipper=null;
	private LinearLayout upsLocations;
	private ArrayList<DropLocation> accesspointLocations=null;
	// The map draws the locator search's own answer (MapDisplayFragment reads that form).
	private ArrayList<com.galberio.mobile.locator.type.DropLocation> searchedLocations=null;
	private Bundle trackingBundle=null;
	private MapDisplayFragment mapFragment=null;
	private ImageButton editAddress=null;
	/**
	 * Index of the marker chosen on the map. -1 means none was chosen or the selection carried no
	 * index.
	 */
	private int lastSelectedChild=-1;
    private BCDNTrackResponse bcdnResponse=null;
    /**
     * When true, no BCDN response is read from the arguments and none is passed on to the details
     * screen.
     */
    private boolean isStaticDCROption=false;
    /**
     * Comes from the BCDN artifact info first, and from the shipment's delivery country only when
     * that is empty. It is handed to the search screen.
     */
    private String packageCountryCode="";
    private TrackPackage trackPackage=null;
    /**
     * Static, so one list is shared by every instance of this fragment and outlives any one view.
     * DCO mode renders from it.
     */
    public static List<LocationList> locationsList;
    /**
     * Replaced by the bundle's FROM_LOCATION_TYPE value whenever arguments exist.
     */
    private LocatorType locationsType=LocatorType.FROM_DCR_LOCATIONS;
    /**
     * Holds each row's position while DCR rows are built, so after the loop it holds the last
     * position.
     */
    private int index=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view
        // itself.
        return inflater.inflate(R.layout.deliver_to_ups_location_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setupView, which branches on locationsType and reads trackShipment and
        // trackingNumber as set here.
        retrieveAccessPointlocations(this.getArguments());
        setupView();
        // onCreateOptionsMenu uses locationsFlipper, which initializeView has already assigned by
        // this point.
        setHasOptionsMenu(true);
    }

	private void setupView(){
		
		// Views are looked up first because every later step writes into them.
		initializeView();
		setupTrackingInfo();
		if (locationsType==LocatorType.FROM_DCR_LOCATIONS){
			getAccessPointInfo();
		}
		else{
			getDCOAccessPointInfo();
		}
		// The map is built after the rows and reads the same list fields.
		setupMaps();
	}

	private void initializeView(){
		dcrTrackingNumber=(TextView)getView().findViewById(R.id.deliverToUPSRetailTrackingNumber);
		displayAddressLayout=(RelativeLayout)getView().findViewById(R.id.homeAddressLayout);
		shipToAddress=(TextView)getView().findViewById(R.id.upsRetailHomeAddress);
		locationsFlipper=(ViewFlipper)getView().findViewById(R.id.dcoDelRelFlipper);
		upsLocations=(LinearLayout)getView().findViewById(R.id.upsLocationsLayout);
		editAddress=(ImageButton)getView().findViewById(R.id.upsRetailEditLocation);
		// The click only forwards to editLocation.
		editAddress.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editLocation(v);
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	private void retrieveAccessPointlocations(Bundle bundle){
		trackingBundle=bundle;
		if(trackingBundle!=null){
			trackResponse=(TrackResponse)trackingBundle.getSerializable("trackResponse");
			locationsType=(LocatorType)trackingBundle.getSerializable("FROM_LOCATION_TYPE");
			//retrieve the locations

			if (locationsType==LocatorType.FROM_DCR_LOCATIONS){
				// In DCR mode LOCATION holds an ArrayList of DropLocation. In DCO mode the same
				// key holds a list of LocationList. Both casts are unchecked.
				accesspointLocations=(ArrayList<DropLocation>)trackingBundle.getSerializable("LOCATION");
                //Flag to determine if the static options are to be loaded or not.
                isStaticDCROption=bundle.getBoolean("FROM_STATIC_LIST");

                if (!isStaticDCROption){
                    // Requires BCDN_TRACK_RESPONSE with at least one package info that carries
                    // eligibility, delivery-attempt and artifact info. The country code comes from
                    // the first package only.
                    bcdnResponse=(BCDNTrackResponse)bundle.getSerializable("BCDN_TRACK_RESPONSE");
                    packageCountryCode=((BCDNPackageInfo)bcdnResponse.getPackageInfoLists().get(0)).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getCountryCode();
                }
			}
			else{
				locationsList=(List<LocationList>)trackingBundle.getSerializable("LOCATION");
			}

			if(trackResponse!=null){
				// A failure here, such as an empty shipment or package list, is printed. The
				// fields not yet reached keep their earlier values.
				try{
					trackShipment=(TrackShipment)trackResponse.getShipments().get(0);
                    trackPackage=(TrackPackage)trackShipment.getPackages().get(0);
					// Uses the first package's tracking number, or the shipment's inquiry number
					// when that number is null.
					trackingNumber=((TrackPackage)trackShipment.getPackages().get(0)).getTrackingNumber()!=null?((TrackPackage)trackShipment.getPackages().get(0)).getTrackingNumber():trackShipment.getInquiryNumber().getValue();

					// Fills the country only when the BCDN path left it empty, for example for a
					// static list.
					if(Utils.isNullOrEmpty(packageCountryCode)){
				        packageCountryCode=trackShipment.getDeliveryAddress().getCountry();
				    }
					

				}
				catch(Exception error){
					error.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Only the argument that matches locationsType is read, and the other one is ignored. A null
	 * DCR list shows the no-locations text.
	 */
	public void updateLocations(ArrayList<DropLocation> droplocationlist, ArrayList<LocationList> dcoLocations) {
		if(locationsType==LocatorType.FROM_DCR_LOCATIONS){
            // The new list is stored in the arguments before the reference is replaced, so a
            // recreated view shows it.
            if(trackingBundle!=null){
                trackingBundle.putSerializable("LOCATION", droplocationlist);
            }

			accesspointLocations=droplocationlist;

			getAccessPointInfo();
		}
		else{

            // The new list is stored in the arguments before a fresh copy is built from
            // dcoLocations, which must not be null, so a recreated view shows it.
            if(trackingBundle!=null){
                trackingBundle.putSerializable("LOCATION", dcoLocations);
            }

			// A new ArrayList, so adding to or removing from the caller's list later does not
			// change the rows shown.
			locationsList=new ArrayList<LocationList>(dcoLocations);

			getDCOAccessPointInfo();
		}
		// Each update replaces the map with a new MapDisplayFragment.
		setupMaps();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		
		inflater.inflate(R.menu.dco_deliver_to_ups_retail_menu, menu);
		
		menuList= menu.findItem(R.id.menu_list);
		menuMap= menu.findItem(R.id.menu_maps);

		// The flipper is put on the list page every time the menu is built, so the following
		// branch shows the map item and hides the list item.
		locationsFlipper.setDisplayedChild(DETAIL_VIEW);
		
		if (locationsFlipper!=null && locationsFlipper.getDisplayedChild()==MAP_VIEW){	         
			menuMap.setVisible(false);
			menuList.setVisible(true);
		}
		else if (locationsFlipper!=null && locationsFlipper.getDisplayedChild()==DETAIL_VIEW){
			menuMap.setVisible(true);
			menuList.setVisible(false);	 
		}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result=true;
		// The list item switches to the list page, swaps which item is visible and returns true
		// without calling super.
		if (item.getItemId() == R.id.menu_list) {
            if(locationsFlipper!=null){
                locationsFlipper.setDisplayedChild(DETAIL_VIEW);
                item.setVisible(false);
                menuMap.setVisible(true);
            }
	        
		}
		else{
			if(item.getItemId()==R.id.menu_maps && locationsFlipper!=null){
				locationsFlipper.setDisplayedChild(MAP_VIEW);
				item.setVisible(false);
				menuList.setVisible(true);
			}
			// super runs for every other item, including the map item after its switch, and its
			// answer is returned.
			result=super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	private void setupTrackingInfo(){
		
		if(!Utils.isNullOrEmpty(trackingNumber)){
			dcrTrackingNumber.setText(trackingNumber);
		}
		
		Address address;
		if(trackShipment!=null){
			address = new Address();
			if (locationsType==LocatorType.FROM_DCR_LOCATIONS){
				// The DCR address comes from DCRUtils. DCO mode copies the shipment's address of
				// type "02" field by field.
				address = DCRUtils.getLocationsNearaddress(trackShipment);
			}
			else{
				TrackAddress addressInfo=trackShipment.getAddressByType("02");

				// Copied only when its city/state/zip text is non-empty. Otherwise the blank
				// Address is formatted.
				if (addressInfo!=null && !Utils.isNullOrEmpty(addressInfo.getAddress().getCityStateZip())){
					//format the address
					address.setAddressLine1(addressInfo.getAddress().getAddressLine(0));
					address.setAddressLine2(addressInfo.getAddress().getAddressLine(1));
					address.setAddressLine3(addressInfo.getAddress().getAddressLine(2));
					address.setCity(addressInfo.getAddress().getCity());
					address.setStateProvince(addressInfo.getAddress().getStateProvince());
					address.setPostalCode(addressInfo.getAddress().getPostalCode());
					address.setCountry(addressInfo.getAddress().getCountry());
				}
			}

            // Guards against a null result from DCRUtils.getLocationsNearaddress.
            if (address!=null){
                shipToAddress.setText(Utils.formatAddress(address, false, this.callingActivity));
            }
		}
	}
	
	public void editLocation(View editLocationButton){

        SearchLocationsFragment apFragment = new SearchLocationsFragment();
		
        // May be empty if neither the BCDN info nor the delivery address supplied a country.
        apFragment.setCountry(packageCountryCode);
        if (locationsType==LocatorType.FROM_DCR_LOCATIONS){
            // BCDN mode is set only for DCR locations.
            apFragment.setBcdnMode(true);
        }
        apFragment.setTrackingNumber(trackingNumber);
        apFragment.setResultListener(this);
        // The search screen reads the package's tracking from its arguments.
        apFragment.setArguments(getArguments());

        this.callingActivity.loadFragment(apFragment, R.id.content_frame, false, true);
	}
	
	private void getDCOAccessPointInfo(){
		
		// Clears the old rows first, so a rebuild after a search does not append duplicates.
		upsLocations.removeAllViews();
		
		try{			
			if (locationsList!=null && locationsList.size()>0){
				getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.GONE);
				upsLocations.setVisibility(View.VISIBLE);
				for(int i=0;i<locationsList.size();i++){
					// Inflated with no parent. The layout params are supplied when the row is
					// added below.
					final View activityLayout=callingActivity.getLayoutInflater().inflate(R.layout.address_item_layout, null);
					LinearLayout addressItem=(LinearLayout)activityLayout.findViewById(R.id.pickAddressLayout);
					addressItem.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {

							// Maps the clicked view back to an item by its child position in
							// upsLocations. Rows must therefore stay in list order, with no other
							// children added.
							displayLocationDetails(null, locationsList.get(upsLocations.indexOfChild(v)));
						}
					});
					
					TextView locationName=(TextView)activityLayout.findViewById(R.id.locationName);
					
					// Locker locations get a second line with the parcel-locker label under the
					// name.
					locationName.setText(locationsList.get(i).isUpsLockerIndicator()?(locationsList.get(i).getName()+"\n"+getString(R.string.parcel_locker_caps)):locationsList.get(i).getName());
					TextView locationDistance=(TextView)activityLayout.findViewById(R.id.locationDistance);
					// Distance and unit are joined with a space, so 2.5 and "KM" give "2.5 KM".
					locationDistance.setText(locationsList.get(i).getDistance()+" "+locationsList.get(i).getDistanceUOM());
					
					TextView locationAddress=(TextView)activityLayout.findViewById(R.id.locationAddress);
					locationAddress.setText(Utils.formatAddress(locationsList.get(i).getAddress(), false, this.callingActivity));

                    ((TextView)activityLayout.findViewById(R.id.locationPhone)).setVisibility(View.GONE);

					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 10, 5);
					// Each row is tagged with its location ID.
					activityLayout.setTag(locationsList.get(i).getLocationID());
					upsLocations.addView(activityLayout, lp);
				}
			}
			else{
				
				getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.VISIBLE);
			}			
		}
		catch(Exception e){
			// An exception stops the loop and is printed. Rows already added stay on screen.
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Returns true if the location is classified as a parcel locker (code "039").
	 */
	private boolean isLockerLocation(DropLocation dropLocation){
		boolean result=false;
		
		// Stops at the first "039" code. The classification list must not be null.
		for(int index=0;index<dropLocation.getAccesPoint().getBusinessClsfyList().size();index++){
			if (((CodeDescription)dropLocation.getAccesPoint().getBusinessClsfyList().get(index)).getCode().equals("039")){
				result=true;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * This method is responsible for populating the 'AccessPoint Locations' on the screen.
	 */
	
	private void getAccessPointInfo(){
		
		// Clears the old rows first, so a rebuild does not append duplicates.
		upsLocations.removeAllViews();
		
		try{
			
			if (accesspointLocations!=null && accesspointLocations.size()>0){
				getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.GONE);
				upsLocations.setVisibility(View.VISIBLE);
				for(int i=0;i<accesspointLocations.size();i++){
					index=i;
					final View activityLayout=callingActivity.getLayoutInflater().inflate(R.layout.address_item_layout, null);
					LinearLayout addressItem=(LinearLayout)activityLayout.findViewById(R.id.pickAddressLayout);
					addressItem.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {

							displayLocationDetails(accesspointLocations.get(upsLocations.indexOfChild(v)), null);
						}
					});
					

					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 10, 5);
					
					String apName=accesspointLocations.get(i).getConsigneeName();
					// Removes a single trailing hyphen, so "Store-" becomes "Store" and "Store--"
					// becomes "Store-". The length check skips empty names.
					if (apName.length() > 0 && apName.charAt(apName.length()-1) == '-') {
						  apName = apName.substring(0, apName.length()-1);
						  }
					

					// Lockers get the parcel-locker label on a second line.
					if(isLockerLocation(accesspointLocations.get(i))){
						apName=apName+"\n"+getString(R.string.parcel_locker_caps);
					}
	
					
					TextView locationName=(TextView)activityLayout.findViewById(R.id.locationName);
					
					locationName.setText(apName);
					TextView locationDistance=(TextView)activityLayout.findViewById(R.id.locationDistance);

					// The unit text is the code from the location's distance info, not a separate
					// UOM field.
					locationDistance.setText(accesspointLocations.get(i).getDistance()+" "+accesspointLocations.get(i).getDistanceInfo().getCode());
					
					TextView locationAddress=(TextView)activityLayout.findViewById(R.id.locationAddress);
					locationAddress.setText(Utils.formatAddress(accesspointLocations.get(i).getAddress(), false, this.callingActivity));
					
					((TextView)activityLayout.findViewById(R.id.locationPhone)).setVisibility(View.GONE);
					
					activityLayout.setTag(accesspointLocations.get(i).getLocationID());
					upsLocations.addView(activityLayout, lp);
				}
				
				// The keyboard is hidden only when at least one row was built.
				callingActivity.hideKeyboard();
			}
			else{
				getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.VISIBLE);
			}			
		}
		catch(Exception e){
			// A null name or missing distance info ends the loop here. Rows already added stay on
			// screen.
			e.printStackTrace();
		}
	}
	
	/**
	 * This method is used to setup the map fragment and show the access point locations.
	 */
	private void setupMaps(){
		// A new map fragment is made on every call, whether from setup or from updateLocations.
		mapFragment=new MapDisplayFragment();

		if (locationsType==LocatorType.FROM_DCO_LOCATIONS){
			if (locationsList!=null && locationsList.size()>0){
				// DCO mode plots the LocationList items.
				mapFragment.showLocationList(locationsList);
			}
		}
		else{
			if (searchedLocations!=null && searchedLocations.size()>0){
				// searchedLocations is set only by onLocationsFound, so the first map built in DCR
				// mode gets no markers from the argument list.
				mapFragment.showDropLocations(searchedLocations);				
			}
		}

        // The fragment is loaded into the map container before its selection listener is attached.
        callingActivity.loadFragment(mapFragment, R.id.maplayout, false, false);

		mapFragment.setSelectionListener(new MapDisplayFragment.SelectionListener() {
			
			@Override
			public void onSelected(Bundle arguments) {
				if (arguments!=null){
					// LOCATION is read as an index into the current list, with -1 when the key is
					// absent.
					lastSelectedChild=arguments.getInt("LOCATION", -1);

					if (lastSelectedChild>=0){
						//show the details of the selected DCO or DCR location

						if (locationsType==LocatorType.FROM_DCO_LOCATIONS && locationsList!=null){
							// The index must be in range for locationsList, which means the map
							// and list must have been built from the same data.
							displayLocationDetails(null, locationsList.get(lastSelectedChild));
						}
						else if (accesspointLocations!=null){
							// Any non-DCO mode indexes accesspointLocations.
							displayLocationDetails(accesspointLocations.get(lastSelectedChild),null);
						}
					}
				}
				
			}
		});
	}
	
	
	/**
	 * Passes the information regarding the selected access point to the location details screen.
	 * @param location
	 */
	private void displayLocationDetails(DropLocation location, LocationList dcoLocationList){
        Bundle bundle = new Bundle();

		// Latitude and longitude are always sent as zero.
		bundle.putDouble("CURRENT_LATITUDE", 0);
		bundle.putDouble("CURRENT_LONGITUDE", 0);
        bundle.putSerializable("trackResponse", trackResponse);

        bundle.putBoolean("FROM_STATIC_LIST",isStaticDCROption);

        // The details type is the same in both modes. The FROM_DCO_AP flag tells the two modes
        // apart.
        bundle.putSerializable("FROM_LOCATION_TYPE", LocationDetailsType.FROM_UPS_ACCESS_POINTS);


		if (locationsType==LocatorType.FROM_DCR_LOCATIONS){
			bundle.putSerializable("LOCATION", location);
			bundle.putBoolean("FROM_DCO_AP", false);

            if (!isStaticDCROption){
                bundle.putSerializable("BCDN_TRACK_RESPONSE", bcdnResponse);
            }
		}
		else{

			// The DCO item is copied into a DropLocation, so the details screen always finds a
			// DropLocation under LOCATION. The original item also goes under DCO_LOCATION.
			DropLocation dropLocation=new DropLocation();
			
			dropLocation.setConsigneeName(dcoLocationList.getName());
			dropLocation.setAddress(dcoLocationList.getAddress());
			dropLocation.setDistanceUOM(dcoLocationList.getDistanceUOM());
			dropLocation.setDistance(dcoLocationList.getDistance());
			dropLocation.setGeoCodeLat(dcoLocationList.getLatitude());
			dropLocation.setGeoCodeLng(dcoLocationList.getLongitude());
			dropLocation.setPublicAccessPointID(dcoLocationList.getPublicLocationId());
			dropLocation.setLocationID(dcoLocationList.getLocationID());
			// Requires store contact information with a non-null phone.
			dropLocation.setPhoneNumber(dcoLocationList.getStoreContactInformation().getPhone().getNumber());
			
			bundle.putSerializable("LOCATION", dropLocation);
			bundle.putSerializable("DCO_LOCATION", dcoLocationList);
			bundle.putBoolean("FROM_DCO_AP", true);
            // Both flags are copied from this fragment's arguments, which must be non-null here. A
            // missing key gives false.
            bundle.putBoolean("SERIALIZED_SUREPOST", this.trackingBundle.getBoolean("SERIALIZED_SUREPOST"));
            bundle.putBoolean("ISSUREPOSTPENDING", this.trackingBundle.getBoolean("ISSUREPOSTPENDING"));
		}

        CompleteLocationDetails apFragment = new CompleteLocationDetails();
        apFragment.setArguments(bundle);

        // Shown in the content frame, the same container editLocation uses for the search screen.
        this.callingActivity.loadFragment(apFragment, R.id.content_frame, false, true);
	}

	@Override
	public void onLocationsFound(ArrayList<com.galberio.mobile.locator.type.DropLocation> locations, ArrayList<LocationList> dcoLocations, Address destinationAddress) {
		try{
            if (locationsType==LocatorType.FROM_DCR_LOCATIONS){
                // The raw locator results are kept for the map, while the rows use the form
                // converted by fromLocatorResults.
                searchedLocations=locations;
                updateLocations(DropLocation.fromLocatorResults(locations),null);
            }
            else{
                // DCO mode passes a null DCR list, which updateLocations ignores in this mode.
                updateLocations(null, dcoLocations);
            }

            if (destinationAddress!=null){
                // The destination is formatted with the true flag, and leading special characters
                // are removed before it replaces the ship-to text.
                shipToAddress.setText(DCRUtils.removeStartingSpecialCharacters(Utils.formatAddress(destinationAddress, true, this.callingActivity)));
            }

		}
		catch(Exception e){
			// If updateLocations throws, the error is printed and the ship-to text stays
			// unchanged.
			e.printStackTrace();
		}
	}
	
}
