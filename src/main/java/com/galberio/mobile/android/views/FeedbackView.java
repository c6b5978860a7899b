/*
 * Lets the user pick a feedback topic and then hands an e-mail draft to another app. onCreate
 * inflates the layout, sets up the toolbar, fills the topic spinner and logs a screen-view event.
 * sendFeedback later reads the spinner's selection, so populateTopics must have run first or
 * topicSpinner is still null.
 */
package com.galberio.mobile.android.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NavUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.galberio.mobile.android.R;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;

public class FeedbackView extends AppCompatActivity {

	private Spinner topicSpinner;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.feedbacktabview);
		setupToolbar();

		populateTopics();
		Utils.trackEvent("onScreenView", "contact~Contact~view~contact", this, null);
	}

	private void populateTopics() {
		topicSpinner = (Spinner) findViewById(R.id.topicSelector);
		// Entries come from the topics string array. The closed spinner uses one row layout and
		// the open drop-down uses another.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.topics, R.layout.spinner_selected_item_layout);

		adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		topicSpinner.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// NavUtils goes to the parent activity declared for this one in the manifest, and
				// throws if none is declared.
				NavUtils.navigateUpFromSameTask(this);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	public void sendFeedback(View view) {

		// Builds the subject in a fixed order. For example, topic "Bug" gives "...Feedback: Bug,
		// AppVersion: ..., OSVersion: ...", followed by the device fields and the locale.
		StringBuffer sb = new StringBuffer();
		sb.append(getString(R.string.feedback_subject));
		sb.append("Feedback: ")
				.append((String) topicSpinner.getSelectedItem());
		sb.append(", AppVersion: ").append(AppValues.appVersion);
		sb.append(", OSVersion: ").append(Build.VERSION.RELEASE);
		sb.append(", Carrier: ").append(Build.MANUFACTURER);
		sb.append(", Model: ").append(Build.MODEL);
		sb.append(", Brand: ").append(Build.BRAND);
		sb.append(", Locale: ").append(AppValues.localeString);

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		// EXTRA_EMAIL must be a String array, even for a single recipient.
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { getString(R.string.feedback_email_address) });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, sb.toString());
		// Wrapping the intent in a chooser makes the system list each app that handles a
		// plain-text send.
		startActivity(Intent.createChooser(emailIntent, "Sending feedback"));
	}

	protected void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);

		// The null check lets this run on layouts without an app_bar view. The action bar calls
		// below rely on setSupportActionBar having installed the toolbar first.
		if (toolbar != null) {
			toolbar.setVisibility(View.VISIBLE);
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayUseLogoEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setIcon(R.drawable.ups_logo);
		}
	}
}
