/*
 * Builder for ResultRecord; p's case 5 constructs it around the shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ResultRecordBuilder extends GeneratedMessageLite.Builder<ResultRecord, ResultRecordBuilder> implements MessageLiteOrBuilder {
    public ResultRecordBuilder(ResultRecord logger) { super(logger); }
}
