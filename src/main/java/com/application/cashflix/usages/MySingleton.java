/*
 * Keeps one Volley request queue for the app, created on the application context and reused until
 * getInstance is called with a context whose application context differs.
 */
package com.application.cashflix.usages;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MySingleton {

    private static MySingleton instance;
    private final Context context;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        this.context = context;
        requestQueue = Volley.newRequestQueue(context);
    }

    public static synchronized MySingleton getInstance(Context context) {
        // The check compares references, so a new application context replaces both the instance
        // and its queue; nothing here stops the old queue.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MySingleton(context.getApplicationContext());
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
