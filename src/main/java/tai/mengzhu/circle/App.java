/*
 * Prepares app-wide services once at start-up, before any screen opens: first the LitePal
 * database, then networking.
 */
package tai.mengzhu.circle;

import android.app.Application;

import org.litepal.LitePal;

import tai.mengzhu.circle.util.NetworkInitializer;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        NetworkInitializer.init(this);
    }
}
