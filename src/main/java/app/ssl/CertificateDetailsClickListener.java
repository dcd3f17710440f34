/*
 * Click handler that opens the certificate details dialog for the SslError it was built with,
 * passing the clicked view to SslWarningDialogs.showCertificateDetails.
 */
package app.ssl;

import android.app.Activity;
import android.net.http.SslError;
import android.view.View;

public final class CertificateDetailsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final SslError sslError;
    public CertificateDetailsClickListener(Activity activity, SslError sslError) {
        this.activity = activity;
        this.sslError = sslError;
    }

    @Override
    public void onClick(View v) {
        SslWarningDialogs.showCertificateDetails(activity, sslError, v);
    }
}
