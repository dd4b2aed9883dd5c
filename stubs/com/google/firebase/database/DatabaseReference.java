// Stand-in.
package com.google.firebase.database;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public void setValue(Object value) {
        if (value == null) {
            FirebaseDatabase.VALUES.remove(path);
        } else {
            FirebaseDatabase.VALUES.put(path, value);
        }
    }

    /**
     * Calls back at once, not asynchronously as Firebase does.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(FirebaseDatabase.VALUES.get(path)));
    }
}
