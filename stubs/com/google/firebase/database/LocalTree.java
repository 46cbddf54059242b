// Replacement for Firebase Realtime Database: the shared tree behind it. Maps of children (sorted by
// key) with String, Number and Boolean leaves, stored as JSON in one file, database.json, under the
// folder named by the system property "firebase.stub.dir" (default <java.io.tmpdir>/firebase-stub),
// so every process on this machine sees the same data. A write locks the file (database.lock),
// reads it, changes it and replaces it atomically. Value listeners of this process are checked on
// the main looper after each write here and get onDataChange when their data differs from what they
// last got; writes by other processes show on the next read.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalTree {
    private static final Object LOCK = new Object();
    private static final List<Registration> LISTENERS = new CopyOnWriteArrayList<>();

    private LocalTree() { }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        String lastDelivered;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    static File folder() {
        File dir = new File(System.getProperty("firebase.stub.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-stub").getPath()));
        dir.mkdirs();
        return dir;
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                parts.add(s);
            }
        }
        return parts;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = asMap(node).get(key);
        }
        return node;
    }

    static Object load() throws Exception {
        File file = new File(folder(), "database.json");
        if (!file.exists()) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? null : fromJson(new JSONObject(text));
    }

    static void write(List<String> path, Object value) throws Exception {
        synchronized (LOCK) {
            File dir = folder();
            try (FileChannel channel = FileChannel.open(new File(dir, "database.lock").toPath(),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                 FileLock ignored = channel.lock()) {
                Object root = put(load(), path, 0, value);
                File tmp = File.createTempFile("database", ".tmp", dir);
                Files.write(tmp.toPath(), String.valueOf(toJson(root == null ? new TreeMap<>() : root))
                        .getBytes(StandardCharsets.UTF_8));
                Files.move(tmp.toPath(), new File(dir, "database.json").toPath(),
                        StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            }
        }
        // Only writes made in this process check the listeners. A change made by another process
        // reaches them only after the next local write, while Firebase pushes remote changes as
        // they happen.
        for (Registration r : LISTENERS) {
            post(r);
        }
    }

    /** Returns the node with value set at path[i..]; null when nothing is left in it. */
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? asMap(node) : new TreeMap<>();
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    static void listen(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        LISTENERS.add(r);
        post(r);
    }

    static void unlisten(ValueEventListener listener) {
        LISTENERS.removeIf(r -> r.listener == listener);
    }

    private static void post(Registration r) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(r));
    }

    private static void deliver(Registration r) {
        if (!LISTENERS.contains(r)) {
            return;
        }
        DataSnapshot snapshot;
        String json;
        try {
            snapshot = r.query.snapshot();
            json = String.valueOf(toJson(snapshot.value));
        } catch (Exception e) {
            LISTENERS.remove(r);
            r.listener.onCancelled(new DatabaseError(e.toString()));
            return;
        }
        if (Objects.equals(json, r.lastDelivered)) {
            return;
        }
        r.lastDelivered = json;
        r.listener.onDataChange(snapshot);
    }

    private static Object toJson(Object node) throws Exception {
        if (!(node instanceof Map)) {
            return node;
        }
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Object> e : asMap(node).entrySet()) {
            o.put(e.getKey(), toJson(e.getValue()));
        }
        return o;
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(o.get(key)));
            }
            return map;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        // org.json reads a whole number as Integer when it fits in an int. So a raw leaf value
        // here may be an Integer, where Firebase hands out Long.
        return json;
    }
}
