/*
 * Builds a country-specific address form inside a fragment. A shell layout holds a country spinner
 * and an empty container; each country selection clears the container, inflates that country's
 * field layout, looks up the fields and attaches state, province or county spinners for US, CA,
 * MX, AU and IE, then adds text watchers and focus listeners. Values typed so far are copied out
 * before the rebuild and put back into the new fields afterwards. Setters called before the view
 * exists only store flags, which onViewCreated and initFields apply later. findFirstInvalidField
 * and validatePostal mark missing or bad input, and getAddress reads the fields back into an
 * Address.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.UPSSpinner;
import com.galberio.mobile.webservices.common.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import unnamed.ItemListAdapter;
import unnamed.ItemNameComparator;
import unnamed.LanguageItem;

/**
 * Fragment that holds the address fields with country specific formats.
 */
public class AddressFieldsFragment extends UPSFragment implements ClearableEditText.ErrorPopupListener {
	/**
	 * Told the new country code after each rebuild that the country spinner triggers.
	 */
	private CountryChangeListener countryChangeListener;
	/**
	 * Seed address that onViewCreated uses to fill the fields and to pick the country; fillFields
	 * replaces it, and each getAddress call overwrites it while the views exist.
	 */
	private Address address;

	public void setCountryChangeListener(CountryChangeListener listener) {
		countryChangeListener = listener;
	}

	/**
	 * Callback run after the fields for a newly selected country have been rebuilt, with that
	 * country's code.
	 */
	public interface CountryChangeListener {
		void onCountryChanged(String countryCode);
	}

	/**
	 * initFields looks up only the spinner that matches the current country, so the others keep
	 * whatever reference an earlier rebuild left in them.
	 */
	private Spinner countrySpinner, usStateSpinner, mxStateSpinner, caProvinceSpinner, auStateSpinner, ieCountySpinner;
	private LinearLayout fieldsLayout;
	private ItemListAdapter countryAdapter, usStateAdapter, mxStateAdapter, caProvinceAdapter, auStateAdapter, ieCountyAdapter;
	private AppBase activity2;
	private ClearableEditText line1Field, line2Field, line3Field, cityField, postalField, otherStateField;
	/**
	 * Field whose error popup was shown most recently; onPopupShown uses it so that only one popup
	 * stays open.
	 */
	private ClearableEditText activeField = null;
	/**
	 * Reset at the start of findFirstInvalidField and set by the first check that fails there;
	 * validatePostal sets it too.
	 */
	private ClearableEditText firstInvalidField = null;
	/**
	 * Each state code is "00" while its spinner shows the placeholder row and stays empty until
	 * that spinner is first set up. postalPrefix is copied into the postal field and stands in for
	 * a blank postal during validation.
	 */
	private String postalPrefix = "", countryCode = "", usStateCode = "", mxStateCode = "", caProvinceCode = "", auStateCode = "", ieCountyCode = "";
	/**
	 * Last US postal text that matched the allowed pattern; the watcher puts it back when an edit
	 * breaks the pattern.
	 */
	String lastValidPostal = "";
	/**
	 * formattingPostal is true while the postal watcher rewrites the text itself, so the nested
	 * afterTextChanged only moves the cursor. The visibility and enabled flags keep values set
	 * before the views existed.
	 */
	private boolean formattingPostal = false, countryVisible = true, postalVisible = true, fieldsEnabled = true, line3Visible = true, otherStateVisible = true;
	/**
	 * ignoringSelection starts true so the selection callback fired by setting adapters in code
	 * moves no focus; each spinner handler sets it back to false, and the select methods set it to
	 * true before choosing a row.
	 */
	private boolean ignoringSelection = true, lengthLimitsEnabled = false, staticMode = false;
	/**
	 * Each list has a placeholder with code "00" at index 0, so a spinner position is also an
	 * index into its list.
	 */
	private ArrayList<LanguageItem> countries = null, usStates = null, mxStates = null, caProvinces = null, auStates = null, ieCounties = null;
	/**
	 * Null means no field is held back by the caller; otherwise isFieldVisible treats fields
	 * missing from the list as not required.
	 */
	private ArrayList<AddressFieldEnum> allowedFields = null;
	/**
	 * cursorPosition carries the caret between the two passes of the postal watcher.
	 * maxPostalLength holds a limit set before the postal field existed; 0 means no limit is
	 * applied.
	 */
	private int cursorPosition = 0, maxPostalLength = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The shell holds only the country spinner and the empty container; inflateAddressFormat
		// adds the fields for each country.
		View view = inflater.inflate(R.layout.address_layout, container, false);

		return view;
	}

	@Override
	public void onAttach(Activity activity1) {
		super.onAttach(activity1);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Later steps call activity2 without a null check, so the host must be an attached
		// AppBase.
		activity2 = (AppBase) getActivity();
		if (activity2 != null) {
			activity2.setCurrentFragment(this);
		}

		super.onViewCreated(view, savedInstanceState);

		countrySpinner = (Spinner) getView().findViewById(R.id.addressCountry);
		fieldsLayout = (LinearLayout) getView().findViewById(R.id.addressFieldsLayout);

		// Countries are sorted by name first, then the prompt row is put at index 0 with code
		// "00", so it appears first in the list.
		countries = Utils.toItemList(activity2.getResources().getStringArray(R.array.countriesMap));
		Collections.sort(countries, new ItemNameComparator("ITEM_NAMES"));
		final LanguageItem tempCountry = new LanguageItem();
		tempCountry.setCode("00");
		tempCountry.setName(getString(R.string.countryTitle) + "*");
		countries.add(0, tempCountry);

		countryAdapter = new ItemListAdapter(activity2, R.layout.simple_list_item_layout, "ITEM_NAMES", countries,
		        false);
		countryAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);

		// The country is chosen in this order: a code set earlier through setCountry,
		// setCountryCode or setFieldsEnabledWithPrefix, then the seed address's country, then the
		// country of the AppValues locale.
		if (Utils.isNullOrEmpty(countryCode)) {
			if (address != null && !Utils.isNullOrEmpty(address.getCountry())) {
				countryCode = address.getCountry();
			} else {
				countryCode = AppValues.getLocale(activity2).getCountry();
			}
		}

		// Set country spinner listener
		countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
				// When the prompt row is shown, its text is drawn gray so it reads as a hint and
				// not as a chosen country.
				final TextView selectedCountry = (TextView) parent.getChildAt(0);

				if (selectedCountry.getText().equals(getString(R.string.countryTitle) + "*")) {
					selectedCountry.setTextColor(getResources().getColor(R.color.gray_shade_2));
				}

				// The current field values are copied out before removeAllViews discards those
				// views, so they can be put into the new layout.
				Address tempAddress = new Address();
				tempAddress.setAddressLine1(line1Field.getText().toString());
				tempAddress.setAddressLine2(line2Field.getText().toString());
				tempAddress.setAddressLine3(line3Field.getText().toString());
				tempAddress.setCity(cityField.getText().toString());
				if (postalField != null) {
					tempAddress.setPostalCode(postalField.getText().toString());
				}

				// The state is read under the old country, because countryCode changes only
				// further down. Free-text countries give the text field's value, spinner countries
				// give their code, and a spinner left on "00" gives no state.
				if (!countryCode.equalsIgnoreCase("US") && !countryCode.equalsIgnoreCase("CA") && !countryCode.equalsIgnoreCase("MX")
				        && !countryCode.equalsIgnoreCase("AU") && !countryCode.equalsIgnoreCase("IE")) {
					tempAddress.setStateProvince(otherStateField.getText().toString());
				} else if (countryCode.equalsIgnoreCase("US") && !usStateCode.equalsIgnoreCase("00")) {
					tempAddress.setStateProvince(usStateCode);
				} else if (countryCode.equalsIgnoreCase("CA") && !caProvinceCode.equalsIgnoreCase("00")) {
					tempAddress.setStateProvince(caProvinceCode);
				} else if (countryCode.equalsIgnoreCase("MX") && !mxStateCode.equalsIgnoreCase("00")) {
					tempAddress.setStateProvince(mxStateCode);
				} else if (countryCode.equalsIgnoreCase("AU") && !auStateCode.equalsIgnoreCase("00")) {
					tempAddress.setStateProvince(auStateCode);
				} else if (countryCode.equalsIgnoreCase("IE") && !ieCountyCode.equalsIgnoreCase("00")) {
					tempAddress.setStateProvince(ieCountyCode);
				}

				// The position indexes countries directly, because the adapter was built from this
				// same list.
				countryCode = countries.get(position).getCode();
				if (countryCode != null) {
					try {
						// The steps must run in this order: the layout must exist before
						// initFields finds its views, and initStateSpinners needs cityField for
						// its Next action.
						fieldsLayout.removeAllViews();
						inflateAddressFormat();
						initFields();
						initStateSpinners();
						addTextWatchers();
						addFocusListeners();
						if (tempAddress != null) {
							line1Field.setText(tempAddress.getAddressLine1());
							line2Field.setText(tempAddress.getAddressLine2());
							if (line3Visible) {
								line3Field.setText(tempAddress.getAddressLine3());
							}
							line3Field.setVisibility(line3Visible ? View.VISIBLE : View.GONE);
							cityField.setText(tempAddress.getCity());
							if (postalField != null) {
								postalField.setText(tempAddress.getPostalCode());
								postalField.setVisibility(postalVisible ? View.VISIBLE : View.GONE);
							}
							if (!countryCode.equalsIgnoreCase("US") && !countryCode.equalsIgnoreCase("CA")
							        && !countryCode.equalsIgnoreCase("MX") && !countryCode.equalsIgnoreCase("AU")
							        && !countryCode.equalsIgnoreCase("IE")) {
								if (otherStateVisible) {
									otherStateField.setText(tempAddress.getStateProvince());
								}
								otherStateField.setVisibility(otherStateVisible ? View.VISIBLE : View.GONE);
							} else if (countryCode.equalsIgnoreCase("US")) {
								// Each select method matches the old code against the new
								// country's list; a code that is not in that list leaves the
								// spinner's code at "00".
								selectUsState(tempAddress.getStateProvince());
							} else if (countryCode.equalsIgnoreCase("CA")) {
								selectCaProvince(tempAddress.getStateProvince());
							} else if (countryCode.equalsIgnoreCase("MX")) {
								selectMxState(tempAddress.getStateProvince());
							} else if (countryCode.equalsIgnoreCase("AU")) {
								selectAuState(tempAddress.getStateProvinceCode());
							} else if (countryCode.equalsIgnoreCase("IE")) {
								selectIeCounty(tempAddress.getStateProvinceCode());
							}

							if (postalField != null) {
								// Passing optional as true means getPostalError reports nothing,
								// so this call can only clear a postal error left from the
								// previous country.
								validatePostal(true);
							}
						}
						if (countryCode.equalsIgnoreCase("US")) {
							line1Field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
							line2Field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
							line3Field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
							cityField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
						}
						// Listeners learn the country only after the new fields are built and
						// filled.
						if (countryChangeListener != null) {
							countryChangeListener.onCountryChanged(countryCode);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (!ignoringSelection) {
					if (line1Field.isFocused()) {
						activity2.showSoftKeyboard(view);
					} else {
						line1Field.requestFocus();
					}
				}
				ignoringSelection = false;
				// The new views start out enabled, so the stored enabled state must be applied to
				// them again.
				setFieldsEnabled(fieldsEnabled);
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parentView) {
				// Puts back the normal text color when the spinner reports no selection.
				final TextView selectedCountry = (TextView) parentView.getChildAt(0);
				selectedCountry.setTextColor(getResources().getColor(R.color.app_text_color));
			}
		});

		// Display the address fields for the selected country
		inflateAddressFormat();
		// The first build runs before the country adapter is attached; the first selection
		// callback then builds the fields again, carrying over the values filled in here.
		initFields();
		initStateSpinners();
		addTextWatchers();
		addFocusListeners();

		if (address != null) {
			// Seed values go into the fields just built, before the country selection copies them
			// into its snapshot.
			fillFields(address);
		}

		// countryCode may by now be "US" from the fallback in inflateAddressFormat, so the spinner
		// selects whatever country the layout was built for.
		countrySpinner.setAdapter(countryAdapter);
		countrySpinner.setSelection(countryAdapter.getPositionForCode(countryCode));
		// The spinner is hidden when it was turned off or when its list holds only the prompt row.
		countrySpinner.setVisibility(countryVisible && countrySpinner.getAdapter().getCount() > 1 ? View.VISIBLE : View.GONE);

		if (line3Visible) {
			line3Field.setVisibility(line3Visible ? View.VISIBLE : View.GONE);
		}

		if (postalField != null) {
			postalField.setVisibility(postalVisible ? View.VISIBLE : View.GONE);
		}
		// Applies the enabled flag and the visibility flags that setters stored before the views
		// existed.
		setFieldsEnabled(fieldsEnabled);
		if (otherStateField != null) {
			otherStateField.setVisibility(otherStateVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onResume() {
		// The stored enabled state is applied again each time the fragment resumes.
		setFieldsEnabled(fieldsEnabled);
		super.onResume();
	}

	/**
	 * Picks the layout for countryCode and adds it to fieldsLayout. Any code not listed, the "00"
	 * prompt code among them, falls back to the US layout and changes countryCode to "US". For
	 * example, "BR" gives the US form and a countryCode of "US".
	 */
	private void inflateAddressFormat() {
		View addressFormat = null;
		if (countryCode.equalsIgnoreCase("CA")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ca, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("GB")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_gb, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("DE")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_de, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("FR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_fr, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("IT")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_it, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("MX")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_mx, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("BE")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_be, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("NL")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_nl, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("PR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_pr, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("AT")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_at, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("PL")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_pl, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("CH")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ch, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("DK")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_dk, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("ES")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_es, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("SE")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_se, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("AR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ar, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("AU")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_au, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("CL")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_cl, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("CN")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_cn, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("CR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_cr, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("HR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_hr, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("CZ")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_cz, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("EG")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_eg, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("FI")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_fi, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("GR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_gr, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("HK")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_hk, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("HU")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_hu, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("IE")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ie, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("IL")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_il, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("JP")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_jp, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("JO")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_jo, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("KR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_kr, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("KW")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_kw, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("LU")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_lu, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("MO")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_mo, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("MY")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_my, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("NZ")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_nz, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("NO")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_no, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("OM")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_om, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("PA")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_pa, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("PH")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ph, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("PT")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_pt, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("QA")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_qa, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("RO")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ro, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("RU")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ru, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("SA")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_sa, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("SG")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_sg, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("SK")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_sk, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("ZA")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_za, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("TW")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_tw, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("TH")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_th, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("TR")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_tr, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("AE")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ae, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("VE")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_ve, fieldsLayout, false);
		} else if (countryCode.equalsIgnoreCase("VN")) {
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_vn, fieldsLayout, false);
		} else {
			// The fallback changes the shared code, so every later check in this rebuild uses
			// "US".
			countryCode = "US";
			addressFormat = LayoutInflater.from(activity2).inflate(R.layout.address_format_us, fieldsLayout, false);
		}

		// The layout is inflated with attachToRoot set to false, so it has to be added to the
		// container by hand.
		addressFormat.setVisibility(View.VISIBLE);

		fieldsLayout.addView(addressFormat);
	}

	/**
	 * Determines whether the field passed is treated as required (marked with "*" and validated).
	 * 
	 * @param field field to check
	 * @return boolean - true if the field is required
	 */
	private boolean isFieldVisible(Object field) {
		boolean fieldVisible = ((((field instanceof ClearableEditText && (field == line1Field || field == cityField || field == postalField)) || field instanceof UPSSpinner)));
		// allowedFields can only turn a true result false, and it is checked only when the caller
		// has given a list.
		if (fieldVisible && allowedFields != null) {
			if (field == line1Field && !allowedFields.contains(AddressFieldEnum.ADDRESS_LINE_1)) {
				fieldVisible = false;
			} else if (field == line2Field && !allowedFields.contains(AddressFieldEnum.ADDRESS_LINE_2)) {
				fieldVisible = false;
			} else if (field == line3Field && !allowedFields.contains(AddressFieldEnum.ADDRESS_LINE_3)) {
				fieldVisible = false;
			} else if (field == cityField && !allowedFields.contains(AddressFieldEnum.ADDRESS_CITY)) {
				fieldVisible = false;
			} else if ((field instanceof UPSSpinner) && !allowedFields.contains(AddressFieldEnum.ADDRESS_STATE)) {
				fieldVisible = false;
			} else if (field == postalField && !allowedFields.contains(AddressFieldEnum.ADDRESS_POSTAL)) {
				fieldVisible = false;
			}
		}

		// Postal is required only where Utils reports that the country needs a postal code, and
		// city is never required for JO. For example, with countryCode "JO",
		// isFieldVisible(cityField) is false even when ADDRESS_CITY is allowed.
		fieldVisible = fieldVisible && (field != postalField || (field == postalField && Utils.isPostalCodeRequired(activity2, countryCode)));
		return fieldVisible && (field != cityField || (field == cityField && !countryCode.equalsIgnoreCase("JO")));
	}

	/**
	 * Method to initialize the address fields defined in the inflated address format layout.
	 */
	private void initFields() {
		// The views exist only inside the layout just inflated; a missing id gives null, and any
		// exception here is logged and dropped.
		try {
			line1Field = (ClearableEditText) getView().findViewById(R.id.addressLine1);
			line2Field = (ClearableEditText) getView().findViewById(R.id.addressLine2);
			line3Field = (ClearableEditText) getView().findViewById(R.id.addressLine3);
			cityField = (ClearableEditText) getView().findViewById(R.id.addressCity);
			// Some layouts have no postal field, which is why postalField is null-checked wherever
			// it is used.
			postalField = (ClearableEditText) getView().findViewById(R.id.addressPostal);

			if (isFieldVisible(line1Field)) {
				// "*" marks a required field in its hint. Each rebuild creates new views, so the
				// star is not added twice.
				line1Field.setHint(line1Field.getHint() + "*");
			}
			if (isFieldVisible(line2Field)) {
				line2Field.setHint(line2Field.getHint() + "*");
			}
			if (isFieldVisible(line3Field)) {
				line3Field.setHint(line3Field.getHint() + "*");
			}

			if (isFieldVisible(cityField)) {
				cityField.setHint(cityField.getHint() + "*");
			}
			if (isFieldVisible(otherStateField)) {
				otherStateField.setHint(otherStateField.getHint() + "*");
			}

			if (postalField != null) {
				// Applies a limit that setPostalMaxLength stored before the postal field existed.
				if (maxPostalLength > 0) {
					postalField.setMaxLength(maxPostalLength);
				}

				if (isFieldVisible(postalField)) {
					postalField.setHint(postalField.getHint() + "*");
				}
			}
			// The free-text state field is looked up only for countries without a state spinner;
			// for the five spinner countries it keeps its earlier reference.
			if (!countryCode.equalsIgnoreCase("US") && !countryCode.equalsIgnoreCase("CA") && !countryCode.equalsIgnoreCase("MX")
			        && !countryCode.equalsIgnoreCase("AU") && !countryCode.equalsIgnoreCase("IE")) {
				otherStateField = (ClearableEditText) getView().findViewById(R.id.addressOther);
			}

			if (lengthLimitsEnabled) {
				line2Field.setMaxLength(8);
				line3Field.setMaxLength(3);
			}

			// Static mode shows the country and the postal prefix as fixed text. The country's
			// full name comes from the countriesMap array, and the raw code is shown when no name
			// is found.
			if (staticMode) {
				TextView staticCountry = (TextView) getView().findViewById(R.id.staticCountry);
				TextView staticPostal = (TextView) getView().findViewById(R.id.staticPostal);

				String[] countrySet = activity2.getResources().getStringArray(R.array.countriesMap);
				String fullName = Utils.getCountryName(countryCode, countrySet);

				staticCountry.setText(Utils.isNullOrEmpty(fullName) ? countryCode : fullName);
				staticPostal.setText(postalPrefix);

				staticCountry.setVisibility(View.VISIBLE);
				staticPostal.setVisibility(View.VISIBLE);
			}

			// Only the spinner for the current country is looked up. The US form also capitalizes
			// each word in the address and city fields.
			if (countryCode.equalsIgnoreCase("US")) {
				usStateSpinner = (Spinner) getView().findViewById(R.id.addressStateUS);
				line1Field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
				line2Field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
				line3Field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
				cityField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			} else if (countryCode.equalsIgnoreCase("CA")) {
				caProvinceSpinner = (Spinner) getView().findViewById(R.id.addressProvince);
			} else if (countryCode.equalsIgnoreCase("MX")) {
				mxStateSpinner = (Spinner) getView().findViewById(R.id.addressStateMX);
			} else if (countryCode.equalsIgnoreCase("AU")) {
				auStateSpinner = (Spinner) getView().findViewById(R.id.addressStateAU);
			} else if (countryCode.equalsIgnoreCase("IE")) {
				ieCountySpinner = (Spinner) getView().findViewById(R.id.addressCountyIE);
			}

			// The prefix is written before addTextWatchers runs, so the postal watcher does not
			// react to it.
			if (!Utils.isNullOrEmpty(postalPrefix) && postalField != null) {
				postalField.setText(postalPrefix);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to initialize the state, province and county spinners and the city field's next action.
	 */
	private void initStateSpinners() {
		// Each spinner country gets a sorted list with a "00" prompt row first, labeled with "*"
		// when isFieldVisible counts the spinner as required. Then the adapter is attached, a
		// stored code is chosen, a selection listener is added and the city field's Next action is
		// set.
		LanguageItem tempState;
		if (countryCode.equalsIgnoreCase("US")) {
			usStates = Utils.toItemList(activity2.getResources().getStringArray(R.array.unitedStatesMap));
			Collections.sort(usStates, new ItemNameComparator("ITEM_NAMES"));
			tempState = new LanguageItem();
			tempState.setCode("00");
			if (isFieldVisible(usStateSpinner)) {
				tempState.setName(getString(R.string.addr_state) + "*");
			} else {
				tempState.setName(getString(R.string.addr_state));
			}
			usStates.add(0, tempState);

			usStateAdapter = new ItemListAdapter(activity2, R.layout.simple_list_item_layout, "ITEM_NAMES", usStates, false);
			usStateAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);

			if (usStateSpinner != null) {
				usStateSpinner.setAdapter(usStateAdapter);

				// With no stored code, the code of row 0 is taken, which is the "00" prompt row;
				// otherwise the stored code is selected again, for example one given through
				// setUsStateCode.
				if (Utils.isNullOrEmpty(usStateCode)) {
					if (usStateAdapter.getCount() > 0) {
						usStateCode = usStateAdapter.getItem(0).getCode();
					}
				} else {
					selectUsState(usStateCode);
				}

				// Once a real state is picked, focus moves to the postal field, or the keyboard
				// opens there if it already has focus.
				usStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
						final TextView selectedState = (TextView) parent.getChildAt(0);

						if (selectedState.getText().equals(getString(R.string.addr_state) + "*")) {
							selectedState.setTextColor(getResources().getColor(R.color.gray_shade_2));
						}

						usStateCode = usStates.get(position).getCode();
						if (!usStateCode.equalsIgnoreCase("00")) {
							if (!ignoringSelection) {
								if (postalField.isFocused()) {
									activity2.showSoftKeyboard(view);
								} else {
									postalField.requestFocus();
								}
							}
						}
						// The first callback after setAdapter only clears the flag, so later user
						// picks can move focus.
						ignoringSelection = false;
					}

					@Override
					public void onNothingSelected(final AdapterView<?> parentView) {

					}
				});
			}

			// Next on the city field hides the keyboard and opens the state list. The handler
			// returns true for every action, so the keyboard never runs its default action here.
			cityField.setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						activity2.hideSoftInput();
						cityField.clearFocus();
						usStateSpinner.requestFocus();
						usStateSpinner.performClick();
					}
					return true;
				}
			});
		}

		// Canada follows the same steps with the province list; with no stored code the spinner
		// code starts at the "00" prompt.
		if (countryCode.equalsIgnoreCase("CA")) {
			caProvinces = Utils.toItemList(activity2.getResources().getStringArray(R.array.canadaProvincesMap));
			Collections.sort(caProvinces, new ItemNameComparator("ITEM_NAMES"));
			tempState = new LanguageItem();
			tempState.setCode("00");
			if (isFieldVisible(caProvinceSpinner)) {
				tempState.setName(getString(R.string.addr_province) + "*");
			} else {
				tempState.setName(getString(R.string.addr_province));
			}
			caProvinces.add(0, tempState);

			caProvinceAdapter = new ItemListAdapter(activity2, R.layout.simple_list_item_layout, "ITEM_NAMES", caProvinces,
			        false);
			caProvinceAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);

			caProvinceSpinner.setAdapter(caProvinceAdapter);

			if (Utils.isNullOrEmpty(caProvinceCode)) {
				if (caProvinceAdapter.getCount() > 0) {
					caProvinceCode = caProvinceAdapter.getItem(0).getCode();
				}
			} else if (!Utils.isNullOrEmpty(caProvinceCode)) {
			}

			caProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
					final TextView selectedProvince = (TextView) parent.getChildAt(0);

					if (selectedProvince.getText().equals(getString(R.string.addr_province) + "*")) {
						selectedProvince.setTextColor(getResources().getColor(R.color.gray_shade_2));
					}

					// Leaving the prompt row moves focus on to the postal field, as for US states.
					caProvinceCode = caProvinces.get(position).getCode();
					if (!caProvinceCode.equalsIgnoreCase("00")) {
						if (!ignoringSelection) {
							if (postalField.isFocused()) {
								activity2.showSoftKeyboard(view);
							} else {
								postalField.requestFocus();
							}
						}
					}
					ignoringSelection = false;
				}

				@Override
				public void onNothingSelected(final AdapterView<?> parentView) {
					final TextView selectedProvince = (TextView) parentView.getChildAt(0);
					selectedProvince.setTextColor(getResources().getColor(R.color.app_text_color));
				}
			});

			// Next on the city field opens the province list in place of the keyboard's default
			// action.
			cityField.setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						activity2.hideSoftInput();
						cityField.clearFocus();
						caProvinceSpinner.requestFocus();
						caProvinceSpinner.performClick();
					}
					return true;
				}
			});
		}

		// Mexico uses the same state label as the US, and a stored code is selected again through
		// selectMxState.
		if (countryCode.equalsIgnoreCase("MX")) {
			mxStates = Utils.toItemList(activity2.getResources().getStringArray(R.array.mexicanStatesMap));
			Collections.sort(mxStates, new ItemNameComparator("ITEM_NAMES"));
			tempState = new LanguageItem();
			tempState.setCode("00");
			if (isFieldVisible(mxStateSpinner)) {
				tempState.setName(getString(R.string.addr_state) + "*");
			} else {
				tempState.setName(getString(R.string.addr_state));
			}
			mxStates.add(0, tempState);

			mxStateAdapter = new ItemListAdapter(activity2, R.layout.simple_list_item_layout, "ITEM_NAMES", mxStates, false);
			mxStateAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);

			mxStateSpinner.setAdapter(mxStateAdapter);

			if (Utils.isNullOrEmpty(mxStateCode)) {
				if (mxStateAdapter.getCount() > 0) {
					mxStateCode = mxStateAdapter.getItem(0).getCode();
				}
			} else {
				selectMxState(mxStateCode);
			}

			// Picking a Mexican state moves focus to postal once the first callback has been
			// skipped.
			mxStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
					final TextView selectedState = (TextView) parent.getChildAt(0);

					if (selectedState.getText().equals(getString(R.string.addr_state) + "*")) {
						selectedState.setTextColor(getResources().getColor(R.color.gray_shade_2));
					}

					mxStateCode = mxStates.get(position).getCode();
					if (!mxStateCode.equalsIgnoreCase("00")) {
						if (!ignoringSelection) {
							if (postalField.isFocused()) {
								activity2.showSoftKeyboard(view);
							} else {
								postalField.requestFocus();
							}
						}
					}
					ignoringSelection = false;
				}

				@Override
				public void onNothingSelected(final AdapterView<?> parentView) {

				}
			});

			cityField.setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						activity2.hideSoftInput();
						cityField.clearFocus();
						mxStateSpinner.requestFocus();
						mxStateSpinner.performClick();
					}
					return true;
				}
			});
		}

		// Australia uses the state-or-territory label and sets its spinner up only when the layout
		// provides one.
		if (countryCode.equalsIgnoreCase("AU")) {
			auStates = Utils.toItemList(activity2.getResources().getStringArray(R.array.australianStatesMap));
			Collections.sort(auStates, new ItemNameComparator("ITEM_NAMES"));
			tempState = new LanguageItem();
			tempState.setCode("00");
			if (isFieldVisible(auStateSpinner)) {
				tempState.setName(getString(R.string.addr_stateterritory) + "*");
			} else {
				tempState.setName(getString(R.string.addr_stateterritory));
			}
			auStates.add(0, tempState);

			auStateAdapter = new ItemListAdapter(activity2, R.layout.simple_list_item_layout, "ITEM_NAMES", auStates, false);
			auStateAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);

			if (auStateSpinner != null) {
				auStateSpinner.setAdapter(auStateAdapter);

				if (Utils.isNullOrEmpty(auStateCode)) {
					if (auStateAdapter.getCount() > 0) {
						auStateCode = auStateAdapter.getItem(0).getCode();
					}
				} else if (!Utils.isNullOrEmpty(auStateCode)) {
					selectAuState(auStateCode);
				}

				auStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
						final TextView selectedState = (TextView) parent.getChildAt(0);

						if (selectedState.getText().equals(getString(R.string.addr_stateterritory) + "*")) {
							selectedState.setTextColor(getResources().getColor(R.color.gray_shade_2));
						}

						auStateCode = auStates.get(position).getCode();
						if (!auStateCode.equalsIgnoreCase("00")) {
							if (!ignoringSelection) {
								if (postalField.isFocused()) {
									activity2.showSoftKeyboard(view);
								} else {
									postalField.requestFocus();
								}
							}
						}
						ignoringSelection = false;
					}

					@Override
					public void onNothingSelected(final AdapterView<?> parentView) {
						// With nothing selected, the Australian spinner draws its text in the hint
						// color.
						final TextView selectedState = (TextView) parentView.getChildAt(0);
						selectedState.setTextColor(getResources().getColor(R.color.hint_color));
					}
				});
			}

			// Next on the city field opens the Australian state list.
			cityField.setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						activity2.hideSoftInput();
						cityField.clearFocus();
						auStateSpinner.requestFocus();
						auStateSpinner.performClick();
					}
					return true;
				}
			});
		}

		// Ireland uses the county label and list, and reselects a stored county through
		// selectIeCounty.
		if (countryCode.equalsIgnoreCase("IE")) {
			ieCounties = Utils.toItemList(activity2.getResources().getStringArray(R.array.irelandCountiesMap));
			Collections.sort(ieCounties, new ItemNameComparator("ITEM_NAMES"));
			tempState = new LanguageItem();
			tempState.setCode("00");
			if (isFieldVisible(ieCountySpinner)) {
				tempState.setName(getString(R.string.addr_county) + "*");
			} else {
				tempState.setName(getString(R.string.addr_county));
			}
			ieCounties.add(0, tempState);

			ieCountyAdapter = new ItemListAdapter(activity2, R.layout.simple_list_item_layout, "ITEM_NAMES", ieCounties,
			        false);
			ieCountyAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);

			if (ieCountySpinner != null) {
				ieCountySpinner.setAdapter(ieCountyAdapter);

				if (Utils.isNullOrEmpty(ieCountyCode)) {
					if (ieCountyAdapter.getCount() > 0) {
						ieCountyCode = ieCountyAdapter.getItem(0).getCode();
					}
				} else if (!Utils.isNullOrEmpty(ieCountyCode)) {
					selectIeCounty(ieCountyCode);
				}

				ieCountySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
						final TextView selectedState = (TextView) parent.getChildAt(0);

						if (selectedState.getText().equals(getString(R.string.addr_county) + "*")) {
							selectedState.setTextColor(getResources().getColor(R.color.gray_shade_2));
						}

						// The chosen county code is stored here and later read by getAddress and
						// findFirstInvalidField.
						ieCountyCode = ieCounties.get(position).getCode();
						if (!ieCountyCode.equalsIgnoreCase("00")) {
							if (!ignoringSelection) {
								if (postalField.isFocused()) {
									activity2.showSoftKeyboard(view);
								} else {
									postalField.requestFocus();
								}
							}
						}
						ignoringSelection = false;
					}

					@Override
					public void onNothingSelected(final AdapterView<?> parentView) {
						final TextView selectedState = (TextView) parentView.getChildAt(0);
						selectedState.setTextColor(getResources().getColor(R.color.app_text_color));
					}
				});
			}

			// Next on the city field opens the county list.
			cityField.setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						activity2.hideSoftInput();
						cityField.clearFocus();
						ieCountySpinner.requestFocus();
						ieCountySpinner.performClick();
					}
					return true;
				}
			});
		}
	}

	/**
	 * Method to control live listeners on the address fields for validation and other actions.
	 */
	private void addTextWatchers() {
		line1Field.setTextWatcher(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				if (s.toString().trim().length() > 0) {
					if (line1Field.hasError()) {
						line1Field.clearError();
					}
				}
			}
		});

		line2Field.setTextWatcher(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				if (s.toString().trim().length() > 0) {
					if (line3Visible) {
						if (line3Field.getVisibility() != View.VISIBLE) {
							Utils.showView(activity2, line3Field);
						}
					}
					if (line2Field.hasError()) {
						line2Field.clearError();
					}
				} else {
					if (line3Field.getVisibility() == View.VISIBLE) {
						line3Field.setText("");
					}
					Utils.hideView(activity2, line3Field);
				}
			}
		});

		cityField.setTextWatcher(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				if (s.toString().trim().length() > 0) {
					if (cityField.hasError()) {
						cityField.clearError();
					}
				}
			}
		});

		if (postalField != null) {
			// Only US postal codes are reshaped; for other countries the watcher only clears
			// errors.
			postalField.setTextWatcher(new TextWatcher() {
				@Override
				public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				}

				@Override
				public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
				}

				@Override
				public void afterTextChanged(final Editable s) {
					String newText = s.toString();
					int i = newText.length();

					if (i > 0) {
						if (postalField.hasError()) {
							postalField.clearError();
						}

						// The first pass checks the text. When it rewrites the text, setText runs
						// this watcher again while formattingPostal is true, and that nested pass
						// only places the cursor.
						if (!formattingPostal) {
							cursorPosition = postalField.getSelectionStart();
							if (countryCode.equalsIgnoreCase("US")) {
								// Up to five digits, then optionally a dash and one to four
								// digits: "12345-6789" and "123" match, while "123456" and
								// "12345-" do not.
								Pattern pattern = Pattern.compile("^\\d{1,5}(-\\d{1,4})?$");
								Matcher matcher = pattern.matcher(newText);
								if (matcher.matches()) {
									lastValidPostal = newText;
								} else {
									formattingPostal = true;

									// A trailing dash is removed, for example "12345-" becomes
									// "12345", and the cursor moves back one place.
									if (newText.indexOf("-") == newText.length() - 1) {
										cursorPosition -= 1;
										postalField.setText(newText.substring(0, i - 1));
									} else if (i == 6 && newText.indexOf("-") == -1 && cursorPosition == 6) {
										formattingPostal = true;
										cursorPosition = postalField.getText().length() + 1;

										postalField.setText(newText.substring(0, i - 1) + "-" + newText.substring(i - 1));
									} else if (cursorPosition > 0) {
										// cursor should be moved
										if (i > 5 && newText.indexOf("-") == -1) {
											// edits to the left of the dash
											cursorPosition = cursorPosition;
										} else {
											cursorPosition -= 1;
										}
										postalField.setText(lastValidPostal);
									} else if (i == 9) {
										// automatically put in dash if they
										// haven't, and they type in 9 digits
										postalField.setText(newText.substring(0, 5) + "-" + newText.substring(5, i));
									}
								}
							}
						} else {
							// In the nested pass, a cursor at 0 or -1 is moved to 1, and a
							// position outside the text moves the cursor to the end.
							switch (cursorPosition) {
							case -1:
							case 0:
								cursorPosition = 1;
								break;
							}

							if (cursorPosition > i || cursorPosition < 0) {
								postalField.setSelection(postalField.getText().length());
							} else {
								postalField.setSelection(cursorPosition);
							}
						}
						// Clears the flag once a rewrite is done, so the next user edit is checked
						// again.
						formattingPostal = formattingPostal ? false : formattingPostal;
					}
				}
			});
		}
	}

	/**
	 * Adds focus listeners that clear or validate field errors when a field loses focus.
	 */
	private void addFocusListeners() {
		line1Field.setFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				if (!hasFocus) {
					if (!Utils.isNullOrEmpty(line1Field.getText().toString().trim())) {
						line1Field.clearError();
					}
				} else {
					activity2.showSoftKeyboard(v);
				}
			}
		});
		cityField.setFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				if (!hasFocus) {
					// A blank city keeps its error when focus leaves, so the message stays until
					// text is entered.
					if (!Utils.isNullOrEmpty(cityField.getText().toString().trim())) {
						cityField.clearError();
					}
				}
			}
		});

		if (postalField != null) {
			// Leaving a non-empty postal field runs a full check, so a wrong format shows right
			// away; an empty field is not checked here.
			postalField.setFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(final View v, final boolean hasFocus) {
					if (!hasFocus) {
						if (postalField != null && !Utils.isNullOrEmpty(postalField.getText().toString())) {
							validatePostal(false);
						}
					}
				}
			});
		}
	}

	/**
	 * Method to set the fields with data from existing address object.
	 * 
	 * @param address1 Address object to use for field initialization.
	 */
	public void fillFields(final Address address1) {
		// The address is kept even when the views do not exist yet; onViewCreated then fills the
		// fields from it.
		address = address1;
		if (line1Field != null) {
			line1Field.setText(address1.getAddressLine1().trim());
			line2Field.setText(address1.getAddressLine2().trim());
			if (Utils.isNullOrEmpty(address1.getAddressLine2().trim())) {
				line3Field.setVisibility(View.GONE);
			} else {
				line3Field.setText(address1.getAddressLine3().trim());
			}
			cityField.setText(address1.getCity().trim());
			if (postalField != null) {
				postalField.setText(address1.getPostalCode().trim());
			}

			// The state goes to the matching spinner or to the free-text field, depending on the
			// country.
			if (address1.getCountry().equalsIgnoreCase("US")) {
				selectUsState(address1.getStateProvince());
			} else if (address1.getCountry().equalsIgnoreCase("CA")) {
				selectCaProvince(address1.getStateProvince());
			} else if (countryCode.equalsIgnoreCase("MX")) {
				selectMxState(address1.getStateProvince());
			} else if (countryCode.equalsIgnoreCase("AU")) {
				selectAuState(address1.getStateProvince());
			} else if (countryCode.equalsIgnoreCase("IE")) {
				selectIeCounty(address1.getStateProvince());
			} else if (otherStateField != null) {
				otherStateField.setText(address1.getStateProvince().trim());
			}
		}
	}

	/**
	 * Selects the state specified from the US state spinner, if country is determined to be US.
	 * 
	 * @param stateCode State identifier in string format (FL)
	 */
	public void selectUsState(final String stateCode) {
		// The spinner row is chosen with ignoringSelection set, so the resulting callback moves no
		// focus. The code is stored only for a position above 0; the prompt row, or any position
		// not above 0, stores "00". A null or empty code, or a spinner not set up yet, changes
		// nothing.
		int selectedStatePos;
		if (!Utils.isNullOrEmpty(stateCode) && usStateSpinner != null && usStateAdapter != null) {
			ignoringSelection = true;
			usStateSpinner.setSelection(usStateAdapter.getPositionForCode(stateCode));
			selectedStatePos = usStateAdapter.getPositionForCode(stateCode);
			if (selectedStatePos > 0) {
				usStateCode = usStateAdapter.getItem(selectedStatePos).getCode();
			} else {
				usStateCode = "00";
			}
		}
	}

	/**
	 * Selects the state specified from the MX state spinner, if country is determined to be Mexico.
	 * 
	 * @param stateCode State identifier in string format (TL)
	 */
	public void selectMxState(final String stateCode) {
		// Works like selectUsState on the Mexican list; only a position above 0 gives a real code,
		// otherwise "00" is stored.
		int selectedStatePos;
		if (!Utils.isNullOrEmpty(stateCode) && mxStateSpinner != null && mxStateAdapter != null) {
			ignoringSelection = true;
			mxStateSpinner.setSelection(mxStateAdapter.getPositionForCode(stateCode));
			selectedStatePos = mxStateAdapter.getPositionForCode(stateCode);
			if (selectedStatePos > 0) {
				mxStateCode = mxStateAdapter.getItem(selectedStatePos).getCode();
			} else {
				mxStateCode = "00";
			}
		}
	}

	/**
	 * Selects the state specified from the AU state spinner, if country is determined to be Australia.
	 * 
	 * @param stateCode State identifier in string format
	 */
	public void selectAuState(final String stateCode) {
		// Works like selectUsState on the Australian list and is called both when a stored code is
		// reselected and when a snapshot is put back.
		int selectedStatePos;
		if (!Utils.isNullOrEmpty(stateCode) && auStateSpinner != null && auStateAdapter != null) {
			ignoringSelection = true;
			auStateSpinner.setSelection(auStateAdapter.getPositionForCode(stateCode));
			selectedStatePos = auStateAdapter.getPositionForCode(stateCode);
			if (selectedStatePos > 0) {
				auStateCode = auStateAdapter.getItem(selectedStatePos).getCode();
			} else {
				auStateCode = "00";
			}
		}
	}

	/**
	 * Works like selectUsState on the Irish county list: a matched county is stored, anything else
	 * gives "00", and a null or empty code changes nothing.
	 */
	public void selectIeCounty(final String countyCode) {
		int selectedCountyPos;
		if (!Utils.isNullOrEmpty(countyCode) && ieCountySpinner != null && ieCountyAdapter != null) {
			ignoringSelection = true;
			ieCountySpinner.setSelection(ieCountyAdapter.getPositionForCode(countyCode));
			selectedCountyPos = ieCountyAdapter.getPositionForCode(countyCode);
			if (selectedCountyPos > 0) {
				ieCountyCode = ieCountyAdapter.getItem(selectedCountyPos).getCode();
			} else {
				ieCountyCode = "00";
			}
		}
	}

	/**
	 * Selects the state specified from the CA province spinner, if country is determined to be Canada.
	 * 
	 * @param stateCode State identifier in string format (BC)
	 */
	public void selectCaProvince(final String stateCode) {
		// Works like selectUsState on the Canadian province list; a position above 0 gives a real
		// code, otherwise "00" is stored.
		int selectedStatePos;
		if (!Utils.isNullOrEmpty(stateCode) && caProvinceSpinner != null && caProvinceAdapter != null) {
			ignoringSelection = true;
			caProvinceSpinner.setSelection(caProvinceAdapter.getPositionForCode(stateCode));
			selectedStatePos = caProvinceAdapter.getPositionForCode(stateCode);
			if (selectedStatePos > 0) {
				caProvinceCode = caProvinceAdapter.getItem(selectedStatePos).getCode();
			} else {
				caProvinceCode = "00";
			}
		}
	}

	/**
	 * Sets the postal prefix used to fill the postal field.
	 * 
	 * @param prefix String that contains the prefix, defaulted to empty
	 */
	public void setPostalPrefix(final String prefix) {
		// Read by initFields, so it reaches the fields only on the next build.
		postalPrefix = prefix;
	}

	/**
	 * Sets the country for the fragment.
	 * 
	 * @param c country code
	 */
	public void setCountry(final String c) {
		// The layout is chosen from countryCode only when the fields are built, so a call made
		// after that changes the stored code without rebuilding the form.
		countryCode = c;
	}

	/**
	 * Activates the field that matches the tag specified; opens the country spinner for the country tag.
	 * 
	 * @param tag string resource id of the field tag
	 */
	public void clearErrorForTag(final int tag) {
		// The country tag opens the country list; for the other fields, the one whose control tag
		// text equals the tag's string gets edit focus.
		if (countrySpinner != null && tag == R.string.addrCountryTag) {
			countrySpinner.performClick();
		}
		if (line1Field != null && line1Field.getControlTag().equals(getString(tag))) {
			line1Field.requestEditFocus();
		}
		if (line2Field != null && line2Field.getControlTag().equals(getString(tag))) {
			line2Field.requestEditFocus();
		}
		if (line3Field != null && line3Field.getControlTag().equals(getString(tag))) {
			line3Field.requestEditFocus();
		}
		if (cityField != null && cityField.getControlTag().equals(getString(tag))) {
			cityField.requestEditFocus();
		}
		if (postalField != null && postalField.getControlTag().equals(getString(tag))) {
			postalField.requestEditFocus();
		}
	}

	/**
	 * Shows the error message for the field that matches the tag and clears it once text is entered.
	 * 
	 * @param tag string resource id of the field tag
	 * @param value error message to show
	 */
	public void setFieldValueForTag(final int tag, final String value) {
		// Shows the message on the field whose control tag matches the tag and adds a watcher that
		// clears it once any text is entered. No popup listener is passed here.
		if (line1Field != null && line1Field.getControlTag().equals(getString(tag))) {
			line1Field.showError(value, null);
			line1Field.setTextWatcher(new TextWatcher() {
				@Override
				public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				}

				@Override
				public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
				}

				@Override
				public void afterTextChanged(final Editable s) {
					if (!Utils.isNullOrEmpty(s.toString())) {
						line1Field.clearError();
					}
				}
			});
		}
		if (line2Field != null && line2Field.getControlTag().equals(getString(tag))) {
			line2Field.showError(value, null);
			line2Field.setTextWatcher(new TextWatcher() {
				@Override
				public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				}

				@Override
				public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
				}

				@Override
				public void afterTextChanged(final Editable s) {
					if (!Utils.isNullOrEmpty(s.toString())) {
						line2Field.clearError();
					}
				}
			});
		}
		if (line3Field != null && line3Field.getControlTag().equals(getString(tag))) {
			line3Field.showError(value, null);
			line3Field.setTextWatcher(new TextWatcher() {
				@Override
				public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				}

				@Override
				public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
				}

				@Override
				public void afterTextChanged(final Editable s) {
					if (!Utils.isNullOrEmpty(s.toString())) {
						line3Field.clearError();
					}
				}
			});
		}
		if (cityField != null && cityField.getControlTag().equals(getString(tag))) {
			cityField.showError(value, null);
			cityField.setTextWatcher(new TextWatcher() {
				@Override
				public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				}

				@Override
				public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
				}

				@Override
				public void afterTextChanged(final Editable s) {
					if (!Utils.isNullOrEmpty(s.toString())) {
						cityField.clearError();
					}
				}
			});
		}
		if (postalField != null && postalField.getControlTag().equals(getString(tag))) {
			postalField.showError(value, null);
			postalField.setTextWatcher(new TextWatcher() {
				@Override
				public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				}

				@Override
				public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
				}

				@Override
				public void afterTextChanged(final Editable s) {
					if (!Utils.isNullOrEmpty(s.toString())) {
						postalField.clearError();
					}
				}
			});
		}
	}

	/**
	 * Stores a reference to the most recent field that called onPopupShown.
	 */
	@Override
	public void onPopupShown(final ClearableEditText field) {
		// Keeps at most one popup open: when a different field shows its popup, the one shown
		// before is closed.
		if (null == activeField || activeField == field) {
			// Do Nothing
		} else {
			activeField.dismissErrorPopup();
		}
		activeField = field;
	}

	/**
	 * Method to return an address object filled with all available field data. Dont use this method without validating the address first.
	 * 
	 * @return Address - filled out address object.
	 */
	public Address getAddress() {
		// A new Address is built from the fields on each call once the views exist; before that,
		// the stored seed or earlier result is returned unchanged.
		if (line1Field != null) {
			address = new Address();
			address.setCountry(countryCode);
			address.setAddressLine1(line1Field.getText().toString().trim());
			if (!Utils.isNullOrEmpty(line2Field.getText().toString().trim())) {
				address.setAddressLine2(line2Field.getText().toString().trim());
			}
			if (!Utils.isNullOrEmpty(line3Field.getText().toString().trim())) {
				address.setAddressLine3(line3Field.getText().toString().trim());
			}
			address.setCity(cityField.getText().toString().trim());

			// Spinner countries give their stored code, which is "00" when nothing was picked;
			// other countries give the trimmed free text.
			if (!countryCode.equalsIgnoreCase("US") && !countryCode.equalsIgnoreCase("CA") && !countryCode.equalsIgnoreCase("MX")
			        && !countryCode.equalsIgnoreCase("AU") && !countryCode.equalsIgnoreCase("IE")) {
				address.setStateProvince(otherStateField.getText().toString().trim());
			} else if (countryCode.equalsIgnoreCase("US")) {
				address.setStateProvince(usStateCode);
			} else if (countryCode.equalsIgnoreCase("CA")) {
				address.setStateProvince(caProvinceCode);
			} else if (countryCode.equalsIgnoreCase("MX")) {
				address.setStateProvince(mxStateCode);
			} else if (countryCode.equalsIgnoreCase("AU")) {
				address.setStateProvince(auStateCode);
			} else if (countryCode.equalsIgnoreCase("IE")) {
				address.setStateProvince(ieCountyCode);
			}

			if (postalField != null) {
				// Hyphens are stripped, so "12345-6789" is stored as "123456789".
				address.setPostalCode(Utils.removeHyphens(postalField.getText().toString().trim()));
			}
		}

		return address;
	}

	/**
	 * Shows the error message for the field that has the tag specified.
	 * 
	 * @param tagId string resource id of the field tag
	 * @param errorStringId string resource id of the error message
	 */
	public void showFieldErrorForTag(final int tagId, final int errorStringId) {
		// Looks up the message text and hands it to the String overload.
		showFieldErrorForTag(tagId, getString(errorStringId));
	}

	/** The same with the service's own message. */
	public void showFieldErrorForTag(final int tagId, final String message) {
		// Passing this as the popup listener lets onPopupShown close any other open error popup.
		if (line1Field.getControlTag().equals(getString(tagId))) {
			line1Field.showError(message, this);
		}
		if (line2Field.getControlTag().equals(getString(tagId))) {
			line2Field.showError(message, this);
		}
		if (cityField != null && cityField.getControlTag().equals(getString(tagId))) {
			cityField.showError(message, this);
		}
		if (postalField != null && postalField.getControlTag().equals(getString(tagId))) {
			postalField.showError(message, this);
		}
	}

	/**
	 * Shows error messages for the invalid fields and returns the first invalid field, or null if there are no errors.
	 * 
	 * @return ClearableEditText - first invalid field, or NULL
	 */
	public ClearableEditText findFirstInvalidField() {
		firstInvalidField = null;

		if (isFieldVisible(line1Field) && Utils.isNullOrEmpty(line1Field.getText().toString().trim())) {
			line1Field.showError(getString(R.string.provideAddress), this);
			firstInvalidField = firstInvalidField == null ? line1Field : firstInvalidField;
		}

		// Which missing-city message appears depends on the country; for example, GB asks for a
		// post town and TH for a province.
		if (isFieldVisible(cityField) && !countryCode.equalsIgnoreCase("JO")) {
			if (Utils.isNullOrEmpty(cityField.getText().toString().trim())) {
				if (countryCode.equalsIgnoreCase("GB")) {
					cityField.showError(getString(R.string.providePostTown), this);
				} else if (countryCode.equalsIgnoreCase("AR") || countryCode.equalsIgnoreCase("IE") || countryCode.equalsIgnoreCase("IL")
				        || countryCode.equalsIgnoreCase("KR") || countryCode.equalsIgnoreCase("KW") || countryCode.equalsIgnoreCase("MY")
				        || countryCode.equalsIgnoreCase("PA") || countryCode.equalsIgnoreCase("TR") || countryCode.equalsIgnoreCase("VE")) {
					cityField.showError(getString(R.string.enter_locality), this);
				} else if (countryCode.equalsIgnoreCase("CL")) {
					cityField.showError(getString(R.string.enter_country_locality), this);
				} else if (countryCode.equalsIgnoreCase("HK")) {
					cityField.showError(getString(R.string.enter_village_town_district), this);
				} else if (countryCode.equalsIgnoreCase("TH")) {
					cityField.showError(getString(R.string.enter_province), this);
				} else {
					cityField.showError(getString(R.string.provideCityName), this);
				}

				firstInvalidField = firstInvalidField == null ? cityField : firstInvalidField;
			}
		}

		if (postalField != null) {
			validatePostal(false);
		}

		// The checks use if/else if and the country test, so only the current country's spinner is
		// checked.
		if (isFieldVisible(usStateSpinner) && countryCode.equalsIgnoreCase("US")) {
			if (usStateCode.equalsIgnoreCase("00")) {
				// A spinner is not a ClearableEditText, so a new, unattached field holding "00" is
				// returned as a marker. The toast appears only when no earlier field failed.
				final ClearableEditText statePlaceHolder = new ClearableEditText(activity2);
				statePlaceHolder.setText(usStateCode);
				if (firstInvalidField == null) {
					Utils.showToast(activity2, R.string.selectState);
				}
				firstInvalidField = firstInvalidField != null ? firstInvalidField : statePlaceHolder;
			}
		} else if (isFieldVisible(caProvinceSpinner) && countryCode.equalsIgnoreCase("CA")) {
			if (caProvinceCode.equalsIgnoreCase("00")) {
				final ClearableEditText provincePlaceHolder = new ClearableEditText(activity2);
				provincePlaceHolder.setText(caProvinceCode);
				if (firstInvalidField == null) {
					Utils.showToast(activity2, R.string.selectProvince);
				}
				firstInvalidField = firstInvalidField != null ? firstInvalidField : provincePlaceHolder;
			}
		} else if (isFieldVisible(mxStateSpinner) && countryCode.equalsIgnoreCase("MX")) {
			if (mxStateCode.equalsIgnoreCase("00")) {
				final ClearableEditText mxStatePlaceHolder = new ClearableEditText(activity2);
				mxStatePlaceHolder.setText(mxStateCode);
				if (firstInvalidField == null) {
					Utils.showToast(activity2, R.string.selectState);
				}
				firstInvalidField = firstInvalidField != null ? firstInvalidField : mxStatePlaceHolder;
			}
		} else if (isFieldVisible(auStateSpinner) && countryCode.equalsIgnoreCase("AU")) {
			if (auStateCode.equalsIgnoreCase("00")) {
				final ClearableEditText stateAuPlaceHolder = new ClearableEditText(activity2);
				stateAuPlaceHolder.setText(auStateCode);
				if (firstInvalidField == null) {
					Utils.showToast(activity2, R.string.select_state);
				}
				firstInvalidField = firstInvalidField != null ? firstInvalidField : stateAuPlaceHolder;
			}
		} else if (isFieldVisible(ieCountySpinner) && countryCode.equalsIgnoreCase("IE")) {
			if (ieCountyCode.equalsIgnoreCase("00")) {
				final ClearableEditText countyIEPlaceHolder = new ClearableEditText(activity2);
				countyIEPlaceHolder.setText(ieCountyCode);
				if (firstInvalidField == null) {
					Utils.showToast(activity2, R.string.select_county);
				}
				firstInvalidField = firstInvalidField != null ? firstInvalidField : countyIEPlaceHolder;
			}
		}

		return firstInvalidField;
	}

	/**
	 * Helper method to return proper errors for the postal fields based on their type.
	 * 
	 * @param postal postal code entered
	 * @param optional whether the postal code may be empty
	 * @param postalType country code used to determine the postal type
	 * @param activity activity used to load the messages
	 * @return error message, or empty if there is no error
	 */
	public static String getPostalError(final String postal, final boolean optional, final String postalType, final AppBase activity) {
		// Returns an empty string when there is no error. For ZIP codes, a value that fails
		// Utils.isValidPostalCode gives a provide message when empty and a format message
		// otherwise. The other two types report only an empty value, and optional turns off every
		// message.
		String errorMessage = "";

		if (Utils.getPostalType(postalType) == PostalTypeEnum.ZIP_CODE) {
			if (!Utils.isValidPostalCode(postal) && !optional) {
				if (Utils.isNullOrEmpty(postal)) {
					errorMessage = activity.getString(R.string.provideZipcode);
				} else {
					errorMessage = activity.getString(R.string.zipcodeIncorrectFormat);
				}
			}
		} else if (Utils.getPostalType(postalType) == PostalTypeEnum.POSTCODE) {
			if (!optional && Utils.isNullOrEmpty(postal)) {
				errorMessage = activity.getString(R.string.providePostcode);
			}
		} else if (Utils.getPostalType(postalType) == PostalTypeEnum.POSTAL_CODE) {
			if (!optional && Utils.isNullOrEmpty(postal)) {
				errorMessage = activity.getString(R.string.provide_postalcode);
			}
		}

		return errorMessage;
	}

	/**
	 * Validates the postal based on the parameters passed in, displaying the proper message accordingly.
	 * 
	 * @param optional whether the postal code may be empty
	 */
	public void validatePostal(final boolean optional) {
		// The postal prefix is checked when the field is blank. For example, with an empty field,
		// an empty prefix, a US code and optional false, the provide-ZIP message is shown.
		if (isFieldVisible(postalField)) {
			String compare = postalField.getText().toString().trim();
			final String postalErrorMessage = getPostalError(Utils.isNullOrEmpty(compare) ? postalPrefix : compare, optional, countryCode,
			        activity2);
			if (!Utils.isNullOrEmpty(postalErrorMessage)) {
				postalField.showError(postalErrorMessage, this);
				firstInvalidField = firstInvalidField == null ? postalField : firstInvalidField;
			} else if (postalField.hasError()) {
				// A passing check removes an error left from an earlier check.
				postalField.clearError();
			}
		}
	}

	/**
	 * Indicator that returns whether or not the postal has an error.
	 */
	public boolean isPostalErrorFree() {
		// Requires a postal field; returns true when the field shows no error.
		return !postalField.hasError();
	}

	/**
	 * Sets whether or not the country spinner is visible.
	 * 
	 * @param c country visibility
	 */
	public void setCountryVisible(final boolean c) {
		// Once the spinner exists the change is applied to it directly and the flag is not
		// updated.
		if (countrySpinner != null) {
			countrySpinner.setVisibility(c ? View.VISIBLE : View.GONE);
		} else {
			countryVisible = c;
		}
	}

	/**
	 * Sets whether or not the postal is visible.
	 * 
	 * @param p postal visibility
	 */
	public void setPostalVisible(final boolean p) {
		// The flag is stored either way, so onViewCreated and later country changes apply it to
		// the postal field.
		postalVisible = p;
		if (postalField != null) {
			postalField.setVisibility(p ? View.VISIBLE : View.GONE);
		} else {
			postalVisible = p;
		}
	}

	/**
	 * Switches to static mode, hiding the country and postal inputs and showing them as fixed text.
	 * 
	 * @param c country code
	 * @param p postal prefix
	 */
	public void setFieldsEnabledWithPrefix(final String c, final String p) {
		// Must be called before the view is created, because initFields reads staticMode,
		// countryCode and postalPrefix when it builds the fields.
		setCountryVisible(false);
		setPostalVisible(false);
		staticMode = true;
		countryCode = c;
		postalPrefix = p;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(final String countryCode) {
		this.countryCode = countryCode;
	}

	public void setLengthLimitsEnabled(final boolean lengthLimitsEnabled) {
		this.lengthLimitsEnabled = lengthLimitsEnabled;
	}

	/**
	 * initStateSpinners selects this code when it sets up the US spinner.
	 */
	public void setUsStateCode(final String usStateCode) {
		this.usStateCode = usStateCode;
	}

	/**
	 * initStateSpinners selects this code when it sets up the Mexican spinner.
	 */
	public void setMxStateCode(final String mxStateCode) {
		this.mxStateCode = mxStateCode;
	}

	/**
	 * Sets whether the fields are editable or not.
	 * 
	 * @param fieldsEnabled
	 */
	public void setFieldsEnabled(final boolean fieldsEnabled) {
		// The flag is always stored. Before the fields exist, line1Field is null and only the flag
		// changes; after that, every view found so far is enabled or disabled.
		if (line1Field == null) {
			this.fieldsEnabled = fieldsEnabled;
		} else {
			this.fieldsEnabled = fieldsEnabled;
			if (countrySpinner != null) {
				countrySpinner.setEnabled(fieldsEnabled);
			}
			if (line1Field != null) {
				line1Field.setEditable(fieldsEnabled);
			}
			if (line2Field != null) {
				line2Field.setEditable(fieldsEnabled);
			}
			if (line3Field != null) {
				line3Field.setEditable(fieldsEnabled);
			}
			if (cityField != null) {
				cityField.setEditable(fieldsEnabled);
			}
			if (postalField != null) {
				postalField.setEditable(fieldsEnabled);
			}

			if (caProvinceSpinner != null) {
				caProvinceSpinner.setEnabled(fieldsEnabled);
			}
			if (usStateSpinner != null) {
				usStateSpinner.setEnabled(fieldsEnabled);
			}
			if (mxStateSpinner != null) {
				mxStateSpinner.setEnabled(fieldsEnabled);
			}
			if (auStateSpinner != null) {
				auStateSpinner.setEnabled(fieldsEnabled);
			}
			if (ieCountySpinner != null) {
				ieCountySpinner.setEnabled(fieldsEnabled);
			}
			if (otherStateField != null) {
				otherStateField.setEditable(fieldsEnabled);
			}
		}
	}

	/**
	 * Sets whether or not the third address line is visible.
	 * 
	 * @param l3Visible
	 */
	public void setLine3Visible(boolean l3Visible) {
		line3Visible = l3Visible;

		if (line3Field != null) {
			line3Field.setVisibility(line3Visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sets whether or not the other state field is visible.
	 * 
	 * @param ofVisible
	 */
	public void setOtherStateVisible(boolean ofVisible) {
		// A country switch reads this flag when it puts back the free-text state.
		otherStateVisible = ofVisible;

		if (otherStateField != null) {
			otherStateField.setVisibility(otherStateVisible ? View.VISIBLE : View.GONE);
		}
	}

	public void focusFirstField() {
		line1Field.requestFocus();
		line1Field.performClick();
	}

	/**
	 * Sets the max length for the postal field.
	 * 
	 * @param m max length
	 */
	public void setPostalMaxLength(int m) {
		// With a postal field present the limit is applied at once and not stored, so a later
		// rebuild that creates a new postal field does not apply it again.
		if (postalField != null) {
			postalField.setMaxLength(m);
		} else {
			maxPostalLength = m;
		}
	}

	/**
	 * Sets the allowed fields.
	 * 
	 * @param collection
	 */
	public void setAllowedFields(ArrayList<AddressFieldEnum> collection) {
		// isFieldVisible reads the list on every call; the hint stars change only on the next
		// build.
		allowedFields = collection;
	}
}
