/*
 * Handles WebView SSL errors: showSslWarning first looks up a stored per-domain choice through
 * BrowserDatabaseManager and, if it finds one, proceeds or cancels the SslErrorHandler at once
 * with a Snackbar notice; otherwise it shows a warning dialog and leaves the choice to the user.
 * getSslErrorFlags packs the SslError codes into a bitmask, and getSslErrorMessage turns that mask
 * back into HTML lines for the dialog. The warning's details button, through
 * CertificateDetailsClickListener, opens a second dialog listing subject, issuer, validity dates
 * and SHA-1/SHA-256 fingerprints computed from the certificate's X.509 bytes. A static in-memory
 * map of host decisions is shared by isTrustedCertificate, rememberDecision and
 * getCertificateStatus.
 */
package app.ssl;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.res.ContextMenuIds;
import app.res.DrawableResources;
import app.res.ResourceStrings;
import app.res.LayoutIds;

import app.log.CrashReporter;

import com.calnevia.browser.core.db.BrowserDatabaseManager;

/**
 * Abstract with only static members, so it is used through its static methods rather than
 * instances.
 */
public abstract class SslWarningDialogs {

    public static boolean isTrustedCertificate(String domain, SslCertificate cert) {
        // Must be an actual certificate.
        if (cert == null) return false;
        // Can't be HTTP.
        if (domain == null || domain.startsWith("http://")) return false;
        // Hosts with a remembered decision are not trusted.
        if (hostDecisions.containsKey(domain)) {
            return false;
        }

        // An expiry one hour ahead gives true; an expiry already past, or any exception while
        // reading the date, reaches the final false.
        try {
            Date validNotAfter = cert.getValidNotAfterDate();
            Date today = new Date();
            if (validNotAfter.getTime() > today.getTime()) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    public static boolean showSslWarning(final Activity activity, final SslErrorHandler handler,
            final SslError error, SslDecisionListener listener) {
        // Resources and the layout inflater use the application context, while the Snackbars and
        // the dialog below are built on the activity itself.
        Context context = activity.getApplicationContext();

        // Attempt to extract the domain from the SslError.
        String domain = context.getResources().getString(ResourceStrings.unknown_autority);
        boolean validDomain = false;
        try {
            domain = new URL(error.getUrl()).getAuthority();
            validDomain = true;
        } catch (MalformedURLException m) {
        }

        if (validDomain) {
            // Status 1 means allow and 2 means deny; 0, and any other value since the switch has
            // no default, falls through to the dialog.
            int exception = BrowserDatabaseManager.getInstance()
                    .getSslExceptionStatus(domain);
            switch (exception) {
                case 0:
                    // no preference set, fall through
                    break;
                case 1:
                    // user allowed exception
                    handler.proceed();

                    if (listener != null)
                        listener.onDecision(true);
                    Snackbar.make(activity.getWindow().getDecorView(),
                                    String.format(activity.getResources()
                                            .getString(ResourceStrings.SslExceptionAccessAllowedByUserToast), domain), Snackbar.LENGTH_SHORT)
                            .show();
                    return false;
                case 2:
                    // user forbade exception
                    handler.cancel();

                    if (listener != null)
                        listener.onDecision(false);
                    Snackbar.make(activity.getWindow().getDecorView(),
                                    String.format(activity.getResources()
                                                    .getString(ResourceStrings.SslExceptionAccessDisallowedByUserToast)
                                            , domain), Snackbar.LENGTH_SHORT)
                            .show();
                    return false;
            }
        }

        // invalid domain or no decision stored for the domain
        int errorFlag = getSslErrorFlags(error);
        StringBuilder message = new StringBuilder();
        // Html.fromHtml turns each "<br/>" into a line break, and converting the appended Spanned
        // back to a String drops any styling, so the TextView gets plain text with newlines.
        message.append(Html.fromHtml(getSslErrorMessage(context, errorFlag), Html.FROM_HTML_MODE_LEGACY));
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(LayoutIds.dlg_ssl_warning,
                null);
        ((TextView) content.findViewById(ContextMenuIds.content)).setText(message.toString());
        // The details button opens the certificate dialog for this same error, on top of the
        // warning.
        content.findViewById(ContextMenuIds.btn_certificate_details).setOnClickListener(
                new CertificateDetailsClickListener(activity, error));
        // Non-cancelable, so back presses and outside touches do not dismiss it; the handler is
        // resolved through the Continue or cancel button.
        new MaterialAlertDialogBuilder(activity)
                .setIcon(DrawableResources.icon_security_warning)
                .setTitle(ResourceStrings.dialog_ssl_title)
                .setView(content)
                .setCancelable(false)
                .setPositiveButton(ResourceStrings.Continue, (dialog, which_button) -> {
                    handler.proceed();
                    if (listener != null)
                        listener.onDecision(true);
                })
                .setNegativeButton(ResourceStrings.cancel, (dialog, which_button) -> {
                    handler.cancel();
                    if (listener != null)
                        listener.onDecision(false);
                })
                .show();
        // True means the dialog is showing and the decision will arrive later through the button
        // callbacks.
        return true;
    }

    /**
     * Lines are added in fixed bit order with "<br/>" only between entries; errorFlag 5 (bits 1
     * and 4) gives the untrusted text, "<br/>", then the expired text, and 0 gives an empty
     * string.
     */
    public static String getSslErrorMessage(Context context, int errorFlag) {
        // Bits as produced by getSslErrorFlags.
        StringBuilder message = new StringBuilder();
        if ((errorFlag & 1) == 1) {
            message.append(context.getString(ResourceStrings.ssl_untrusted));
        }
        if ((errorFlag & 2) == 2) {
            if (message.length() > 0)
                message.append("<br/>");
            message.append(context.getString(ResourceStrings.ssl_idmismatch));
        }
        if ((errorFlag & 4) == 4) {
            if (message.length() > 0)
                message.append("<br/>");
            message.append(context.getString(ResourceStrings.ssl_expired));
        }
        if ((errorFlag & 8) == 8) {
            if (message.length() > 0)
                message.append("<br/>");
            message.append(context.getString(ResourceStrings.ssl_invalid));
        }
        // Bits 8 and 0x10 both append the ssl_invalid string, so a mask with both set shows that
        // line twice.
        if ((errorFlag & 0x10) == 0x10) {
            if (message.length() > 0)
                message.append("<br/>");
            message.append(context.getString(ResourceStrings.ssl_invalid));
        }
        if ((errorFlag & 0x20) == 0x20) {
            if (message.length() > 0)
                message.append("<br/>");
            message.append(context.getString(ResourceStrings.ssl_date_invalid));
        }
        return message.toString();
    }

    /**
     * An error that reports SSL_UNTRUSTED and SSL_IDMISMATCH yields 1 | 2 = 3; an error with none
     * of the six codes yields 0.
     */
    public static int getSslErrorFlags(SslError error) {
        // Each SslError code is mapped to its own bit.
        int errorFlag = 0;
        if (error.hasError(SslError.SSL_UNTRUSTED)) {
            errorFlag = errorFlag | 1;
        }
        if (error.hasError(SslError.SSL_IDMISMATCH)) {
            errorFlag = errorFlag | 2;
        }
        if (error.hasError(SslError.SSL_EXPIRED)) {
            errorFlag = errorFlag | 4;
        }
        if (error.hasError(SslError.SSL_NOTYETVALID)) {
            errorFlag = errorFlag | 8;
        }
        if (error.hasError(SslError.SSL_INVALID)) {
            errorFlag = errorFlag | 0x10;
        }
        if (error.hasError(SslError.SSL_DATE_INVALID)) {
            errorFlag = errorFlag | 0x20;
        }
        return errorFlag;
    }

    // ==============================
    // SSL host decision tracking
    // ==============================

    public static HashMap hostDecisions = new HashMap();

    /**
     * Only the first decision per host is kept; later calls for the same host leave the stored
     * value unchanged.
     */
    public static void rememberDecision(String host, int decision) {
        if (!hostDecisions.containsKey(host))
            hostDecisions.put(host, decision);
    }

    public static int getCertificateStatus(String host, SslCertificate cert) {
        // Missing URL or plain HTTP.
        if (host == null || host.startsWith("http://")) return 0;

        // No certificate, but HTTPS.
        if (cert == null && host.startsWith("https://")) return 4;
        // A remembered decision wins over the expiry check, so a host stored with 3 reports 3 even
        // when its certificate is still valid.
        if (hostDecisions.containsKey(host)) {
            Integer decision = (Integer) hostDecisions.get(host);
            // A key explicitly mapped to null is treated as having no decision and falls through
            // to the expiry check.
            if (decision != null) {
                return decision;
            }
        }

        try {
            Date validNotAfter = cert.getValidNotAfterDate();
            Date today = new Date();
            if (validNotAfter.getTime() > today.getTime()) {
                return 1;
            }
        } catch (Exception ex) {
        }
        return 3;
    }

    /**
     * Renders each byte as two uppercase hex digits joined by colons, for example bytes 0x0a and
     * 0xff give "0A:FF".
     */
    public static String formatFingerprint(byte[] fingerprintData) {
        final int length = fingerprintData.length;
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Java bytes are signed, so 0xff is -1 and shifting right by 4 keeps it -1; masking
            // with 0x0f reduces each half to a single digit from 0 to f.
            builder.append(Integer.toHexString((fingerprintData[i] >> 4) & 0x0f));
            builder.append(Integer.toHexString(fingerprintData[i] & 0x0f));
            builder.append(':');
        }
        // Removes the trailing colon left by the loop; an empty array leaves the builder empty, so
        // the result is "".
        if (builder.length() > 1) builder.deleteCharAt(builder.length() - 1);
        return builder.toString().toUpperCase();
    }

    /**
     * Rebuilds a java.security Certificate from the DER bytes that SslCertificate.saveState stores
     * in its Bundle, then hashes its encoding with the named MessageDigest algorithm such as
     * "SHA-1" or "SHA-256".
     */
    public static String computeFingerprint(SslCertificate certificate, String algorithm) {
        Bundle bundle = SslCertificate.saveState(certificate);
        if (bundle != null) {
            byte[] bytes = bundle.getByteArray("x509-certificate");
            if (bytes != null) {
                try {
                    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                    Certificate cert = certFactory
                            .generateCertificate(new ByteArrayInputStream(bytes));
                    MessageDigest digest = MessageDigest.getInstance(algorithm);
                    // The digest covers the full encoded certificate, so SHA-1 gives 20 bytes (59
                    // characters once formatted) and SHA-256 gives 32 bytes (95 characters).
                    return formatFingerprint(digest.digest(cert.getEncoded()));
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty string signals failure: no bundle, no stored bytes, or a parse or digest
        // exception; callers check it with TextUtils.isEmpty.
        return "";
    }

    /**
     * Generates and returns a view representing a row in the
     * certificate view. The row will have the field name and
     * value displayed.
     *
     * @param fieldResId the resource id of the field we're displaying.
     * @param value      the value of the field we're displaying.
     */
    public static LinearLayout createCertificateRow(final Activity activity, final int fieldResId, final String value) {
        // Each row stacks the label above its value, and the 15-pixel top padding separates
        // consecutive rows.
        String field = activity.getString(fieldResId);
        LinearLayout fieldRow = new LinearLayout(activity);
        fieldRow.removeAllViews();
        fieldRow.setOrientation(LinearLayout.VERTICAL);
        fieldRow.setPadding(0, 15, 0, 0);
        TextView fieldTextView = new TextView(activity);
        fieldTextView.setText(field);
        TextView valueTextView = new TextView(activity);
        valueTextView.setText(value);
        fieldRow.addView(fieldTextView);
        fieldRow.addView(valueTextView);
        return fieldRow;
    }

    public static void showCertificateDetails(final Activity activity, final SslError sslError, final View view) {
        // The empty message hides the info text, and the dialog reuses the warning dialog's title
        // and icon.
        showCertificateDialog(activity, sslError.getCertificate(), ResourceStrings.dialog_ssl_title, DrawableResources.icon_security_warning, "");
    }

    /**
     * Shows a dialog that contains the certificate information.
     *
     * @param certificate the SSL certificate.
     * @param titleResId  the resource id of the dialog's title.
     * @param iconResId   the resource id of the dialog's icon or -1
     *                    if no icon is to be used.
     */
    public static void showCertificateDialog(final Activity activity, SslCertificate certificate, final int titleResId, final int iconResId, final String msg) {

        // Returns without showing anything when there is no certificate or the activity is missing
        // or finishing.
        if (certificate == null || activity == null || activity.isFinishing())
            return;
        // Generate the view that is to be used as the dialog's content.
        final View certificateView = LayoutInflater.from(activity).inflate(
                LayoutIds.dlg_ssl_certificate, null);

        // Check to see if we are to display the message.
        final TextView certMsg = certificateView.findViewById(ContextMenuIds.certificate_info);
        // TextUtils.isEmpty also treats a null msg as empty, so the info text is hidden in that
        // case too.
        if (TextUtils.isEmpty(msg)) {
            certMsg.setVisibility(View.GONE);
        } else {
            certMsg.setText(msg);
        }

        // Obtain handles to the general text fields.
        final TextView issuedToTextView = certificateView.findViewById(ContextMenuIds.issued_to);
        final ViewGroup issuedToLayout = certificateView.findViewById(ContextMenuIds.layout_issued_to);
        final TextView issuedByTextView = certificateView.findViewById(ContextMenuIds.issued_by);
        final ViewGroup issuedByLayout = certificateView.findViewById(ContextMenuIds.layout_issued_by);
        final TextView issuedOnTextView = certificateView.findViewById(ContextMenuIds.valid_to);
        final ViewGroup issuedOnLayout = certificateView.findViewById(ContextMenuIds.layout_valid);
        final TextView fingerprintTextView = certificateView.findViewById(ContextMenuIds.fingerprint);
        final ViewGroup fingerprintLayout = certificateView.findViewById(ContextMenuIds.layout_fingerprint);

        // Set bold headings
        issuedToTextView.getPaint().setFakeBoldText(true);
        issuedByTextView.getPaint().setFakeBoldText(true);
        issuedOnTextView.getPaint().setFakeBoldText(true);
        fingerprintTextView.getPaint().setFakeBoldText(true);

        String common;
        String org;
        String unit;

        SslCertificate.DName issuedToDName = certificate.getIssuedTo();
        SslCertificate.DName issuedByDName = certificate.getIssuedBy();

        // Resetting to empty strings means a null DName adds no rows rather than showing stale
        // values.
        common = org = unit = "";
        if (issuedToDName != null) {
            common = issuedToDName.getCName(); // common name
            org = issuedToDName.getOName();    // organization name
            unit = issuedToDName.getUName();   // unit name
        }

        // For "Issued to:"...
        if (!TextUtils.isEmpty(common)) {
            issuedToLayout.addView(createCertificateRow(activity, ResourceStrings.ssl_common_name, common));
        }
        if (!TextUtils.isEmpty(org)) {
            issuedToLayout.addView(createCertificateRow(activity, ResourceStrings.ssl_organization, org));
        }
        if (!TextUtils.isEmpty(unit)) {
            issuedToLayout.addView(createCertificateRow(activity, ResourceStrings.ssl_organization_unit, unit));
        }

        // Reset again so the issuer section never reuses subject values when the issuer DName is
        // null.
        common = org = unit = "";
        if (issuedByDName != null) {
            common = issuedByDName.getCName(); // common name
            org = issuedByDName.getOName();    // organization name
            unit = issuedByDName.getUName();   // unit name
        }

        // For "Issued by:"...
        if (!TextUtils.isEmpty(common)) {
            issuedByLayout.addView(createCertificateRow(activity, ResourceStrings.ssl_common_name, common));
        }
        if (!TextUtils.isEmpty(org)) {
            issuedByLayout.addView(createCertificateRow(activity, ResourceStrings.ssl_organization, org));
        }
        if (!TextUtils.isEmpty(unit)) {
            issuedByLayout.addView(createCertificateRow(activity, ResourceStrings.ssl_organization_unit, unit));
        }

        // For "Issued on:" and "Expires on:"...
        String issuedOn;
        String expiresOn;
        Date expiresDate = certificate.getValidNotAfterDate(); // to
        Date issuedDate = certificate.getValidNotBeforeDate(); // from

        // The "yyyy-MM-dd" pattern formats both dates in the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        issuedOn = dateFormat.format(issuedDate);
        expiresOn = dateFormat.format(expiresDate);
        issuedOnLayout.addView(createCertificateRow(activity, ResourceStrings.certificate_time, issuedOn));
        issuedOnLayout.addView(createCertificateRow(activity, ResourceStrings.valid_until, expiresOn));

        // For SHA-1 and SHA-256 fingerprints
        final String sha1Fingerprint = computeFingerprint(certificate, "SHA-1");
        final String sha256Fingerprint = computeFingerprint(certificate, "SHA-256");
        if (!TextUtils.isEmpty(sha1Fingerprint)) {
            fingerprintTextView.setVisibility(View.VISIBLE);
            fingerprintLayout.addView(createCertificateRow(activity, ResourceStrings.sha1_fingerprint, sha1Fingerprint));
            if (!TextUtils.isEmpty(sha256Fingerprint)) {
                fingerprintLayout.addView(createCertificateRow(activity, ResourceStrings.sha256_fingerprint, sha256Fingerprint));
            }
        }

        // Use the certificate view in a dialog.
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                activity);
        // A value of -1 for the icon or title skips that builder call, leaving the dialog without
        // it.
        if (iconResId != -1)
            builder.setIcon(iconResId);
        if (titleResId != -1)
            builder.setTitle(titleResId);
        // Any exception from building or showing the dialog is passed to CrashReporter and not
        // rethrown, so the caller continues as if nothing was shown.
        try {
            builder.setView(certificateView).setPositiveButton(ResourceStrings.confirm, null)
                    .setCancelable(true).show();
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }

    /**
     * Receives true when the request proceeds and false when it is cancelled, from both the
     * stored-decision path and the dialog buttons of showSslWarning.
     */
    public interface SslDecisionListener {
        void onDecision(boolean b);
    }

}
