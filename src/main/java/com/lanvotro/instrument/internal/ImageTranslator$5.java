/*
 * Completion callback that captures an ImageTranslator, a flag and a time. When a request ends
 * with status 204, it calls onTimedNoContent with that time if the flag is set, and onNoContent
 * otherwise. Any other status is ignored.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.internal.HttpRequest.HttpResponse;

final class ImageTranslator$5 implements Callback2 {

    private boolean flag;
     private long time;
    private ImageTranslator imageTranslator;

    public ImageTranslator$5(ImageTranslator imageTranslator, boolean flag, long time) {
        this.imageTranslator = imageTranslator;
        this.flag = flag;
        this.time = time;
    }

    @Override
    public final void onComplete(Object connection) {
        // Only act on an HTTP 204 (No Content) response
        if (((HttpResponse) connection).statusCode == 204) {

             // The flag is fixed when the object is built, and the captured time is used only on
             // the timed path.
             if (flag) {
                ImageTranslator.onTimedNoContent(imageTranslator, time);
            } else {
                ImageTranslator.onNoContent(imageTranslator);
            }
        }
    }
}
