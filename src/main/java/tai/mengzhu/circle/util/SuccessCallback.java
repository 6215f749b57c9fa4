/*
 * Declares a no-argument callback that signals an operation succeeded.
 */
package tai.mengzhu.circle.util;

public interface SuccessCallback {
    void success();
}
