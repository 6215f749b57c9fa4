/* Stand-in for the HTTP helper (RxHttp) under the name this code calls it by; no registry serves it. */
package i;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import i.f.b.b;
import okhttp3.Cache;

/** The response cache for requests: OkHttp's disk cache, its mode, and the query keys left out of cache keys. */
public final class e_2 {
    static Cache cache;
    static b cacheMode;
    static List<String> excludedKeys;

    public static void h(File directory, long maxSize, b mode) {
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedKeys = Arrays.asList(keys);
    }
}
