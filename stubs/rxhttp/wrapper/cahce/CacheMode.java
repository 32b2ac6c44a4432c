/*
 * Replacement for RxHttp 2.x's CacheMode (rxhttp.wrapper.cahce, the library's own spelling), not
 * the real library: only the mode this app sets.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network first; when that fails, answer with the last good body kept for the request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
