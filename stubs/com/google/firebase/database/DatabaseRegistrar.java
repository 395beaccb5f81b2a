// Stand-in for firebase-database (not served): DatabaseRegistrar's component factory `a`, a private lambda (no public twin), called by app.listeners.DatabaseHelpers.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;

public class DatabaseRegistrar {
    /** Builds the database component for the app the container holds. */
    public static Object a(ComponentContainer container) {
        return new DatabaseComponent(container.get(FirebaseApp.class));
    }

    /** The database component: the Firebase app whose databases it serves. */
    static final class DatabaseComponent {
        final FirebaseApp app;

        DatabaseComponent(FirebaseApp app) {
            this.app = app;
        }
    }
}
