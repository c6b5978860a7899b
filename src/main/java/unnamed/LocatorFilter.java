package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * The locator search criteria that the locator screens fill in and keep as the pending request,
 * so that a later search reuses the chosen filters. AddressFormatter.buildLocatorRequest turns it
 * into the service request.
 */
public class LocatorFilter {

	/** Search text: an address, place or postal code. */
	private String address;
	/** Country code that the search runs in. */
	private String country;
	private LatLng currentLatLng;
	/** True when the search runs around currentLatLng instead of the address. */
	private boolean currentLocationSearch;
	/** True when the search asks for the filter options the service offers. */
	private boolean searchEnabled;
	private String sortBy;
	private String radius;
	private String serviceType;
	private int dayOfWeek;
	private String fromTime;
	private String toTime;
	private String endTime;
	private boolean servicesFiltered;
	private boolean staffedLocation;
	private boolean payByAccount;
	private boolean pkgSupplies;
	private boolean officeSupplies;
	private boolean copyingFaxing;
	private boolean notary;
	private boolean mailboxRentals;
	private boolean pelvaVik;
	private boolean customerCenter;
	private boolean dropBox;
	private boolean upsAccessPoint;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public LatLng getCurrentLatLng() {
		return currentLatLng;
	}

	public void setCurrentLatLng(LatLng currentLatLng) {
		this.currentLatLng = currentLatLng;
	}

	public boolean isCurrentLocationSearch() {
		return currentLocationSearch;
	}

	public void setCurrentLocationSearch(boolean currentLocationSearch) {
		this.currentLocationSearch = currentLocationSearch;
	}

	public boolean isSearchEnabled() {
		return searchEnabled;
	}

	public void setSearchEnabled(boolean searchEnabled) {
		this.searchEnabled = searchEnabled;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public String getRadius() {
		return radius;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public int getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(int dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public boolean isServicesFiltered() {
		return servicesFiltered;
	}

	public void setServicesFiltered(boolean servicesFiltered) {
		this.servicesFiltered = servicesFiltered;
	}

	public boolean isStaffedLocation() {
		return staffedLocation;
	}

	public void setStaffedLocation(boolean staffedLocation) {
		this.staffedLocation = staffedLocation;
	}

	public boolean isPayByAccount() {
		return payByAccount;
	}

	public void setPayByAccount(boolean payByAccount) {
		this.payByAccount = payByAccount;
	}

	public boolean isPkgSupplies() {
		return pkgSupplies;
	}

	public void setPkgSupplies(boolean pkgSupplies) {
		this.pkgSupplies = pkgSupplies;
	}

	public boolean isOfficeSupplies() {
		return officeSupplies;
	}

	public void setOfficeSupplies(boolean officeSupplies) {
		this.officeSupplies = officeSupplies;
	}

	public boolean isCopyingFaxing() {
		return copyingFaxing;
	}

	public void setCopyingFaxing(boolean copyingFaxing) {
		this.copyingFaxing = copyingFaxing;
	}

	public boolean isNotary() {
		return notary;
	}

	public void setNotary(boolean notary) {
		this.notary = notary;
	}

	public boolean isMailboxRentals() {
		return mailboxRentals;
	}

	public void setMailboxRentals(boolean mailboxRentals) {
		this.mailboxRentals = mailboxRentals;
	}

	public boolean isPelvaVik() {
		return pelvaVik;
	}

	public void setPelvaVik(boolean pelvaVik) {
		this.pelvaVik = pelvaVik;
	}

	public boolean isCustomerCenter() {
		return customerCenter;
	}

	public void setCustomerCenter(boolean customerCenter) {
		this.customerCenter = customerCenter;
	}

	public boolean isDropBox() {
		return dropBox;
	}

	public void setDropBox(boolean dropBox) {
		this.dropBox = dropBox;
	}

	public boolean isUpsAccessPoint() {
		return upsAccessPoint;
	}

	public void setUpsAccessPoint(boolean upsAccessPoint) {
		this.upsAccessPoint = upsAccessPoint;
	}
}
