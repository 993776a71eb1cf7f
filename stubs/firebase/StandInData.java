// Back end of the Firebase stand-ins (Firestore documents, Auth accounts, Storage files), filled
// from a JSON data file whose format README.md describes ("The stand-ins' data file").
package firebase;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.GeoPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInData {
    public static final String DEFAULT_FILE = "standin-data.json";

    public static final class Account {
        public final String uid;
        public final String email;
        public final String password;
        public final boolean anonymous;

        Account(String uid, String email, String password, boolean anonymous) {
            this.uid = uid;
            this.email = email;
            this.password = password;
            this.anonymous = anonymous;
        }
    }

    /** Firestore documents by path ("shops/a/reservations/b"), in Firestore's path order. */
    public static final Map<String, Map<String, Object>> documents = new ConcurrentSkipListMap<>(StandInData::comparePaths);
    public static final List<Runnable> firestoreListeners = new CopyOnWriteArrayList<>();
    /** Auth accounts by uid, and the one signed in. */
    public static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public static volatile Account signedIn;
    public static final List<String> passwordResetEmails = new CopyOnWriteArrayList<>();
    /** Storage files by path without a leading slash. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StandInData() {
    }

    public static void reset() {
        documents.clear();
        firestoreListeners.clear();
        accounts.clear();
        signedIn = null;
        passwordResetEmails.clear();
        files.clear();
    }

    /** Loads the sample: the app's asset standin-data.json, else src/main/assets/standin-data.json. */
    public static void loadDefault() throws IOException, JSONException {
        InputStream in;
        try {
            in = ActivityThread.currentApplication().getAssets().open(DEFAULT_FILE);
        } catch (Exception e) {
            in = new FileInputStream("src/main/assets/" + DEFAULT_FILE);
        }
        try (InputStream data = in) {
            load(data);
        }
    }

    /** Adds the file's documents, accounts and files to what is already held (same keys are replaced). */
    @SuppressWarnings("unchecked")
    public static void load(InputStream in) throws IOException, JSONException {
        JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        JSONObject firestore = object(root, "firestore");
        for (Iterator<String> it = firestore.keys(); it.hasNext(); ) {
            String path = it.next();
            documents.put(path, (Map<String, Object>) value(firestore.getJSONObject(path)));
        }
        JSONObject auth = object(root, "auth");
        JSONArray list = auth.has("accounts") ? auth.getJSONArray("accounts") : new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject account = list.getJSONObject(i);
            addAccount(account.getString("uid"), string(account, "email"), string(account, "password"), account.optBoolean("anonymous"));
        }
        if (string(auth, "currentUser") != null) signedIn = accounts.get(auth.getString("currentUser"));
        JSONObject storage = object(root, "storage");
        for (Iterator<String> it = storage.keys(); it.hasNext(); ) {
            String path = it.next();
            files.put(path.replaceAll("^/+", ""), Base64.getDecoder().decode(storage.getString(path)));
        }
        changed();
    }

    public static Account addAccount(String uid, String email, String password, boolean anonymous) {
        Account account = new Account(uid, email, password, anonymous);
        accounts.put(uid, account);
        return account;
    }

    /** Runs the snapshot listeners on the main thread after a write. */
    public static void changed() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Runnable listener : firestoreListeners) listener.run();
        } else {
            new Handler(Looper.getMainLooper()).post(StandInData::changed);
        }
    }

    private static JSONObject object(JSONObject o, String name) throws JSONException {
        return o.has(name) ? o.getJSONObject(name) : new JSONObject();
    }

    private static String string(JSONObject o, String name) throws JSONException {
        return o.isNull(name) ? null : o.getString(name);
    }

    /** JSON to Firestore values: integers as Long, decimals as Double, {"$timestamp": ISO-8601}, {"$geopoint": [lat, lng]}. */
    private static Object value(Object v) throws JSONException {
        if (v == JSONObject.NULL) return null;
        if (v instanceof Integer || v instanceof Long) return ((Number) v).longValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) list.add(value(((JSONArray) v).get(i)));
            return list;
        }
        if (!(v instanceof JSONObject)) return v;
        JSONObject o = (JSONObject) v;
        if (o.has("$timestamp")) {
            Instant instant = instant(o.getString("$timestamp"));
            return new Timestamp(instant.getEpochSecond(), instant.getNano());
        }
        if (o.has("$geopoint")) {
            return new GeoPoint(o.getJSONArray("$geopoint").getDouble(0), o.getJSONArray("$geopoint").getDouble(1));
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, value(o.get(key)));
        }
        return map;
    }

    /** With an offset ("2024-09-02T09:00:00+02:00", "...Z") or without one (local time). */
    private static Instant instant(String text) {
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant();
        }
    }

    private static int comparePaths(String a, String b) {
        String[] x = a.split("/");
        String[] y = b.split("/");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c = x[i].compareTo(y[i]);
            if (c != 0) return c;
        }
        return Integer.compare(x.length, y.length);
    }
}
