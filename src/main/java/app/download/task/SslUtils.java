/*
 * Supplies TLS pieces for HTTP clients: the platform default host name verifier, and a socket
 * factory whose context uses the platform default trust managers.
 */
package app.download.task;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public abstract class SslUtils {

    public static HostnameVerifier trustAllHostnames() {
        // Uses the platform's host name verification
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * Builds an SSLContext for the "SSL" protocol name with no key managers, the trust managers
     * from createTrustAllManagers and a new SecureRandom; failures surface as RuntimeException
     * rather than a null return.
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            //相当于创建一个对象，不过这个对象支持SSL的
            SSLContext sc = SSLContext.getInstance("SSL");
            //SSLContext.init方法实现了TrustManager，以SocketFactory，这里传入一个用户实现的
            //TrustManager，使用系统默认的证书验证。
            sc.init(null, createTrustAllManagers(), new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return ssfFactory;
    }

    public static TrustManager[] createTrustAllManagers() {
        // Use the platform's default trust managers to validate certificate chains
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // checked exceptions are wrapped in RuntimeException.
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
