/*
 * Turns command-line flags into system properties and then runs ConsoleSession.run through
 * JUnitCore, which is what gets Robolectric to start the app; the session and the package manager
 * read those properties back. A flag that needs a value takes it only when another word follows.
 * Any other word, including an unknown flag or a flag given last, becomes the script path, and the
 * last such word wins. The process exits with 2 for an unknown device kind, 1 if the session fails
 * and 0 otherwise.
 */
package com.amazon.tv.devicecontrol.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Host: starts the app in Robolectric as a device of the given kind and hands it the commands of its users, read
 * from a file or stdin (see {@link ConsoleSession}). Not a test: JUnit only serves to start Robolectric.
 * <pre>
 * usage: Console [--device stick|tv|soundbar] [--model NAME] [--locale TAG] [--feature NAME]... [script]
 * </pre>
 */
public final class Console {
    private Console() {
    }

    public static void main(String[] args) {
        String device = "stick";
        String script = null;
        StringBuilder features = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if ("--device".equals(args[i]) && i + 1 < args.length) {
                device = args[++i];
            } else if (("--model".equals(args[i]) || "--locale".equals(args[i])) && i + 1 < args.length) {
                // --model and --locale share one branch and differ only in which DeviceSetup
                // property receives the value.
                System.setProperty("--model".equals(args[i]) ? DeviceSetup.MODEL : DeviceSetup.LOCALE, args[++i]);
            } else if ("--feature".equals(args[i]) && i + 1 < args.length) {
                // Features build up as a comma list with a trailing comma: --feature a --feature b
                // gives "a,b,".
                features.append(args[++i]).append(',');
            } else {
                script = args[i];
            }
        }
        if (!device.matches("stick|tv|soundbar")) {
            System.err.println("usage: Console [--device stick|tv|soundbar] [--model NAME] [--locale TAG]"
                    + " [--feature NAME]... [script]");
            System.exit(2);
        }
        // All properties are set before JUnit runs the session, because the app reads them while
        // it starts.
        System.setProperty(ShadowDevicePackageManager.DEVICE, device);
        System.setProperty(ShadowDevicePackageManager.FEATURES, features.toString());
        if (script != null) {
            System.setProperty(ConsoleSession.SCRIPT, script);
        }
        Result result = new JUnitCore().run(Request.method(ConsoleSession.class, "run"));
        // Only the failure traces are printed; the exit code carries the verdict.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
