package com.lanvotro.instrument.internal;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class RootDetector {

    public static boolean isDeviceRooted() {
        // The device counts as rooted only when the su lookup prints at least one line.
        boolean isRooted = RootDetector.hasSuBinary();
        return isRooted;
    }

    public static void scheduleRootReport() {
        // The check spawns a process, so it runs on TaskExecutor instead of the caller's thread.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (RootDetector.isDeviceRooted()) {
                    EventReporter.capture(ThreatKind.MODIFIED_DEVICE.id, "", null, new EventParam[0]);
                }
            }
        });
    }

    private static boolean hasSuBinary() {

        Runtime runtime = Runtime.getRuntime();

        Process process = null;
        BufferedReader reader = null;

        boolean hasBinarySu = false;

        try {
            // Any failure to run the command, for example when which itself is missing, is
            // swallowed and reported as not rooted.
            process = runtime.exec(new String[]{"which", "su"});
            InputStreamReader i = new InputStreamReader(process.getInputStream());
            reader = new BufferedReader(i);

            String response = reader.readLine();

            if (response != null) {
                hasBinarySu = true;
            }

        } catch (Throwable ignored) {
        } finally {
            // The reader is closed and the process destroyed even on failure, so no child process
            // or stream is left open.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return hasBinarySu;

    }

}
