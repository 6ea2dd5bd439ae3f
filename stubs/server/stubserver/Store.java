// Part of the API server stand-in: its state in memory, tables of rows seeded from stubs/server/seed.json and the
// stored files, seeded with the pictures in the folder files/ beside it (each under its file name as key).
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds every table as a list of insertion-ordered maps plus token, code and file maps, all kept
 * in memory. load() parses the seed file and turns whole doubles back into ints, so that num() and
 * find() see the same values the endpoints store. reset() reloads the seed and replaces all of
 * this state in place, so routes that captured this Store keep working on the same object.
 */
public class Store {
    public static final String SEED = System.getProperty("kindergarten.server.data", "stubs/server/seed.json");

    public final Map<String, List<Map<String, Object>>> tables;
    /** login token → user id */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone → the last SMS code made for it */
    public final Map<String, String> codes = new HashMap<>();
    public final Set<String> uploadTokens = new HashSet<>();
    /** key → bytes of the files served under /files/: the seed's pictures and the uploads. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextId = 1000;

    public Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    public static Store load() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        Map<String, List<Map<String, Object>>> tables = ApiServer.GSON.fromJson(json,
                new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
                }.getType());
        for (List<Map<String, Object>> rows : tables.values()) {
            for (Map<String, Object> row : rows) {
                // Gson reads every JSON number as a double: whole numbers become ints again.
                row.replaceAll((k, v) -> v instanceof Double && (Double) v == Math.rint((Double) v) ? ((Double) v).intValue() : v);
            }
        }
        Store store = new Store(tables);
        Path pictures = Paths.get(SEED).toAbsolutePath().getParent().resolve("files");
        if (Files.isDirectory(pictures)) {
            try (DirectoryStream<Path> dir = Files.newDirectoryStream(pictures)) {
                for (Path file : dir) store.files.put(file.getFileName().toString(), Files.readAllBytes(file));
            }
        }
        return store;
    }

    /** Back to the seed data: tests call it so that each starts from the same state. */
    public void reset() throws IOException {
        Store seed = load();
        tables.clear();
        tables.putAll(seed.tables);
        files.clear();
        files.putAll(seed.files);
        tokens.clear();
        codes.clear();
        uploadTokens.clear();
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) return row;
        }
        return null;
    }

    /** Adds a row with a new id and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", nextId++);
        table(table).add(row);
        return row;
    }

    public Map<String, Object> userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    public String newToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (Integer) user.get("id"));
        return token;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static int num(Object v) {
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }
}
