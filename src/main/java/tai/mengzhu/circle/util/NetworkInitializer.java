package tai.mengzhu.circle.util;

import android.app.Application;

import i.f.b.b;
import i.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {


  static {
      new OkHttpClient.Builder().build();
  }

    // 初始化网络加载
    public static void init(Application application) {
        // Cookies and cache both live under the external cache dir. The cache limit below is 1000L
        // * 100 = 100,000.
        File cookie = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write timeouts are each 10000 ms, i.e. 10 s.
        p.m(new OkHttpClient.Builder()
                .cookieJar(new i.f.e.a(cookie))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                //其他配置
                .build());

        p.p(true, true) ;

        // 初始化缓存
        i.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 1000L * 100, b.REQUEST_NETWORK_FAILED_READ_CACHE);

        i.e_2.j("time");
    }
}
