/*
 * Fragment whose only behavior is inflating the loading_page layout into its container without
 * attaching it; the container attaches it.
 */
package com.galberio.mobile.android.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;

/**
 * 
 * Loading Fragment
 * 
 */
public class LoadingFragment extends UPSFragment {

	/**
	 * Default Constructor
	 */
	public LoadingFragment() {

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.loading_page, container, false);
	}
}
