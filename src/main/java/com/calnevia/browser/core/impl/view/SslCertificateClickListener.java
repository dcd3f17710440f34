/*
 * Handles a press in a dialog by passing the dialog and the pressed button or item index to the
 * static KWebPage.onCertificateInfoClick. The certificate and owning page captured at construction
 * are passed along too.
 */
package com.calnevia.browser.core.impl.view;

import android.content.DialogInterface;
import android.net.http.SslCertificate;

public final class SslCertificateClickListener implements DialogInterface.OnClickListener {

    public final KWebPage webPage;
    public final SslCertificate certificate;

    public SslCertificateClickListener(KWebPage webPage, SslCertificate certificate) {
        this.webPage = webPage;
        this.certificate = certificate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        KWebPage.onCertificateInfoClick(this.webPage, this.certificate, dialog, which);
    }
}
