/*
 * Supplies a fixed reward: every instance reports an amount of 1 and an empty type string.
 */
package app.rewarded;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class DefaultRewardItem implements RewardItem {

    public DefaultRewardItem() {
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}
