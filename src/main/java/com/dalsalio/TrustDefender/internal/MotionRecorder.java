/*
 * Keeps, for sides 0 and 1, histories of angles derived from orientation vectors, of motion
 * vectors rotated by the latest of those angles, and of rates between successive samples, then
 * turns one side's lists into a string through ListFormatter. recordOrientation has to run for a
 * side before recordMotion records anything there, since recordMotion returns early while that
 * side's azimuth or elevation history is empty. The two record methods keep separate timestamp
 * lists, and only recordOrientation sets the flag that lets serializeSide output a side.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulates orientation and motion samples for two sides and serializes them.
 */
public class MotionRecorder {

    /**
     * Each history field holds two lists, index 0 and index 1, picked by the side argument;
     * serializeSide maps left to 0.
     */
    public List<List<Float>> polarAngles;
    public List<List<Float>> elevationAngles;
    public List<List<Float>> azimuthAngles;
    public List<List<Float>> yawHistory;
    public List<List<Float>> polarRates;
    public List<List<Float>> elevationRates;
    public List<List<Float>> azimuthRates;
    public List<List<Float>> polarAccelerations;
    public List<List<Float>> yawRates;
    public List<List<Float>> pitchHistory;
    public List<List<Float>> rollHistory;
    public List<List<Float>> rollValues;

    /**
     * Unlike the history lists, these are not split by side index, and they are written only in
     * the left side's output.
     */
    public List<Float> leftSamples;
    public List<Float> rightSamples;

    /**
     * Time of the last orientation sample per side; it starts at 0, so the first delta equals the
     * first timestamp.
     */
    private List<Long> lastTimestamps;
    private List<Long> previousTimestamps;
    /**
     * Set only by recordOrientation; until then serializeSide returns an empty string for that
     * side.
     */
    private List<Boolean> hasSample;

    public static int guardState = 63;
    public static int guardModulus = 2;
    public static int guardResult;
    public static int guardStep = 1;

    public static int getStateValue() {
        return 26;
    }

    public static int getStepValue() {
        return 1;
    }

    public MotionRecorder() {
        polarAngles = createHistoryLists();
        elevationAngles = createHistoryLists();
        azimuthAngles = createHistoryLists();
        yawHistory = createHistoryLists();
        polarRates = createHistoryLists();
        elevationRates = createHistoryLists();
        azimuthRates = createHistoryLists();
        polarAccelerations = createHistoryLists();
        yawRates = createHistoryLists();
        pitchHistory = createHistoryLists();
        rollHistory = createHistoryLists();
        rollValues = createHistoryLists();

        leftSamples = new ArrayList<>();
        rightSamples = new ArrayList<>();

        lastTimestamps = new ArrayList<>();
        previousTimestamps = new ArrayList<>();
        hasSample = new ArrayList<>();

        // Two entries are needed so that get and set with side 0 or 1 stay in bounds.
        for (int i = 0; i < 2; i++) {
            lastTimestamps.add(0L);
            previousTimestamps.add(0L);
            hasSample.add(false);
        }
    }

    /**
     * Builds the two per-side lists for one history field; the check between the adds only changes
     * static guard fields.
     */
    private List<List<Float>> createHistoryLists() {
        List<List<Float>> result = new ArrayList<>(2);
        result.add(new ArrayList<Float>());
        if (guardState * (guardStep + guardState) % guardModulus != guardResult) {
            guardState = 77;
            guardResult = 43;
        }
        result.add(new ArrayList<Float>());
        return result;
    }

    public void addSideSample(boolean left, float value) {
        if (left) {
            leftSamples.add(value);
        } else {
            rightSamples.add(value);
            return;
        }

        if ((guardStep + guardState) * guardState % guardModulus != guardResult) {
            guardState = 84;
            guardResult = getStateValue();
        }
    }

    public void recordOrientation(int side, float pitch, float roll, float yaw, long timestamp) {
        if (side != 0 && side != 1) {
            return;
        }

        List<Float> polarList = polarAngles.get(side);
        List<Float> azimuthList = azimuthAngles.get(side);
        List<Float> elevationList = elevationAngles.get(side);

        // Azimuth is atan2(roll, sign(yaw)·√(pitch²+yaw²)) in degrees and is appended on every
        // call. For pitch 0, roll 1, yaw 1 it is atan2(1, 1) = 45°, and with yaw 0 the sign term
        // makes the second argument 0.
        float azimuth = (float) Math.toDegrees(Math.atan2(roll, (float) (Math.signum(yaw) * Math.sqrt(Math.pow(pitch, 2.0) + Math.pow(yaw, 2.0)))));
        azimuthList.add(azimuth);

        // Angles are only recorded when their denominator is non-zero
        float elevation = 0.0F;
        float rollYawNorm = (float) Math.sqrt(Math.pow(roll, 2.0) + Math.pow(yaw, 2.0));
        if (Float.compare(rollYawNorm, 0.0F) != 0) {
            // For that same sample, elevation is atan(-0/√2) = 0° and polar below is acos(1/√2) =
            // 45°.
            elevation = (float) Math.toDegrees(Math.atan(pitch * -1.0F / rollYawNorm));
            elevationList.add(elevation);
        }

        if ((guardState + getStepValue()) * guardState % guardModulus != guardResult) {
            guardState = getStateValue();
            guardResult = getStateValue();
        }

        float polar = 0.0F;
        float magnitude = (float) Math.sqrt(Math.pow(pitch, 2.0) + Math.pow(roll, 2.0) + Math.pow(yaw, 2.0));
        if (Float.compare(magnitude, 0.0F) != 0) {
            polar = (float) Math.toDegrees(Math.acos(yaw / magnitude));
            polarList.add(polar);
        }

        List<Float> elevationRateList = elevationRates.get(side);
        List<Float> azimuthRateList = azimuthRates.get(side);
        List<Float> polarRateList = polarRates.get(side);

        // Each rate is the value from this call minus the list's second-to-last entry, divided by
        // the time since the previous orientation sample; elevations 10 then 20 with a delta of 5
        // give 2. A repeated timestamp adds no rates, and a list needs two entries before its
        // first rate.
        long previous = lastTimestamps.get(side);
        long delta = timestamp - previous;
        if (delta != 0) {
            int elevationSize = elevationList.size();
            if (elevationSize > 1) {
                elevationRateList.add((elevation - elevationList.get(elevationSize - 2)) / delta);
            }

            int azimuthSize = azimuthList.size();
            if (azimuthSize > 1) {
                azimuthRateList.add((azimuth - azimuthList.get(azimuthSize - 2)) / delta);
            }

            int polarSize = polarList.size();
            if (polarSize > 1) {
                polarRateList.add((polar - polarList.get(polarSize - 2)) / delta);
            }
        }
        // Stored even when delta is 0, so the next rate is measured from this sample.
        lastTimestamps.set(side, timestamp);
        hasSample.set(side, true);
    }

    public void recordMotion(int side, float x, float y, float z, long timestamp) {
        if (side != 0 && side != 1) {
            return;
        }

        List<Float> yawList = yawHistory.get(side);
        List<Float> yawRateList = yawRates.get(side);
        List<Float> pitchList = pitchHistory.get(side);
        List<Float> rollList = rollHistory.get(side);
        List<Float> rollRateList = rollValues.get(side);

        List<Float> azimuthList = azimuthAngles.get(side);
        List<Float> elevationList = elevationAngles.get(side);

        int azimuthHistoryLength = azimuthList.size();
        int elevationHistoryLength = elevationList.size();

        if (azimuthHistoryLength <= 0 || elevationHistoryLength <= 0) {
            return;
        }

        // Both angles are converted back to radians; the local named polar holds the latest
        // azimuth.
        float polar = (float) Math.toRadians(azimuthList.get(azimuthHistoryLength - 1));
        float elevation = (float) Math.toRadians(elevationList.get(elevationHistoryLength - 1));

        // Rotate the measured values using the latest recorded azimuth and elevation
        float rotatedYaw = (float) (x * Math.cos(elevation) + y * Math.sin(elevation) * Math.sin(polar) + z * Math.sin(elevation) * Math.cos(polar));
        float rotatedPitch = (float) (y * Math.cos(polar) - z * Math.sin(polar));
        float rotatedRoll = (float) (-1 * x * Math.sin(elevation) + y * Math.cos(elevation) * Math.sin(polar) + z * Math.cos(elevation) * Math.cos(polar));
        // rollRate is the length of the rotated vector, and rotatedAzimuth is its heading
        // atan2(-pitch, yaw) in degrees. With both latest angles 0 the rotation leaves (x, y, z)
        // unchanged, so input (1, 0, 0) gives length 1 and heading 0°.
        float rollRate = (float) Math.sqrt(Math.pow(rotatedYaw, 2.0) + Math.pow(rotatedPitch, 2.0) + Math.pow(rotatedRoll, 2.0));
        float rotatedAzimuth = (float) Math.toDegrees(Math.atan2(rotatedPitch * (-1), rotatedYaw));
        // Each result goes to its own list: yaw to yawRates, pitch to pitchHistory, roll to
        // rollHistory, the length to rollValues and the heading to yawHistory.
        yawRateList.add(rotatedYaw);
        if ((guardState + getStepValue()) * guardState % guardModulus != guardResult) {
            guardState = getStateValue();
            guardResult = 26;
        }
        pitchList.add(rotatedPitch);
        rollList.add(rotatedRoll);
        rollRateList.add(rollRate);
        yawList.add(rotatedAzimuth);

        // Uses its own timestamp list, so the heading change per time unit stored in
        // polarAccelerations is measured from the previous motion sample, not the previous
        // orientation sample. It needs two headings and a non-zero delta.
        long previous = previousTimestamps.get(side);
        long delta = timestamp - previous;
        int historyLength = yawList.size();
        if (delta != 0 && historyLength > 1) {
            List<Float> accelerationList = polarAccelerations.get(side);
            accelerationList.add((rotatedAzimuth - yawList.get(historyLength - 2)) / delta);
        }
        previousTimestamps.set(side, timestamp);
    }

    public String serializeSide(boolean left) {
        int idx = (left) ? 0 : 1;

        String historyString = "";
        if (Boolean.TRUE.equals(hasSample.get(idx))) {
            // The twelve side histories are appended in a fixed order, each formatted with true
            // except the last one written for the call: rollValues gets false on the right side,
            // while on the left side rightSamples gets the false.
            historyString += ListFormatter.formatFloatList(polarAngles.get(idx), true);
            historyString += ListFormatter.formatFloatList(elevationAngles.get(idx), true);
            historyString += ListFormatter.formatFloatList(azimuthAngles.get(idx), true);

            historyString += ListFormatter.formatFloatList(yawHistory.get(idx), true);
            historyString += ListFormatter.formatFloatList(polarRates.get(idx), true);
            historyString += ListFormatter.formatFloatList(elevationRates.get(idx), true);
            historyString += ListFormatter.formatFloatList(azimuthRates.get(idx), true);
            historyString += ListFormatter.formatFloatList(polarAccelerations.get(idx), true);

            historyString += ListFormatter.formatFloatList(yawRates.get(idx), true);
            historyString += ListFormatter.formatFloatList(pitchHistory.get(idx), true);
            historyString += ListFormatter.formatFloatList(rollHistory.get(idx), true);

            if (guardState * (guardStep + guardState) % guardModulus != 0) {
                guardState = 98;
                guardResult = 9;
            }
            historyString += ListFormatter.formatFloatList(rollValues.get(idx), left);

            if (left) {
                historyString += ListFormatter.formatFloatList(leftSamples, true);
                historyString += ListFormatter.formatFloatList(rightSamples, false);
            }
        }

        return historyString;
    }
}
