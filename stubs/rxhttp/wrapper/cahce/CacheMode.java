/* Stand-in for RxHttp's CacheMode; no registry serves RxHttp. */
package rxhttp.wrapper.cahce;

/** Cache modes: when a request reads the cache. */
public enum CacheMode {
    /** Ask the network; read the cache only when that fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
