package stubserver;

/*
 * Stand-in for the app's own backend (http://<host>/sdrf/), which can't be had here.
 * It answers, from the tab-separated files in stubs/server/data/:
 *   GET  /sdrf/api/services?service_type=X&district=Y   (services.tsv)
 *   GET  /sdrf/api/accident_prone_area?route=R          (accident_prone_areas.tsv)
 *   GET  /sdrf/api/police_details                       (police_stations.tsv, officers.tsv)
 *   POST /sdrf/api/help_to_safe                         (Track Me form, kept in memory)
 *   GET  /sdrf/uploads/notifications/<file>             (data/uploads/notifications/)
 * Start it from the repository root:  java stubs/server/stubserver/StubServer.java [port]
 * (port 8080 by default, 0 = any free port), or from tests with StubServer.start(port).
 * The data folder is the system property stubserver.data, else stubs/server/data.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final String[] SERVICE_KEYS =
            {"id", "name", "mobile", "address", "website", "department", "category", "district"};
    private static final String[] AREA_KEYS =
            {"id", "police_station", "name", "road_type", "latitude", "longitude", "city"};
    private static final String[] STATION_KEYS =
            {"thana_name", "thana_phone", "chowki_name", "chowki_phone", "district", "address"};
    private static final String[] OFFICER_KEYS =
            {"designation", "officer_name", "phone", "district", "officer_type"};

    /** Every Track Me form received, field -> value in the order sent. */
    public final List<Map<String, String>> submissions = Collections.synchronizedList(new ArrayList<>());

    private final Path dataDir;
    private final List<Map<String, String>> services, areas, stations, officers;
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        services = load("services.tsv");
        areas = load("accident_prone_areas.tsv");
        stations = load("police_stations.tsv");
        officers = load("officers.tsv");
    }

    /** Loads the data files and starts listening on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/sdrf/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + s.getBaseUrl());
    }

    /** Reads a UTF-8 TSV file with a header line into a list of column -> value maps. */
    private List<Map<String, String>> load(String file) throws IOException {
        List<String> lines = Files.readAllLines(dataDir.resolve(file), StandardCharsets.UTF_8);
        String[] head = lines.get(0).replace("\uFEFF", "").split("\t", -1);
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i].trim(), i < cells.length ? cells[i] : "");
            rows.add(row);
        }
        return rows;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/sdrf/api/services":
                    sendJson(ex, services(q));
                    return;
                case "/sdrf/api/accident_prone_area":
                    sendJson(ex, accidentAreas(q));
                    return;
                case "/sdrf/api/police_details":
                    sendJson(ex, policeDetails());
                    return;
                case "/sdrf/api/help_to_safe":
                    sendJson(ex, helpToSafe(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
                    return;
                default:
                    if (path.startsWith("/sdrf/uploads/notifications/")) {
                        sendUpload(ex, path.substring("/sdrf/uploads/notifications/".length()));
                    } else {
                        send(ex, 404, "text/plain", "Not found");
                    }
            }
        } finally {
            ex.close();
        }
    }

    private String services(Map<String, String> q) {
        String type = q.getOrDefault("service_type", ""), district = q.getOrDefault("district", "");
        List<Map<String, String>> hits = new ArrayList<>();
        if (!type.isEmpty()) {
            for (Map<String, String> r : services) {
                boolean typeOk = type.equalsIgnoreCase(r.get("department")) || type.equalsIgnoreCase(r.get("category"));
                boolean districtOk = district.equalsIgnoreCase(r.get("district")) || district.equalsIgnoreCase("all");
                if (typeOk && districtOk) hits.add(r);
            }
        }
        return listAnswer(hits, SERVICE_KEYS);
    }

    private String accidentAreas(Map<String, String> q) {
        String route = q.getOrDefault("route", "");
        List<Map<String, String>> hits = new ArrayList<>();
        for (Map<String, String> r : areas) if (route.equalsIgnoreCase(r.get("city"))) hits.add(r);
        return listAnswer(hits, AREA_KEYS);
    }

    private String policeDetails() {
        return "{\"success\":\"1\",\"message\":" + str(stations.size() + " stations, " + officers.size() + " officers found")
                + ",\"stations\":" + array(stations, STATION_KEYS) + ",\"officers\":" + array(officers, OFFICER_KEYS) + "}";
    }

    private String helpToSafe(Map<String, String> form) {
        if (form.getOrDefault("name", "").isEmpty() || form.getOrDefault("mobile", "").isEmpty())
            return message("0", "Name and mobile number are required");
        submissions.add(form);
        System.out.println("help_to_safe: saved Track Me form " + form);
        return message("1", "Record saved");
    }

    /** Serves one file from data/uploads/notifications, refusing names that leave the folder. */
    private void sendUpload(HttpExchange ex, String name) throws IOException {
        Path dir = dataDir.resolve("uploads/notifications").toAbsolutePath().normalize();
        Path file = dir.resolve(name).normalize();
        if (!dir.equals(file.getParent()) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found");
            return;
        }
        byte[] body = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type",
                name.toLowerCase().endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---- form parsing and JSON writing ----

    /** Parses a=b&c=d (URL-encoded, UTF-8), trimming values; the first of repeated keys wins. */
    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).trim();
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim();
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static String listAnswer(List<Map<String, String>> rows, String[] keys) {
        if (rows.isEmpty()) return message("0", "No record found");
        return "{\"success\":\"1\",\"message\":" + str(rows.size() + " records found") + ",\"items\":" + array(rows, keys) + "}";
    }

    private static String message(String success, String message) {
        return "{\"success\":" + str(success) + ",\"message\":" + str(message) + "}";
    }

    private static String array(List<Map<String, String>> rows, String[] keys) {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> r : rows) {
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            for (int i = 0; i < keys.length; i++)
                sb.append(i > 0 ? "," : "").append(str(keys[i])).append(':').append(str(r.getOrDefault(keys[i], "")));
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    /** A JSON string literal, escaping quote, backslash and control characters. */
    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
