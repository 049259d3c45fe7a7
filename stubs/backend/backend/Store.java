/*
 * Stand-in for the app's backend: its in-memory store, the seed file (stubs/backend/seed.json) parsed into Gson
 * objects that the handlers read and change, plus the SMS codes sent and the photos uploaded.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.HashMap;
import java.util.Map;

final class Store {
    /** The seeded data: app, basic_info, members, companies, jobs, resumes, talks, notices, tasks, ... */
    final JsonObject data;
    /** SMS codes by mobile number. */
    final Map<String, Sms> codes = new HashMap<>();
    /** Uploaded photos by photo_id, with their owners. */
    final Map<String, byte[]> photos = new HashMap<>();
    final Map<String, String> photoOwners = new HashMap<>();
    /** Push settings of devices without a login, by device_id. */
    final Map<String, JsonObject> devices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 9000;

    /** A code texted to a mobile: when, and for which third-party account it binds (null for a plain login). */
    static final class Sms {
        final String code;
        final long sentAt;
        String bindUserId;
        int bindLoginType;
        boolean verified;

        Sms(String code) {
            this.code = code;
            this.sentAt = System.currentTimeMillis();
        }
    }

    private Store(JsonObject data) {
        this.data = data;
    }

    /** The seed file: system property backend.seed, else stubs/backend/seed.json under the working directory. */
    static Path seedPath() {
        return Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    static Store load() throws IOException {
        return new Store(JsonParser.parseString(Files.readString(seedPath(), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    JsonArray arr(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object of the array whose key has the value, or null. */
    JsonObject find(String array, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : arr(array)) {
            if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The first entry of the array whose two fields hold the two values, or null. */
    JsonObject find(String array, String key, String value, String key2, String value2) {
        for (JsonElement e : arr(array)) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, key).equals(value) && s(o, key2).equals(value2)) return o;
        }
        return null;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String newKey() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    /** The member's age in whole years from birth ("yyyy-MM-dd" or "yyyy/MM/dd"), or -1. */
    static int age(String birth) {
        try {
            return Period.between(LocalDate.parse(birth.replace('/', '-')), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A string field ("" when absent or null). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static JsonArray strings(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }
}
