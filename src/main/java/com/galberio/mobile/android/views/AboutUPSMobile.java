/*
 * Shows the about screen. It looks up the installed version name, puts it in a text view followed
 * by a credits label, underlines that label, and opens the credits screen when the text view is
 * tapped.
 */
package com.galberio.mobile.android.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.CreditsActivity;

import com.galberio.mobile.constants.AppValues;

public class AboutUPSMobile extends AppBase {

	private int clickCount = 0;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.aboutview);

		String versionName = "Unknown Version";

		// AppValues.APP_NAME is passed as the package name. If the package manager cannot find it,
		// the exception is swallowed and versionName keeps its fallback text.
		try {
			versionName = this.getPackageManager().getPackageInfo(
					AppValues.APP_NAME, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		TextView versionView = (TextView) findViewById(R.id.aboutVersion);
		String creditLabel = getString(R.string.aboutVersionText) + " "
				+ versionName + "\n\n" + getString(R.string.credits);
		SpannableString credits = new SpannableString(creditLabel);
		// Underlines from the first occurrence of the credits string to the end of the label. For
		// example, with "Version", "2.1" and "Credits" the label is "Version 2.1\n\nCredits", so
		// the span runs from 13 to 20.
		credits.setSpan(new UnderlineSpan(),
				creditLabel.indexOf(getString(R.string.credits)),
				creditLabel.length(), 0);

		versionView.setText(credits);
		versionView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showCredits(v);
			}
		});

		ImageView logoView = (ImageView) findViewById(R.id.imgLogo);
	}

	public void showCredits(View v) {
		Intent credits = new Intent(this, CreditsActivity.class);
		startActivity(credits);
	}

	private Runnable resetClickCountTask = new Runnable() {
		public void run() {
			clickCount = 0;
		}
	};
}
