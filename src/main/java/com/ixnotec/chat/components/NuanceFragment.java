package com.ixnotec.chat.components;

import androidx.fragment.app.Fragment;

import com.ixnotec.util.Util;

/**
 * Base of the SDK's fragments: strings come from the resources the app hands to the SDK first.
 */
public class NuanceFragment extends Fragment {

    protected String getStringResource(String key, int stringId) {
        return Util.getStringResource(getContext(), key, stringId);
    }
}
