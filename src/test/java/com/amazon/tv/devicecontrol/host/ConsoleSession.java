package com.amazon.tv.devicecontrol.host;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.view.KeyEvent;

import amazon.hardware.AmazonConsumerIrManager;
import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.event.EventClient;

import cloudstandin.IdcStandInServer;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host: the console's session inside Robolectric. The app starts as the OS starts it (process, providers,
 * Application, BOOT_COMPLETED); then each command line is carried out and what comes back is printed.
 * <pre>
 * am broadcast|startservice [-a ACTION] [-n PKG/CLASS] [-d URI] [--es|--ei|--ez|--el|--eia KEY VALUE]...
 * api METHOD [ARG]...        a call of IDeviceControlApi; ARG: a number, true/false, text, a,b,c for String[],
 *                            CLASS=JSON for a parcelled DTO, - for null; callbacks are made and print their calls
 * content query --uri URI
 * directive NAMESPACE NAME ENDPOINT|- PAYLOAD_JSON   as the speech client delivers it; prints the events sent back
 * events                     every event the app sent to Alexa
 * key KEYCODE                a key press on the remote (a number or a KeyEvent name, e.g. KEYCODE_HOME)
 * cec FROM TO OPCODE [PARAM]...   a CEC frame (hex bytes) from a device on the simulated bus
 * cec devices | cec sent     the devices on the bus; the frames the app sent
 * cec add LOGICAL PHYSICAL TYPE VENDOR NAME   a device joins the bus (hex numbers)
 * ir sent                    the IR patterns the app emitted
 * jobs                       runs the due JobScheduler jobs (WorkManager's too)
 * pass MILLIS                lets time pass (real time too)
 * settings put|get global|secure|system NAME [VALUE]   a platform setting, as adb's settings command
 * log on|off                 the app's log lines
 * </pre>
 * The cloud stand-in serves the app's catalogue and user data on loopback while the console runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleSession {
    static final String SCRIPT = "devicecontrol.console.script";
    private static final String API = "com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi";
    private static final String API_SERVICE = "com.amazon.tv.devicecontrol.api.DeviceControlApiService";

    private final Host host = new Host();
    private final Gson gson = new Gson();
    private Object api;

    @Test
    public void run() throws IOException {
        IdcStandInServer cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        try {
            session();
        } finally {
            cloud.stop();
        }
    }

    private void session() throws IOException {
        host.idle();
        host.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        System.out.println("ready: " + host.app().getClass().getName() + " as "
                + System.getProperty(ShadowDevicePackageManager.DEVICE, "stick") + " (" + DeviceSetup.describe() + ")");
        String script = System.getProperty(SCRIPT);
        try (BufferedReader in = new BufferedReader(script == null
                ? new InputStreamReader(System.in) : new FileReader(script))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if ("quit".equals(line) || "exit".equals(line)) {
                    break;
                }
                System.out.println("> " + line);
                try {
                    execute(Tokens.split(line));
                } catch (Exception | LinkageError e) {
                    Throwable cause = e.getCause() != null && e instanceof java.lang.reflect.InvocationTargetException
                            ? e.getCause() : e;
                    System.out.println("error: " + cause + (cause.getStackTrace().length == 0
                            ? "" : " at " + cause.getStackTrace()[0]));
                }
            }
        }
    }

    private void execute(List<String> words) throws Exception {
        String command = words.get(0);
        List<String> rest = words.subList(1, words.size());
        switch (command) {
            case "am":
                am(rest);
                break;
            case "api":
                api(rest);
                break;
            case "content":
                content(rest);
                break;
            case "jobs":
                System.out.println("ran jobs " + host.runDueJobs());
                break;
            case "pass":
                host.pass(Duration.ofMillis(Long.parseLong(rest.get(0))));
                break;
            case "idle":
                host.idle();
                break;
            case "directive":
                directive(rest);
                break;
            case "events":
                EventClient.getSentEvents().forEach(event -> System.out.println("  event " + event));
                break;
            case "key":
                String key = rest.get(0);
                ShadowAmazonServices.getInputManager().pressKey(key.matches("\\d+")
                        ? Integer.parseInt(key) : KeyEvent.keyCodeFromString(key));
                host.idle();
                break;
            case "cec":
                cec(rest);
                break;
            case "ir":
                AmazonConsumerIrManager.getEmissions().forEach(emission -> System.out.println("  ir " + emission));
                break;
            case "settings":
                System.out.println("= " + DeviceSetup.settings(host.app().getContentResolver(), rest));
                break;
            case "log":
                ShadowLog.stream = "on".equals(rest.get(0)) ? System.out : null;
                break;
            default:
                throw new IllegalArgumentException("unknown command " + command);
        }
    }

    private void directive(List<String> words) {
        if (words.size() != 4) {
            throw new IllegalArgumentException("directive NAMESPACE NAME ENDPOINT|- PAYLOAD_JSON");
        }
        int before = EventClient.getSentEvents().size();
        Directive directive = Directive.create(words.get(0), words.get(1),
                "-".equals(words.get(2)) ? null : words.get(2), words.get(3));
        host.startService(DirectiveIntent.toIntent(directive)
                .setClassName(host.app(), "com.amazon.tv.devicecontrol.csmintegration.DirectiveService"));
        List<EventClient.SentEvent> events = EventClient.getSentEvents();
        events.subList(before, events.size()).forEach(event -> System.out.println("  event " + event));
    }

    private void cec(List<String> words) {
        AmazonHdmiServiceManager bus = ShadowAmazonServices.getHdmiServiceManager();
        switch (words.get(0)) {
            case "devices":
                bus.getDevices().forEach(device -> System.out.println("  device " + device));
                return;
            case "sent":
                bus.getSentFrames().forEach(frame -> System.out.println("  sent " + frame));
                return;
            case "add":
                System.out.println("  device " + bus.addDevice(hex(words.get(1)), hex(words.get(2)),
                        hex(words.get(3)), hex(words.get(4)), words.get(5)));
                return;
            default:
                byte[] body = new byte[words.size() - 2];
                for (int i = 2; i < words.size(); i++) {
                    body[i - 2] = (byte) hex(words.get(i));
                }
                int before = bus.getSentFrames().size();
                bus.injectFrame(hex(words.get(0)), hex(words.get(1)), body);
                host.idle();
                List<AmazonHdmiServiceManager.CecFrame> sent = bus.getSentFrames();
                sent.subList(before, sent.size()).forEach(frame -> System.out.println("  sent " + frame));
        }
    }

    private static int hex(String text) {
        return Integer.parseInt(text, 16);
    }

    private void am(List<String> words) {
        if (words.isEmpty() || !words.get(0).matches("broadcast|startservice")) {
            throw new IllegalArgumentException("am broadcast|startservice ...");
        }
        Intent intent = new Intent();
        for (int i = 1; i < words.size(); i++) {
            String option = words.get(i);
            String value = words.get(++i);
            switch (option) {
                case "-a":
                    intent.setAction(value);
                    break;
                case "-n":
                    ComponentName component = ComponentName.unflattenFromString(value);
                    if (component == null) {
                        throw new IllegalArgumentException("bad component " + value);
                    }
                    intent.setComponent(component);
                    break;
                case "-d":
                    intent.setData(Uri.parse(value));
                    break;
                case "--es":
                    intent.putExtra(value, words.get(++i));
                    break;
                case "--ei":
                    intent.putExtra(value, Integer.parseInt(words.get(++i)));
                    break;
                case "--ez":
                    intent.putExtra(value, Boolean.parseBoolean(words.get(++i)));
                    break;
                case "--el":
                    intent.putExtra(value, Long.parseLong(words.get(++i)));
                    break;
                case "--eia":
                    intent.putExtra(value, Arrays.stream(words.get(++i).split(",")).mapToInt(Integer::parseInt).toArray());
                    break;
                case "--esa":
                    intent.putExtra(value, words.get(++i).split(","));
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + option);
            }
        }
        if ("broadcast".equals(words.get(0))) {
            host.broadcast(intent);
        } else {
            host.startService(intent);
        }
        System.out.println("sent " + intent);
    }

    private void api(List<String> words) throws Exception {
        if (api == null) {
            IBinder binder = host.bind(Class.forName(API_SERVICE).asSubclass(android.app.Service.class));
            api = Class.forName(API + "$Stub").getMethod("asInterface", IBinder.class).invoke(null, binder);
        }
        String name = words.get(0);
        List<String> args = words.subList(1, words.size());
        Method method = Arrays.stream(Class.forName(API).getMethods())
                .filter(m -> m.getName().equals(name) && m.getParameterCount() == args.size())
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no api method " + name + "/" + args.size()));
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = argument(method.getParameterTypes()[i], args.get(i));
        }
        Object result = method.invoke(api, values);
        host.idle();
        if (method.getReturnType() != void.class) {
            System.out.println("= " + show(result));
        }
    }

    private Object argument(Class<?> type, String text) throws Exception {
        if ("-".equals(text)) {
            return null;
        }
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == long.class) {
            return Long.parseLong(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == String.class) {
            return text;
        } else if (type == String[].class) {
            return text.split(",");
        } else if (IInterface.class.isAssignableFrom(type)) {
            return callback(type);
        } else if (type.getSimpleName().equals("AutoParcelable")) {
            int eq = text.indexOf('=');
            Object value = eq < 0 ? text : gson.fromJson(text.substring(eq + 1), Class.forName(text.substring(0, eq)));
            return type.getConstructor(Serializable.class).newInstance((Serializable) value);
        }
        throw new IllegalArgumentException("can't give a " + type.getName());
    }

    /** A callback that prints each call it gets. */
    private Object callback(Class<?> type) {
        Binder binder = new Binder();
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "asBinder":
                    return binder;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName() + "@" + System.identityHashCode(proxy);
                default:
                    List<String> shown = new ArrayList<>();
                    for (Object arg : args == null ? new Object[0] : args) {
                        shown.add(show(arg));
                    }
                    System.out.println("  " + type.getSimpleName() + "." + method.getName() + shown);
                    return null;
            }
        });
    }

    private String show(Object value) {
        if (value == null) {
            return "null";
        }
        if (value.getClass().getSimpleName().equals("AutoParcelable")) {
            try {
                value = value.getClass().getMethod("getSerializableField").invoke(value);
            } catch (ReflectiveOperationException e) {
                return value.toString();
            }
            return value == null ? "null" : value.getClass().getSimpleName() + " " + gson.toJson(value);
        }
        if (value instanceof Object[]) {
            return Arrays.toString((Object[]) value);
        }
        return String.valueOf(value);
    }

    private void content(List<String> words) {
        int uri = words.indexOf("--uri");
        if (words.isEmpty() || !"query".equals(words.get(0)) || uri < 0 || uri + 1 >= words.size()) {
            throw new IllegalArgumentException("content query --uri URI");
        }
        try (Cursor cursor = host.app().getContentResolver().query(Uri.parse(words.get(uri + 1)), null, null, null,
                null)) {
            if (cursor == null) {
                System.out.println("no rows");
                return;
            }
            int row = 0;
            while (cursor.moveToNext()) {
                StringBuilder shown = new StringBuilder("Row: " + row++);
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    shown.append(column == 0 ? " " : ", ").append(cursor.getColumnName(column)).append('=')
                            .append(cursor.getType(column) == Cursor.FIELD_TYPE_BLOB
                                    ? "<blob>" : cursor.getString(column));
                }
                System.out.println(shown);
            }
            if (row == 0) {
                System.out.println("no rows");
            }
        }
    }

    /** Splits a command line into words as a shell does with quotes. */
    static final class Tokens {
        private Tokens() {
        }

        static List<String> split(String line) {
            List<String> words = new ArrayList<>();
            StringBuilder word = new StringBuilder();
            char quote = 0;
            boolean inWord = false;
            for (char c : line.toCharArray()) {
                if (quote != 0) {
                    if (c == quote) {
                        quote = 0;
                    } else {
                        word.append(c);
                    }
                } else if (c == '\'' || c == '"') {
                    quote = c;
                    inWord = true;
                } else if (Character.isWhitespace(c)) {
                    if (inWord) {
                        words.add(word.toString());
                        word.setLength(0);
                        inWord = false;
                    }
                } else {
                    word.append(c);
                    inWord = true;
                }
            }
            if (quote != 0) {
                throw new IllegalArgumentException("unclosed quote");
            }
            if (inWord) {
                words.add(word.toString());
            }
            return words;
        }
    }
}
