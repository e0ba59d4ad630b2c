package stubserver;

import graphql.GraphQL;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static stubserver.ReplacementServer.*;

/**
 * GraphQL v4 side of ReplacementServer: loads /stubserver/schema.graphqls and wires data fetchers
 * over data.json. Objects are maps keyed by schema field names (graphql-java reads them itself);
 * only the root fields and the fields with arguments have fetchers.
 */
final class GraphQlApi {
    static final List<String> TYPES = List.of("BUS", "RAILWAY", "CITYBUS", "TRAM", "TROLLEYBUS");

    /** One direction of a city route: stops (id, title, lat, lng), minute offsets, trip start minutes. */
    record Dir(int id, List<List<Object>> stops, int[] off, List<List<Integer>> starts) {}

    static GraphQL build(Map<String, Object> data, Map<Integer, Map<String, Object>> companies) {
        Map<Integer, Map<String, Object>> tags = byId(maps(data.get("tags")));
        List<Map<String, Object>> advices = new ArrayList<>();
        for (Map<String, Object> a : maps(data.get("advices"))) advices.add(advice(a, tags, companies));
        advices.sort(Comparator.<Map<String, Object>, LocalDate>comparing(a -> (LocalDate) a.get("_date")).thenComparing(a -> i(a.get("id"))).reversed());

        List<Map<String, Object>> cities = new ArrayList<>();
        Map<Integer, Map<String, Object>> routes = new HashMap<>(), dirs = new HashMap<>();
        for (Map<String, Object> c : maps(data.get("cities"))) {
            Map<Integer, List<Object>> cityStops = new HashMap<>();
            for (Object s : list(c.get("stops"))) cityStops.put(i(list(s).get(0)), list(s));
            List<Map<String, Object>> rs = new ArrayList<>();
            for (Map<String, Object> r : maps(c.get("routes"))) {
                List<List<Object>> st = list(r.get("stops")).stream().map(x -> cityStops.get(i(x))).collect(Collectors.toList());
                List<List<Object>> back = new ArrayList<>(st);
                Collections.reverse(back);
                List<List<Integer>> starts = List.of(expand(list(r.get("wd"))), expand(list(r.get("we"))));
                List<Map<String, Object>> ds = new ArrayList<>();
                for (List<List<Object>> s : List.of(st, back)) {
                    Dir d = new Dir(i(r.get("id")) * 10 + ds.size() + 1, s, offsets(s, dbl(c.get("speed"))), starts);
                    Map<String, Object> m = map("id", d.id(), "name", s.get(0).get(1) + " - " + s.get(s.size() - 1).get(1),
                            "is_default", ds.isEmpty(), "shape_coordinates", shape(s), "_dir", d);
                    ds.add(m);
                    dirs.put(d.id(), m);
                }
                Map<String, Object> route = map("id", r.get("id"), "short_name", r.get("short"), "long_name", ds.get(0).get("name"),
                        "type", r.get("type"), "directions", ds);
                rs.add(route);
                routes.put(i(r.get("id")), route);
            }
            List<Map<String, Object>> types = TYPES.stream().filter(t -> rs.stream().anyMatch(r -> t.equals(r.get("type"))))
                    .map(t -> map("id", t, "name", t.charAt(0) + t.substring(1).toLowerCase(Locale.ROOT))).collect(Collectors.toList());
            cities.add(map("id", c.get("id"), "name", c.get("name"), "transportTypes", types, "routes", rs));
        }
        Map<Integer, Map<String, Object>> cityById = byId(cities);

        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", b -> b
                        .dataFetcher("advice", e -> advices.stream().filter(a -> Objects.equals(a.get("id"), e.getArgument("id"))).findFirst().orElse(null))
                        .dataFetcher("advices", e -> {
                            Integer tag = e.getArgument("tag_id");
                            int page = Math.max(0, arg(e, "page", 0)), size = Math.min(100, Math.max(1, arg(e, "page_size", 20)));
                            List<Map<String, Object>> hit = advices.stream().filter(a -> tag == null || list(a.get("tags")).stream()
                                    .anyMatch(t -> i(((Map<?, ?>) t).get("id")) == tag)).collect(Collectors.toList());
                            int from = (int) Math.min(hit.size(), (long) page * size), to = Math.min(hit.size(), from + size);
                            return map("results", hit.subList(from, to), "total", hit.size(), "page", page, "page_size", size);
                        })
                        .dataFetcher("transportCities", e -> cities)
                        .dataFetcher("transportCity", e -> cityById.get(e.<Integer>getArgument("id")))
                        .dataFetcher("transportCityRoute", e -> routes.get(e.<Integer>getArgument("id")))
                        .dataFetcher("transportCityDirection", e -> dirs.get(e.<Integer>getArgument("id"))))
                .type("Advice", b -> b.dataFetcher("publicate_date", e -> phpDate((LocalDate) src(e).get("_date"), e.getArgument("format"))))
                .type("TransportCityDirection", b -> b.dataFetcher("days", GraphQlApi::days).dataFetcher("stops", GraphQlApi::stops))
                .build();
        try (var in = new InputStreamReader(GraphQlApi.class.getResourceAsStream("/stubserver/schema.graphqls"), StandardCharsets.UTF_8)) {
            return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(in), wiring)).build();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> advice(Map<String, Object> a, Map<Integer, Map<String, Object>> tags, Map<Integer, Map<String, Object>> companies) {
        int id = i(a.get("id"));
        List<Object> images = new ArrayList<>(), videos = new ArrayList<>(), all = new ArrayList<>();
        for (int k = 0; k <= i(a.get("imgs")); k++) {
            String b = "//img.example/advices/" + id + "/" + k;
            images.add(map("id", id * 10 + k, "small", b + "-s.jpg", "medium", b + "-m.jpg", "large", b + "-l.jpg"));
        }
        List<Object> vid = list(a.get("vid"));
        for (int k = 0; k < vid.size(); k++) {
            String source = str(list(vid.get(k)).get(0)), value = str(list(vid.get(k)).get(1));
            boolean yt = source.equals("YOUTUBE");
            Map<String, Object> v = map("id", id * 10 + k, "code", yt ? value : null, "source", source,
                    "url", yt ? "https://www.youtube.com/watch?v=" + value : value);
            all.add(v);
            if (yt) videos.add(v);
        }
        String date = str(a.get("date"));
        return map("id", id, "title", a.get("title"), "url", "https://directory.example/padomi/" + id, "image", images.get(0),
                "images", images.subList(1, images.size()), "videos", videos, "all_videos", all,
                "tags", list(a.get("tags")).stream().map(t -> tags.get(i(t))).map(t -> map("id", t.get("id"), "title", t.get("title"),
                        "url", "https://directory.example/padomi/tag/" + t.get("slug"))).collect(Collectors.toList()),
                "infopages", list(a.get("cos")).stream().map(x -> companies.get(i(x))).map(c -> map("company_id", c.get("id"), "name", c.get("name"),
                        "logo", map("small", c.get("logo")), "address", map("full", c.get("address")))).collect(Collectors.toList()),
                "description", "<h2>" + a.get("title") + "</h2><p>" + a.get("text") + "</p>",
                "created", date + " 09:00:00", "updated", date + " 09:30:00", "_date", LocalDate.parse(date));
    }

    /** Formats with PHP-style letters (Y, m, d, H, i, s); other characters are kept. Default "Y-m-d". */
    static String phpDate(LocalDate d, String format) {
        StringBuilder b = new StringBuilder();
        for (char ch : (format == null ? "Y-m-d" : format).toCharArray())
            b.append(switch (ch) {
                case 'Y' -> String.valueOf(d.getYear());
                case 'm' -> String.format("%02d", d.getMonthValue());
                case 'd' -> String.format("%02d", d.getDayOfMonth());
                // Hours, minutes and seconds always come out as "00" because only a LocalDate
                // reaches this method. PHP's date() would instead format the time of the timestamp
                // it is given.
                case 'H', 'i', 's' -> "00";
                // Any other character is copied as it stands, including PHP format letters such as
                // j, n or D. PHP's date() would replace those letters (j with the day without a
                // leading zero, n with the month without one, D with a short weekday name) and
                // treat a backslash as an escape for the next character.
                default -> String.valueOf(ch);
            });
        return b.toString();
    }

    /** "05:30-07:00/15" → start minutes 330, 345, ... 420; segments are merged and sorted. */
    static List<Integer> expand(List<Object> specs) {
        TreeSet<Integer> t = new TreeSet<>();
        for (Object o : specs) {
            String[] p = str(o).split("[-/]");
            for (int m = minutes(p[0]), end = minutes(p[1]); m <= end; m += Integer.parseInt(p[2])) t.add(m);
        }
        return new ArrayList<>(t);
    }

    static int[] offsets(List<List<Object>> s, double kmh) {
        int[] off = new int[s.size()];
        for (int k = 1; k < s.size(); k++)
            off[k] = off[k - 1] + (int) Math.max(1, Math.round(haversineKm(dbl(s.get(k - 1).get(2)), dbl(s.get(k - 1).get(3)),
                    dbl(s.get(k).get(2)), dbl(s.get(k).get(3))) / kmh * 60));
        return off;
    }

    /** The stops and a midpoint between each pair of neighbours. */
    static List<Object> shape(List<List<Object>> s) {
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < s.size(); k++) {
            double lat = dbl(s.get(k).get(2)), lng = dbl(s.get(k).get(3));
            if (k > 0) out.add(map("lat", (lat + dbl(s.get(k - 1).get(2))) / 2, "lng", (lng + dbl(s.get(k - 1).get(3))) / 2));
            out.add(map("lat", lat, "lng", lng));
        }
        return out;
    }

    /** Timetable at the stop with 1-based order stop_order (default 1): [weekdays, weekend]. */
    static Object days(DataFetchingEnvironment e) {
        Dir d = (Dir) src(e).get("_dir");
        int k = Math.min(d.stops().size(), Math.max(1, arg(e, "stop_order", 1))) - 1;
        String lang = e.getGraphQlContext().getOrDefault("lang", "lv");
        String[][] labels = {{"Darba dienas", "Brīvdienas"}, {"Будни", "Выходные"}, {"Weekdays", "Weekends"}};
        String[] label = labels[lang.equals("ru") ? 1 : lang.equals("en") ? 2 : 0];
        List<Object> days = new ArrayList<>();
        for (int w = 0; w < 2; w++) {
            TreeMap<Integer, List<Object>> hours = new TreeMap<>();
            List<Integer> starts = d.starts().get(w);
            List<int[]> times = new ArrayList<>(); // {minute of day, schedule id}
            for (int n = 0; n < starts.size(); n++) times.add(new int[]{(starts.get(n) + d.off()[k]) % 1440, d.id() * 1000 + w * 500 + n});
            times.sort(Comparator.comparingInt(t -> t[0]));
            for (int[] t : times)
                hours.computeIfAbsent(t[0] / 60, h -> new ArrayList<>())
                        .add(map("numeric", t[0] % 60, "label", String.format("%02d", t[0] % 60), "schedule_id", t[1]));
            // A day without trips has hours null: the app calls hours.last() on a non-null list.
            days.add(map("numeric", w == 0 ? List.of(1, 2, 3, 4, 5) : List.of(6, 7), "label", label[w],
                    "hours", hours.isEmpty() ? null : hours.entrySet().stream().map(h -> map("numeric", h.getKey(),
                            "label", String.format("%02d", h.getKey()), "minutes", h.getValue())).collect(Collectors.toList())));
        }
        return days;
    }

    /** Stops with the time of trip `schedule` (or of the first trip) at each of them. */
    static Object stops(DataFetchingEnvironment e) {
        Dir d = (Dir) src(e).get("_dir");
        Integer sched = e.getArgument("schedule");
        Integer start = null;
        if (sched != null && sched / 1000 == d.id()) {
            List<Integer> l = d.starts().get(sched % 1000 >= 500 ? 1 : 0);
            int n = sched % 500;
            if (n < l.size()) start = l.get(n);
        }
        if (start == null) start = d.starts().stream().filter(l -> !l.isEmpty()).map(l -> l.get(0)).findFirst().orElse(null);
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < d.stops().size(); k++) {
            List<Object> s = d.stops().get(k);
            out.add(map("id", s.get(0), "title", s.get(1), "order", String.valueOf(k + 1), "coordinates", map("lat", s.get(2), "lng", s.get(3)),
                    "time", start == null ? null : hhmm(start + d.off()[k])));
        }
        return out;
    }

    static Map<String, Object> src(DataFetchingEnvironment e) { return e.getSource(); }

    static int arg(DataFetchingEnvironment e, String name, int def) { Integer v = e.getArgument(name); return v == null ? def : v; }
}
