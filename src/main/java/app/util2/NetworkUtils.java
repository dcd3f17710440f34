/*
 * Reports the transport of the active network through ConnectivityManager. One method returns a
 * localized label and the other returns a Wi-Fi flag.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import resources.ResIds;

public abstract class NetworkUtils {
    /**
     * Wi-Fi (transport 1) is tested before cellular (transport 0), so a network with both
     * transports is labelled Wi-Fi. No active network, any other transport, or any exception, such
     * as null capabilities, gives "".
     */
    public static String getActiveNetworkName(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities.hasTransport(1)) {
                    return context.getString(ResIds.download_network_wifi);
                }
                if (networkCapabilities.hasTransport(0)) {
                    return context.getString(ResIds.download_network_mobile);
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns false when there is no active network or on any exception, so a failure looks the
     * same as a non-Wi-Fi connection.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                return connectivityManager.getNetworkCapabilities(activeNetwork).hasTransport(1);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
