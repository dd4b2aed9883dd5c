// Stand-in for a Firebase database error (only named in a listener signature).
package com.google.firebase.database;

public class DatabaseError {
}
