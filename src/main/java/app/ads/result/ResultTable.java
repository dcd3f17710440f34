/*
 * Holds two result constants, PRIMARY first and SECONDARY second.
 */
package app.ads.result;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ResultTable {

    public static final ResultConstant[] statuses = new ResultConstant[]{ResultConstants.PRIMARY, ResultConstants.SECONDARY};

}
