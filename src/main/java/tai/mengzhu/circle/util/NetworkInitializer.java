/*
 * Sets up RxHttp with an OkHttp client that has a file-backed cookie store and 10-second timeouts,
 * turns on debug logging, and adds a disk cache in the app's external cache directory.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class NetworkInitializer {


  static {
      new OkHttpClient.Builder().build();
  }

    // 初始化网络加载
    public static void init(Application application) {
        File cookie = new File(application.getExternalCacheDir(), "RxHttpCookie");
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookie))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                //其他配置
                .build());

        RxHttp.setDebug(true, true);

        // 初始化缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 1000L * 100, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
