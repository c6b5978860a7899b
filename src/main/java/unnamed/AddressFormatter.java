package unnamed;

import android.content.Context;

import com.galberio.mobile.android.R;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.locator.request.AccessRequest;
import com.galberio.mobile.locator.request.LocatorRequest;
import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.locator.type.AddressKeyFormat;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.locator.type.Geocode;
import com.galberio.mobile.locator.type.LocationAttribute;
import com.galberio.mobile.locator.type.LocationSearchCriteria;
import com.galberio.mobile.locator.type.OpenTimeCriteria;
import com.galberio.mobile.locator.type.OptionCode;
import com.galberio.mobile.locator.type.OriginAddress;
import com.galberio.mobile.locator.type.SearchOption;
import com.galberio.mobile.locator.type.ServiceSearch;
import com.galberio.mobile.locator.type.SortCriteria;
import com.galberio.mobile.locator.type.Translate;
import com.galberio.mobile.webservices.common.AddressBase;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.security.ServiceAccessToken;

import java.util.ArrayList;

/**
 * Turns the locator screens' search criteria into the locator service request, and locator
 * results into the address and type texts the screens show.
 */
public class AddressFormatter {

	/**
	 * Builds the request for the criteria, or returns null when they name no place: neither a
	 * current location with coordinates, nor a search text, nor a country.
	 */
	public static MasterLocatorRequest buildLocatorRequest(Context context, LocatorFilter filter) {
		if (filter == null) {
			return null;
		}
		boolean byCoordinates = filter.isCurrentLocationSearch() && filter.getCurrentLatLng() != null;
		if (!byCoordinates && isEmpty(filter.getAddress()) && isEmpty(filter.getCountry())) {
			return null;
		}

		AccessRequest access = new AccessRequest();
		access.setAccessLicenseNumber(ServiceAccessToken.getAccessLicenseNumber());
		access.setUserId(context.getString(R.string.xolt_userid));
		access.setPassword(context.getString(R.string.xolt_password));

		LocatorRequest request = new LocatorRequest();
		request.getRequest().setRequestAction("Locator");
		request.getRequest().setRequestOption("1");

		OriginAddress origin = new OriginAddress();
		AddressKeyFormat address = new AddressKeyFormat();
		address.setCountryCode(nonNull(filter.getCountry()));
		if (byCoordinates) {
			Geocode geocode = new Geocode();
			geocode.setLatitude(Double.toString(filter.getCurrentLatLng().latitude));
			geocode.setLongitude(Double.toString(filter.getCurrentLatLng().longitude));
			origin.setGeocode(geocode);
		} else if (!isEmpty(filter.getAddress())) {
			address.setSingleLineAddress(filter.getAddress());
		}
		origin.setAddressKeyFormat(address);
		request.setOriginAddress(origin);

		Translate translate = new Translate();
		translate.setLanguageCode(AppValues.getLocale(context).getLanguage());
		translate.setLocale(AppValues.getLocaleString(context));
		request.setTranslate(translate);
		request.setUnitOfMeasurement(new CodeDescription("US".equalsIgnoreCase(filter.getCountry()) ? "MI" : "KM", "", ""));

		LocationSearchCriteria criteria = new LocationSearchCriteria();
		criteria.setMaximumListSize("50");
		if (!isEmpty(filter.getRadius())) {
			criteria.setSearchRadius(filter.getRadius());
		}
		ArrayList<SearchOption> options = new ArrayList<SearchOption>();
		// Location types (02), other services (03) and payment options (04), with the codes the
		// service lists for them.
		addOption(options, "02", new boolean[] { filter.isCustomerCenter(), filter.isDropBox(), filter.isPelvaVik(),
				filter.isUpsAccessPoint() }, new String[] { "01", "03", "04", "15" });
		addOption(options, "03", new boolean[] { filter.isPkgSupplies(), filter.isOfficeSupplies(),
				filter.isCopyingFaxing(), filter.isMailboxRentals(), filter.isNotary(), filter.isStaffedLocation() },
				new String[] { "001", "002", "003", "004", "009", "033" });
		addOption(options, "04", new boolean[] { filter.isPayByAccount() }, new String[] { "07" });
		if (!options.isEmpty()) {
			criteria.setSearchOption(options);
		}
		if (!isEmpty(filter.getFromTime())) {
			OpenTimeCriteria openTime = new OpenTimeCriteria();
			openTime.setDayOfWeekCode(Integer.toString(filter.getDayOfWeek()));
			openTime.setFromTime(filter.getFromTime());
			openTime.setToTime(nonNull(filter.getToTime()));
			criteria.setOpenTimeCriteria(openTime);
		}
		if (!isEmpty(filter.getServiceType())) {
			ServiceSearch serviceSearch = new ServiceSearch();
			serviceSearch.setServiceCode(new CodeDescription(filter.getServiceType(), "", ""));
			serviceSearch.setTime(nonNull(filter.getEndTime()));
			criteria.setServiceSearch(serviceSearch);
		}
		request.setLocationSearchCriteria(criteria);
		if (filter instanceof LocatorSearchCriteria) {
			// One location asked for by its id.
			request.setLocationId(nonNull(((LocatorSearchCriteria) filter).getLocationId()));
		}

		if (!isEmpty(filter.getSortBy())) {
			SortCriteria sort = new SortCriteria();
			sort.setSortType(filter.getSortBy());
			request.setSortCriteria(sort);
		}

		MasterLocatorRequest master = new MasterLocatorRequest();
		master.setAccessRequest(access);
		master.setLocatorRequest(request);
		return master;
	}

	private static void addOption(ArrayList<SearchOption> options, String type, boolean[] chosen, String[] codes) {
		ArrayList<CodeDescription> optionCodes = new ArrayList<CodeDescription>();
		for (int i = 0; i < chosen.length; i++) {
			if (chosen[i]) {
				optionCodes.add(new CodeDescription(codes[i], "", ""));
			}
		}
		if (!optionCodes.isEmpty()) {
			SearchOption option = new SearchOption();
			option.setOptionType(new CodeDescription(type, "", ""));
			option.setOptionCode(optionCodes);
			options.add(option);
		}
	}

	/** The location's types (attribute 02), comma-separated, or "" when it lists none. */
	public static String formatLocationType(DropLocation location) {
		StringBuilder types = new StringBuilder();
		if (location.getLocationAttributes() != null) {
			for (LocationAttribute attribute : location.getLocationAttributes()) {
				if (attribute.getOptionType() == null || !"02".equals(attribute.getOptionType().getCode())
						|| attribute.getOptionCode() == null) {
					continue;
				}
				for (OptionCode option : attribute.getOptionCode()) {
					String name = !isEmpty(option.getName()) ? option.getName() : option.getDescription();
					if (!isEmpty(name)) {
						types.append(types.length() > 0 ? ", " : "").append(name);
					}
				}
			}
		}
		return types.toString();
	}

	/** The locator address as an address the app's address formatter prints. */
	public static AddressBase toAddress(AddressKeyFormat format) {
		AddressBase address = new AddressBase();
		if (format != null) {
			address.setAddressLine(nonNull(format.getAddressLine()));
			address.setCity(nonNull(format.getPoliticalDivision2()));
			address.setStateProvince(nonNull(format.getPoliticalDivision1()));
			address.setPostalCode(nonNull(format.getPostcodePrimaryLow()));
			address.setCountry(nonNull(format.getCountryCode()));
			address.setCountryCode(nonNull(format.getCountryCode()));
		}
		return address;
	}

	private static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	private static String nonNull(String value) {
		return value == null ? "" : value;
	}
}
