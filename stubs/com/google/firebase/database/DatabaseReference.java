// Stand-in for Firebase's DatabaseReference: a path in the database stand-in.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import java.util.Collections;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public final class DatabaseReference {
    private static long lastPush;
    private static int pushCount;
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, Node.path(this.path + "/" + path));
    }

    // A new child whose key sorts after every key pushed before it: the time in milliseconds and a count within it.
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCount = now == lastPush ? pushCount + 1 : 0;
            lastPush = now;
            // At 1000 ms, the third push of that millisecond gives "0000000001000000002", 19
            // digits; Firebase's push keys are 20 characters from a wider alphabet.
            return child(String.format(java.util.Locale.ROOT, "%013d%06d", now, pushCount));
        }
    }

    public void setValue(Object value) {
        database.write(path, Collections.singletonMap("", value));
    }

    public void updateChildren(Map<String, Object> values) {
        database.write(path, values);
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    // A read (get) is answered by the server: while the device is offline it fails, as nothing is cached here.
    public Task<DataSnapshot> get() {
        if (!FirebaseApp.getInstance().online()) {
            return Tasks.forException(new IllegalStateException("Client is offline"));
        }
        return Tasks.forResult(new DataSnapshot(this, IndexedNode.from(new Node(database.read(path)))));
    }
}
