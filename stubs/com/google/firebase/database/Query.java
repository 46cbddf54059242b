// Replacement for Firebase Realtime Database: a read of one location, optionally narrowed by
// orderByChild(..).equalTo(..) to the children whose given child equals the value. Children come
// in key order (the order Firebase gives for children that tie on the ordered child).
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final List<String> path;
    private final String orderBy;
    private final boolean filtered;
    private final Object equalValue;

    Query(List<String> path, String orderBy, boolean filtered, Object equalValue) {
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String childPath) {
        return new Query(path, childPath, false, null);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, orderBy != null, value);
    }

    /** Delivers the current value now (posted to the main looper) and again after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.listen(this, listener);
        return listener;
    }

    /** Stops deliveries to a listener that addValueEventListener registered. */
    public void removeEventListener(ValueEventListener listener) {
        LocalTree.unlisten(listener);
    }

    DataSnapshot snapshot() throws Exception {
        Object value = LocalTree.get(LocalTree.load(), path);
        if (filtered && value instanceof Map) {
            Map<String, Object> kept = new TreeMap<>();
            for (Map.Entry<String, Object> e : LocalTree.asMap(value).entrySet()) {
                if (Objects.equals(LocalTree.get(e.getValue(), LocalTree.split(orderBy)), equalValue)) {
                    kept.put(e.getKey(), e.getValue());
                }
            }
            value = kept.isEmpty() ? null : kept;
        }
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
    }
}
