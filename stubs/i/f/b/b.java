/* Stand-in for the HTTP helper (RxHttp) under the name this code calls it by; no registry serves it. */
package i.f.b;

/** Cache modes: when a request reads the cache. */
public enum b {
    /** Ask the network; read the cache only when that fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
