package com.application.cashflix.usages;

/**
 * One setting for every outside server the app calls: the system property "cashflix.server"
 * (for example http://127.0.0.1:8089). When it is set, the scheme, host and port of each URL are
 * replaced by it; when it is not, the URL is used as the code gives it.
 */
public final class ServerSettings {
    public static final String KEY = "cashflix.server";

    private ServerSettings() {
    }

    public static String url(String url) {
        String server = System.getProperty(KEY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        return server + (pathStart < 0 ? "/" : url.substring(pathStart));
    }
}
