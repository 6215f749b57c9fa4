/* Stand-in for the HTTP helper (RxHttp) under the name this code calls it by; no registry serves it. */
package i.f.i;

import okhttp3.OkHttpClient;

/** Keeps the OkHttp client that requests use, and the debug flags. */
public final class p {
    private static OkHttpClient client;
    static boolean debug;
    static boolean segmentPrint;

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugLog, boolean segment) {
        debug = debugLog;
        segmentPrint = segment;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
