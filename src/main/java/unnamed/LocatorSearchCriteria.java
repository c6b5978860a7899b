package unnamed;

/**
 * A locator search for one location by its id (a package's pickup location on the tracking
 * details), in the country given.
 */
public class LocatorSearchCriteria extends LocatorFilter {

	private String locationId;

	public String getLocationId() {
		return locationId;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setCountryCode(String countryCode) {
		setCountry(countryCode);
	}
}
