/*
 * Turns log records into delivery events and sends them through a transport chosen by the config's
 * mode. The constructor initializes the delivery runtime and creates lazily resolved providers: a
 * JSON one only when the default destination supports the json encoding, and a default one in
 * every case. encodeRecord updates the record's schema and plan, then serializes a plan snapshot
 * either as JSON text (mode 0) or through the registered PlanCopy encoder. It wraps the resulting
 * bytes in a very-low-priority event.
 */
package app.collect2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.ObjectEncoder;

public final class LogTransport implements LogSink {
  public final LogConfig config;
  public final lazy.LazyValue defaultProvider;
  public lazy.LazyValue jsonProvider;

  public LogTransport(Context context, LogConfig config) {
    this.config = config;

    destination.DeliveryDestination format = destination.DeliveryDestination.DEFAULT;

    // The runtime has to be initialized with the context before getInstance is used to build the
    // factory.
    runtime.DeliveryRuntime.initialize(context);
    runtime.DeliveryFactory component = runtime.DeliveryRuntime.getInstance().newFactory(format);

    if (destination.DeliveryDestination.SUPPORTED_ENCODINGS.contains(new delivery.PayloadEncoding("json"))) {
      jsonProvider = new lazy.LazyValue(new JsonEncoderProvider(component));
    }

    defaultProvider = new lazy.LazyValue(new DefaultEncoderProvider(component));
  }

  @Override
  public void log(LogRecord pending) {
    // Mode 0 uses the JSON transport, and if that transport was never created the record is
    // dropped without an error. Any other mode goes to the default transport.
    if (config.mode() == 0) {
      if (jsonProvider != null) {
        ((delivery.DeliveryTransport) jsonProvider.get()).send(encodeRecord(config, pending));
      }
    } else {
      ((delivery.DeliveryTransport) defaultProvider.get()).send(encodeRecord(config, pending));
    }
  }

  public static delivery.DeliveryEvent encodeRecord(LogConfig config, LogRecord pending) {
    int mode = config.mode();
    PlanBuilder ledger = pending.plan;
    SchemaProperties template = pending.schema;
    // True only for mode 0: 0^1=1 gives true, while 1^1=0 and 2^1=3 give false.
    template.deprecated = (1 == (mode ^ 1));
    template.nullable = Boolean.FALSE;
    // The key plan is rebuilt from the updated schema before the snapshot is taken, so both
    // branches serialize these settings.
    ledger.keyPlan = new Options2(template);

    byte[] payload;

    try {
      LogEncodingSetup.prepare();
      if (mode == 0) {
        PlanCopy ledgerSnapshot = new PlanCopy(ledger);
        jsonencoding.JsonEncoderBuilder json = new jsonencoding.JsonEncoderBuilder();
        EncoderConfig.INSTANCE.configure(json);
        // Null values are left out of the JSON output.
        json.ignoreNullValues = true;
        StringWriter writer = new StringWriter();
        try {
          jsonencoding.JsonEncoderContext context = new jsonencoding.JsonEncoderContext(
              writer, json.objectEncoders, json.valueEncoders, json.fallbackEncoder, json.ignoreNullValues);
          context.add(ledgerSnapshot);
          context.finish();
          context.jsonWriter.flush();
        } catch (IOException e) {
          // output goes to memory; write failures are ignored
        }
        payload = writer.toString().getBytes("utf-8");
      } else {
        PlanCopy ledgerSnapshot = new PlanCopy(ledger);
        EncoderConfig2 cfg = new EncoderConfig2();
        EncoderConfig.INSTANCE.configure(cfg);
        // Shallow copies of the registered encoders and excluded types are passed to the writer.
        HashMap encoders = new HashMap(cfg.encoderMap);
        HashMap types = new HashMap(cfg.excludedTypes);
        UnknownTypeEncoder fallback = cfg.fallbackEncoder;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
          EncoderWriter encoderWriter = new EncoderWriter(out, encoders, types, fallback);
          Encoder encoder = (ObjectEncoder) encoders.get(PlanCopy.class);
          // If no encoder is registered for PlanCopy, encoding fails with EncodingException and
          // nothing is written.
          if (encoder == null) {
            throw new EncodingException("No encoder for ".concat(String.valueOf(PlanCopy.class)));
          }
          encoder.encode(ledgerSnapshot, encoderWriter);
        } catch (IOException e) {
          // output goes to memory; write failures are ignored
        }
        payload = out.toByteArray();
      }
    } catch (UnsupportedEncodingException err) {
      throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", err);
    }

    return new delivery.DeliveryEvent(payload, delivery.DeliveryPriority.VERY_LOW, null);
  }
}
