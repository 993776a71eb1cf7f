// Stand-in for the app's cloud functions (not available here): an HTTP server on this machine
// whose exportAccountData builds the .zip of one account's data from the Firestore stand-in.
package firebase;

import com.google.firebase.Timestamp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CloudFunctionsServer {
    private static HttpServer server;

    /** Serves on 127.0.0.1 at the port of the app's cloud_functions_url setting; once. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/exportAccountData", CloudFunctionsServer::exportAccountData);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void exportAccountData(HttpExchange exchange) throws IOException {
        String userId = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("userId=")) {
                userId = URLDecoder.decode(pair.substring(7), "UTF-8");
            }
        }
        Map<String, Object> user = userId == null ? null : StandInData.documents.get("users/" + userId);
        if (user == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JSONArray bookings = new JSONArray();
        for (Map.Entry<String, Map<String, Object>> document : StandInData.documents.entrySet()) {
            String[] path = document.getKey().split("/");
            if (path.length == 4 && path[2].equals("reservations") && userId.equals(document.getValue().get("userId"))) {
                bookings.put(toJson(document.getValue()));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            entry(zip, "user.json", toJson(user).toString());
            entry(zip, "reservations.json", bookings.toString());
            Map<String, Object> socialForm = StandInData.documents.get("socialForms/" + userId);
            if (socialForm != null) {
                entry(zip, "socialForm.json", toJson(socialForm).toString());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream body = exchange.getResponseBody()) {
            bytes.writeTo(body);
        }
    }

    private static void entry(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static Object toJson(Object value) {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                try {
                    object.put(String.valueOf(field.getKey()), toJson(field.getValue()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return object;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toDate().toInstant().toString();
        }
        return value == null ? JSONObject.NULL : value instanceof Number || value instanceof Boolean ? value : String.valueOf(value);
    }
}
