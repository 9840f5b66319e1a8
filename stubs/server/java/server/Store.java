/*
 * The stand-in server's one in-memory store (see AppServer): tables of rows (field -> value) that the
 * handlers fill from what the app sends, the uploaded files, and the reference data of data.json.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    /** Where data.json lies; the build runs from the project's folder. */
    public static final String DATA = System.getProperty("matchmake.server.data", "stubs/server/data.json");

    /** The reference data: code lists, hobby tags, report reasons, packages... */
    public final Map<String, Object> data;
    /** Uploaded objects by their path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100);

    public Store() throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
    }

    /** A new id, unique in this store. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Adds the row to the table, giving it a new "id" where it has none; returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        row.putIfAbsent("id", newId());
        rows(table).add(row);
        return row;
    }

    /** A new row of the given fields and values, in order (name, value, name, value...). */
    public static Map<String, Object> row(Object... fieldsAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
            row.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return row;
    }

    /** The table's rows, oldest first (the list itself). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** The rows whose field equals the value (compared as text). */
    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (same(row.get(field), value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals the value, or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        List<Map<String, Object>> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first row whose two fields equal the two values, or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value, String field2, Object value2) {
        for (Map<String, Object> row : where(table, field, value)) {
            if (same(row.get(field2), value2)) {
                return row;
            }
        }
        return null;
    }

    /** The first row whose field equals the value; refuses the request (code, prompt) when there is none. */
    public synchronized Map<String, Object> require(String table, String field, Object value, String code, String prompt) {
        Map<String, Object> row = find(table, field, value);
        if (row == null) {
            throw new AppServer.Refusal(code, prompt);
        }
        return row;
    }

    /** Removes the rows whose field equals the value; true if there were any. */
    public synchronized boolean delete(String table, String field, Object value) {
        return rows(table).removeIf(row -> same(row.get(field), value));
    }

    /** True if the table holds a relation row userId -> targetId (follows, likes, visits, blocks...). */
    public synchronized boolean related(String table, Object userId, Object targetId) {
        return where(table, "userId", userId).stream().anyMatch(row -> same(row.get("targetId"), targetId));
    }

    /** The time now, as the app shows times. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A list of the reference data, e.g. "codeList". */
    @SuppressWarnings("unchecked")
    public List<Object> list(String name) {
        Object value = data.get(name);
        return value == null ? new ArrayList<>() : new ArrayList<>((List<Object>) value);
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(text(a), text(b));
    }

    /** A value as the app sends it: numbers without a trailing ".0". */
    static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
