// Stand-in for Firebase Firestore written for this app: the handle of a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    /** Stops the listener; no event is delivered after this call. */
    void remove();
}
