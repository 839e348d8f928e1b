/*
 * Builds the Retrofit client for the share-link calls, with Gson conversion and callbacks posted
 * to the main thread, and keeps one instance across calls.
 */
package com.application.cashflix.ui.network;

import android.os.Handler;
import android.os.Looper;

import com.application.cashflix.usages.ServerSettings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientShare {

    private static final String BASE_URL = "http://appshare.example/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String url = ServerSettings.url(BASE_URL);
        // The client is rebuilt when the resolved base URL changes, so a server set through
        // ServerSettings after the first call still takes effect.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
