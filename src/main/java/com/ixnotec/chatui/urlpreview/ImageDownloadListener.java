package com.ixnotec.chatui.urlpreview;

/**
 * Told when the preview image of a link has downloaded, or failed to.
 */
public interface ImageDownloadListener {
    void onComplete();

    void onFail();
}
