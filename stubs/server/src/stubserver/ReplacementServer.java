/*
 * Stand-in replacement for the app's REST v3 and GraphQL v4 servers, used by runs and tests on
 * 127.0.0.1. Every answer is computed from the classpath resource /stubserver/data.json and the
 * request: GET /v3/... (REST, see shared/SERVER.md R1-R7) and POST /v4/graphql?lang=lv|ru|en
 * (GraphQL, schema /stubserver/schema.graphqls, wired in GraphQlApi).
 * Run: java -cp <classes>:gson:graphql-java:... stubserver.ReplacementServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.Normalizer;
import java.time.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class ReplacementServer {
    public static final ZoneId ZONE = ZoneId.of("Europe/Riga");
    /** Clock used for "today" and is_past; tests may replace it, e.g. Clock.fixed(...). */
    public static volatile Clock clock = Clock.system(ZONE);

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();
    static final Collator LV = Collator.getInstance(new Locale("lv"));
    static Map<String, Object> data;
    static Map<Integer, Map<String, Object>> companies, categories, stops;
    static List<Variant> variants;
    static GraphQL graphQL;

    /** One direction of an intercity route: stop ids with minute offsets, fares (cents) and km. */
    record Variant(int v, Map<String, Object> route, int section, String name, int[] stop, int[] off, int[] fare, int[] km, List<Object> times) {
        int indexOf(int id) { for (int i = 0; i < stop.length; i++) if (stop[i] == id) return i; return -1; }
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server listening on http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        load();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "replacement-server"); t.setDaemon(true); return t; }));
        s.createContext("/", ReplacementServer::handle);
        s.start();
        return s;
    }

    static synchronized void load() throws IOException {
        if (data != null) return;
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IOException("resource /stubserver/data.json not found");
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
        }
        companies = byId(maps(data.get("companies")));
        categories = byId(maps(data.get("categories")));
        for (Map<String, Object> c : categories.values()) { // data.json lists only the flags that differ
            c.putIfAbsent("is_active", 1); c.putIfAbsent("is_deleted", 0); c.putIfAbsent("in_catalog", 1);
            c.putIfAbsent("url", "/kategorija/" + c.get("id"));
        }
        stops = byId(maps(data.get("stops")));
        variants = new ArrayList<>();
        for (Map<String, Object> r : maps(data.get("routes"))) {
            List<List<Object>> st = cast(r.get("stops"));
            int n = st.size(), id = i(r.get("id"));
            int[] s = new int[n], o = new int[n], f = new int[n], k = new int[n], rs = new int[n], ro = new int[n], rf = new int[n], rk = new int[n];
            for (int j = 0; j < n; j++) { s[j] = i(st.get(j).get(0)); o[j] = i(st.get(j).get(1)); f[j] = i(st.get(j).get(2)); k[j] = i(st.get(j).get(3)); }
            for (int j = 0; j < n; j++) { int b = n - 1 - j; rs[j] = s[b]; ro[j] = o[n - 1] - o[b]; rf[j] = f[n - 1] - f[b]; rk[j] = k[n - 1] - k[b]; }
            String name = str(r.get("name"));
            List<String> parts = new ArrayList<>(List.of(name.split(" - "))); Collections.reverse(parts);
            variants.add(new Variant(id * 2, r, i(r.get("section")), name, s, o, f, k, list(r.get("times"))));
            variants.add(new Variant(id * 2 + 1, r, i(r.get("section")), String.join(" - ", parts), rs, ro, rf, rk, list(r.get("back"))));
        }
        graphQL = GraphQlApi.build(data, companies);
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/v4/graphql") && method.equals("POST")) {
                body = graphql(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q.getOrDefault("lang", "lv"));
            } else if (path.startsWith("/v3/") && method.equals("GET")) {
                body = rest(path.substring(4), q);
            } else body = null;
            if (body == null) { status = 404; body = Map.of("error", "not found: " + method + " " + path); }
        } catch (BadRequest e) {
            status = 400; body = Map.of("error", e.getMessage());
        } catch (RuntimeException e) {
            status = 500; body = Map.of("error", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (var os = ex.getResponseBody()) { os.write(bytes); }
    }

    @SuppressWarnings("serial") static class BadRequest extends RuntimeException { BadRequest(String m) { super(m); } }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            int e = p.indexOf('=');
            m.put(decode(e < 0 ? p : p.substring(0, e)), e < 0 ? "" : decode(p.substring(e + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static Object graphql(String body, String lang) {
        Map<String, Object> req;
        try { req = GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType()); } catch (RuntimeException e) { req = null; }
        if (req == null || !(req.get("query") instanceof String)) throw new BadRequest("body must be JSON with a query string");
        Map<String, Object> vars = req.get("variables") instanceof Map ? cast(req.get("variables")) : Map.of();
        ExecutionInput in = ExecutionInput.newExecutionInput().query(str(req.get("query")))
                .operationName(req.get("operationName") instanceof String o ? o : null).variables(vars)
                .graphQLContext(Map.of("lang", lang)).build();
        return graphQL.execute(in).toSpecification();
    }

    static Object rest(String path, Map<String, String> q) {
        switch (path) {
            case "category": return list(data.get("categories"));
            case "catalog/infopage/search": return search(q);
            case "catalog/infopage/get": return infoPage(q);
            case "vzd/vzd/search": return vzd(q);
            case "transport/train-bus/autocomplete": return autocomplete(q);
            case "transport/train-bus/schedules":
                return schedules(num(q.get("section"), 0), num(q.get("from"), -1), num(q.get("to"), -1), date(q.get("date")));
            default:
                if (path.startsWith("transport/tickets/")) return tickets(path.substring(18), q);
                return null;
        }
    }

    // ---------------------------------------------------------------- catalogue

    static Object search(Map<String, String> q) {
        String cat = q.getOrDefault("categoryId", ""), what = norm(q.get("what")), vzd = q.getOrDefault("vzd", "");
        String sorting = q.getOrDefault("sorting", "1");
        double lat = dbl(q.get("lat"), 56.946279), lng = dbl(q.get("lng"), 24.104431);
        int page = Math.max(1, num(q.get("page"), 1)), size = Math.min(100, Math.max(1, num(q.get("pageSize"), 15)));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> c : companies.values()) {
            if (!cat.isEmpty() && list(c.get("cats")).stream().noneMatch(x -> String.valueOf(i(x)).equals(cat.trim()))) continue;
            int score = score(c, what);
            if (score < 0 || !vzd.isEmpty() && !list(c.get("vzd")).contains(vzd)) continue;
            Map<String, Object> item = item(c, lat, lng);
            item.put("_score", score);
            hits.add(item);
        }
        Comparator<Map<String, Object>> byName = (a, b) -> LV.compare(str(a.get("name")), str(b.get("name")));
        Comparator<Map<String, Object>> order = switch (sorting) {
            case "7" -> Comparator.comparingDouble(m -> dbl(m.get("distance")));
            case "3" -> Comparator.<Map<String, Object>>comparingInt(m -> -i(m.get("_score"))).thenComparing(byName);
            default -> Comparator.<Map<String, Object>>comparingInt(m -> i(m.get("type")) == 30 ? 0 : 1).thenComparing(byName);
        };
        hits.sort(order);
        hits.forEach(m -> m.remove("_score"));
        int from = Math.min(hits.size(), (page - 1) * size), to = Math.min(hits.size(), from + size);
        return map("hasMore", to < hits.size(), "items", new ArrayList<>(hits.subList(from, to)));
    }

    /** -1 = no match; otherwise higher is more relevant. An empty text matches everything. */
    static int score(Map<String, Object> c, String what) {
        if (what.isEmpty()) return 0;
        String name = norm(str(c.get("name")));
        if (name.startsWith(what)) return 4;
        if (name.contains(what)) return 3;
        if (cats(c).stream().anyMatch(k -> norm(str(k.get("title"))).contains(what))) return 2;
        return norm(str(c.get("desc"))).contains(what) ? 1 : -1;
    }

    static List<Map<String, Object>> cats(Map<String, Object> c) {
        return list(c.get("cats")).stream().map(x -> categories.get(i(x))).filter(Objects::nonNull).collect(Collectors.toList());
    }

    static Map<String, Object> item(Map<String, Object> c, double lat, double lng) {
        double meters = haversineKm(lat, lng, dbl(c.get("lat")), dbl(c.get("lon"))) * 1000;
        Map<String, Object> m = map("id", "1_" + i(c.get("id")), "name", c.get("name"), "type", c.get("type"), "address", c.get("address"),
                "coordinates", map("lat", c.get("lat"), "lon", c.get("lon")), "distance", Math.round(meters),
                "distance_formatted", meters < 1000 ? Math.round(meters / 10) * 10 + " m" : String.format(Locale.US, "%.1f km", meters / 1000),
                "rating_average", rating(c, 0), "rating_count", (int) rating(c, 1), "categories", cats(c));
        if (c.containsKey("booknow")) m.put("booknow", booknow(c));
        return m;
    }

    static double rating(Map<String, Object> c, int k) { return c.get("rating") == null ? 0 : dbl(list(c.get("rating")).get(k)); }

    static Map<String, Object> booknow(Map<String, Object> c) {
        return map("is_external", 1, "booknow_id", "bn" + i(c.get("id")), "url", c.get("booknow"));
    }

    static Object infoPage(Map<String, String> q) {
        String id = q.getOrDefault("id", "");
        Map<String, Object> c = companies.get(num(id.substring(id.lastIndexOf('_') + 1), -1));
        if (c == null) return null;
        int cid = i(c.get("id"));
        String lang = q.getOrDefault("lang", "lv");
        Map<String, Object> h = obj(obj(data.get("hours")).get(str(c.get("hours")))), dayNames = obj(data.get("dayNames"));
        List<Object> names = list(dayNames.getOrDefault(lang, dayNames.get("lv")));
        List<Object> times = list(h.get("times")), days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            String t = str(times.get(d));
            days.add(map("name", names.get(d), "time", t, "break", t.contains(":") ? h.get("break") : ""));
        }
        boolean noHours = times.stream().allMatch(t -> str(t).isEmpty());
        String label = switch (lang) { case "en" -> "Opening hours"; case "ru" -> "Часы работы"; default -> "Darba laiks"; };
        List<Object> images = new ArrayList<>();
        for (int k = 1; k <= i(c.get("images")); k++) {
            String b = "//img.example/companies/" + cid + "/" + k;
            images.add(map("small", b + "-s.jpg", "medium", b + "-m.jpg", "large", b + "-l.jpg", "order", k, "is_default", k == 1));
        }
        Map<String, Object> m = map("id", "1_" + cid, "name", c.get("name"), "description", c.get("desc"), "reg_nr", c.getOrDefault("reg", String.format("40003%06d", cid)),
                "address", c.get("address"), "coordinates", map("lat", c.get("lat"), "lon", c.get("lon")), "branch_name", "",
                "emails", nonEmpty(c.get("email")), "homepages", nonEmpty(c.get("web")), "logo", str(c.get("logo")),
                "phones", list(c.get("phones")).stream().map(p -> map("phone", list(p).get(0), "description", list(p).get(1))).collect(Collectors.toList()),
                "rating_average", rating(c, 0), "rating_count", (int) rating(c, 1),
                "working_hours", noHours ? List.of() : List.of(map("description", label, "days", days)),
                "categories", cats(c), "images", images);
        if (c.containsKey("booknow")) m.put("booknow", booknow(c));
        return m;
    }

    static List<Object> nonEmpty(Object s) { return s == null || str(s).isEmpty() ? List.of() : List.of(s); }

    static Object vzd(Map<String, String> q) {
        String text = norm(q.get("q"));
        Set<Integer> types = q.entrySet().stream().filter(e -> e.getKey().startsWith("types"))
                .map(e -> num(e.getValue(), -1)).collect(Collectors.toSet());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : maps(data.get("vzd"))) {
            List<Object> parts = list(a.get("parts"));
            String full = a.get("name") + (parts.isEmpty() ? "" : ", " + parts.stream().map(String::valueOf).collect(Collectors.joining(", ")));
            if (!types.isEmpty() && !types.contains(i(a.get("type"))) || !norm(full).contains(text)) continue;
            out.add(map("id", a.get("id"), "name", a.get("name"), "address_components", parts, "type", a.get("type"),
                    "formatted_address", full + ", " + a.get("postal"), "coordinates", List.of(a.get("lat"), a.get("lon")), "postal_code", a.get("postal")));
        }
        out.sort(Comparator.<Map<String, Object>>comparingInt(m -> norm(str(m.get("name"))).startsWith(text) ? 0 : 1)
                .thenComparingInt(m -> i(m.get("type"))).thenComparing((a, b) -> LV.compare(str(a.get("name")), str(b.get("name")))));
        return out.size() > 20 ? out.subList(0, 20) : out;
    }

    // ---------------------------------------------------------------- intercity transport

    static boolean inSection(int section, int want) { return want == 3 || section == want; }

    static Object autocomplete(Map<String, String> q) {
        int section = num(q.get("section"), 3);
        String text = norm(q.get("q"));
        Set<Integer> reachable = null;
        if (q.containsKey("from")) {
            int from = num(q.get("from"), -1);
            reachable = new HashSet<>();
            for (Variant v : variants) {
                int k = v.indexOf(from);
                if (k >= 0 && inSection(v.section(), section)) for (int j = k + 1; j < v.stop().length; j++) reachable.add(v.stop()[j]);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : stops.values()) {
            List<Object> sec = list(s.get("sec"));
            if (!(section == 3 || sec.stream().anyMatch(x -> i(x) == section)) || reachable != null && !reachable.contains(i(s.get("id")))) continue;
            String title = str(s.get("title"));
            List<Object> group = s.get("group") == null ? List.of(title) : list(s.get("group"));
            if (!norm(title).contains(text) && group.stream().noneMatch(g -> norm(str(g)).contains(text))) continue;
            out.add(map("id", s.get("id"), "title", title, "address", s.get("address"), "slug", norm(title).replaceAll("[^a-z0-9]+", "-"),
                    "type", s.get("type"), "stop_count", group.size(), "stop_titles", group, "has_sections", sec));
        }
        out.sort(Comparator.<Map<String, Object>>comparingInt(m -> norm(str(m.get("title"))).startsWith(text) ? 0 : 1)
                .thenComparing((a, b) -> LV.compare(str(a.get("title")), str(b.get("title")))));
        return out;
    }

    /** The day's departures from one stop to another, sorted by departure time. */
    static List<Map<String, Object>> schedules(int section, int from, int to, LocalDate day) {
        List<Map<String, Object>> out = new ArrayList<>();
        Instant now = clock.instant();
        for (Variant v : variants) {
            int a = v.indexOf(from), b = v.indexOf(to);
            if (v.section() != section || a < 0 || b <= a) continue;
            Map<String, Object> r = v.route();
            for (int k = 0; k < v.times().size(); k++) {
                int start = minutes(str(v.times().get(k))), dep = start + v.off()[a], arr = start + v.off()[b], travel = arr - dep;
                ZonedDateTime depAt = day.atStartOfDay(ZONE).plusMinutes(dep), arrAt = day.atStartOfDay(ZONE).plusMinutes(arr);
                int fare = v.fare()[b] - v.fare()[a], km = v.km()[b] - v.km()[a];
                Map<String, Object> m = map("id", (int) Math.floorMod(day.toEpochDay(), 10000L) * 100000 + v.v() * 100 + k,
                        "uid", "R" + r.get("id") + (v.v() % 2 == 0 ? "A" : "B") + "-" + (k + 1) + "-" + day,
                        "content_provider", r.get("cp"), "route_type", section == 1 ? 2 : 3, "from_id", from, "to_id", to,
                        "departure_order", a + 1, "arrival_order", b + 1, "distance", km, "date", day.toString(), "name", v.name(),
                        "route_short_name", r.get("short"), "service_provider", r.get("provider"), "flags", List.of(),
                        "notes", list(r.get("notes")),
                        "fare", fare, "to_title", stops.get(to).get("title"), "from_title", stops.get(from).get("title"),
                        "fare_label", String.format(Locale.US, "%.2f €", fare / 100.0),
                        "departure_timestamp", depAt.toEpochSecond(), "arrival_timestamp", arrAt.toEpochSecond(), "travel_time", travel,
                        "departure_label", hhmm(dep), "arrival_label", hhmm(arr),
                        "travel_time_label", travel < 60 ? travel + " min" : travel / 60 + " h" + (travel % 60 > 0 ? " " + travel % 60 + " min" : ""),
                        "is_past", depAt.toInstant().isBefore(now), "distance_label", km + " km");
                if (r.get("important") != null) m.put("importantNote", r.get("important"));
                if (section == 1) m.put("train", String.valueOf(6000 + v.v() * 50 + k));
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> (Long) m.get("departure_timestamp")));
        return out;
    }

    static Object tickets(String provider, Map<String, String> q) {
        int section = switch (provider) { case "mobilly", "pv" -> 1; case "bez-rindas" -> 2; default -> 0; };
        if (section == 0) return null;
        LocalDate day = date(q.get("date"));
        int from = num(q.get("from"), -1), to = num(q.get("to"), -1);
        String lang = q.getOrDefault("lang", "lv");
        List<Object> out = new ArrayList<>();
        if (day.isBefore(LocalDate.now(clock.withZone(ZONE)))) return out;
        for (Map<String, Object> s : schedules(section, from, to, day)) {
            if (i(s.get("content_provider")) == 5) continue; // LUX Express sells its own tickets
            int id = i(s.get("id"));
            out.add(map("schedule_id", id, "uid", provider + "-" + id,
                    "url", "https://" + provider + ".tickets.example/" + lang + "/buy?from=" + from + "&to=" + to + "&date=" + day + "&trip=" + id));
        }
        return out;
    }

    static LocalDate date(String s) {
        if (s == null) throw new BadRequest("date is required (yyyy-MM-dd)");
        StringBuilder b = new StringBuilder(); // the app formats with the device locale, which may use non-ASCII digits
        for (char ch : s.trim().toCharArray()) b.append(Character.isDigit(ch) ? (char) ('0' + Character.digit(ch, 10)) : ch);
        try { return LocalDate.parse(b); } catch (DateTimeException e) { throw new BadRequest("bad date: " + s); }
    }

    // ---------------------------------------------------------------- small helpers

    static int minutes(String hhmm) { String[] p = hhmm.split(":"); return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]); }

    static String hhmm(int minutes) { int m = Math.floorMod(minutes, 1440); return String.format("%02d:%02d", m / 60, m % 60); }

    static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(h));
    }

    /** Lower case without diacritics, so that "riga" finds "Rīga". */
    static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static int num(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static double dbl(String s, double def) {
        try { return s == null ? def : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static Map<Integer, Map<String, Object>> byId(List<Map<String, Object>> l) {
        Map<Integer, Map<String, Object>> m = new LinkedHashMap<>();
        for (Map<String, Object> x : l) m.put(i(x.get("id")), x);
        return m;
    }

    /** An insertion-ordered map from key/value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked") static <T> T cast(Object o) { return (T) o; }
    static <T> List<T> list(Object o) { return o == null ? List.of() : cast(o); }
    static List<Map<String, Object>> maps(Object o) { return list(o); }
    static Map<String, Object> obj(Object o) { return cast(o); }
    static int i(Object o) { return ((Number) o).intValue(); }
    static double dbl(Object o) { return ((Number) o).doubleValue(); }
    static String str(Object o) { return o == null ? "" : o.toString(); }
}
