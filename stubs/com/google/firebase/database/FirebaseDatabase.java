// Stand-in: one in-memory tree of values for the whole process.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    // Values by full path.
    static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Paths stay flat keys, so reading a parent misses its children.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
