package com.lanlatra.matchmake.annomation.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the insert statements of the legacy cache tables. The statement carries "?" in place of
 * each value; the values wait, bound to that statement text on the building thread, until the
 * local store runs it (see takeBindArgs), so no value is ever pasted into SQL.
 */
public class SqlBuilder {

    private static final ThreadLocal<Map<String, Object[]>> PENDING = new ThreadLocal<Map<String, Object[]>>() {
        @Override
        protected Map<String, Object[]> initialValue() {
            return new HashMap<String, Object[]>();
        }
    };

    /**
     * An insert into table of the columns in values (in name order).
     *
     * @param ignoreColumns columns of values to leave out, or null
     * @param replace       whether a row with the same key (keyColumn, a unique column) is
     *                      replaced ("INSERT OR REPLACE") rather than refused
     * @param skipNull      whether columns whose value is null are left out
     * @param keyColumn     the key column; it is always written, even when null is skipped
     */
    public static String getInsertSql(String table, Map<String, Object> values, String[] ignoreColumns,
                                      boolean replace, boolean skipNull, String keyColumn) {
        List<String> ignore = ignoreColumns == null ? new ArrayList<String>() : Arrays.asList(ignoreColumns);
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Map.Entry<String, Object> e : new TreeMap<String, Object>(values).entrySet()) {
            String column = e.getKey();
            if (ignore.contains(column)) {
                continue;
            }
            if (skipNull && e.getValue() == null && !column.equals(keyColumn)) {
                continue;
            }
            if (columns.length() > 0) {
                columns.append(", ");
                marks.append(", ");
            }
            columns.append(column);
            marks.append('?');
            Object v = e.getValue();
            args.add(v == null || v instanceof Number || v instanceof byte[] ? v : String.valueOf(v));
        }
        String sql = (replace ? "INSERT OR REPLACE INTO " : "INSERT INTO ") + table
                + " (" + columns + ") VALUES (" + marks + ")";
        PENDING.get().put(sql, args.toArray());
        return sql;
    }

    /**
     * The values waiting for this statement on this thread (removed once taken), or null when it
     * was not built here.
     */
    public static Object[] takeBindArgs(String sql) {
        return PENDING.get().remove(sql);
    }
}
