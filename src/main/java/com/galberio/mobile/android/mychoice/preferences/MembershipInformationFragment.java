/*
 * Shows a membership summary built from the enrollment response held by the host activity: the
 * name and delivery address, household members, an upgrade offer and renewal options. Views are
 * looked up once in onViewCreated. populateDetails then rebuilds the content and click listeners
 * on every onResume, so changes made on screens opened from here appear when the user returns.
 * Sub-category codes from application data decide whether household requests are offered. Taps
 * either start other activities with request codes, whose results reach the host activity, or add
 * an edit fragment to the container.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.DateTimeUtils;
import unnamed.DisplayUtils;

public class MembershipInformationFragment extends UPSFragment {

	private View addressPanel = null;
	private UPSTextView addressText = null;
	private UPSTextView nameText = null;
	private LinearLayout householdMembersLayout = null;
	private RelativeLayout profileLayout = null;
	private View householdMembersPanel = null;
	private View householdMembersEmptyText = null;
	private View premiumUpgradeOption = null;
	private Button upgradeButton = null;
	private View compareLabel = null;
	private View renewalOptions = null;
	private TextView expirationText = null;
	private TextView renewAutoText = null;
	private View householdSplitter = null;
	private View renewalSplitter = null;
	private View upgradeSplitter = null;
	private String country = "";
	private ArrayList<MCEContactInfo> householdMembers;
	/**
	 * Keeps its previous value when application data has no list, because populateDetails only
	 * overwrites it when the list is present.
	 */
	private ArrayList<SubCategory> subCategories;
	/**
	 * Rebuilt on each populate. When no sub-categories are available it holds one empty string, so
	 * it is never empty and contains("018") is then false.
	 */
	private ArrayList<String> subCategoryCodes = null;
	private HeaderView header = null;
	/**
	 * True from onResume until the address panel opens the edit fragment, so repeated taps add at
	 * most one edit fragment per resume.
	 */
	private boolean resumed = false;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching to the container, because the fragment manager attaches the
		// returned view itself.
		return inflater.inflate(R.layout.pref_delivery_info_panel, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding happens here because bindViews reads getView(), which is null until onCreateView
		// has returned.
		bindViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		// Repopulating on every resume picks up changes made in the upgrade, household, renewal or
		// edit screens. populateHouseholdMembers clears old rows first, so members are never
		// listed twice.
		populateDetails();
		Utils.trackEvent("onScreenView", "settings/member~Membership Information~view~settings; membership", activity, null);
	}
	
	private void bindViews() {
		addressPanel = getView().findViewById(R.id.showPrefAddressPanel);
		householdMembersPanel = getView().findViewById(R.id.profileHouseholdMembers);
		householdMembersLayout = (LinearLayout) getView().findViewById(R.id.householdMembers);
		renewalOptions = getView().findViewById(R.id.renewal_options);
		householdSplitter = getView().findViewById(R.id.householdSplitter);
		renewalSplitter = getView().findViewById(R.id.renewal_splitter);
		upgradeSplitter = getView().findViewById(R.id.upgradeSplitter);
		householdMembersEmptyText = getView().findViewById(R.id.householdMembersEmptyText);
		premiumUpgradeOption = getView().findViewById(R.id.premium_upgrade_option);
		upgradeButton = (Button) getView().findViewById(R.id.btnUpgradeMembership);
		compareLabel = getView().findViewById(R.id.lblCompareMemberShip);
		expirationText = (TextView) getView().findViewById(R.id.membershipExpirationText);
		renewAutoText = (TextView) getView().findViewById(R.id.renewAutomaticallyText);
		header = (HeaderView) getView().findViewById(R.id.enrollmentNameHeader);
		
		/* Disable editing while an update is pending */
		if (activity.getEnrollmentResponse().getEnrollmentInfo().getUpdateInfo() != null) {
			// The notice is looked up only here, so it stays hidden unless update info exists when
			// the view is created.
			getView().findViewById(R.id.pendingAuthentication).setVisibility(View.VISIBLE);
			addressPanel.setEnabled(false);
			householdMembersPanel.setEnabled(false);
			householdMembersLayout.setEnabled(false);
			renewalOptions.setEnabled(false);
		}
	}

	/**
	 * Reads the enrollment info from the host activity on each call and fills the sections in a
	 * fixed order. setupAddressPanel must run before nameText and addressText are used, because it
	 * is what assigns them. subCategoryCodes must also be built before populateHouseholdMembers
	 * reads it.
	 */
	private void populateDetails() {
		if (getApplicationData().getMcSubcategories() != null
				&& getApplicationData().getMcSubcategories().getListOfAvailableSubCategories() != null) {
			subCategories = getApplicationData().getMcSubcategories().getListOfAvailableSubCategories();
		}
		subCategoryCodes = new ArrayList<String>();
		if (subCategories != null && !subCategories.isEmpty()) {
			for (SubCategory sub : subCategories) {
				subCategoryCodes.add(sub.getSubCategoryCode());
			}
		} else {
			// The empty-string placeholder keeps the list non-empty; no real code check matches
			// it, so household requests stay off.
			subCategoryCodes.add("");
		}
		header.setText(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentDescription());
		setupAddressPanel();
		String name = activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getContactFullName();
		String nickName = activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getNickNames();

		if (!Utils.isNullOrEmpty(nickName)) {
			// Example: full name "Ann Cole " with nickname "Annie" becomes "Ann Cole\n(Annie)",
			// which puts the nickname on its own line.
			name = name.trim() + "\n(" + nickName + ")";
		}

		this.nameText.setText(name.trim());
		Address address = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress();
		this.addressText.setText(Utils.formatAddress(address, true, activity));

		populateHouseholdMembers();

		// Membership upgrade options
		boolean enrolledUSA = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry().equals("US");
		// The offer needs a US delivery address and a type code other than "02". For example, type
		// "01" in the US shows it, while type "02" hides it along with its splitter.
		if (enrolledUSA && !activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals("02")) {
			premiumUpgradeOption.setVisibility(View.VISIBLE);
			upgradeSplitter.setVisibility(View.VISIBLE);
			upgradeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent upgradeIntent = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
					upgradeIntent.putExtra("LOAD_COMPARE", false);
					upgradeIntent.putExtra("ENROLL_UPGRADE", true);
					upgradeIntent.putExtra("ENROLL_UPGRADE_INFO", activity.getEnrollmentResponse());
					// Request code 291 is delivered to the host activity's onActivityResult, not
					// to this fragment.
					activity.startActivityForResult(upgradeIntent, 291);
					Utils.trackEvent("onButtonClick", "settings/member/upgrade~Membership Upgrade Selection~click~membership", activity, null);
				}
			});
			compareLabel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent upgradeIntent = new Intent(activity, MyChoiceEnrollmentMainActivity.class);
					upgradeIntent.putExtra("LOAD_COMPARE", true);
					upgradeIntent.putExtra("ENROLL_UPGRADE", true);
					upgradeIntent.putExtra("ENROLL_UPGRADE_INFO", activity.getEnrollmentResponse());
					// Carries the same extras as the upgrade button but with LOAD_COMPARE set to
					// true, and is started without expecting a result.
					activity.startActivity(upgradeIntent);
				}
			});
		} else {
			premiumUpgradeOption.setVisibility(View.GONE);
			upgradeSplitter.setVisibility(View.GONE);
		}
		// Add household request option if available
		if (subCategoryCodes.contains("018")) {
			// With code "018" the whole member list opens a household request when tapped; without
			// it the list is set non-clickable.
			householdMembersLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openHouseholdRequest();
				}
			});
		} else {
			householdMembersLayout.setClickable(false);
		}
		// The empty-state text is only visible when the panel shows with no members, and that case
		// requires code "018".
		householdMembersEmptyText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openHouseholdRequest();
			}
		});
		
		// Manage renewal options
		if (activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals("01") ||
				activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals("02")) {
			// Shown only for type codes "01" and "02". For "02" this is the only membership
			// action, since the upgrade offer is hidden.
			renewalOptions.setVisibility(View.VISIBLE);
			renewalSplitter.setVisibility(View.VISIBLE);
			String expDate = activity.getEnrollmentResponse().getEnrollmentInfo().getRenewalExpirationDate();
			// Falls back to the plain expiration date when no renewal expiration date is set. The
			// chosen string is passed to DateTimeUtils with the pattern MM/dd/yyyy and the current
			// locale's date format.
			if (Utils.isNullOrEmpty(expDate)) {
				expDate = activity.getEnrollmentResponse().getEnrollmentInfo().getExpirationDate();
			}
			expirationText.setText(DateTimeUtils.formatDateTime(expDate, "MM/dd/yyyy", 
					DateTimeUtils.getCurrentDateFormat(AppValues.localeString)));
			renewAutoText.setText(activity.getEnrollmentResponse().getEnrollmentInfo().isAutoRenewalIndicator() ? 
								getString(R.string.renewal_auto) : getString(R.string.renewal_manual));
			
			renewalOptions.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openAutoRenew();
				}
			});
		} else {
			renewalOptions.setVisibility(View.GONE);
			renewalSplitter.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Rebuilds the member rows from scratch. The panel is hidden only when there are no members
	 * and code "018" is absent, so existing members still show when new requests cannot be made.
	 */
	private void populateHouseholdMembers() {
		householdMembersLayout.removeAllViews();
		householdMembers = activity.getEnrollmentResponse().getEnrollmentInfo().getHouseHoldMembers();
		if (!subCategoryCodes.contains("018") && householdMembers.size() == 0) {
			householdSplitter.setVisibility(View.GONE);
			householdMembersPanel.setVisibility(View.GONE);
		} else {
			householdSplitter.setVisibility(View.VISIBLE);
			householdMembersPanel.setVisibility(View.VISIBLE);
			if (householdMembers.size() > 0) {
				householdMembersEmptyText.setVisibility(View.GONE);
				householdMembersLayout.setVisibility(View.VISIBLE);
				for (MCEContactInfo member : householdMembers) {
					// Each member row is built in code: clickable style, a color state list that
					// changes on press, 16sp text and 5dp bottom spacing.
					UPSTextView memberView = new UPSTextView(activity, null, R.style.clickable_text_style);
					memberView.setTextColor(getResources().getColorStateList(R.color.on_click_color_changer));
					memberView.setTextSize(16);
					LinearLayout.LayoutParams memberViewLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					memberView.setLayoutParams(memberViewLP);
					memberView.setPadding(0, 0, 0, DisplayUtils.dpToPx(activity, 5));
					// Example: first "Ann", middle initial "B", last "Cole", suffix "Jr" gives
					// "Ann B Cole, Jr". With no middle initial or suffix it gives "Ann Cole".
					String name = member.getFirstName() + " "
							+ (Utils.isNullOrEmpty(member.getMiddleInitial()) ? "" : member.getMiddleInitial() + " ")
							+ member.getLastName();
					if (!Utils.isNullOrEmpty(member.getSuffix())) {
						name += ", " + member.getSuffix();
					}
					memberView.setText(name);
					householdMembersLayout.addView(memberView);
				}
			} else {
				/*
				 * The field is editable but has no household members. Show the
				 * help text.
				 */
				householdMembersEmptyText.setVisibility(View.VISIBLE);
				householdMembersLayout.setVisibility(View.GONE);
			}
		}
	}

	private void setupAddressPanel() {
		country = AppValues.getLocale(activity).getCountry();
		if (addressPanel != null) {
			// The outer check only proceeds when bindViews found the panel; it is then fetched
			// again from the root view.
			addressPanel = getView().findViewById(R.id.showPrefAddressPanel);
			if (addressPanel != null) {
				addressText = (UPSTextView) addressPanel.findViewById(R.id.prefAddress);
				nameText = (UPSTextView) addressPanel.findViewById(R.id.prefName);
				View phoneText = addressPanel.findViewById(R.id.prefPhone);
				// The phone line is hidden here, so the panel shows only the name and address.
				phoneText.setVisibility(View.GONE);
			}
			addressPanel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Open the edit screen only once until this fragment resumes again
					if (resumed) {
						MembershipEditFragment membershipEdit = new MembershipEditFragment();
						activity.addFragment(membershipEdit, R.id.preferencesFragmentContainer, false, true);
						// Cleared so that later taps do nothing until onResume sets the flag
						// again.
						resumed = false;
					}
				}
			});
		}
	}
	
	private void openHouseholdRequest() {
		Intent householdIntent = new Intent(activity, PreferencesActionActivity.class);
		Bundle b = new Bundle();
		b.putString("PREFERENCE_ACTION", "HouseHoldRequest");
		householdIntent.putExtras(b);
		// Request 230 returns to the host activity's onActivityResult.
		activity.startActivityForResult(householdIntent, 230);
	}
	
	private void openAutoRenew() {
		Intent renewIntent = new Intent(activity, PreferencesActionActivity.class);
		Bundle b = new Bundle();
		b.putString("PREFERENCE_ACTION", "MY_CHOICE_MEMBERSHIP_AUTO_RENEW");
		renewIntent.putExtras(b);
		// Request 250 returns to the host activity. PreferencesActionActivity passes an OK result
		// for 250 on only when a MembershipEditFragment is current.
		activity.startActivityForResult(renewIntent, 250);
	}
}
