/*
 * Builder for PipelineSettings; r case 4 creates it through the one-argument constructor with
 * DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class PipelineSettingsBuilder extends GeneratedMessageLite.Builder<PipelineSettings, PipelineSettingsBuilder> implements MessageLiteOrBuilder {
    // Always throws.
    public PipelineSettingsBuilder() {
        super(null);
        throw null;
    }

    public PipelineSettingsBuilder(PipelineSettings message) {
        super(message);
    }
}
