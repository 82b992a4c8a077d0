package com.amazon.tv.devicecontrol.host;

import amazon.hardware.AmazonConsumerIrManager;
import amazon.inloc.inlocclient.AmazonInlocManager;
import amazon.speech.simclient.event.EventClient;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

import cloudstandin.IdcStandInServer;

import com.amazon.connectivitymanager.ConnectivityManager;
import com.amazon.connectivitymanager.RemoteDevice;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.tv.austintls.EmitterStandIn;
import com.amazon.weblab.mobile.MobileWeblabClientFactory;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Host: the console's commands that drive the stand-ins as the tests drive them (see {@link ConsoleSession}): a
 * remote pairing, a weblab treatment, an IR pattern to learn, the network IR emitter, and what the cloud holds.
 */
final class StandInCommands {
    private final Host host;
    private final IdcStandInServer cloud;
    /**
     * Null until the first successful emitter pairing.
     */
    private EmitterStandIn emitter;
    /** The pair id and master key of the last Austin Pair directive delivered, as the cloud gives them. */
    private JsonObject austinPair;

    StandInCommands(Host host, IdcStandInServer cloud) {
        this.host = host;
        this.cloud = cloud;
    }

    /** The payload of the Austin Pair directive the console delivered. */
    void austinPaired(String payloadJson) {
        // Kept whole; the emitter command later reads pairId and key.symmetricKey from it, and a
        // payload that is not a JSON object throws here.
        austinPair = JsonParser.parseString(payloadJson).getAsJsonObject();
    }

    /** The A/B-test service assigns a treatment to a weblab; "-" sets it back to its default. */
    void weblab(List<String> words) {
        // words[0] is the weblab and words[1] the treatment: "W T1" assigns T1, while "W -" passes
        // null.
        MobileWeblabClientFactory.assignTreatment(words.get(0), "-".equals(words.get(1)) ? null : words.get(1));
    }

    void close() {
        if (emitter != null) {
            emitter.close();
        }
    }

    /** The learning sensor receives a pattern: carrier frequency (Hz), then on/off times in the app's
     * unit of 10 µs (IrCodeConverter's, as `ir sent` prints them). */
    void irReceive(String pattern) {
        // E.g. "38000,100,50,100" gives carrier 38000 Hz and pattern [100, 50, 100]; a non-numeric
        // value throws NumberFormatException.
        int[] values = Arrays.stream(pattern.split(",")).mapToInt(Integer::parseInt).toArray();
        AmazonConsumerIrManager.receivePattern(Arrays.copyOfRange(values, 1, values.length), values[0]);
        // Lets the app handle the received pattern before the command returns.
        host.idle();
    }

    /**
     * A Bluetooth remote (a TV remote that can ring) pairs with the remote service and connects, or unpairs; the OS
     * broadcasts the bond state and the connection with the BluetoothDevice. Or the remote is put at a distance
     * from the box for the location service ("-": out of range), or the remotes rung so far are printed.
     */
    void remote(List<String> words) {
        // "rung" takes no address, so it is handled before words[1] is read.
        if ("rung".equals(words.get(0))) {
            AmazonInlocManager.getRungDevices().forEach(rung -> System.out.println("  rung " + rung));
            return;
        }
        String address = words.get(1);
        BluetoothDevice device = host.app().getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice(address);
        // Built once; each case adds its own bond state to it.
        Intent bond = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        switch (words.get(0)) {
            case "pair":
                // The name defaults to the address and the battery to -1 when not given; the
                // remote is a TV remote that can ring.
                ConnectivityManager.pair(new RemoteDevice(address, words.size() > 2 ? words.get(2) : address,
                        words.size() > 3 ? Integer.parseInt(words.get(3)) : -1,
                        new int[] {RemoteDevice.CATEGORY_TV_REMOTE, RemoteDevice.CATEGORY_RINGABLE}), true);
                // Bonded is broadcast before the connection, so receivers see the remote bonded
                // when it connects.
                host.broadcast(bond.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
                host.broadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
                break;
            case "unpair":
                ConnectivityManager.unpair(address);
                // Unpairing broadcasts only the bond change, with no disconnection broadcast.
                host.broadcast(bond.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
                break;
            case "place":
                // Each hex octet of the address becomes one value: "AA:BB:CC:DD:EE:FF" gives 170,
                // 187 and so on. A short keeps values above 127 positive, and an address with
                // fewer than six octets throws.
                short[] bytes = new short[6];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = Short.parseShort(address.split(":")[i], 16);
                }
                if ("-".equals(words.get(2))) {
                    AmazonInlocManager.removeDevice(bytes);
                } else {
                    // The distance is in centimetres, per the usage text below.
                    AmazonInlocManager.placeDevice(bytes, Integer.parseInt(words.get(2)));
                }
                host.idle();
                break;
            default:
                throw new IllegalArgumentException("remote pair|unpair ADDRESS [NAME [BATTERY]] | place ADDRESS CM|- | rung");
        }
    }

    /**
     * The network IR emitter pairs with the app's Austin server, with the pair id and master key of the last Pair
     * directive and the port of the app's Pair.Response; or the commands it received, in hex.
     */
    void emitter(List<String> words) throws Exception {
        if ("sent".equals(words.get(0))) {
            // Before any pairing this prints nothing.
            for (byte[] command : emitter == null ? List.<byte[]>of() : emitter.getCommands()) {
                StringBuilder hex = new StringBuilder();
                for (byte b : command) {
                    // Each byte becomes two hex digits, negative bytes included: {0x0a, -1} prints
                    // "0aff".
                    hex.append(String.format("%02x", b));
                }
                System.out.println("  emitter got " + hex);
            }
            return;
        }
        if (austinPair == null) {
            throw new IllegalStateException("no Austin Pair directive delivered");
        }
        Integer port = null;
        // Every sent event is scanned and a later Pair.Response overwrites the port, so the last
        // one wins. A Pair.Response without the response.event.payload.server.port path throws.
        for (EventClient.SentEvent event : EventClient.getSentEvents()) {
            if (event.payload.contains("Pair.Response")) {
                port = JsonParser.parseString(event.payload).getAsJsonObject().getAsJsonObject("response")
                        .getAsJsonObject("event").getAsJsonObject("payload").getAsJsonObject("server").get("port")
                        .getAsInt();
            }
        }
        if (port == null) {
            throw new IllegalStateException("the app sent no Pair.Response");
        }
        if (emitter != null) {
            emitter.close();
        }
        // pairId is read as a short, and the symmetric key is Base64-decoded to raw bytes before
        // pairing.
        emitter = EmitterStandIn.pair(austinPair.get("pairId").getAsShort(), Base64.getDecoder().decode(
                austinPair.getAsJsonObject("key").get("symmetricKey").getAsString()), port);
        System.out.println("  emitter paired with pair id " + austinPair.get("pairId") + " on port " + port);
    }

    /**
     * What the cloud stand-in holds for the signed-in account, asked for with the account's token; and the user data
     * the account last sent for validation, if any.
     */
    void cloud(List<String> words) throws IOException {
        if (!"userdata".equals(words.get(0))) {
            throw new IllegalArgumentException("cloud userdata");
        }
        // The same token the app holds is used, so the cloud answers for the signed-in account.
        String token = new MAPAccountManager(host.app()).getAccountWithToken()
                .getString(MAPAccountManager.KEY_AUTHENTICATION_TOKEN);
        HttpURLConnection connection = (HttpURLConnection) new URL(cloud.getBaseUrl() + "user-data").openConnection();
        connection.setRequestProperty("x-amz-access-token", token);
        // getResponseCode sends the request; any status but 200, e.g. 404, is printed with its
        // code instead of a body.
        if (connection.getResponseCode() != 200) {
            System.out.println("  no user data (" + connection.getResponseCode() + ")");
        } else {
            String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(body)));
        }
        // Null means the account has sent nothing for validation.
        if (cloud.validatedUserData(token) != null) {
            System.out.println("  sent for validation:");
            System.out.println(new GsonBuilder().setPrettyPrinting().create().toJson(cloud.validatedUserData(token)));
        }
    }
}
