/*
 * Checks the OkHttp client that RxHttp holds once the app is up: all three timeouts, and a cookie
 * jar that persists to a RxHttpCookie folder in the external cache dir. The saved cookies are then
 * read back through a second CookieStore opened on that folder.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class NetworkInitializerTest {
    @Test
    public void theAppsClientKeepsCookiesUnderTheCacheFolderWithTenSecondTimeouts() {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = RxHttp.getOkHttpClient();
        // 10000 ms is ten seconds each for connect, read and write.
        assertEquals(Arrays.asList(10000, 10000, 10000), Arrays.asList(client.connectTimeoutMillis(), client.readTimeoutMillis(), client.writeTimeoutMillis()));
        HttpUrl url = HttpUrl.get("http://planner.test/login");
        // One cookie lasting an hour and one whose expiry is long past, so only the first should
        // be kept.
        client.cookieJar().saveFromResponse(url, Arrays.asList(
                Cookie.parse(url, "session=abc; Max-Age=3600"),
                Cookie.parse(url, "old=gone; Expires=Thu, 01 Jan 1970 00:00:00 GMT")));
        // A new jar on the same folder loads what the app's jar saved, without the expired cookie.
        CookieStore jar = new CookieStore(new File(app.getExternalCacheDir(), "RxHttpCookie"));
        // Cookie text carries attributes after ';', so only the name=value part is compared.
        assertEquals("session=abc", jar.loadForRequest(url).get(0).toString().split(";")[0]);
        assertEquals(1, jar.loadForRequest(url).size());
        // Cookies are kept per host, so another host gets none.
        assertEquals(0, jar.loadForRequest(HttpUrl.get("http://other.test/")).size());
    }
}
