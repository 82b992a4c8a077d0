/*
 * Runs the console inside a Robolectric test. run starts the cloud server on its default port, and
 * session then boots the app and reads commands from the SCRIPT file or from stdin. Each line is
 * tokenized and dispatched by execute to one helper per command. The helpers share the Host, the
 * API proxy bound on first use, the last printed value used for $_, and counters that let sent
 * print only new intents. StandInCommands handles the remote, weblab, emitter, cloud and
 * IR-receive commands. A failing command prints an error line and the session goes on; quit, exit
 * or end of input ends it, and the server and StandInCommands are closed in every case.
 */
package com.amazon.tv.devicecontrol.host;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.media.tv.ITvInputSessionCallback;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.view.KeyEvent;

import amazon.hardware.AmazonConsumerIrManager;
import amazon.speech.simclient.capability.CapabilityClient;
import amazon.speech.simclient.context.ContextClient;
import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.event.EventClient;

import cloudstandin.IdcStandInServer;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;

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
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Host: the console's session inside Robolectric. The app starts as the OS starts it (process, providers,
 * Application, BOOT_COMPLETED); then each command line is carried out and what comes back is printed.
 * <pre>
 * am broadcast|startservice [-a ACTION] [-n PKG/CLASS] [-d URI] [--es|--ei|--ez|--el|--eia KEY VALUE]...
 *                            [--ep KEY CLASS=JSON]... [--emessenger KEY]...   a Parcelable/Serializable DTO read as
 *                            api reads it; a Messenger that prints each message it receives (what, arg1, arg2, data)
 * api METHOD [ARG]...        a call of IDeviceControlApi; ARG: a number, true/false, text, a,b,c for String[] or
 *                            long[] ([] for an empty one), - for null, $_ for the value last printed with =;
 *                            CLASS=JSON (CLASS may take type arguments, a.B&lt;c.D&gt;) for a parcelled DTO, read as the
 *                            app's DeviceSerializer reads it; without CLASS= the type the app's DeviceControlApi
 *                            interfaces give that argument (a list as a,b,c, enums by name); callbacks are made
 *                            and print their calls
 * content query --uri URI
 * directive NAMESPACE NAME ENDPOINT|- PAYLOAD_JSON   as the speech client delivers it; prints the events sent back
 *                            (Alexa.AustinServerController's go to AustinService, the others to DirectiveService)
 * events                     every event, context and capability the app sent to Alexa
 * key KEYCODE                a key press on the remote as the OS delivers it (a number or a KeyEvent name);
 *                            KEYCODE_HOME also sends the Home broadcast
 * sent                       the broadcasts and other apps' services the app sent since the last `sent`, with data
 *                            URI and extras
 * cec FROM TO OPCODE [PARAM]...   a CEC frame (hex bytes) from a device on the simulated bus
 * cec devices | cec sent     the devices on the bus; the frames the app sent
 * cec add LOGICAL PHYSICAL TYPE VENDOR NAME   a device joins the bus (hex numbers)
 * channel add INPUT_ID NUMBER NAME   the TV's channel scan finds a channel on its input (a TV provider row)
 * input name INPUT_ID NAME   the user renames a TV input (NAME: the rest of the line)
 * ir sent                    the IR patterns the app emitted
 * ir receive HZ,ON,OFF,...   a pattern (carrier first) for the IR blaster's learning sensor to receive
 * remote pair|unpair ADDRESS [NAME [BATTERY]]   a Bluetooth remote pairs (and connects) or unpairs
 * remote place ADDRESS CM|- | remote rung   a remote's distance from the box (- out of range); the remotes rung
 * weblab NAME TREATMENT|-    the A/B-test service assigns a treatment to a weblab (- for its default)
 * emitter start|sent         a network IR emitter pairs on the Austin pairing the app answered; what it received
 * cloud userdata             the user data the cloud stand-in holds for the signed-in account
 *                            (and the user data the app last sent it to validate, e.g. on a SYNC_USER_DATA push)
 * jobs                       runs the due JobScheduler jobs (WorkManager's too)
 * pass MILLIS                lets time pass (real time too)
 * settings put|get global|secure|system NAME [VALUE]   a platform setting, as adb's settings command
 * tune INPUT_ID CHANNEL_URI  live TV tunes the app's TV input: a session on it, tuned; prints what it reports
 * log on|off                 the app's log lines
 * </pre>
 * The cloud stand-in serves the app's catalogue and user data on loopback while the console runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleSession {
    /**
     * Console sets this property to the script path; when it is unset, commands are read from
     * stdin.
     */
    static final String SCRIPT = "devicecontrol.console.script";
    /**
     * These classes are named as strings and loaded with Class.forName in api(), so the API is
     * reached only by reflection.
     */
    private static final String API = "com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi";
    private static final String API_SERVICE = "com.amazon.tv.devicecontrol.api.DeviceControlApiService";
    private static final String DIRECTIVE_SERVICE = "com.amazon.tv.devicecontrol.csmintegration.DirectiveService";
    /**
     * Directives in this namespace are sent to AUSTIN_SERVICE instead of DirectiveService.
     */
    private static final String AUSTIN_NAMESPACE = "Alexa.AustinServerController";
    private static final String AUSTIN_SERVICE = "com.amazon.tv.devicecontrol.austin.AustinService";

    private final Host host = new Host();
    /**
     * Turns CLASS=JSON text into DTOs and plain text into typed client values; its Gson also
     * prints results, so input and output use the same mapping.
     */
    private final ConsoleValues dtos = new ConsoleValues();
    private final Gson gson = dtos.gson;
    /**
     * The IDeviceControlApi proxy, bound on the first api command and reused afterwards; it is
     * typed Object because every call goes through reflection.
     */
    private Object api;
    /** The last value printed with "=", given again by the argument $_. */
    private Object last;
    /**
     * How many entries of host.appBroadcasts() and host.foreignServices() have already been
     * printed, so that each sent shows only newer ones.
     */
    private int broadcastsShown;
    private int servicesShown;
    private StandInCommands standIns;

    @Test
    public void run() throws IOException {
        // Started before the session boots the app, and stopped in the finally block even when the
        // session throws.
        IdcStandInServer cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        standIns = new StandInCommands(host, cloud);
        try {
            session();
        } finally {
            standIns.close();
            cloud.stop();
        }
    }

    private void session() throws IOException {
        // Start-up work runs before BOOT_COMPLETED, so that the boot receivers see an app that has
        // already started.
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
                // Blank lines and lines starting with # are neither echoed nor run; quit and exit
                // stop reading before execute is reached.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if ("quit".equals(line) || "exit".equals(line)) {
                    break;
                }
                // Each command is echoed with "> " so that its output in a transcript follows its
                // input.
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
        // words is never empty, because blank lines are skipped and any other character adds to a
        // word; a line of only '' gives one empty word, which falls to the unknown-command case.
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
                // MILLIS must be a decimal long; a missing argument throws, and the loop prints
                // that as an error.
                host.pass(Duration.ofMillis(Long.parseLong(rest.get(0))));
                break;
            case "idle":
                host.idle();
                break;
            case "directive":
                directive(rest);
                break;
            case "events":
                // Prints everything recorded by the speech clients since start, not just what is
                // new since the last events command.
                EventClient.getSentEvents().forEach(event -> System.out.println("  event " + event));
                ContextClient.getAddedContexts().forEach(context -> System.out.println("  context " + context));
                CapabilityClient.getPublications().forEach(published -> System.out.println("  capability " + published));
                break;
            case "key":
                String key = rest.get(0);
                // All-digit text is taken as a key code, such as 3; anything else goes through
                // keyCodeFromString, which gives KEYCODE_UNKNOWN (0) for a name it does not know.
                host.pressKey(key.matches("\\d+") ? Integer.parseInt(key) : KeyEvent.keyCodeFromString(key));
                break;
            case "sent":
                sent();
                break;
            case "cec":
                cec(rest);
                break;
            case "channel":
                // NAME is the rest of the line joined with single spaces, so "channel add in1 5
                // Foo   Bar" gives "Foo Bar" unless the name is quoted.
                if (rest.size() < 4 || !"add".equals(rest.get(0))) {
                    throw new IllegalArgumentException("channel add INPUT_ID NUMBER NAME");
                }
                System.out.println("  channel " + TvProvidersStandIn.addChannel(host.app(), rest.get(1), rest.get(2),
                        String.join(" ", rest.subList(3, rest.size()))));
                break;
            case "input":
                if (rest.size() < 3 || !"name".equals(rest.get(0))) {
                    throw new IllegalArgumentException("input name INPUT_ID NAME");
                }
                System.out.println("  input " + Arrays.toString(TvProvidersStandIn.rename(host.app(), rest.get(1),
                        String.join(" ", rest.subList(2, rest.size())))));
                // Idles after the rename so that the app's reaction to the provider change runs
                // before the next command.
                host.idle();
                break;
            case "ir":
                // Only "ir receive" takes a pattern; "ir sent", a bare "ir" or any other word
                // prints every emission so far.
                if (!rest.isEmpty() && "receive".equals(rest.get(0))) {
                    standIns.irReceive(rest.get(1));
                    break;
                }
                AmazonConsumerIrManager.getEmissions().forEach(emission -> System.out.println("  ir " + emission));
                break;
            case "remote":
                standIns.remote(rest);
                break;
            case "weblab":
                standIns.weblab(rest);
                break;
            case "emitter":
                standIns.emitter(rest);
                break;
            case "cloud":
                standIns.cloud(rest);
                break;
            case "tune":
                // The callback proxy prints each report from the tuned session as it arrives.
                TvInputStandIn.tune(host, rest.get(0), Uri.parse(rest.get(1)),
                        (ITvInputSessionCallback) callback(ITvInputSessionCallback.class));
                break;
            case "settings":
                // The result of the settings helper is printed as a value, but the helper does not
                // set $_.
                System.out.println("= " + DeviceSetup.settings(host.app().getContentResolver(), rest));
                break;
            case "log":
                // A null stream stops printing of log lines; any word other than "on" turns them
                // off.
                ShadowLog.stream = "on".equals(rest.get(0)) ? System.out : null;
                break;
            default:
                throw new IllegalArgumentException("unknown command " + command);
        }
    }

    /** Prints the broadcasts and the services of other apps that the app sent since the last call. */
    private void sent() {
        List<Intent> broadcasts = host.appBroadcasts();
        // Math.min keeps the start within the list, so nothing prints when the count is already at
        // or past its size.
        broadcasts.subList(Math.min(broadcastsShown, broadcasts.size()), broadcasts.size())
                .forEach(intent -> System.out.println("  broadcast " + withExtras(intent)));
        // Stored after printing, so the next call starts where this one ended: with 3 already
        // shown and 5 now, entries 3 and 4 print.
        broadcastsShown = broadcasts.size();
        List<Intent> services = host.foreignServices();
        services.subList(servicesShown, services.size())
                .forEach(intent -> System.out.println("  service " + withExtras(intent)));
        servicesShown = services.size();
    }

    private static String withExtras(Intent intent) {
        StringBuilder shown = new StringBuilder(intent.toString());
        if (intent.getData() != null) {
            shown.append("\n      data ").append(intent.getDataString());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Keys go through a TreeSet so the order is stable; Object arrays print deeply, int
            // arrays element by element, and other values with String.valueOf.
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                shown.append("\n      ").append(key).append('=')
                        .append(value instanceof Object[] ? Arrays.deepToString((Object[]) value)
                                : value instanceof int[] ? Arrays.toString((int[]) value) : String.valueOf(value));
            }
        }
        return shown.toString();
    }

    private void directive(List<String> words) {
        // Exactly four words are required, so a payload that contains spaces has to be quoted.
        if (words.size() != 4) {
            throw new IllegalArgumentException("directive NAMESPACE NAME ENDPOINT|- PAYLOAD_JSON");
        }
        // Only events added after this count are printed, which are the ones sent while this
        // directive was handled.
        int before = EventClient.getSentEvents().size();
        Directive directive = Directive.create(words.get(0), words.get(1),
                "-".equals(words.get(2)) ? null : words.get(2), words.get(3));
        String service = DIRECTIVE_SERVICE;
        if (AUSTIN_NAMESPACE.equals(words.get(0))) {
            // The Austin server's directives go to AustinService as SmartCloud directives with their full name.
            directive = new Directive("SmartCloud", words.get(0) + "." + words.get(1), directive.getPayload(), null,
                    directive.getCorrelationToken(), directive.getDirectiveId());
            service = AUSTIN_SERVICE;
            // A Pair payload is also handed to standIns before the service runs.
            if ("Pair".equals(words.get(1))) {
                standIns.austinPaired(words.get(3));
            }
        }
        // The events are read right after startService, with no idle or pass in between.
        host.startService(DirectiveIntent.toIntent(directive).setClassName(host.app(), service));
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
                // The first two words are the source and destination and the rest form the body,
                // all in hex: "cec 4 0 82 10" sends body {0x82, 0x10} from 4 to 0.
                byte[] body = new byte[words.size() - 2];
                for (int i = 2; i < words.size(); i++) {
                    // Each value is parsed as an int and narrowed to a byte, so FF becomes -1 and
                    // 1FF keeps only its low byte.
                    body[i - 2] = (byte) hex(words.get(i));
                }
                int before = bus.getSentFrames().size();
                bus.injectFrame(hex(words.get(0)), hex(words.get(1)), body);
                // Idles so the app's replies are sent, then prints only the frames added since the
                // count taken before the injection.
                host.idle();
                List<AmazonHdmiServiceManager.CecFrame> sent = bus.getSentFrames();
                sent.subList(before, sent.size()).forEach(frame -> System.out.println("  sent " + frame));
        }
    }

    private static int hex(String text) {
        // Digits only, without a prefix: "0x10" throws NumberFormatException, while "10" gives 16.
        return Integer.parseInt(text, 16);
    }

    private void am(List<String> words) throws ClassNotFoundException {
        if (words.isEmpty() || !words.get(0).matches("broadcast|startservice")) {
            throw new IllegalArgumentException("am broadcast|startservice ...");
        }
        Intent intent = new Intent();
        // Options come in pairs read with ++i, and the extra options read one more word for their
        // value, so a missing word throws; for example "--ei count 3" puts the int 3 under count.
        for (int i = 1; i < words.size(); i++) {
            String option = words.get(i);
            String value = words.get(++i);
            switch (option) {
                case "-a":
                    intent.setAction(value);
                    break;
                case "-n":
                    ComponentName component = ComponentName.unflattenFromString(value);
                    // unflattenFromString gives null for text without a "/", which is reported
                    // here together with the text.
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
                    // A comma list of decimal ints, such as 1,2,3.
                    intent.putExtra(value, Arrays.stream(words.get(++i).split(",")).mapToInt(Integer::parseInt).toArray());
                    break;
                case "--esa":
                    intent.putExtra(value, words.get(++i).split(","));
                    break;
                case "--ep":
                    // The DTO is put as a Parcelable when it is one and as a Serializable
                    // otherwise; a value that is neither fails the cast.
                    Object extra = dtos.dto(words.get(++i));
                    if (extra instanceof Parcelable) {
                        intent.putExtra(value, (Parcelable) extra);
                    } else {
                        intent.putExtra(value, (Serializable) extra);
                    }
                    break;
                case "--emessenger":
                    intent.putExtra(value, ConsoleValues.printingMessenger(value));
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + option);
            }
        }
        // The intent is delivered only after all options are read; any option error throws before
        // anything is sent.
        if ("broadcast".equals(words.get(0))) {
            host.broadcast(intent);
        } else {
            host.startService(intent);
        }
        System.out.println("sent " + intent);
    }

    private void api(List<String> words) throws Exception {
        // Binds on the first api command only, so one binding serves the whole session.
        if (api == null) {
            IBinder binder = host.bind(Class.forName(API_SERVICE).asSubclass(android.app.Service.class));
            api = Class.forName(API + "$Stub").getMethod("asInterface", IBinder.class).invoke(null, binder);
        }
        String name = words.get(0);
        List<String> args = words.subList(1, words.size());
        // Methods are matched by name and argument count only; when two overloads have the same
        // count, the first one from getMethods wins, and that order is not specified.
        Method method = Arrays.stream(Class.forName(API).getMethods())
                .filter(m -> m.getName().equals(name) && m.getParameterCount() == args.size())
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no api method " + name + "/" + args.size()));
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = argument(method, i, args.get(i));
        }
        // Arguments are converted before the call, so a bad argument throws before the app is
        // reached.
        Object result = method.invoke(api, values);
        // Idles so work posted by the call runs, and its callbacks print, before the result line.
        host.idle();
        if (method.getReturnType() != void.class) {
            // Only non-void results replace $_, and a null result sets it to null.
            last = result;
            System.out.println("= " + show(result));
        }
    }

    private Object argument(Method method, int index, String text) throws Exception {
        Class<?> type = method.getParameterTypes()[index];
        // $_ passes the object itself when it is null or an instance of the parameter type;
        // otherwise its String.valueOf text is parsed below. For a primitive parameter isInstance
        // is always false, so an int result of 7 given to an int parameter is parsed back from
        // "7".
        if ("$_".equals(text)) {
            if (last == null || type.isInstance(last)) {
                return last;
            }
            text = String.valueOf(last);
        }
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
            // "[]" is the only way to get an empty array, because splitting a quoted empty word
            // gives one empty element.
            return "[]".equals(text) ? new String[0] : text.split(",");
        } else if (type == long[].class) {
            return "[]".equals(text) ? new long[0] : Arrays.stream(text.split(",")).mapToLong(Long::parseLong).toArray();
        } else if (IInterface.class.isAssignableFrom(type)) {
            return callback(type);
        } else if (type == AutoParcelable.class) {
            // Text that begins with a class-like name (word characters, dots, $, angle brackets,
            // commas, spaces) followed by = is read as CLASS=JSON, for example a.B<c.D>={...}; any
            // other text is converted for this method name, parameter count and index.
            return new AutoParcelable((Serializable) (text.matches("(?s)[\\w.$<>, ]+=.*")
                    ? dtos.dto(text) : dtos.clientValue(method.getName(), method.getParameterCount(), index, text)));
        }
        throw new IllegalArgumentException("can't give a " + type.getName());
    }

    /** A callback that prints each call it gets. */
    private Object callback(Class<?> type) {
        // asBinder always returns this same Binder, and hashCode, equals and toString work by
        // identity, so the proxy behaves consistently in sets and maps.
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
                    // Proxy passes null args for a method with no parameters, which is treated
                    // here as an empty list.
                    for (Object arg : args == null ? new Object[0] : args) {
                        shown.add(show(arg));
                    }
                    System.out.println("  " + type.getSimpleName() + "." + method.getName() + shown);
                    // Every other method prints its name with the shown arguments and returns
                    // null.
                    return null;
            }
        });
    }

    private String show(Object value) {
        if (value == null) {
            return "null";
        }
        // AutoParcelable is recognized by simple name and unwrapped by reflection, so the check
        // does not depend on which class loader loaded the result's class.
        if (value.getClass().getSimpleName().equals("AutoParcelable")) {
            try {
                value = value.getClass().getMethod("getSerializableField").invoke(value);
            } catch (ReflectiveOperationException e) {
                return value.toString();
            }
            // An unwrapped value prints as its simple class name followed by its JSON from the
            // shared Gson.
            return value == null ? "null" : value.getClass().getSimpleName() + " " + gson.toJson(value);
        }
        // Primitive and object arrays both print as lists through java.lang.reflect.Array; for
        // example, long[]{1, 2} prints as [1, 2].
        if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(Array.get(value, i));
            }
            return items.toString();
        }
        return String.valueOf(value);
    }

    private void content(List<String> words) {
        // --uri may stand anywhere after query, but a word must follow it.
        int uri = words.indexOf("--uri");
        if (words.isEmpty() || !"query".equals(words.get(0)) || uri < 0 || uri + 1 >= words.size()) {
            throw new IllegalArgumentException("content query --uri URI");
        }
        try (Cursor cursor = host.app().getContentResolver().query(Uri.parse(words.get(uri + 1)), null, null, null,
                null)) {
            // A null cursor and a cursor with no rows both print "no rows".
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

        /**
         * Quotes group text that contains spaces and are dropped from the word. A quoted empty
         * string still makes a word, so a 'b c' "" gives [a, b c, ""], and ab'c d' joins into "abc
         * d". There are no escapes, and the other kind of quote is literal inside a quote.
         */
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
                    // Opening a quote marks a word as started, which is how an empty pair of
                    // quotes still yields a word.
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
            // An unclosed quote rejects the whole line instead of taking the rest as a word.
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
