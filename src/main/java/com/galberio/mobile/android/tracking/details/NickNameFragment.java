package com.galberio.mobile.android.tracking.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.track.response.TrackResponse;

/**
 * The header page of the tracking details: the package's name (the nickname its owner gave it) and
 * its tracking number, from the arguments the details fragment shares with all its pages.
 */
public class NickNameFragment extends TrackDetailsPageFragment {

	private TextView nickNameText = null;
	private TextView trackingNumberText = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(inflater.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		nickNameText = new TextView(inflater.getContext());
		trackingNumberText = new TextView(inflater.getContext());
		layout.addView(nickNameText);
		layout.addView(trackingNumberText);
		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			trackingNumberText.setText(arguments.getString("trackingNumber"));
			showNickName(arguments.getString("NickName"));
		}
	}

	@Override
	protected void updateDetails(TrackResponse track) {
		// A reload brings the nickname the details fragment found since.
		Bundle arguments = getArguments();
		if (arguments != null && nickNameText != null) {
			showNickName(arguments.getString("NickName"));
		}
	}

	private void showNickName(String nickName) {
		nickNameText.setText(nickName);
		nickNameText.setVisibility(Utils.isNullOrEmpty(nickName) ? View.GONE : View.VISIBLE);
	}
}
