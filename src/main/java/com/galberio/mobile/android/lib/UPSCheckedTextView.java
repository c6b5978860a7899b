package com.galberio.mobile.android.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * Checked text view of the option rows (vacation options, checked list items), inflated from the
 * layouts that name it.
 */
public class UPSCheckedTextView extends AppCompatCheckedTextView {

	public UPSCheckedTextView(Context context) {
		super(context);
	}

	public UPSCheckedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
