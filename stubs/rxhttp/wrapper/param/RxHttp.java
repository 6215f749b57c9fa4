/* Stand-in for RxHttp's RxHttp class; no registry serves RxHttp. */
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

/** Keeps the OkHttp client that requests use, and the debug flags. */
public final class RxHttp {
    private static OkHttpClient client;
    static boolean debug;
    static boolean segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debugLog, boolean segment) {
        // Flags only; no request logging follows, unlike RxHttp.
        debug = debugLog;
        segmentPrint = segment;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
