// Stand-in for the IR catalogue and user-data cloud service: a loopback HTTP server answering the app's Retrofit calls from a small catalogue.
package cloudstandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves the paths of the app's IrService, EmittersService, ProviderService and OnboardingService
 * on 127.0.0.1. Bodies are JSON in the field names of the app's com.amazon.p11.spy models, as the
 * app's default Gson reads and writes them. The catalogue comes from cloudstandin/catalogue/*.json
 * on the class path; user data posted for an account and emitter pairings are kept in memory while
 * it runs. The access token names the caller as the sign-in issued it: the account ("token|ACCOUNT")
 * and the device's serial number after it ("token|ACCOUNT|SERIAL"); an emitter is paired with the
 * device that asks (its pairedDsn).
 */
public final class IdcStandInServer {

    /** The port the app's idc_service_* settings name. */
    public static final int DEFAULT_PORT = 8089;

    private static final String CATALOGUE = "cloudstandin/catalogue/";
    private static final String AUTH_HEADER = "x-amz-access-token";
    private static final String STB_TYPE_ID = "2";

    private final Gson gson = new Gson();
    private final HttpServer server;

    private final JsonArray deviceTypes = load("device-types");
    private final JsonArray brands = load("brands");
    private final JsonArray profiles = load("profiles");
    private final JsonArray configurations = load("configurations");
    private final JsonArray providers = load("providers");
    private final JsonArray channels = load("channels");
    private final JsonArray emitters = load("emitters");
    private final JsonArray skills = load("skills");
    private final JsonArray tts = load("tts");

    /** The user data last stored for each account (the access token the request carries). */
    private final Map<String, JsonObject> userDataByAccount = new HashMap<>();

    /** The user data each account last sent for validation. */
    private final Map<String, JsonObject> validatedByAccount = new HashMap<>();

    private IdcStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 at the given port; 0 picks a free one.
     */
    public static IdcStandInServer start(int port) throws IOException {
        IdcStandInServer standIn = new IdcStandInServer(port);
        standIn.server.start();
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The user data the account (its access token) last sent for validation, or null. */
    public synchronized JsonObject validatedUserData(String account) {
        JsonObject data = validatedByAccount.get(accountOf(account));
        return data == null ? null : data.deepCopy();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        IdcStandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("IR catalogue stand-in listening on " + standIn.getBaseUrl());
    }

    private static JsonArray load(String name) {
        String path = CATALOGUE + name + ".json";
        InputStream in = IdcStandInServer.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Catalogue file missing from the class path: " + path);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** An answer: status and JSON body. */
    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String token = exchange.getRequestHeaders().getFirst(AUTH_HEADER);
            if (token == null || token.isEmpty()) {
                reply = error(401, "Missing " + AUTH_HEADER);
            } else {
                String method = exchange.getRequestMethod();
                List<String> path = segments(exchange.getRequestURI().getRawPath());
                List<String[]> query = query(exchange.getRequestURI().getRawQuery());
                JsonElement body = readBody(exchange);
                String country = country(exchange.getRequestHeaders().getFirst("Accept-Language"));
                String account = accountOf(token);
                String device = account.equals(token) ? null : token.substring(account.length() + 1);
                synchronized (this) {
                    reply = route(account, device, country, method, path, query, body);
                }
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String account, String device, String country, String method, List<String> p, List<String[]> query, JsonElement body) {
        String first = p.isEmpty() ? "" : p.get(0);
        int n = p.size();
        switch (method + " " + first + "/" + n) {
            case "GET device-types/1":
                return ok(object("types", collect(deviceTypes, "type")));
            case "GET brands/2":
                return ok(object("brands", brandsFor(p.get(1))));
            case "GET profiles/3":
                return ok(profilesFor(p.get(1), p.get(2)));
            case "GET profiles/1":
                return ok(profilesWithIds(values(query, "ids")));
            case "POST device-info/1":
                return ok(deviceInfo(obj(body)));
            case "POST channels/1":
                return channels(obj(body));
            case "GET msos/2":
                return ok(object("msos", msosFor(p.get(1), null, "cableMso")));
            case "POST device-configurations/1":
                return ok(deviceConfigurations(obj(body)));
            case "POST device-configurations/2":
                return deviceConfigurationById(p.get(1));
            case "GET skills/1":
                return ok(object("enablements", skillEnablements(userDataByAccount.get(account))));
            case "GET tts/1":
                return textToSpeechBundle(first(query, "language"), first(query, "version"));
            case "POST user-data/1":
                return ok(storeUserData(account, obj(body)));
            case "GET user-data/1":
                JsonObject stored = userDataByAccount.get(account);
                return stored == null ? error(404, "No user data stored") : ok(stored.deepCopy());
            case "DELETE user-data/1":
                return ok(object("data", userDataByAccount.remove(account) != null));
            case "GET ir/2":
                return "emitters".equals(p.get(1)) ? ok(proxyResponse(200, emitters.deepCopy(), null)) : notFound(p);
            case "DELETE ir/3":
                return "emitters".equals(p.get(1)) ? deleteEmitter(p.get(2)) : notFound(p);
            case "GET user-data/3":
                return "emitters".equals(p.get(1)) ? pairingStatus(p.get(2)) : notFound(p);
            case "PUT agent/3":
                return "emitters".equals(p.get(1)) ? pair(p.get(2), device) : notFound(p);
            case "POST dcos/3":
                return "userdata".equals(p.get(1)) && "validate".equals(p.get(2)) ? validate(account, obj(body)) : notFound(p);
            case "POST providers/1":
                return providers(obj(body), country);
            default:
                return notFound(p);
        }
    }

    // ---- catalogue lookups ----

    private JsonArray brandsFor(String deviceTypeId) {
        JsonArray result = new JsonArray();
        for (JsonElement entry : brands) {
            if (containsValue(entry.getAsJsonObject().getAsJsonArray("deviceTypeIds"), deviceTypeId)) {
                result.add(entry.getAsJsonObject().get("brand").deepCopy());
            }
        }
        return result;
    }

    /** Profiles of a type and brand, the most popular first, with the type's discovery commands. */
    private JsonObject profilesFor(String deviceTypeId, String brandId) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement entry : profiles) {
            JsonObject e = entry.getAsJsonObject();
            if (e.get("deviceTypeId").getAsString().equals(deviceTypeId) && e.get("brandId").getAsString().equals(brandId)) {
                matches.add(e);
            }
        }
        matches.sort(Comparator.comparingInt((JsonObject e) -> e.get("popularity").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject e : matches) {
            list.add(e.get("profile").deepCopy());
        }
        JsonObject result = object("profiles", list);
        result.add("discoveryCommands", discoveryCommands(deviceTypeId));
        return result;
    }

    private JsonObject profilesWithIds(List<String> codeSetIds) {
        JsonArray list = new JsonArray();
        for (String id : new LinkedHashSet<>(codeSetIds)) {
            JsonObject profile = profileOf(id);
            if (profile != null) {
                list.add(profile.deepCopy());
            }
        }
        return object("profiles", list);
    }

    private JsonObject profileOf(String codeSetId) {
        for (JsonElement entry : profiles) {
            JsonObject profile = entry.getAsJsonObject().getAsJsonObject("profile");
            if (profile.getAsJsonObject("codeSet").get("id").getAsString().equals(codeSetId)) {
                return profile;
            }
        }
        return null;
    }

    private JsonArray discoveryCommands(String deviceTypeId) {
        for (JsonElement entry : deviceTypes) {
            JsonObject e = entry.getAsJsonObject();
            if (e.getAsJsonObject("type").get("id").getAsString().equals(deviceTypeId)) {
                return e.getAsJsonArray("discoveryCommands").deepCopy();
            }
        }
        return new JsonArray();
    }

    private JsonObject deviceTypeOf(String deviceTypeId) {
        for (JsonElement entry : deviceTypes) {
            JsonObject type = entry.getAsJsonObject().getAsJsonObject("type");
            if (type.get("id").getAsString().equals(deviceTypeId)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Identifies a scanned CEC device by its vendor id and logical address: the brand that owns the
     * id, and the first (HDMI-CEC first) configuration of that brand whose device type answers at
     * that logical address, give the type and model; without such a configuration, no type.
     */
    private JsonObject deviceInfo(JsonObject request) {
        JsonObject cec = path(request, "scannedDevice", "cec");
        String vendorId = string(cec, "id");
        if (vendorId == null) {
            return new JsonObject();
        }
        JsonObject brand = null;
        for (JsonElement entry : brands) {
            JsonObject b = entry.getAsJsonObject().getAsJsonObject("brand");
            if (containsValue(b.getAsJsonArray("cecVendorIds"), vendorId)) {
                brand = b;
                break;
            }
        }
        if (brand == null) {
            return new JsonObject();
        }
        JsonObject configuration = null;
        for (JsonElement entry : configurations) {
            JsonObject c = entry.getAsJsonObject().getAsJsonObject("configuration");
            if (vendorId.equals(string(c, "cecBrandId")) && answersAt(string(path(c, "deviceType"), "id"), string(cec, "logicalAddress"))
                    && (configuration == null || !bool(configuration, "usingHdmiCec") && bool(c, "usingHdmiCec"))) {
                configuration = c;
            }
        }
        JsonObject zts = new JsonObject();
        JsonObject brandWithIds = brand.deepCopy();
        brandWithIds.remove("projectorsAvailable");
        brandWithIds.addProperty("enabled", true);
        zts.add("brand", brandWithIds);
        String osd = string(cec, "osd");
        if (configuration != null) {
            JsonObject type = deviceTypeOf(configuration.getAsJsonObject("deviceType").get("id").getAsString());
            zts.add("deviceType", type == null ? configuration.get("deviceType").deepCopy() : type.deepCopy());
            zts.addProperty("model", string(configuration, "name"));
        }
        zts.addProperty("friendlyName", osd != null ? osd : string(brand, "name"));
        zts.add("cec", cec.deepCopy());
        JsonObject control = new JsonObject();
        control.add("protocolProficiencies", new JsonArray());
        zts.add("controlConfiguration", control);
        return object("configuration", zts);
    }

    /**
     * True when the catalogue lists the CEC logical address for the device type (its
     * cecLogicalAddresses: the addresses that the CEC standard gives that kind of device).
     */
    private boolean answersAt(String deviceTypeId, String logicalAddress) {
        for (JsonElement entry : deviceTypes) {
            JsonObject e = entry.getAsJsonObject();
            if (e.getAsJsonObject("type").get("id").getAsString().equals(deviceTypeId)) {
                return containsValue(e.getAsJsonArray("cecLogicalAddresses"), logicalAddress);
            }
        }
        return false;
    }

    private Reply channels(JsonObject payload) {
        String lineupId = string(payload, "lineupId");
        String lineupType = string(payload, "lineupType");
        for (JsonElement entry : channels) {
            JsonObject e = entry.getAsJsonObject();
            if (e.get("lineupId").getAsString().equals(lineupId)
                    && (lineupType == null || e.get("lineupType").getAsString().equalsIgnoreCase(lineupType))) {
                return ok(proxyResponse(200, e.get("channels").deepCopy(), null));
            }
        }
        return new Reply(404, proxyResponse(404, null, "Unknown lineup " + lineupId + " of type " + lineupType));
    }

    /**
     * The catalogue entries (their {@code field}) serving a zip; with a country instead, all of
     * that country's entries, or every entry when none is of that country.
     */
    private JsonArray msosFor(String zip, String country, String field) {
        JsonArray result = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement entry : providers) {
            JsonObject e = entry.getAsJsonObject();
            all.add(e.get(field).deepCopy());
            if (country != null ? country.equals(string(e, "country")) : containsValue(e.getAsJsonArray("zips"), zip)) {
                result.add(e.get(field).deepCopy());
            }
        }
        return result.isEmpty() && country != null ? all : result;
    }

    /** With allCountryLineups, the lineups of the country of the request's language. */
    private Reply providers(JsonObject payload, String country) {
        String zip = string(payload, "zip");
        boolean all = bool(payload, "allCountryLineups");
        if (zip == null && !all) {
            return new Reply(400, proxyResponse(400, null, "zip or allCountryLineups is required"));
        }
        return ok(proxyResponse(200, msosFor(all ? null : zip, all ? country : null, "mso"), null));
    }

    /**
     * Configurations matching the request's device type, brand (by id, else name, else the EDID
     * or CEC vendor id) and cable provider; the most popular first when asked, one per code set
     * when asked.
     */
    private JsonObject deviceConfigurations(JsonObject request) {
        String typeId = string(path(request, "deviceType"), "id");
        JsonObject brand = path(request, "brand");
        String brandId = string(brand, "id");
        String brandName = string(brand, "name");
        String edid = string(request, "edid");
        String cecVendorId = string(path(request, "cec"), "id");
        String mso = string(request, "mso");

        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement entry : configurations) {
            JsonObject e = entry.getAsJsonObject();
            JsonObject c = e.getAsJsonObject("configuration");
            if (typeId != null && !typeId.equals(string(path(c, "deviceType"), "id"))) {
                continue;
            }
            if (brandId != null) {
                if (!brandId.equals(string(path(c, "brand"), "id"))) {
                    continue;
                }
            } else if (brandName != null) {
                if (!brandName.equalsIgnoreCase(string(path(c, "brand"), "name"))) {
                    continue;
                }
            } else if (edid != null || cecVendorId != null) {
                String edidBrand = string(c, "edidBrandId");
                boolean byEdid = edid != null && edidBrand != null
                        && edid.toUpperCase(Locale.ROOT).contains(edidBrand.toUpperCase(Locale.ROOT));
                boolean byCec = cecVendorId != null && cecVendorId.equals(string(c, "cecBrandId"));
                if (!byEdid && !byCec) {
                    continue;
                }
            }
            if (mso != null && STB_TYPE_ID.equals(string(path(c, "deviceType"), "id"))
                    && !servesMso(e.getAsJsonArray("msos"), mso)) {
                continue;
            }
            matches.add(e);
        }
        if (bool(request, "usingMostPopularProfiles")) {
            matches.sort(Comparator.comparingInt((JsonObject e) -> e.get("popularity").getAsInt()).reversed());
        }
        JsonArray list = new JsonArray();
        Set<String> codeSets = new HashSet<>();
        for (JsonObject e : matches) {
            if (bool(request, "usingDistinctCodeSets") && !codeSets.add(e.get("codeSetId").getAsString())) {
                continue;
            }
            list.add(withCodeSet(e));
        }
        JsonObject result = object("deviceConfigurations", list);
        result.add("discoveryCommands", typeId == null ? new JsonArray() : discoveryCommands(typeId));
        return result;
    }

    private Reply deviceConfigurationById(String id) {
        for (JsonElement entry : configurations) {
            JsonObject e = entry.getAsJsonObject();
            if (e.getAsJsonObject("configuration").get("id").getAsString().equals(id)) {
                return ok(object("configuration", withCodeSet(e)));
            }
        }
        return error(404, "No device configuration " + id);
    }

    /** The configuration with the code set of its profile filled in. */
    private JsonObject withCodeSet(JsonObject entry) {
        JsonObject configuration = entry.getAsJsonObject("configuration").deepCopy();
        JsonObject profile = profileOf(entry.get("codeSetId").getAsString());
        if (profile != null) {
            configuration.add("codeSet", profile.get("codeSet").deepCopy());
        }
        return configuration;
    }

    /** True when one of the entry's MSO ids names, or is named by, the requested provider. */
    private boolean servesMso(JsonArray msoIds, String requested) {
        for (JsonElement id : msoIds) {
            for (JsonElement entry : providers) {
                JsonObject cable = entry.getAsJsonObject().getAsJsonObject("cableMso");
                JsonObject mso = entry.getAsJsonObject().getAsJsonObject("mso");
                if (cable.get("id").getAsString().equals(id.getAsString())
                        && (requested.equalsIgnoreCase(string(cable, "id")) || requested.equalsIgnoreCase(string(cable, "name"))
                        || requested.equalsIgnoreCase(string(mso, "name")) || requested.equalsIgnoreCase(string(mso, "displayName")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A provider's skill counts as enabled when the stored user data names that provider. */
    private JsonObject skillEnablements(JsonObject userData) {
        Set<String> named = new HashSet<>();
        if (userData != null) {
            JsonObject preferences = path(userData, "preferences");
            addIfPresent(named, string(preferences, "cableMso"));
            addIfPresent(named, string(preferences, "cableProvider"));
            JsonElement devices = userData.get("devices");
            if (devices != null && devices.isJsonArray()) {
                for (JsonElement device : devices.getAsJsonArray()) {
                    addIfPresent(named, string(path(device.getAsJsonObject(), "mso"), "name"));
                }
            }
        }
        JsonObject enablements = new JsonObject();
        for (JsonElement skill : skills) {
            String provider = skill.getAsJsonObject().get("provider").getAsString();
            enablements.addProperty(provider, named.contains(provider.toLowerCase(Locale.ROOT)));
        }
        return enablements;
    }

    /** The bundle for the language (exact, else the same base language), its files served by the catalogue host. */
    private Reply textToSpeechBundle(String language, String version) {
        if (language == null) {
            return error(400, "language is required");
        }
        String wanted = language.replace('_', '-');
        JsonObject match = null;
        for (JsonElement entry : tts) {
            JsonObject e = entry.getAsJsonObject();
            String lang = e.get("language").getAsString();
            if (lang.equalsIgnoreCase(wanted)) {
                match = e;
                break;
            }
            if (match == null && lang.regionMatches(true, 0, wanted, 0, 2)) {
                match = e;
            }
        }
        if (match == null) {
            return error(404, "No text-to-speech bundle for " + language);
        }
        JsonObject bundle = new JsonObject();
        bundle.addProperty("version", string(match, "version"));
        bundle.addProperty("oobeTtsUrl", getBaseUrl() + string(match, "oobeTtsPath"));
        bundle.addProperty("settingsTtsUrl", getBaseUrl() + string(match, "settingsTtsPath"));
        bundle.add("lastUpdatedMillis", match.get("lastUpdatedMillis"));
        return ok(bundle);
    }

    // ---- stored state ----

    /**
     * Merges the posted user data into what is stored, as the app posts only what changed: devices
     * and activities by id, preferences and metadata when posted; the listed deleted devices and
     * activities are then dropped.
     */
    private JsonObject storeUserData(String account, JsonObject request) {
        JsonObject userData = userDataByAccount.computeIfAbsent(account, a -> new JsonObject());
        JsonObject posted = path(request, "userData");
        if (posted != null) {
            for (Map.Entry<String, JsonElement> field : posted.entrySet()) {
                JsonElement held = userData.get(field.getKey());
                if (field.getValue().isJsonArray() && held != null && held.isJsonArray()) {
                    mergeById(held.getAsJsonArray(), field.getValue().getAsJsonArray());
                } else if ("metadata".equals(field.getKey()) && held != null && held.isJsonObject()
                        && field.getValue().isJsonObject()) {
                    JsonObject metadata = field.getValue().getAsJsonObject().deepCopy();
                    keepLeftOut(path(held.getAsJsonObject(), "deviceMetadata"), path(metadata, "deviceMetadata"));
                    userData.add(field.getKey(), metadata);
                } else if (!field.getValue().isJsonNull()) {
                    userData.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        removeWithIds(userData, "devices", values(request, "deletedDeviceIds"));
        removeWithIds(userData, "activities", values(request, "deletedActivityIds"));
        JsonObject deviceMetadata = path(userData, "metadata", "deviceMetadata");
        for (String id : values(request, "deletedDeviceIds")) {
            if (deviceMetadata != null) {
                deviceMetadata.remove(id);
            }
        }
        return object("data", true);
    }

    /** The metadata of each device (by id) that the held map has and the posted one leaves out stays. */
    private static void keepLeftOut(JsonObject held, JsonObject posted) {
        if (held != null && posted != null) {
            for (Map.Entry<String, JsonElement> entry : held.entrySet()) {
                if (!posted.has(entry.getKey())) {
                    posted.add(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /** Each posted item replaces the held item of its id, or is added. */
    private static void mergeById(JsonArray held, JsonArray posted) {
        for (JsonElement item : posted) {
            String id = string(item.getAsJsonObject(), "id");
            int at = -1;
            for (int i = 0; i < held.size() && at < 0; i++) {
                if (id != null && id.equals(string(held.get(i).getAsJsonObject(), "id"))) {
                    at = i;
                }
            }
            if (at < 0) {
                held.add(item.deepCopy());
            } else {
                held.set(at, item.deepCopy());
            }
        }
    }

    private Reply validate(String account, JsonObject request) {
        String data = string(request, "data");
        if (data == null) {
            return error(400, "data is required");
        }
        JsonElement parsed = JsonParser.parseString(data);
        if (!parsed.isJsonObject()) {
            return error(400, "data is not a JSON object");
        }
        validatedByAccount.put(account, parsed.getAsJsonObject());
        return ok(new JsonObject());
    }

    private JsonObject emitter(String id) {
        for (JsonElement e : emitters) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply deleteEmitter(String id) {
        JsonObject emitter = emitter(id);
        if (emitter == null) {
            return new Reply(404, proxyResponse(404, null, "Unknown emitter " + id));
        }
        emitters.remove(emitter);
        return ok(proxyResponse(200, new com.google.gson.JsonPrimitive(id), null));
    }

    /** Starts pairing with the device (its serial number): the emitter is CONNECTING until its status is next read. */
    private Reply pair(String id, String device) {
        JsonObject emitter = emitter(id);
        if (emitter == null) {
            return new Reply(404, proxyResponse(404, null, "Unknown emitter " + id));
        }
        emitter.addProperty("pairingStatus", "CONNECTING");
        emitter.addProperty("mode", "PAIRED");
        emitter.addProperty("pairedDsn", device);
        return ok(proxyResponse(200, pairing(emitter), null));
    }

    /** A status read completes a pairing under way. */
    private Reply pairingStatus(String id) {
        JsonObject emitter = emitter(id);
        if (emitter == null) {
            return new Reply(404, proxyResponse(404, null, "Unknown emitter " + id));
        }
        if ("CONNECTING".equals(string(emitter, "pairingStatus"))) {
            emitter.addProperty("pairingStatus", "CONNECTED");
        }
        return ok(proxyResponse(200, pairing(emitter), null));
    }

    private static JsonObject pairing(JsonObject emitter) {
        JsonObject pairing = new JsonObject();
        pairing.addProperty("source", string(emitter, "id"));
        pairing.addProperty("target", string(emitter, "pairedDsn"));
        pairing.addProperty("status", string(emitter, "pairingStatus"));
        return pairing;
    }

    // ---- helpers ----

    /** The account part of an access token: "token|ACCOUNT" of "token|ACCOUNT|SERIAL". */
    private static String accountOf(String token) {
        int device = token.indexOf('|', token.indexOf('|') + 1);
        return device < 0 ? token : token.substring(0, device);
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String message) {
        return new Reply(status, object("message", message));
    }

    private static Reply notFound(List<String> path) {
        return error(404, "No such resource: /" + String.join("/", path));
    }

    private static JsonObject proxyResponse(int statusCode, JsonElement data, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("statusCode", statusCode);
        response.add("data", data == null ? JsonNull.INSTANCE : data);
        if (message != null) {
            response.addProperty("message", message);
        }
        return response;
    }

    private static JsonObject object(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(name, (JsonElement) value);
        } else if (value instanceof Boolean) {
            o.addProperty(name, (Boolean) value);
        } else {
            o.addProperty(name, String.valueOf(value));
        }
        return o;
    }

    private static JsonArray collect(JsonArray entries, String field) {
        JsonArray result = new JsonArray();
        for (JsonElement entry : entries) {
            result.add(entry.getAsJsonObject().get(field).deepCopy());
        }
        return result;
    }

    private static boolean containsValue(JsonArray array, String value) {
        if (array != null && value != null) {
            for (JsonElement e : array) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void removeWithIds(JsonObject data, String field, List<String> ids) {
        JsonElement list = data.get(field);
        if (ids.isEmpty() || list == null || !list.isJsonArray()) {
            return;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : list.getAsJsonArray()) {
            if (!ids.contains(string(item.getAsJsonObject(), "id"))) {
                kept.add(item);
            }
        }
        data.add(field, kept);
    }

    private static void addIfPresent(Set<String> set, String value) {
        if (value != null) {
            set.add(value.toLowerCase(Locale.ROOT));
        }
    }

    private static JsonObject obj(JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            throw new IllegalStateException("a JSON object body is required");
        }
        return body.getAsJsonObject();
    }

    /** The object found by following the names, or null. */
    private static JsonObject path(JsonObject from, String... names) {
        JsonObject current = from;
        for (String name : names) {
            if (current == null) {
                return null;
            }
            JsonElement next = current.get(name);
            current = next != null && next.isJsonObject() ? next.getAsJsonObject() : null;
        }
        return current;
    }

    private static String string(JsonObject from, String name) {
        if (from == null) {
            return null;
        }
        JsonElement e = from.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject from, String name) {
        JsonElement e = from == null ? null : from.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static List<String> values(JsonObject from, String name) {
        List<String> result = new ArrayList<>();
        JsonElement e = from == null ? null : from.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                result.add(item.getAsString());
            }
        }
        return result;
    }

    private static List<String> values(List<String[]> query, String name) {
        List<String> result = new ArrayList<>();
        for (String[] pair : query) {
            if (pair[0].equals(name)) {
                result.add(pair[1]);
            }
        }
        return result;
    }

    private static String first(List<String[]> query, String name) {
        List<String> all = values(query, name);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The region of the first language range, e.g. "JP" for "ja-JP,en;q=0.5"; "" when there is none. */
    private static String country(String acceptLanguage) {
        if (acceptLanguage == null) {
            return "";
        }
        String[] parts = acceptLanguage.split(",")[0].split(";")[0].trim().split("[-_]");
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() == 2) {
                return parts[i].toUpperCase(Locale.ROOT);
            }
        }
        return "";
    }

    private static List<String> segments(String rawPath) {
        List<String> result = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                result.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static List<String[]> query(String rawQuery) {
        List<String[]> result = new ArrayList<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                result.add(new String[] {URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8)});
            }
        }
        return result;
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) {
            return null;
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }
}
