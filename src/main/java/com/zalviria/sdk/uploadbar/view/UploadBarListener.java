/*
 * Callback interface with a single no-argument method that signals an upload bar update.
 */
package com.zalviria.sdk.uploadbar.view;

public interface UploadBarListener {

    void onUploadBarUpdate();

}
