/*
 * Lets the user edit one household member on a membership enrollment, or remove that member, and
 * sends the result to the MCEnrollment web service. When the view is created, the arguments supply
 * the member, the other members and the enrollment number. The form is filled from those values, a
 * suffix list is fetched, and the saved nicknames are shown above one blank field for a new entry.
 * Save checks the input and builds a request from the edited member plus the others; Delete sends
 * only the others. If the server answers that an identity check is needed, a date of birth may be
 * asked for first, then IdentityVerificationActivity runs and its quiz answers are sent in a
 * second, completing request.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.CompleteHouseHoldMembersUpdateRequest;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateHouseHoldMembersRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationAnswer;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import unnamed.BooleanResultListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import unnamed.DateSelectListener;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import unnamed.SuffixAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Also receives ClearableEditText popup callbacks, because validateInputs passes this fragment as
 * the listener when it flags the date of birth; the callback body is empty.
 */
public class EditHouseholdMemberFragment extends UPSFragment implements
    ClearableEditText.ErrorPopupListener
{

/**
 * The other household members from the arguments; collectMembers adds each of them to every update
 * request, after the edited member or without it.
 */
private ArrayList<MCEContactInfo> otherMembers = null;
/**
 * The member being edited, read from the arguments; applyFieldValues writes the form values back
 * into this object before each request.
 */
private MCEContactInfo householdMember = null;
/**
 * Enrollment number from the arguments; if it is null, onViewCreated leaves the screen, and
 * otherwise it goes into the result bundle.
 */
private String enrollmentNumber = "";
/**
 * Suffix picked in the spinner, or empty when one of the first two entries is picked;
 * applyFieldValues and buildUpdatedMember read it only in spinner mode.
 */
private String selectedSuffix = "";
/**
 * True only for a save; when false, collectMembers leaves the edited member out of the list that
 * is sent.
 */
private boolean isSaving = false;

private ScrollView memberScrollView = null;

private ClearableEditText firstNameField = null;
private ClearableEditText middleInitialField = null;
private ClearableEditText lastNameField = null;
private ClearableEditText suffixField = null;
/**
 * The first field that failed the latest validateInputs pass, in the order first name, last name,
 * date of birth; it is the field the screen scrolls to.
 */
private ClearableEditText firstInvalidField = null;
private LinearLayout nameVariationsLayout = null;

private Spinner suffixSpinner = null;
private SuffixAdapter suffixAdapter = null;
private SuffixNamesList suffixNamesList;
private ViewFlipper suffixFlipper;

/**
 * The trailing blank nickname field that is waiting for input; it is cleared to null as soon as
 * the user types into it, so only one new blank field follows.
 */
private ClearableEditText pendingNicknameField = null;

private ClearableEditText dobField;
private RelativeLayout dobLayout;

private String primaryLastName;

private LinearLayout memberPanel;

@Override
public void onCreate(Bundle savedInstanceState)
{
  super.onCreate(savedInstanceState);
}

/**
 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
 */
@Override
public void onActivityCreated(Bundle savedInstanceState)
{
  super.onActivityCreated(savedInstanceState);
}

/**
 * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
 */
@Override
public void onAttach(Activity activity)
{
  super.onAttach(activity);
}

/**
 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
 *      android.view.ViewGroup, android.os.Bundle)
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState)
{
  // The root view is this fragment's own inflated layout, so onViewCreated and the other methods
  // look up their views through getView().
  View layout = inflater.inflate(R.layout.pref_add_household_member_layout,
      container, false);

  // Returning true takes every touch that reaches the root, so taps on empty parts of this screen
  // do not fall through to any view drawn underneath it.
  layout.setOnTouchListener(new View.OnTouchListener() {
    @Override
    public boolean onTouch(final View v, final MotionEvent event)
    {
      return true;
    }
  });

  return layout;
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState)
{
  super.onViewCreated(view, savedInstanceState);

  try
  {
    // If the arguments are missing or have the wrong types, the exception is swallowed and the
    // fields stay as initialised, which sends control to the failure branch below.
    final Bundle b = getArguments();
    otherMembers = (ArrayList<MCEContactInfo>) b
        .getSerializable("otherHHMembers");
    householdMember = (MCEContactInfo) b.getSerializable("householdMember");
    enrollmentNumber = b.getString("EnrollmentNumber");

  }
  catch (final Exception e)
  {

  }

  // Without a member or an enrollment number there is nothing to edit, so the fragment shows a
  // toast and pops itself off the back stack before binding any views.
  if (householdMember == null || enrollmentNumber == null)
  {
    Utils.showToast(activity, R.string.failed_init);
    activity.getSupportFragmentManager().popBackStack();
  }
  else
  {
    bindViews();
    loadNicknames();

    setHasOptionsMenu(true);
  }

  // The screen-view event is tracked on both paths, including the one where the fragment has just
  // removed itself.
  Utils.trackEvent("onScreenView",
      "settings/member/household/add-edit~Household Information Add/Edit~view~settings; membership",
      activity, null);
}

@Override
public void onResume()
{
  setHasOptionsMenu(true);
  // Sets the options menu flag again and registers this fragment with the host activity on every
  // resume, so onPrepareOptionsMenu runs for this screen.
  activity.pushFragment(this);
  super.onResume();
}

@Override
public void onPrepareOptionsMenu(final Menu menu)
{
  // The menu may be shared with other screens, so each item is checked for null; here Add is
  // hidden and Delete and Save are shown.
  if (menu.findItem(R.id.add_member) != null)
    menu.findItem(R.id.add_member).setVisible(false);
  if (menu.findItem(R.id.delete_member) != null)
    menu.findItem(R.id.delete_member).setVisible(true);
  if (menu.findItem(R.id.save_member) != null)
    menu.findItem(R.id.save_member).setVisible(true);

  super.onPrepareOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
  boolean handled = true;

  if (item.getItemId() == R.id.delete_member)
  {
    activity.hideSoftInput();

    // Delete clears isSaving first, so collectMembers sends the other members only;
    // applyFieldValues still runs and writes the form values into householdMember.
    isSaving = false;
    submitLordaRa(buildResultBundle());
  }
  else
  {
    if (item.getItemId() == R.id.save_member)
    {
      activity.hideSoftInput();

      // Save sends a request only after validation passes; updatedMember is built first because
      // startIdentityVerification may need it later.
      if (validateInputs())
      {
        buildUpdatedMember();
        isSaving = true;
        submitLordaRa(buildResultBundle());
        return handled;
      }
    }

    // A failed validation, or any other item, is passed to the superclass, whose result replaces
    // the default of true.
    handled = super.onOptionsItemSelected(item);
  }

  return handled;
}

private void bindViews()
{
  firstNameField = ((ClearableEditText) getView().findViewById(
      R.id.hhContactFirstName));
  middleInitialField = ((ClearableEditText) getView().findViewById(
      R.id.hhContactMiddleInitial));
  lastNameField = ((ClearableEditText) getView().findViewById(R.id.hhContactLastName));
  nameVariationsLayout = (LinearLayout) getView().findViewById(
      R.id.nameVariationsLayout);

  memberPanel = (LinearLayout) getView().findViewById(
      R.id.addHouseholdMemberPanel);

  // The suffix, date-of-birth views and suffix controls are looked up inside the member panel,
  // while the name fields are searched for from the root view.
  suffixField = (ClearableEditText) memberPanel.findViewById(R.id.suffixText);

  suffixSpinner = (Spinner) memberPanel.findViewById(R.id.suffixSpinner);
  suffixFlipper = (ViewFlipper) memberPanel.findViewById(R.id.suffixFlipper);
  // Bind information to views
  firstNameField.setText(householdMember.getFirstName());
  middleInitialField.setText(householdMember.getMiddleInitial());
  lastNameField.setText(householdMember.getLastName());

  dobField = (ClearableEditText) memberPanel.findViewById(R.id.editDOB);
  dobLayout = (RelativeLayout) memberPanel.findViewById(R.id.enterDobLayout);

  memberScrollView = (ScrollView) getView().findViewById(
      R.id.houseHoldMemberAdd);
  // Two-slot buffer that getLocationOnScreen fills with x and y; scrollToField reuses it.
  viewLocation = new int[2];

  primaryLastName = activity.getEnrollmentResponse().getEnrollmentInfo()
      .getPrimaryContactInfo().getLastName();

  // request list of suffixes
  if (Utils.isNetworkAvailable(activity))
  {
    // Online, the suffix spinner is built once the response arrives, and that callback restores
    // the saved suffix; offline, the saved suffix is put back at once into whichever suffix view
    // the flipper shows.
    requestSuffixNames();
  }
  else
  {
    restoreSuffixSelection();
  }

  // Typing into a name field removes its "required" error as soon as the text is not empty; it
  // does not check the field again.
  firstNameField.setTextWatcher(new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after)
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

  lastNameField.setTextWatcher(new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after)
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
}

private void restoreSuffixSelection()
{
  // Child 1 of the flipper is the spinner, shown only after a suffix list has loaded; otherwise
  // the saved suffix goes into the free-text field.
  if (suffixFlipper.getDisplayedChild() == 1)
  {
    suffixSpinner.setSelection(suffixAdapter.getPosition(householdMember
        .getSuffix()));
  }
  else
  {
    suffixField.setText(householdMember.getSuffix());
  }
}

private void addNicknameField()
{
  // Caps the nickname area at 10 fields; at 10, no field is added, but the scroll below still
  // runs.
  if (nameVariationsLayout.getChildCount() < 10)
  {
    final ClearableEditText nameField = new ClearableEditText(activity);
    // The tag is the child index when the field is created, e.g. "3" for the fourth field; it is
    // not updated when earlier fields are removed.
    nameField.setTag(Integer.toString(nameVariationsLayout.getChildCount()));

    final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.setMargins(0, 0, 0, DisplayUtils.dpToPx(activity, 20));
    nameField.setLayoutParams(params);
    // Each nickname is limited to 35 characters, and the bottom margin of 20 dp is converted to
    // pixels for the current display.
    nameField.setMaxLength(35);

    nameField.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {

      @Override
      public void onTextDelete()
      {
        // Clearing a field removes it only when more than one field exists and a blank field is
        // pending; with a single field left, only its text is cleared, so the area is never empty.
        if (nameVariationsLayout.getChildCount() > 1)
        {
          for (int i = nameVariationsLayout.getChildCount() - 1; i >= 0; i--)
          {
            if (nameVariationsLayout.getChildAt(i) == nameField)
            {
              if (pendingNicknameField != null)
              {
                nameVariationsLayout.removeViewAt(i);
              }

              break;
            }
          }
        }
        else
        {
          nameField.clearText();
        }
      }
    });

    nameField.setHint(R.string.firstNameVariationHint);
    nameVariationsLayout.addView(nameField);
    // The new field becomes the pending blank field that the watcher below watches for.
    pendingNicknameField = nameField;

    nameField.setTextWatcher(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count)
      {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after)
      {
      }

      @Override
      public void afterTextChanged(Editable s)
      {
        // Once the pending blank field gets text, it stops being pending and a new blank field is
        // added. For example, typing in field "3" of 4 adds field "4", as long as there are fewer
        // than 10.
        if (!nameField.isTextEmpty()
            && nameVariationsLayout.getChildCount() < 10)
        {
          // Only the pending field, or any field when none is pending, can add a new field, so
          // typing in a field that is already filled does not add more blanks.
          if (pendingNicknameField == null
              || pendingNicknameField.equals(nameField))
          {
            pendingNicknameField = null;
            addNicknameField();
          }
        }
      }
    });
  }

  // Scrolls the root view to the bottom, if it is a ScrollView, so the new blank field is in view;
  // a failure is printed and ignored.
  try
  {
    final View v = getView();
    if (v instanceof ScrollView)
    {
      ((ScrollView) v).fullScroll(View.FOCUS_DOWN);
    }
  }
  catch (final Exception e)
  {
    e.printStackTrace();
  }
}

private void loadNicknames()
{
  // Fills one field per saved nickname, in order, stopping at 10 fields. These fields get top
  // padding, not a margin, and their delete handler removes the field with no pending-field check.
  if (householdMember.getNicknames() != null
      && householdMember.getNicknames().size() > 0)
  {
    for (int i = 0; i < householdMember.getNicknames().size(); i++)
    {
      if (nameVariationsLayout.getChildCount() < 10)
      {
        final ClearableEditText nameField = new ClearableEditText(activity);
        nameField.setTag(Integer.toString(nameVariationsLayout.getChildCount()));
        nameField.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT));
        nameField.setMaxLength(35);
        nameField.setPadding(0, DisplayUtils.dpToPx(activity, 20), 0, 0);

        nameField.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {

          @Override
          public void onTextDelete()
          {
            if (nameVariationsLayout.getChildCount() > 1)
            {
              for (int i = nameVariationsLayout.getChildCount() - 1; i >= 0; i--)
              {
                if (nameVariationsLayout.getChildAt(i) == nameField)
                {
                  nameVariationsLayout.removeViewAt(i);
                  break;
                }
              }
            }
            else
            {
              nameField.clearText();
            }
          }
        });
        nameField.setText(householdMember.getNicknames().get(i));
        nameVariationsLayout.addView(nameField);
      }
    }
  }

  // A blank field is always appended after the saved nicknames, e.g. 3 nicknames make 4 fields,
  // unless 10 fields already exist.
  addNicknameField();

}

/**
 * Request the suffix names and set up the Spinner box containing them
 */
private void requestSuffixNames()
{
  final GetSuffixNamesRequest request = new GetSuffixNamesRequest();
  // The request locale uses the app locale's country and its language as normalised by Utils, the
  // same as the update requests below.
  request.getLocale().setCountry(
      AppValues.getLocale(activity).getCountry());
  request.getLocale().setLanguage(
      Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

  final WebServiceRequestObject getSuffixRequest = new WebServiceRequestObject(request,
      AppValues.wsDomain, "MCEnrollment",
      "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
      getString(R.string.loading));
  getSuffixRequest.setParser(ParseGetSuffixNamesResponse.getInstance());

  // The request goes into the activity's web-service queue, and the callback below runs when it
  // completes; a null response is ignored here.
  activity.getWebServiceHandler().queueRequest(getSuffixRequest,
      new WebServiceHandlerFragment.ResponseCallback() {
        @Override
        public void onWebServiceResponse(
            WebServiceResponse webServiceResponse)
        {
          if (webServiceResponse != null)
          {
            if (webServiceResponse.isFaultResponse())
            {
              Utils
                  .showToast(
                      activity,
                      ErrorUtils.getTrackingError(activity,
                          webServiceResponse.getError()));
              // On a fault the free-text suffix stays in use, so the saved suffix is put back
              // there after the error toast.
              restoreSuffixSelection();
            }
            else
            {
              // If the activity is finishing, the response is dropped so no views are changed on a
              // closing screen.
              if (!activity.isFinishing())
              {
                final GetSuffixNamesResponse response = (GetSuffixNamesResponse) webServiceResponse;
                suffixNamesList = response.getSuffixNamesList();
                if (suffixNamesList != null)
                {
                  // Switches to the spinner before building the adapter, so restoreSuffixSelection
                  // below sets the spinner and not the text field.
                  suffixFlipper.setDisplayedChild(1);

                  suffixAdapter = new SuffixAdapter(activity,
                      R.layout.simple_list_item_layout,
                      suffixNamesList.getSuffixName());
                  suffixSpinner.setAdapter(suffixAdapter);
                  suffixSpinner
                      .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adaptView,
                            View v, int pos, long id)
                        {
                          ((TextView) adaptView.getChildAt(0))
                              .setTextColor(getResources().getColor(
                                  R.color.app_text_color));
                          // Positions 0 and 1 stand for no suffix, so the value becomes empty;
                          // position 2 or later stores the adapter's item text.
                          if (pos > 1)
                          {
                            selectedSuffix = suffixAdapter
                                .getItem(pos);
                          }
                          else
                          {
                            selectedSuffix = "";
                          }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adaptView)
                        {
                        }
                      });

                  // Selects the member's saved suffix in the new adapter; the listener above then
                  // records it in selectedSuffix.
                  restoreSuffixSelection();
                }
                else
                {
                  restoreSuffixSelection();
                }
              }
            }
          }
        }
      });
}

/**
 * Get the field values and store to the correct household member
 */
public void applyFieldValues()
{
  // Apply field values to the household member object.
  householdMember.setFirstName(firstNameField.getText().toString().trim());
  // Names are trimmed but stored as typed; the HTML encoding is done on copies in submitLordaRa.
  householdMember.setLastName(lastNameField.getText().toString().trim());
  householdMember
      .setMiddleInitial(middleInitialField.getText().toString().trim());

  // Gather nicknames
  householdMember.getNicknames().clear();
  // Rebuilds the nickname list from the fields in screen order and skips empty ones, so a blank
  // trailing field adds nothing.
  if (nameVariationsLayout.getChildCount() > 0)
  {
    for (int i = 0; i < nameVariationsLayout.getChildCount(); i++)
    {
      if (nameVariationsLayout.getChildAt(i) instanceof ClearableEditText)
      {
        final ClearableEditText nameField = (ClearableEditText) nameVariationsLayout
            .getChildAt(i);
        final String name = nameField.getText().toString();

        if (!Utils.isNullOrEmpty(name))
        {
          householdMember.getNicknames().add(name);
        }
      }
    }
  }

  // Set suffix
  if (suffixFlipper.getDisplayedChild() == 1)
  {
    // In spinner mode the suffix is the spinner choice, with an empty string meaning none; in text
    // mode the trimmed text is HTML-encoded here, e.g. "A&B" becomes "A&amp;B".
    if (selectedSuffix != null)
    {
      householdMember.setSuffix(selectedSuffix);
    }
  }
  else
  {
    householdMember.setSuffix(TextUtils.htmlEncode(suffixField.getText()
        .toString().trim()));
  }
}

/**
 * Build the result bundle with necessary information
 */
private Bundle buildResultBundle()
{
  // Build Result bundle
  final Bundle resultB = new Bundle();

  // The bundle carries the activity's current enrollment response, the member list to send and the
  // enrollment number; submitLordaRa reads the first two back.
  resultB.putSerializable("EnrollmentData",
      activity.getEnrollmentResponse());
  resultB.putSerializable("SERIALIZED_HOUSEHOLD_MEMBERS", collectMembers());
  resultB.putString("EnrollmentNumber", enrollmentNumber);

  return resultB;
}

/**
 * Collect all member contact information.<br>
 * Apply the updates of the member currently being edited.
 */
private ArrayList<MCEContactInfo> collectMembers()
{
  // Copies the form into householdMember first, so the member added below has the latest field
  // values.
  applyFieldValues();
  final ArrayList<MCEContactInfo> list = new ArrayList<MCEContactInfo>();
  // Insert the edited member only when saving
  if (isSaving)
  {
    // On save the edited member comes first, followed by the others in their given order; on
    // delete the list holds the others only, and it is empty when there are none.
    list.add(householdMember);
  }
  if (otherMembers != null)
  {
    for (final MCEContactInfo contact : otherMembers)
    {
      list.add(contact);
    }
  }
  return list;
}

/**
 * Verify fields have been filled in properly
 */
private boolean validateInputs()
{
  // Each check marks its own field, so several errors can show at once, but only the first invalid
  // field is kept for scrolling.
  firstInvalidField = null;
  boolean fieldsValid = true;

  // if first name field is empty
  if (Utils.isNullOrEmpty(firstNameField.getText().toString().trim()))
  {
    firstNameField.showError(getString(R.string.provideFirstName), null);
    if (firstInvalidField == null)
      firstInvalidField = firstNameField;
  }

  // if last name field is empty
  if (Utils.isNullOrEmpty(lastNameField.getText().toString().trim()))
  {
    lastNameField.showError(getString(R.string.provideLastName), null);
    if (firstInvalidField == null)
      firstInvalidField = lastNameField;
  }

  // The date of birth is checked only while its layout is visible and the field has text; that
  // text must match the date format for the current locale.
  if (dobLayout.isShown() && !Utils.isNullOrEmpty(dobField)
      && !DateTimeUtils.dateOfBirthInCorrectFormat(dobField.getText().toString(),
          DateTimeUtils.getCurrentDateFormat(AppValues.localeString)))
  {
    dobField.showError(
        getString(R.string.contextualError_provideDateOfBirth), this);
    if (firstInvalidField == null)
      firstInvalidField = dobField;
  }

  // Any failure focuses and scrolls to the first bad field and shows a single summary toast.
  if (firstInvalidField != null)
  {
    scrollToField(firstInvalidField, true);
    Utils.showToast(activity, R.string.reviewInputs);
    fieldsValid = false;
  }
  return fieldsValid;
}

private int[] viewLocation;

/**
 * scroll down to invalid field so that user can fix it.
 * 
 * @param invalidField
 *          field that has input error
 */
private void scrollToField(final ClearableEditText invalidField, boolean focus)
{
  // Focus is given before the position is measured, which allows for any layout change that
  // focusing causes.
  if (focus)
  {
    invalidField.requestEditFocus();
  }

  invalidField.getLocationOnScreen(viewLocation);
  // A negative y means the field's top is above the top of the screen; in that case a scroll is
  // posted 100 ms later, and otherwise no scroll happens.
  if (viewLocation[1] < 0)
  {
    new Handler().postDelayed(new Runnable() {

      @Override
      public void run()
      {
        memberScrollView.smoothScrollTo(0, viewLocation[1]
            - invalidField.getMeasuredHeight());
      }
    }, 100);
  }
}

/**
 * Handle the response data from updating the household member
 * 
 * @param response
 */
public void handleEnrollmentResponse(EnrollmentResponse response)
{
  // The progress dialog is dismissed before any early return, so it never stays on screen after a
  // response.
  activity.dismissProgressDialog();
  // Nothing is shown if the view is gone or the activity is retrying the call, because the views
  // below would be missing or the result would be handled again.
  if (getView() == null || activity.retryAction)
  {
    // View no longer exists because fragment dismounted, or
    // Activity is retrying the service call
    return;
  }

  // A null response and any status other than fault or success both give the same general error
  // toast.
  if (response == null)
  {
    Utils.showToast(activity, R.string.code_9650000);
  }
  else
  {
    final ResponseStatusCode statusCode = response.getResponseStatusCode();

    if (statusCode == ResponseStatusCode.FAULT_RESPONSE)
    {
      Utils.showToast(activity, ErrorUtils
          .getEnrollmentErrorString(activity, response.getError()
              .getErrorDetails()));
    }
    else if (statusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE)
    {
      final MCEnrollmentResponse mcResponse = ((MCEnrollmentResponse) response);

      // When the server asks for an identity check, the update is not final; a date of birth may
      // be needed before the quiz can start.
      if (mcResponse.isIdentityCheckRequiredIndicator())
      {
        final String countryCode = AppValues.getLocale(activity)
            .getCountry();

        dobField = (ClearableEditText) getView().findViewById(R.id.editDOB);

        // The country comes from the app locale; the callback either asks for a date of birth or
        // goes straight to verification.
        MyChoiceEligibility2.checkDateOfBirthRequired(activity, countryCode,
            "", new BooleanResultListener() {

              @Override
              public void onResult(boolean isRequired)
              {
                if (isRequired)
                {
                  dobLayout.setVisibility(View.VISIBLE);

                  Utils
                      .showToast(activity,
                          R.string.contextualError_provideDateOfBirth);
                  Utils.fadeBackgroundColor(activity, dobField,
                      R.drawable.background_fade, 5000);

                  // Animates the text colour only on API levels above 13, while the background
                  // fade runs on every level; both last 5000 ms.
                  if (Build.VERSION.SDK_INT > 13)
                  {
                    Utils.animateTextColor(activity, dobField.getField(),
                        5000);
                  }

                  // Removes the highlight background after the same 5000 ms the fade takes.
                  memberScrollView.postDelayed(new Runnable() {

                    @Override
                    public void run()
                    {
                      dobField.setBackground("");
                    }
                  }, 5000);

                  // The field is made unfocusable so the keyboard does not open, and a tap opens a
                  // date picker that writes the chosen date and clears any error.
                  dobField.setFocusable(false);
                  dobField.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                      if (dobDialog == null)
                      {
                        MyChoiceEligibility2
                            .showDatePicker(
                                activity,
                                new DateSelectListener() {
                                  @Override
                                  public void onDateSelected(
                                      String date)
                                  {
                                    dobField.clearError();
                                    dobField.setText(date);
                                  }
                                });
                      }
                    }
                  });
                }
                else
                {
                  // When no date of birth is needed, the field is hidden and emptied, so UserInfo
                  // gets an empty date of birth.
                  dobLayout.setVisibility(View.GONE);
                  dobField.setText("");

                  startIdentityVerification(mcResponse);
                }
              }
            });
      }
      else
      {
        activity.setEnrollmentResponse(mcResponse);
        Utils.showToast(activity, R.string.householdMemberSuccessful);
        activity.popBackStack();
      }
    }
    else
    {
      Utils.showToast(activity, R.string.code_9650000);
    }
  }
}

/**
 * Begin identity verification with the proper DOB and household member
 * 
 * @param mcResponse
 */
private void startIdentityVerification(MCEnrollmentResponse mcResponse)
{
  // The identity quiz is for the primary contact, not the household member, so UserInfo takes the
  // primary contact's names.
  final MCEContactInfo primaryContact = activity
      .getEnrollmentResponse().getEnrollmentInfo()
      .getPrimaryContactInfo();

  final UserInfo user = new UserInfo();
  user.setFirstName(primaryContact.getFirstName());
  user.setLastName(primaryContact.getLastName());
  user.setMiddleInitial(primaryContact.getMiddleInitial());
  user.setSuffix(primaryContact.getSuffix());
  // The date of birth is whatever the date-of-birth field holds at this moment; the user entered
  // it while the field was shown.
  user.setDateOfBirth(dobField.getText().toString());

  final Bundle extras = new Bundle();
  extras.putSerializable("EnrollmentData", mcResponse);
  extras.putSerializable("UserInfo", user);
  // Passes along the encoded copy built on save, not householdMember.
  extras.putSerializable("householdMember", updatedMember);

  final Intent intent = new Intent(activity,
      IdentityVerificationActivity.class);
  intent.putExtra("Bundle", extras);

  // Request code 2030 is the one that onActivityResult checks.
  activity.startActivityForResult(intent, 2030);
}

/**
 * Called with the quiz answers from IdentityVerificationActivity
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data)
{
  // Handle proper request code
  if (requestCode == 2030)
  {
    // Success needs the quiz answers and enrollment data in the result; without enrollment data
    // nothing is sent, and a null answer list is allowed.
    if (resultCode == Activity.RESULT_OK && data != null)
    {
      // Retrieve results from bundle
      @SuppressWarnings("unchecked")
      ArrayList<IdVerificationAnswer> answers = (ArrayList<IdVerificationAnswer>) data
          .getSerializableExtra("QUIZ_ANSWERS");
      MCEnrollmentResponse mcResponse = (MCEnrollmentResponse) data
          .getSerializableExtra("EnrollmentData");

      // The completing request needs the verification token from this returned enrollment data.
      if (mcResponse != null)
      {
        submitCompleteUpdate(answers, mcResponse);
      }
    }
    else if (resultCode == Activity.RESULT_CANCELED && data != null)
    {
      final Bundle extras = data.getExtras();

      if (extras != null
          && !Utils.isNullOrEmpty(extras.getString("MESSAGE")))
      {
        Utils.showToast(activity, extras.getString("MESSAGE"));
      }
    }

    // The superclass is called only for request code 2030; any other request code is ignored here.
    super.onActivityResult(requestCode, resultCode, data);
  }
}

/**
 * Send the updated household member to the servers
 */
private void submitLordaRa(Bundle resultBundle)
{
  final UpdateHouseHoldMembersRequest request = new UpdateHouseHoldMembersRequest();

  request.getLocale().setCountry(
      AppValues.getLocale(activity).getCountry());
  request.getLocale().setLanguage(
      Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

  // The enrollment number is read from the bundled enrollment data, not from the enrollmentNumber
  // field.
  final EnrollmentResponse enrollData = (EnrollmentResponse) resultBundle
      .getSerializable("EnrollmentData");
  request.setEnrollmentNumber(enrollData.getEnrollmentInfo()
      .getEnrollmentNumber());

  // Every member in the list is copied, and the copy has its names and nicknames HTML-encoded before
  // being added to the request.
  final ArrayList<MCEContactInfo> otherMembers = (ArrayList<MCEContactInfo>) resultBundle
      .getSerializable("SERIALIZED_HOUSEHOLD_MEMBERS");

  // Each member is cloned before encoding, so the objects in householdMember and otherMembers keep
  // their plain text. This matters because a later save encodes them again.
  for (MCEContactInfo original : otherMembers)
  {
    final MCEContactInfo member = original.clone();
    member.setFirstName(TextUtils.htmlEncode(member.getFirstName()));
    member.setLastName(TextUtils.htmlEncode(member.getLastName()));
    member.setMiddleInitial(TextUtils.htmlEncode(member
        .getMiddleInitial()));

    final ArrayList<String> nicknames = new ArrayList<String>();
    for (String nickname : member.getNicknames())
    {
      nicknames.add(TextUtils.htmlEncode(nickname));
    }
    member.setNicknames(nicknames);

    request.getHouseHoldMembers().add(member);
  }

  // A non-empty device id override in AppValues takes priority over the id read from the device.
  if (!Utils.isNullOrEmpty(AppValues.deviceIdOverride))
  {
    request.setDeviceId(AppValues.deviceIdOverride);
  }
  else
  {
    request.setDeviceId(Utils.getDeviceId(activity));
  }

  // Update Service Values
  request.setRequestType("03");
  // The request type and the four media type codes are the same in submitCompleteUpdate.
  request.getSupportedMediaTypes().add("04");
  request.getSupportedMediaTypes().add("12");
  request.getSupportedMediaTypes().add("01");
  request.getSupportedMediaTypes().add("05");

  // The request is queued with a "submitting" progress message; the response is checked here
  // before it is handed on.
  final WebServiceRequestObject updateRequest = new WebServiceRequestObject(request,
      AppValues.wsDomain, "MCEnrollment",
      "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
      getString(R.string.submittingHouseholdMemberUpdate));
  updateRequest.setParser(ParseMCEnrollmentResponse.getInstance());

  activity.getWebServiceHandler().queueRequest(updateRequest,
      new WebServiceHandlerFragment.ResponseCallback() {
        @Override
        public void onWebServiceResponse(
            WebServiceResponse webServiceResponse)
        {
          // Null and fault responses only show a toast here and never reach
          // handleEnrollmentResponse.
          if (webServiceResponse == null)
          {
            Utils.showToast(activity, R.string.code_9650000);
          }
          else if (webServiceResponse.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE)
          {
            Utils.showToast(activity, ErrorUtils
                .getEnrollmentErrorString(activity, webServiceResponse
                    .getError().getErrorDetails()));
          }
          else
          {
            // Any other response is cast to MCEnrollmentResponse and goes through the shared
            // handler, which may start identity verification.
            handleEnrollmentResponse((MCEnrollmentResponse) webServiceResponse);
          }
        }
      });
}

private Dialog dobDialog = null;

/**
 * Encoded copy of the form made on save; it is sent only to IdentityVerificationActivity, not to
 * the update service.
 */
private MCEContactInfo updatedMember = null;

private void buildUpdatedMember()
{
  // A new object is created on each save, so earlier values are never carried over. Names are
  // trimmed and HTML-encoded, and an empty middle initial is left unset.
  updatedMember = new MCEContactInfo();
  updatedMember.setFirstName(TextUtils.htmlEncode(firstNameField.getText()
      .toString().trim()));

  if (!middleInitialField.getText().toString().trim().equals(""))
  {
    updatedMember.setMiddleInitial(TextUtils.htmlEncode(middleInitialField
        .getText().toString().trim()));
  }

  updatedMember.setLastName(TextUtils.htmlEncode(lastNameField.getText()
      .toString().trim()));

  // Only the spinner choice is used for the suffix; a suffix typed in the free-text field is not
  // copied here.
  if (!selectedSuffix.equals(""))
  {
    updatedMember.setSuffix(selectedSuffix);
  }

  // add nicknames to collection if not empty
  updatedMember.getNicknames().clear();
  // Nicknames are added as typed, without the HTML encoding applied to the names above; empty
  // fields are skipped.
  if (nameVariationsLayout.getChildCount() > 0)
  {
    for (int i = 0; i < nameVariationsLayout.getChildCount(); i++)
    {
      if (nameVariationsLayout.getChildAt(i) instanceof ClearableEditText)
      {
        ClearableEditText nameField = (ClearableEditText) nameVariationsLayout
            .getChildAt(i);
        String name = nameField.getText().toString();

        if (!Utils.isNullOrEmpty(name))
        {
          updatedMember.getNicknames().add(name);
        }
      }
    }
  }
}

private void submitCompleteUpdate(ArrayList<IdVerificationAnswer> answers,
    MCEnrollmentResponse response)
{
  CompleteHouseHoldMembersUpdateRequest request = new CompleteHouseHoldMembersUpdateRequest();
  request.getLocale().setCountry(
      AppValues.getLocale(activity).getCountry());
  request.getLocale().setLanguage(
      Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
  // The token ties this completing request to the verification that the server started in the
  // earlier update response.
  request.setEnrollmentToken(response.getVerificationInformation()
      .getEnrollmentToken());

  request.setRequestType("03");
  // When there are no answers, the request goes without them.
  if (answers != null)
  {
    request.setIdVerificationAnswers(answers);
  }

  if (!Utils.isNullOrEmpty(AppValues.deviceIdOverride))
  {
    request.setDeviceId(AppValues.deviceIdOverride);
  }
  else
  {
    request.setDeviceId(Utils.getDeviceId(activity));
  }

  request.getSupportedMediaTypes().add("04");
  request.getSupportedMediaTypes().add("12");
  request.getSupportedMediaTypes().add("01");
  request.getSupportedMediaTypes().add("05");

  WebServiceRequestObject updateRequest = new WebServiceRequestObject(request,
      AppValues.wsDomain, "MCEnrollment",
      "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
      getString(R.string.submittingHouseholdMemberUpdate));

  updateRequest.setParser(ParseMCEnrollmentResponse.getInstance());

  activity.getWebServiceHandler().queueRequest(updateRequest,
      new WebServiceHandlerFragment.ResponseCallback() {
        @Override
        public void onWebServiceResponse(
            WebServiceResponse webServiceResponse)
        {
          // Handled like the first update response: null and fault only show toasts, and anything
          // else goes to handleEnrollmentResponse.
          if (webServiceResponse == null)
          {
            Utils.showToast(activity, R.string.code_9650000);
          }
          // Handle fault response
          else if (webServiceResponse.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE)
          {
            Utils.showToast(activity, ErrorUtils
                .getEnrollmentErrorString(activity, webServiceResponse
                    .getError().getErrorDetails()));
          }
          else
          {
            // A second identity-check demand would begin the same date-of-birth and verification
            // flow again.
            handleEnrollmentResponse((MCEnrollmentResponse) webServiceResponse);
          }
        }
      });
}

/**
 * No action is needed when an error popup appears; the method exists only to satisfy the listener
 * interface.
 */
@Override
public void onPopupShown(ClearableEditText field)
{
}
}
