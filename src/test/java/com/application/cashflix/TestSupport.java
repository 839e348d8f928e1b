package com.application.cashflix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.application.cashflix.usages.ServerSettings;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.reflect.Field;
import java.util.Map;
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

    /** Empties Firestore, the Auth stand-in's accounts and the "AppData" preferences. */
    public static void reset() {
        forgetSharePaths();
        FirebaseFirestore.getInstance().clearPersistence();
        forget(FirebaseAuth.class, "instance");
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * FileProvider keeps the paths of the first context it served; each Robolectric test has a
     * data folder of its own, so the cache is emptied between tests.
     */
    private static void forgetSharePaths() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drops a stand-in's single instance, so that the next test starts with a new one. */
    private static void forget(Class<?> type, String field) {
        try {
            Field instance = type.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Firestore document at a path such as "users/uid/refer/referrer_information". */
    public static DocumentReference doc(String path) {
        String[] parts = path.split("/");
        DocumentReference doc = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            doc = doc.collection(parts[i]).document(parts[i + 1]);
        }
        return doc;
    }

    public static DocumentSnapshot read(String path) {
        Task<DocumentSnapshot> task = doc(path).get();
        waitUntil(task::isComplete);
        return task.getResult();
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
