package unnamed;

import com.galberio.mobile.webservices.common.Address;

/**
 * The answer to the address-suggestion dialog: keep the address as entered, take one of the
 * service's suggestions, or go back and edit.
 */
public interface AddressSuggestionListener {

	void onKeepOriginal();

	void onSuggestionSelected(Address address);

	void onSuggestionCancelled();
}
