package baobao.donghua;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * The app's Application. Keeps startIndex, a setting in the default SharedPreferences under
 * "startIndex" (default 0), which Fragment1 adds to the number of grid entries it builds.
 */
public class bqApplicationController extends Application {

    private static bqApplicationController instance;
    private int startIndex;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static bqApplicationController getInstance() {
        return instance;
    }

    /** Reads startIndex again from the default SharedPreferences. */
    public void refresh() {
        startIndex = PreferenceManager.getDefaultSharedPreferences(this).getInt("startIndex", 0);
    }

    public int getStartIndex() {
        return startIndex;
    }
}
