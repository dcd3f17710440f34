/*
 * Empty class that implements zzj and adds no members.
 */
package app.identifier;

import com.google.android.gms.internal.ads_identifier.zzj;

public final class AdsIdentifierProvider implements zzj {
}
