// Stand-in for the Salesforce chat SDK's SalesforceTextWatcher (com.salesforce.android.service.common.ui.internal.text), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.ui.internal.text;

public class SalesforceTextWatcher {

    public interface OnAfterTextChangedListener {
        void onAfterTextChanged(android.text.Editable p0);
    }

    public interface OnBeforeTextChangedListener {
        void onBeforeTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3);
    }

    public interface OnTextChangedListener {
        void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3);
    }
}
