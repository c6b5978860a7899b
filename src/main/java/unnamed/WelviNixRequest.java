package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * A locator search for a delivery change (the locations a package may be redirected to): near the
 * typed address, or near the device's position, limited to retail or residential places when the
 * package's delivery-change options allow only one of them. LocatorSearchTask runs it.
 */
public class WelviNixRequest {

	private String country = "";
	private boolean welviNixSearch = false;
	private String addressLine1 = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	private String city = "";
	private String stateProvince = "";
	private String postalCode = "";
	private boolean useCurrentLocation = false;
	private LatLng latLng = null;
	private boolean retailFilter = false;
	private boolean residentialFilter = false;

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setWelviNixSearch(boolean welviNixSearch) {
		this.welviNixSearch = welviNixSearch;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStateProvince() {
		return stateProvince;
	}

	public void setStateProvince(String stateProvince) {
		this.stateProvince = stateProvince;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public boolean isUseCurrentLocation() {
		return useCurrentLocation;
	}

	public void setUseCurrentLocation(boolean useCurrentLocation) {
		this.useCurrentLocation = useCurrentLocation;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
	}

	public boolean isRetailFilter() {
		return retailFilter;
	}

	public void setRetailFilter(boolean retailFilter) {
		this.retailFilter = retailFilter;
	}

	public void setResidentialFilter(boolean residentialFilter) {
		this.residentialFilter = residentialFilter;
	}

	/** The typed address on one line, as the locator reads a searched address. */
	public String getSingleLineAddress() {
		StringBuilder line = new StringBuilder();
		for (String part : new String[] { addressLine1, addressLine2, addressLine3, city, stateProvince, postalCode }) {
			if (part != null && part.trim().length() > 0) {
				line.append(line.length() > 0 ? ", " : "").append(part.trim());
			}
		}
		return line.toString();
	}
}
