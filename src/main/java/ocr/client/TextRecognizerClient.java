/*
 * Holds the settings for a text-recognizer binding. The constructor passes the ITextRecognizer
 * interface descriptor string to the superclass and stores context, model name, language code,
 * cache directory and cache flag unchanged.
 */
package ocr.client;

import com.google.mlkit.vision.text.pipeline.zbi;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbb;

public final class TextRecognizerClient extends zbb {
    /**
     * This is the only field the constructor does not set, so it starts null, and it is the only
     * one that can be reassigned.
     */
    public zbi listener;
    public final Context context;
    public final String modelName;
    public final String languageCode;
    public final String cacheDir;
    public final boolean useCache;

    public TextRecognizerClient(final Context context, final String modelName, final String languageCode, final String cacheDir, final boolean useCache) {
        super("com.google.mlkit.vision.text.aidls.ITextRecognizer");
        this.context = context;
        this.modelName = modelName;
        this.languageCode = languageCode;
        this.cacheDir = cacheDir;
        this.useCache = useCache;
    }
}
