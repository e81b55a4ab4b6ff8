/*
 * Asks ConnectivityManager, through the application instance, whether the active network is
 * connected.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braletor.movie.FlickerApplication;

/** Whether the device has a connected network. */
public final class NetworkUtil {
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) FlickerApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo, meaning no active network, counts as not connected.
        return info != null && info.isConnected();
    }
}
