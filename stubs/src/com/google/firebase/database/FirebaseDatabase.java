/*
 * Small local replacement for the realtime database client (com.google.firebase.database), which
 * is not served. It holds one in-process tree (maps of maps, leaves as the JSON gives them:
 * String, Long, Double, Boolean) shared by the whole process and reaches no server. The tree is
 * seeded from the JSON file named by the setting (system property) foodo.firebase_seed, default
 * "stubs/firebase-seed.json" relative to the working directory; a missing file gives an empty tree.
 * Only the members the app calls are here.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /**
     * The whole tree, null when empty. A write copies the maps along its path instead of changing
     * them, so a value handed to a listener never changes afterwards.
     */
    private Object root;
    private final List<DatabaseReference> listenedPaths = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null)
            instance = new FirebaseDatabase(loadSeed());
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new ArrayList<String>()).child(path);
    }

    /** Registers the listener and calls it on the main thread now and after every later change. */
    void addListener(DatabaseReference reference, ValueEventListener listener) {
        Object value;
        synchronized (this) {
            listenedPaths.add(reference);
            listeners.add(listener);
            value = valueAt(root, reference.path);
        }
        deliver(listener, value);
    }

    /** Unregisters the listener; what was posted to it and not yet run is dropped. */
    synchronized void removeListener(ValueEventListener listener) {
        int i = listeners.indexOf(listener);
        if (i >= 0) {
            listeners.remove(i);
            listenedPaths.remove(i);
        }
    }

    /** Stores the value (null removes the node) and calls the listeners at, above or under the path. */
    void write(DatabaseReference reference, Object value) {
        List<ValueEventListener> toCall = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        synchronized (this) {
            root = replace(root, reference.path, 0, value);
            for (int i = 0; i < listeners.size(); i++) {
                List<String> listened = listenedPaths.get(i).path;
                if (startsWith(listened, reference.path) || startsWith(reference.path, listened)) {
                    toCall.add(listeners.get(i));
                    values.add(valueAt(root, listened));
                }
            }
        }
        for (int i = 0; i < toCall.size(); i++)
            deliver(toCall.get(i), values.get(i));
    }

    private void deliver(final ValueEventListener listener, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!listeners.contains(listener))
                        return;
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map))
                return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with the value put at path[from..]; empty maps are dropped, as the tree has no empty nodes. */
    @SuppressWarnings("unchecked")
    private static Object replace(Object node, List<String> path, int from, Object value) {
        if (from == path.size())
            return value;
        Map<String, Object> copy = node instanceof Map
                ? new LinkedHashMap<>((Map<String, Object>) node) : new LinkedHashMap<String, Object>();
        String key = path.get(from);
        Object child = replace(copy.get(key), path, from + 1, value);
        if (child == null)
            copy.remove(key);
        else
            copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    private static Object loadSeed() {
        File file = new File(System.getProperty("foodo.firebase_seed", "stubs/firebase-seed.json"));
        if (!file.isFile())
            return null;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return fromJson(new Gson().fromJson(reader, JsonElement.class));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database seed " + file, e);
        }
    }

    /** Objects become maps, whole numbers Long and other numbers Double. */
    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull())
            return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object value = fromJson(entry.getValue());
                if (value != null)
                    map.put(entry.getKey(), value);
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray())
                list.add(fromJson(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean())
            return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }
        return primitive.getAsString();
    }
}
