/*
 * Delivers a Bundle of location parameters; LocationDetailsFragment redraws its details from it.
 */
package com.galberio.mobile.android.interfaces;

import android.os.Bundle;

public interface OnLocationDetailChangeListener {
	public void onLocationChanged(Bundle params);
}
