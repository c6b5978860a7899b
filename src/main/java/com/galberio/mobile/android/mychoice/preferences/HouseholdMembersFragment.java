/*
 * Shows the household members of the current enrollment and lets the user add a new member through
 * a form on the same screen. The boolean addingMember decides which panel is visible, which menu
 * items appear, and what onResume and onFragmentBack do. On save, the form is validated and turned
 * into newMember. The whole household plus the new member is sent to the MCEnrollment service, and
 * the parsed response goes to onMemberUpdateResponse. That method either refreshes the list or
 * starts an identity check, which may first ask for a date of birth and then launches
 * IdentityVerificationActivity. The answers from that activity are sent in a completion request
 * whose response returns to the same handler.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.enrollment.IdentityVerificationActivity;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.CompleteHouseHoldMembersUpdateRequest;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateHouseHoldMembersRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationAnswer;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

import java.util.ArrayList;

import unnamed.BooleanResultListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import unnamed.DateSelectListener;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.adapters.HouseholdMembersAdapter;
import unnamed.MyChoiceEligibility2;
import unnamed.SuffixAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class HouseholdMembersFragment extends UPSFragment implements ClearableEditText.ErrorPopupListener
{
   /**
    * Set by validateForm to the first failing field, checked in the order first name, last name,
    * date of birth; that field gets the scroll and the focus.
    */
   private ClearableEditText firstInvalidField = null;

   /**
    * Rebuilt on every showMembersList call over the household member list of the current
    * enrollment response.
    */
   private HouseholdMembersAdapter membersAdapter = null;

   private ListView membersList;

   /**
    * Two-element x,y buffer that scrollToField refills on each call; only the y value at index 1
    * is read. It is allocated in bindViews, so scrollToField depends on bindViews having run.
    */
   private int[] locationOnScreen;

   private String primaryLastName;

   private View addMemberLayout;

   /**
    * The most recently added nickname field. Typing into it adds one more blank field; the watcher
    * then sets this to null, so typing again in the same field adds nothing.
    */
   private ClearableEditText pendingNicknameField;

   /**
    * Built by buildNewMember; it travels in the update request and, for an identity check, in the
    * bundle passed to IdentityVerificationActivity.
    */
   private MCEContactInfo newMember = null;

   /**
    * Holds only ClearableEditText nickname fields, never more than 10.
    */
   private LinearLayout nicknamesLayout = null;

   private LinearLayout addMemberPanel;

   /**
    * True while the add form is shown, whether the user opened it or it opened because the
    * household was empty.
    */
   private boolean addingMember = false;

   private ScrollView addMemberScroll;

   private ViewFlipper suffixFlipper;

   /**
    * An empty string means no suffix; the spinner listener sets it, and spinner position 0 maps to
    * "".
    */
   private String selectedSuffix = "";

   private Spinner suffixSpinner = null;

   private ClearableEditText suffixTextField = null;

   /**
    * Filled from the suffix names response; stays null until that response arrives, or if the
    * locale check skips the request.
    */
   private SuffixNamesList suffixNamesList;

   private SuffixAdapter suffixAdapter = null;

   private ClearableEditText firstNameField;

   private ClearableEditText middleInitialField;

   private ClearableEditText lastNameField;

   /**
    * Stays null until a response requires an identity check; until then validateForm skips the
    * date of birth.
    */
   private ClearableEditText dobField = null;

   private Dialog dobDialog = null;

   /**
    * Hidden until the date of birth is asked for; launchIdentityVerification hides it again.
    */
   private RelativeLayout dobLayout;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState)
   {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onAttach(Activity activity)
   {
      super.onAttach(activity);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View ret = inflater.inflate(R.layout.pref_household_members_layout, container, false);
      // Consume touch events so they don't reach the views below.
      ret.setOnTouchListener(new View.OnTouchListener()
      {
         @Override
         public boolean onTouch(View view, MotionEvent motionEvent)
         {
            return true;
         }

      });
      return ret;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      // Every later step reads the enrollment response, so without it the fragment shows a toast
      // and pops itself off the back stack.
      if (activity.getEnrollmentResponse() == null)
      {
         Utils.showToast(activity, R.string.failed_init);
         activity.popBackStack();
      }
      else
      {
         try
         {
            bindViews();
            // With no members there is no list to show, so the add form opens at once. The flag is
            // set first so the menu shows save and not add.
            if (activity.getEnrollmentResponse().getEnrollmentInfo().getHouseHoldMembers().size() == 0)
            {
               addingMember = true;
               showAddMemberForm();
            }
         }
         catch (Exception e)
         {
            // A failure while binding is only printed, and the options menu is still enabled
            // below.
            e.printStackTrace();
         }
         setHasOptionsMenu(true);
      }
   }

   @Override
   public void onResume()
   {
      this.setHasOptionsMenu(true);
      // While adding, the form stays on screen. Otherwise the list is rebuilt from whatever
      // enrollment response the activity holds at that moment.
      if (!addingMember && activity.getEnrollmentResponse() != null)
      {
         showMembersList();
         Utils.trackEvent("onScreenView",
               "settings/member/household/~Household Information~view~settings; membership", this.activity, null);
      }
      // onOptionsItemSelected checks that this is the current fragment. Invalidating the menu runs
      // onPrepareOptionsMenu again.
      activity.setCurrentFragment(this);
      activity.invalidateOptionsMenu();
      super.onResume();
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.pref_add_household_menu, menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      boolean ret = true;
      // Menu items act only while this fragment is current, so a fragment pushed on top does not
      // trigger adds or saves here.
      if (activity.getCurrentFragment() instanceof HouseholdMembersFragment)
      {
         if (item.getItemId() == R.id.add_member)
         {
            // The item is hidden at once; showAddMemberForm then invalidates the menu so that
            // onPrepareOptionsMenu sets both add and save.
            item.setVisible(false);
            addingMember = true;
            showAddMemberForm();
            // The add path returns without calling super. The save path falls through to super
            // after submitting.
            return ret;
         }
         else if (item.getItemId() == R.id.save_member)
         {
            if (validateForm())
            {
               // Must come before createResultBundle, because the bundle carries newMember. If
               // validation fails, nothing is built or sent.
               buildNewMember();

               activity.hideSoftInput();

               submitLordaRa(createResultBundle());
            }
         }
      }
      ret = super.onOptionsItemSelected(item);
      return ret;
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu)
   {

      // At 10 or more members the add item stays hidden; for example, 9 members shows it and 10
      // hides it.
      boolean showIt = activity.getEnrollmentResponse().getEnrollmentInfo().getHouseHoldMembers().size() < 10;

      menu.findItem(R.id.add_member).setVisible(!addingMember && showIt);

      // The delete and save items are null-checked before use, while add_member is used directly
      // and must exist in the inflated menu.
      if (menu.findItem(R.id.delete_member) != null)
      {
         menu.findItem(R.id.delete_member).setVisible(false);
      }
      if (menu.findItem(R.id.save_member) != null)
      {
         menu.findItem(R.id.save_member).setVisible(addingMember);// adding member
      }
      super.onPrepareOptionsMenu(menu);
   }

   /**
    * Find and bind to views and grab references to them for later use.
    */
   private void bindViews()
   {
      addMemberLayout = this.getView().findViewById(R.id.addHouseMembersLayout);

      HeaderView headerView = (HeaderView) this.getView().findViewById(R.id.householdEnrollmentName);
      if (headerView != null)
      {
         headerView.setText(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentDescription());
      }

      nicknamesLayout = (LinearLayout) this.getView().findViewById(R.id.nameVariationsLayout);
      // Gives the nickname area its first blank field; showAddMemberForm later clears it and adds
      // a fresh one.
      addNicknameField();
      addMemberScroll = (ScrollView) this.getView().findViewById(R.id.houseHoldMemberAdd);
      locationOnScreen = new int[2];

      primaryLastName = activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getLastName();
   }

   private void addNicknameField()
   {
      // Caps the nickname fields at 10. At the cap nothing is added, but the root still gets the
      // scroll below.
      if (nicknamesLayout.getChildCount() < 10)
      {

         final ClearableEditText nicknameField = new ClearableEditText(activity);
         // The tag is the child count before the add, so the first field gets "0". Tags are not
         // renumbered when fields are removed.
         nicknameField.setTag(Integer.toString(nicknamesLayout.getChildCount()));

         RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
               RelativeLayout.LayoutParams.WRAP_CONTENT);
         // Gives a 20dp bottom margin between stacked nickname fields; each nickname holds at most
         // 35 characters.
         lp.setMargins(0, 0, 0, DisplayUtils.dpToPx(activity, 20));
         nicknameField.setLayoutParams(lp);
         nicknameField.setMaxLength(35);

         nicknameField.setTextDeleteListener(new ClearableEditText.TextDeleteListener()
         {
            @Override
            public void onTextDelete()
            {
               // With more than one field, deleting the text removes this field. The last
               // remaining field is only cleared, so at least one field always stays.
               if (nicknamesLayout.getChildCount() > 1)
               {
                  // The field is found by identity and not by its tag, because removals shift the
                  // positions of the later children.
                  for (int x = nicknamesLayout.getChildCount() - 1; x >= 0; x--)
                  {
                     if (nicknamesLayout.getChildAt(x) == nicknameField)
                     {
                        nicknamesLayout.removeViewAt(x);
                        break;
                     }
                  }
               }
               else
               {
                  nicknameField.clearText();
               }
            }
         });

         nicknameField.setHint(R.string.firstNameVariationHint);
         nicknamesLayout.addView(nicknameField);
         pendingNicknameField = nicknameField;

         nicknameField.setTextWatcher(new TextWatcher()
         {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
               // Adds a new field only when this field holds text, the cap allows it, and this is
               // the pending field or none is pending. This chains one blank field after the
               // newest filled one.
               if (!nicknameField.isTextEmpty() && nicknamesLayout.getChildCount() < 10
                     && (pendingNicknameField == null || pendingNicknameField.equals(nicknameField)))
               {
                  pendingNicknameField = null;
                  addNicknameField();
               }
            }
         });
      }
      try
      {
         // The root is scrolled to its bottom only when it is a ScrollView; otherwise nothing
         // scrolls.
         if (getView() instanceof ScrollView)
         {
            ((ScrollView) getView()).fullScroll(ScrollView.FOCUS_DOWN);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   private void showMembersList()
   {
      // Without a view there is nothing to show, so the hosting activity is finished if it is
      // present.
      if (getView() != null)
      {
         membersList = (ListView) this.getView().findViewById(R.id.householdMembersList);
         membersAdapter = new HouseholdMembersAdapter(activity,
               activity.getEnrollmentResponse().getEnrollmentInfo().getHouseHoldMembers());
         membersList.setOnItemClickListener(new AdapterView.OnItemClickListener()
         {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
               Bundle bundle = new Bundle();
               // The tapped member goes under "householdMember", and every other member is
               // collected for "otherHHMembers".
               bundle.putSerializable("householdMember", membersAdapter.getItem(arg2));

               ArrayList<MCEContactInfo> otherHHMembers = new ArrayList<MCEContactInfo>();
               for (int i = 0; i < membersAdapter.getCount(); i++)
               {
                  if (i != arg2)
                  {
                     MCEContactInfo member = membersAdapter.getItem(i);
                     otherHHMembers.add(member);
                  }
               }
               // The key is added only when other members exist; in a one-member household the
               // bundle has no "otherHHMembers" entry.
               if (otherHHMembers.size() > 0)
               {
                  bundle.putSerializable("otherHHMembers", otherHHMembers);
               }
               bundle.putString("EnrollmentNumber", activity.getEnrollmentResponse().getEnrollmentInfo()
                     .getEnrollmentNumber());
               bundle.putSerializable("UserInfo", activity.getEnrollmentResponse().getEnrollmentInfo()
                     .getPrimaryContactInfo());

               EditHouseholdMemberFragment itt = new EditHouseholdMemberFragment();
               itt.setArguments(bundle);
               // Pushes EditHouseholdMemberFragment into the preferences container with the
               // member, the enrollment number and the primary contact.
               activity.addFragment(itt, R.id.preferencesFragmentContainer, false, true);
            }
         });
         membersList.setAdapter(membersAdapter);
         // An empty household shows the "no members" text in place of the list.
         if (activity.getEnrollmentResponse().getEnrollmentInfo().getHouseHoldMembers().size() == 0)
         {
            this.getView().findViewById(R.id.noMembersFoundText).setVisibility(View.VISIBLE);
            membersList.setVisibility(View.GONE);
         }
         else
         {
            this.getView().findViewById(R.id.noMembersFoundText).setVisibility(View.GONE);
            membersList.setVisibility(View.VISIBLE);
         }

         // Re-prepares the menu, so the add item reappears once addingMember is false.
         activity.invalidateOptionsMenu();

         addMemberLayout.setVisibility(View.GONE);
         this.getView().findViewById(R.id.showMembersLayout).setVisibility(View.VISIBLE);
      }
      else
      {
         if (activity != null)
         {
            activity.finish();
         }
      }
   }

   private void showAddMemberForm()
   {

      addMemberLayout.setVisibility(View.VISIBLE);
      this.getView().findViewById(R.id.showMembersLayout).setVisibility(View.GONE);

      // Suffix names are requested only for a US locale. Otherwise the suffix flipper is never
      // switched and selectedSuffix stays "".
      if (Utils.isUSLocale((Context) activity))
      {
         // The response callback uses suffixSpinner and suffixFlipper, which are assigned further
         // down in this method.
         loadSuffixNames();
      }
      firstNameField = (ClearableEditText) addMemberLayout.findViewById(R.id.hhContactFirstName);

      middleInitialField = (ClearableEditText) addMemberLayout.findViewById(R.id.hhContactMiddleInitial);

      lastNameField = (ClearableEditText) addMemberLayout.findViewById(R.id.hhContactLastName);

      dobLayout = (RelativeLayout) addMemberLayout.findViewById(R.id.enterDobLayout);

      activity.hideSoftInput();

      // Clears a shown error as soon as the field holds text again; emptying a field shows no
      // error until validateForm runs.
      firstNameField.setTextWatcher(new TextWatcher()
      {

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {
         }

         @Override
         public void afterTextChanged(Editable s)
         {
            if (!Utils.isNullOrEmpty(s.toString()))
            {
               if (firstNameField.hasError())
               {
                  firstNameField.clearError();
               }
            }
         }
      });

      lastNameField.setTextWatcher(new TextWatcher()
      {

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {
         }

         @Override
         public void afterTextChanged(Editable s)
         {
            if (!Utils.isNullOrEmpty(s.toString()))
            {
               if (lastNameField.hasError())
               {
                  lastNameField.clearError();
               }
            }
         }
      });

      firstNameField.setText("");
      middleInitialField.setText("");
      // The last name is prefilled with the primary contact's last name, and the first name and
      // middle initial are cleared, each time the form opens.
      lastNameField.setText(activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getLastName());

      addMemberPanel = (LinearLayout) this.getView().findViewById(R.id.addHouseholdMemberPanel);
      suffixTextField = (ClearableEditText) addMemberPanel.findViewById(R.id.suffixText);
      suffixSpinner = (Spinner) addMemberPanel.findViewById(R.id.suffixSpinner);
      suffixFlipper = (ViewFlipper) addMemberPanel.findViewById(R.id.suffixFlipper);

      // Old nickname fields are dropped and a single blank one is added, so each visit starts with
      // one empty nickname.
      nicknamesLayout.removeAllViews();
      addNicknameField();

      activity.invalidateOptionsMenu();

      Utils.trackEvent("onScreenView",
            "settings/member/household/add-edit~Household Information Add/Edit~view~settings; membership", activity,
            null);
   }

   private void loadSuffixNames()
   {
      final GetSuffixNamesRequest request = new GetSuffixNamesRequest();
      // Locale country comes from the app settings, and the language is normalized first, in the
      // same way as the update requests below.
      request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
      request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

      final WebServiceRequestObject wsRequest = new WebServiceRequestObject(request, AppValues.wsDomain,
            "MCEnrollment", "http://www.parcel-service.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
            getString(R.string.loading));
      // The parser decides which response type the callback receives; the cast to
      // GetSuffixNamesResponse depends on it.
      wsRequest.setParser(ParseGetSuffixNamesResponse.getInstance());

      activity.getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback()
      {
         @Override
         public void onWebServiceResponse(WebServiceResponse result)
         {
            // A null result is ignored without a message, while a fault shows a tracking error
            // toast.
            if (result != null)
            {
               if (result.isFaultResponse())
               {
                  Utils.showToast(activity, ErrorUtils.getTrackingError(activity, result.getError()));
               }
               else
               {
                  // The spinner and adapter are not touched once the activity is finishing.
                  if(!activity.isFinishing())
                  {
                     final GetSuffixNamesResponse namesResponse = (GetSuffixNamesResponse) result;
                     suffixNamesList = namesResponse.getSuffixNamesList();
                     if (suffixNamesList != null)
                     {
                        suffixAdapter = new SuffixAdapter(activity, R.layout.simple_list_item_layout,
                              suffixNamesList.getSuffixName());
                        suffixSpinner.setAdapter(suffixAdapter);
                        // The flipper switches to child 1 only when a suffix list arrived.
                        suffixFlipper.setDisplayedChild(1);

                        suffixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                           @Override
                           public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
                           {
                              // Recolors the spinner's first child view, when one exists, with the
                              // app text color.
                              TextView v = (TextView) arg0.getChildAt(0);
                              if (v != null)
                              {
                                 v.setTextColor(getResources().getColor(R.color.app_text_color));
                              }
                              // Position 0 counts as no suffix. For example, picking position 2
                              // stores the adapter's item 2, and returning to position 0 clears
                              // the value to "".
                              if (arg2 > 0)
                              {
                                 selectedSuffix = suffixAdapter.getItem(arg2);
                              }
                              else
                              {
                                 selectedSuffix = "";
                              }
                           }

                           @Override
                           public void onNothingSelected(AdapterView<?> arg0)
                           {
                              // nothing
                           }
                        });
                     }
                  }
               }
            }
         }
      });
   }

   /**
    * Builds newMember from the form. Names are trimmed and HTML-encoded. Nicknames are
    * HTML-encoded as well, like those of the existing members in submitLordaRa, and blank
    * nickname fields are skipped.
    */
   private void buildNewMember()
   {
      newMember = new MCEContactInfo();
      newMember.setFirstName(TextUtils.htmlEncode(firstNameField.getText().toString().trim()));
      // The middle initial is set only when it is non-blank; otherwise it is left unset on the new
      // member.
      if (!middleInitialField.getText().toString().trim().equals(""))
      {
         newMember.setMiddleInitial(TextUtils.htmlEncode(middleInitialField.getText().toString().trim()));
      }
      newMember.setLastName(TextUtils.htmlEncode(lastNameField.getText().toString().trim()));
      // The suffix is set only when the spinner chose one.
      if (!selectedSuffix.equals(""))
      {
         newMember.setSuffix(selectedSuffix);
      }
      // Empties the nickname list before the current fields are copied into it.
      newMember.getNicknames().clear();

      if (nicknamesLayout.getChildCount() > 0)
      {
         for (int x = 0; x < nicknamesLayout.getChildCount(); x++)
         {
            if (nicknamesLayout.getChildAt(x) instanceof ClearableEditText)
            {
               ClearableEditText nicknameField = (ClearableEditText) nicknamesLayout.getChildAt(x);

               // The nickname is read without trimming.
               String nick = nicknameField.getText().toString();
               if (!Utils.isNullOrEmpty(nick))
               {
                  newMember.getNicknames().add(TextUtils.htmlEncode(nick));
               }
            }
         }
      }
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig)
   {
      super.onConfigurationChanged(newConfig);
   }

   private Bundle createResultBundle()
   {
      Bundle b = new Bundle();
      // These keys are read back by submitLordaRa: the enrollment info gives the existing members
      // and number, and the other key gives newMember.
      b.putSerializable("EnrollmentData", activity.getEnrollmentResponse().getEnrollmentInfo());
      b.putSerializable("SERIALIZED_HOUSEHOLD_MEMBERS", newMember);
      return b;
   }

   private boolean validateForm()
   {
      // Resets the field so that one from an earlier failed save is not reused.
      firstInvalidField = null;
      // first name
      if (Utils.isNullOrEmpty(firstNameField.getText().toString().trim()))
      {
         firstNameField.showError(getString(R.string.provideFirstName), null);
         // The ternary keeps the earliest failure. With both names empty, both fields show errors
         // and firstInvalidField is the first name.
         firstInvalidField = firstInvalidField == null ? firstNameField : firstInvalidField;
      }

      // last name
      if (Utils.isNullOrEmpty(lastNameField.getText().toString().trim()))
      {
         lastNameField.showError(getString(R.string.provideLastName), null);
         firstInvalidField = firstInvalidField == null ? lastNameField : firstInvalidField;
      }

      // dob, once it has been asked for
      if (dobLayout.isShown() && dobField != null)
      {
         // A date is valid only when the field is non-empty and matches the date format for the
         // current locale.
         boolean validDate = !Utils.isNullOrEmpty(dobField) && DateTimeUtils.dateOfBirthInCorrectFormat(
               dobField.getText().toString(),
               DateTimeUtils.getCurrentDateFormat(AppValues.localeString));
         if (!validDate)
         {
            // This fragment is passed as the popup listener; its onPopupShown does nothing.
            dobField.showError(getString(R.string.contextualError_provideDateOfBirth), this);
            firstInvalidField = firstInvalidField == null ? dobField : firstInvalidField;
         }
      }

      if (firstInvalidField != null)
      {
         // The earliest failing field gets focus and is scrolled into view, and a single review
         // toast covers every error.
         scrollToField(firstInvalidField, true);
         Utils.showToast(activity, R.string.reviewInputs);
         return false;
      }
      else
      {
         return true;
      }
   }

   private void scrollToField(final ClearableEditText field, boolean focus)
   {
      if (focus)
      {
         field.requestEditFocus();
      }
      // Refills the shared buffer; only a field above the top of the screen, with a negative y,
      // starts a scroll.
      field.getLocationOnScreen(locationOnScreen);
      if (locationOnScreen[1] < 0)
      {
         // The scroll is posted 100ms later and moves by y minus the field height. For example, y
         // = -300 and a height of 50 scroll by -350, which is upward.
         new Handler().postDelayed(new Runnable()
         {

            @Override
            public void run()
            {
               addMemberScroll.smoothScrollBy(0, locationOnScreen[1] - field.getMeasuredHeight());
            }
         }, 100);
      }
   }

   public void onMemberUpdateResponse(final MCEnrollmentResponse result)
   {
      // The progress dialog is dismissed first. While retryAction is set, the response is then
      // ignored.
      activity.dismissProgressDialog();
      if (!activity.retryAction)
      {
         if (result.isIdentityCheckRequiredIndicator())
         {
            // Local holding the locale's country, passed to checkDateOfBirthRequired.
            final String cc = AppValues.getLocale(activity).getCountry();
            dobField = (ClearableEditText) addMemberLayout.findViewById(R.id.editDOB);
            // If the date-of-birth field is already visible, the date was collected in an earlier
            // round, so verification starts at once.
            if (dobField.isShown())
            {
               launchIdentityVerification(result);
            }
            else
            {
               // Otherwise MyChoiceEligibility2 decides whether a date of birth is needed before
               // verification; the empty string is passed as it stands.
               MyChoiceEligibility2.checkDateOfBirthRequired(activity, cc, "", new BooleanResultListener()
               {
                  @Override
                  public void onResult(boolean needBirthDate)
                  {
                     if (needBirthDate)
                     {
                        // The date-of-birth row is revealed and highlighted for 5 seconds. The
                        // background is reset after the same 5000ms.
                        dobLayout.setVisibility(View.VISIBLE);
                        Utils.showToast(activity, R.string.contextualError_provideDateOfBirth);
                        Utils.fadeBackgroundColor(activity, dobField, R.drawable.background_fade, 5000);
                        // animateTextColor runs only on API levels above HONEYCOMB_MR2.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
                        {
                           Utils.animateTextColor(activity, dobField.getField(), 5000);
                        }
                        addMemberScroll.postDelayed(new Runnable()
                        {
                           @Override
                           public void run()
                           {
                              dobField.setBackground("");
                           }
                        }, 5000L);

                        // The field is made non-focusable so it cannot be typed into; a click
                        // opens the date picker instead.
                        dobField.setFocusable(false);
                        dobField.setClickListener(new View.OnClickListener()
                        {

                           @Override
                           public void onClick(View arg0)
                           {
                              if (dobDialog == null)
                              {
                                 MyChoiceEligibility2.showDatePicker(activity, new DateSelectListener()
                                 {

                                    @Override
                                    public void onDateSelected(String dateOfBirth)
                                    {
                                       // The error is cleared before the picked date is written.
                                       // The user must save again, and that save sends the update
                                       // again.
                                       dobField.clearError();
                                       dobField.setText(dateOfBirth);
                                    }
                                 });
                              }
                           }
                        });
                     }
                     else
                     {
                        launchIdentityVerification(result);
                     }
                  }
               });
            }
         }
         else
         {
            // On success the response becomes the activity's enrollment response. The list and the
            // next save both read from it, so the new member appears in both.
            activity.setEnrollmentResponse(result);

            addMemberLayout.setVisibility(View.GONE);
            this.getView().findViewById(R.id.showMembersLayout).setVisibility(View.VISIBLE);
            addingMember = false;
            showMembersList();
            Utils.showToast(activity, R.string.householdMemberSuccessful);
         }
      }
   }

   private void launchIdentityVerification(MCEnrollmentResponse result)
   {
      // The date is read before the field is cleared and the row hidden. The next identity check
      // therefore asks checkDateOfBirthRequired again.
      dobLayout.setVisibility(View.GONE);
      String dob = dobField.getText().toString();
      dobField.setText("");

      // The verification identity is the primary contact's name, not the new member's, together
      // with the entered date of birth, which may be empty.
      MCEContactInfo contact = activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo();
      UserInfo userInfo = new UserInfo();
      userInfo.setFirstName(contact.getFirstName());
      userInfo.setLastName(contact.getLastName());
      userInfo.setMiddleInitial(contact.getMiddleInitial());
      userInfo.setSuffix(contact.getSuffix());
      userInfo.setDateOfBirth(dob);

      Bundle b = new Bundle();
      b.putSerializable("EnrollmentData", result);
      b.putSerializable("UserInfo", userInfo);
      b.putSerializable("householdMember", newMember);
      Intent intent = new Intent(activity, IdentityVerificationActivity.class);
      intent.putExtra("Bundle", b);
      // Request code 2030 is the value that onActivityResult matches to route the result back
      // here.
      activity.startActivityForResult(intent, 2030);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      if (requestCode == 2030)
      {
         // Only an OK result that has data goes on. It is submitted only when it carries
         // EnrollmentData; the answers may be null.
         if (resultCode == Activity.RESULT_OK && data != null)
         {
            @SuppressWarnings("unchecked")
            ArrayList<IdVerificationAnswer> answers = (ArrayList<IdVerificationAnswer>) data
                  .getSerializableExtra("QUIZ_ANSWERS");
            MCEnrollmentResponse result = (MCEnrollmentResponse) data
                  .getSerializableExtra("EnrollmentData");
            if (result != null)
            {
               submitIdVerifiedUpdate(answers, result);
            }
         }
         else if (resultCode == 0 && data != null)
         {
            final Bundle bundle = data.getExtras();
            if (bundle != null && !Utils.isNullOrEmpty(bundle.getString("MESSAGE")))
            {
               Utils.showToast(activity, bundle.getString("MESSAGE"));
            }
         }
      }
      else
      {
         // Results for other request codes go to the superclass.
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   private void submitLordaRa(Bundle b)
   {
      final UpdateHouseHoldMembersRequest request = new UpdateHouseHoldMembersRequest();
      request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
      request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
      CompleteEnrollmentInfo currentPrimaryContact = (CompleteEnrollmentInfo) b.getSerializable("EnrollmentData");
      // The enrollment number comes from the info carried in the bundle, which is the activity's
      // current enrollment info.
      request.setEnrollmentNumber(currentPrimaryContact.getEnrollmentNumber());

      // These member objects belong to the current enrollment info, so copies of them are encoded
      // and sent, and the originals keep their plain names for any repeated submit.
      for (MCEContactInfo member : currentPrimaryContact.getHouseHoldMembers())
      {
         member = member.clone();
         // The nickname list is replaced by encoded copies on the clone, matching the encoding of
         // the names.
         member.setFirstName(TextUtils.htmlEncode(member.getFirstName()));
         member.setMiddleInitial(TextUtils.htmlEncode(member.getMiddleInitial()));
         member.setLastName(TextUtils.htmlEncode(member.getLastName()));
         ArrayList<String> nicknameList = new ArrayList<String>();
         for (String nickname : member.getNicknames())
         {
            nicknameList.add(TextUtils.htmlEncode(nickname));
         }
         member.setNicknames(nicknameList);

         request.getHouseHoldMembers().add(member);
      }

      // The stored device ID is used when present; otherwise Utils.getDeviceId supplies one.
      if (!Utils.isNullOrEmpty(AppValues.deviceID))
      {
         request.setDeviceId(AppValues.deviceID);
      }
      else
      {
         request.setDeviceId(Utils.getDeviceId(activity));
      }

      // The new member is appended after all existing ones, so the request carries the whole
      // household; for example, 3 existing members plus 1 new gives 4 entries.
      request.getHouseHoldMembers().add((MCEContactInfo) b.getSerializable("SERIALIZED_HOUSEHOLD_MEMBERS"));
      // The request type and the four media type codes are the same fixed values that
      // submitIdVerifiedUpdate sends.
      request.setRequestType("03");
      request.getSupportedMediaTypes().add("04");
      request.getSupportedMediaTypes().add("12");
      request.getSupportedMediaTypes().add("01");
      request.getSupportedMediaTypes().add("05");

      final WebServiceRequestObject wsRequest = new WebServiceRequestObject(request, AppValues.wsDomain,
            "MCEnrollment", "http://www.parcel-service.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
            getString(R.string.submittingHouseholdMemberUpdate));
      wsRequest.setParser(ParseMCEnrollmentResponse.getInstance());

      activity.getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback()
      {
         @Override
         public void onWebServiceResponse(WebServiceResponse result)
         {
            // A null result shows a system-unavailable toast, and a fault shows the enrollment
            // error text.
            if (result == null)
            {
               Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
            }
            else
            {
               if (result.isFaultResponse())
               {
                  Utils.showToast(activity,
                        ErrorUtils.getEnrollmentErrorString(activity, result.getError().getErrorDetails()), true);
               }
               else
               {
                  MCEnrollmentResponse response = (MCEnrollmentResponse) result;
                  // Every non-fault response, including one that asks for an identity check, goes
                  // through onMemberUpdateResponse.
                  onMemberUpdateResponse(response);
               }
            }
         }
      });
   }

   private void submitIdVerifiedUpdate(ArrayList<IdVerificationAnswer> answers, MCEnrollmentResponse result)
   {
      final CompleteHouseHoldMembersUpdateRequest request = new CompleteHouseHoldMembersUpdateRequest();
      request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
      request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
      // The token comes from the verification information of the response returned by
      // IdentityVerificationActivity.
      request.setEnrollmentToken(result.getVerificationInformation().getEnrollmentToken());
      request.setRequestType("03");

      // Answers are attached only when the activity returned some.
      if (answers != null)
      {
         request.setIdVerificationAnswers(answers);
      }

      if (!Utils.isNullOrEmpty(AppValues.deviceID))
      {
         request.setDeviceId(AppValues.deviceID);
      }
      else
      {
         request.setDeviceId(Utils.getDeviceId(activity));
      }

      request.getSupportedMediaTypes().add("04");
      request.getSupportedMediaTypes().add("12");
      request.getSupportedMediaTypes().add("01");
      request.getSupportedMediaTypes().add("05");

      final WebServiceRequestObject wsRequest = new WebServiceRequestObject(request, AppValues.wsDomain,
            "MCEnrollment", "http://www.parcel-service.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
            getString(R.string.submittingHouseholdMemberUpdate));
      wsRequest.setParser(ParseMCEnrollmentResponse.getInstance());

      activity.getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback()
      {
         @Override
         public void onWebServiceResponse(WebServiceResponse result)
         {
            if (result == null)
            {
               // A null result here shows a different message from the one shown by submitLordaRa.
               Utils.showToast(activity, R.string.code_9650000);
            }
            else
            {
               // A fault is detected through the status code instead of isFaultResponse, and its
               // toast is shown without the extra flag.
               if (result.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE)
               {
                  Utils.showToast(activity,
                        ErrorUtils.getEnrollmentErrorString(activity, result.getError().getErrorDetails()));
               }
               else
               {
                  MCEnrollmentResponse response = (MCEnrollmentResponse) result;
                  // Success goes to the same handler, so a response that again asks for an
                  // identity check repeats that flow.
                  onMemberUpdateResponse(response);
               }
            }
         }
      });
   }
   
   @Override
   public void onFragmentBack()
   {
      // Back from the form returns to the list only when members exist. If the form opened because
      // the household was empty, or the list is showing, back finishes the activity.
      if (addingMember && activity.getEnrollmentResponse().getEnrollmentInfo().getHouseHoldMembers().size() > 0)
      {
         addingMember = false;
         showMembersList();
         Utils.trackEvent("onScreenView",
               "settings/member/household/~Household Information~view~settings; membership", activity, null);
      }
      else
      {
         activity.finish();
      }
   }

   @Override
   public void onPopupShown(ClearableEditText source)
   {
   }
}
