/*
 * Hands out one shared Retrofit client for the OTP service, rebuilt whenever ServerSettings.url
 * returns a different base URL. Its response callbacks are delivered on the main thread.
 */
package com.application.cashflix.otp;

import android.os.Handler;
import android.os.Looper;

import com.application.cashflix.usages.ServerSettings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientOtp {

    private static final String BASE_URL = "https://otp.app.example/";
    private static APIInterfaceOtp instance;
    private static String instanceUrl;

    public static synchronized APIInterfaceOtp getInstance() {
        String url = ServerSettings.url(BASE_URL);
        // The client is cached by URL, so a changed server setting builds a new client instead of
        // reusing one with a stale base URL.
        if (instance == null || !url.equals(instanceUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            instance = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(APIInterfaceOtp.class);
            instanceUrl = url;
        }
        return instance;
    }
}
