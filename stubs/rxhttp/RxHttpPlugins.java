/* Stand-in for RxHttp's RxHttpPlugins; no registry serves RxHttp. */
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.cahce.CacheMode;
import okhttp3.Cache;

/** The response cache for requests: OkHttp's disk cache, its mode, and the query keys left out of cache keys. */
public final class RxHttpPlugins {
    static Cache cache;
    static CacheMode cacheMode;
    static List<String> excludedKeys;

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        // Only stored; nothing here applies it to requests, unlike RxHttp.
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys = Arrays.asList(keys);
    }
}
