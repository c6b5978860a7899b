package com.ixnotec.chat.components;

import androidx.fragment.app.DialogFragment;

import com.ixnotec.util.Util;

/**
 * Base of the SDK's dialogs: strings come from the resources the app hands to the SDK first.
 */
public class NuanceDialogFragment extends DialogFragment {

    protected String getStringResource(String key, int stringId) {
        return Util.getStringResource(getContext(), key, stringId);
    }
}
