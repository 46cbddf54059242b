// Replacement for Firebase Realtime Database: a location in the shared local tree. setValue takes
// the value types the app writes (String; also Number and Boolean), null or removeValue deletes;
// emptied parents disappear as in Firebase. Writes go to the file at once; the returned tasks are
// already complete, and their listeners run on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(List<String> path) {
        super(path, null, false, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(LocalTree.split(pathString));
        return new DatabaseReference(p);
    }

    public Task<Void> setValue(Object value) {
        if (value != null && !(value instanceof String || value instanceof Number || value instanceof Boolean)) {
            throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
        }
        try {
            LocalTree.write(path, value);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
