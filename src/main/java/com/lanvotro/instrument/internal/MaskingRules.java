package com.lanvotro.instrument.internal;

/**
 * The masking switches of a loaded config: reset puts the process-wide flags back to their
 * defaults before a config is read, and apply hands the switches that the config set on to the
 * view recorder.
 */
public final class MaskingRules {
    public MaskingRules(ConfigStore store) {
    }

    public void reset() {
        Flags.showMatchedConditions = false;
        Flags.monitor = true;
        Flags.printXmlId = true;
        Flags.contDesc = false;
        Flags.captureTestId = true;
        Flags.captureQmRnProps = true;
        Flags.useContentDescription = false;
        Flags.textLabels = false;
    }

    public void apply() {
        InputBlocker.trackTransparent = Flags.monitor;
        InputBlocker.trackTranslated = Flags.trackDialogTranslation;
    }
}
