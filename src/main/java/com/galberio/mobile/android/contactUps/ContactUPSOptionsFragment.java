/*
 * Builds the contact-options screen. It has an email option that is shown unless the locale's
 * country is restricted, a feedback topic spinner with a send button that opens an email chooser,
 * and support phone numbers loaded over the network. setupViews wires the buttons, fills the
 * spinner and starts LoadSupportPhonesTask. The spinner listener stores the chosen topic in
 * selectedCategory, and the feedback button reads it; an empty value blocks sending and shows a
 * toast. After its background JSON fetch, the task dismisses its progress dialog and, if any
 * phones came back, adds SupportPhoneFragment to its holder.
 */
package com.galberio.mobile.android.contactUps;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.webservices.support.ContactUPS;

import java.util.ArrayList;
import java.util.Collections;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import unnamed.JsonTransport;
import unnamed.LogUtils;

public class ContactUPSOptionsFragment extends UPSFragment {

    private Spinner topicSpinner = null;
    /**
     * Empty means no topic is chosen. The spinner resets it to "" for the prompt row.
     */
    private String selectedCategory = "";

    //region Lifecycle methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_ups_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }
    //endregion

    private void setupViews() {
        // show the email app option unless the user's country is restricted, else hide the separator
        if (!Utils.isRestrictedCountry(activity, AppValues.getLocale(activity).getCountry())) {
            // In the restricted case only separatorView1 is hidden, and emailSupportLayout keeps
            // the visibility the layout gives it.
            getView().findViewById(R.id.emailSupportLayout).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.separatorView1).setVisibility(View.GONE);
        }

        Button emailAppBtn = (Button) getView().findViewById(R.id.btnLoadEmailApp);
        if (emailAppBtn != null) {
            emailAppBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads the email web page fragment into the activity's main content frame.
                    activity.addFragment(new ContactUPSEmailAppViewFragment(), R.id.content_frame, false, true);
                    Utils.trackEvent("onButtonClick", "contact/contactus/email~Contact Us Email~click~contact;", activity, null);
                }
            });
        }

        setupTopicSpinner();

        Button sendFeedbackBtn = (Button) getView().findViewById(R.id.btnFeedback);
        if (sendFeedbackBtn != null) {
            sendFeedbackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Feedback is sent only after a topic is chosen; otherwise a toast asks for
                    // one.
                    if (!Utils.isNullOrEmpty(selectedCategory)) {
                        StringBuffer feedbackBody = new StringBuffer();
                        // The body is one comma-separated line, for example "Category: Report a
                        // bug, App Version: …, OS Version: …, Brand: …, Model: …, Carrier: …,
                        // Locale: …". The "Carrier" label is filled from Build.MANUFACTURER.
                        feedbackBody.append("Category: ").append(selectedCategory).append(",")
                                .append(" App Version: ").append(AppValues.appVersion).append(",")
                                .append(" OS Version: ").append(Build.VERSION.RELEASE).append(",")
                                .append(" Brand: ").append(Build.BRAND).append(",")
                                .append(" Model: ").append(Build.MODEL).append(",")
                                .append(" Carrier: ").append(Build.MANUFACTURER).append(",")
                                .append(" Locale: ").append(AppValues.localeString);

                        sendFeedback(feedbackBody.toString());
                    } else {
                        Utils.showToast(activity, R.string.no_feedback_category_selected, true);
                    }
                }
            });
        }

        // A new task starts every time setupViews runs, which happens on each view creation.
        LoadSupportPhonesTask loadPhonesTask = new LoadSupportPhonesTask();
        loadPhonesTask.execute();
    }

    private void setupTopicSpinner() {
        // Setting up the Topics Spinner Options list
        ArrayList<String> spinnerOptions = new ArrayList<>();
        // The prompt occupies position 0, so the entries of app_specific_feedback start at
        // position 1.
        spinnerOptions.add(getString(R.string.lang_selector_prompt));

        Collections.addAll(spinnerOptions, getResources().getStringArray(R.array.app_specific_feedback));

        topicSpinner = (Spinner) getView().findViewById(R.id.topicSelector);
        ArrayAdapter<String> optionsAdapter = new ArrayAdapter<>(activity, R.layout.spinner_selected_item_layout, spinnerOptions);
        optionsAdapter.setDropDownViewResource(R.layout.simple_list_item_layout);
        topicSpinner.setAdapter(optionsAdapter);

        topicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to fixed English labels rather than to the displayed array text.
                // Position 0 and any position above 2 clear the category, so choosing position 3
                // leads to the "no category" toast.
                switch (position) {
                    case 0:
                    default:
                        selectedCategory = "";
                        break;

                    case 1:
                        selectedCategory = "Tell us what you don't like";
                        break;

                    case 2:
                        selectedCategory = "Report a bug";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            } // do nothing
        });
    }

    /**
     * Opens a chooser for a plain-text ACTION_SEND addressed to the single address in
     * feedback_email_address, with a fixed subject and the given body.
     */
    public void sendFeedback(String body) {
        Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
        feedbackIntent.setType("text/plain");
        feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.getString(R.string.feedback_email_address)});
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Parcelo Android Application - Feedback");
        feedbackIntent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(feedbackIntent, "Sending feedback"));
    }

    /**
     * An inner, non-static class, so it reaches the fragment's activity and getString.
     */
    class LoadSupportPhonesTask extends AsyncTask<Void, Void, Void> {

        ContactUPS contactUps;

        private LoadSupportPhonesTask() {
        }

        @Override
        protected void onPreExecute() {
            // showProgressDialog returns the dialog, and it is shown immediately; onPostExecute
            // dismisses it.
            activity.showProgressDialog(getString(R.string.loading)).show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            final String baseUrl = UPSFragment.getApplicationData().getBaseUrl();
            // The full URL is the base URL followed by the phone path resource, formatted with the
            // locale string.
            final String customerSupportPhonePath = baseUrl + String.format(getString(R.string.customer_support_phone_app_path), AppValues.getLocaleString(activity));

            try {
                String customerSupportPhoneData = JsonTransport.get(customerSupportPhonePath);
                LogUtils.debug(customerSupportPhoneData);

                contactUps = (ContactUPS) Utils.fromJson(customerSupportPhoneData, ContactUPS.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog is dismissed before the result is checked, so it closes on both success
            // and failure.
            ContactUPSOptionsFragment.this.activity.dismissProgressDialog();

            // A non-null result must also return a non-null phone list; an empty list adds
            // nothing.
            if (contactUps != null && contactUps.getPhone().size() > 0) {
                SupportPhoneFragment supportPhoneFragment = new SupportPhoneFragment();
                supportPhoneFragment.setContactUps(contactUps);

                activity.addFragment(supportPhoneFragment, R.id.cust_support_phone_view_holder, false, false);
            }
        }
    }
}
