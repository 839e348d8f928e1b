package com.application.cashflix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.application.cashflix.usages.ServerSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Shared by the tests: the stand-in server, a clean state, and waiting for the app's callbacks. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() {
        System.setProperty(ServerSettings.KEY, StandInServer.start());
    }

    public static void reset() {
        FirebaseFirestore.getInstance().clearPersistence();
        FirebaseAuth.getInstance().signOut();
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Runs the main looper (and so the app's callbacks) until the condition holds, for 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
