package ads.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzs;

import java.util.Objects;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final zzs adUtil;

    public ScreenStateReceiver(zzs utils, byte[] db) {
        Objects.requireNonNull(utils);
        adUtil = utils;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks tolerate a null action, since Objects.equals and a string literal's equals
        // return false instead of throwing.
        if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
            adUtil.OooOO0O(true);
            return;
        }
        if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            adUtil.OooOO0O(false);
        }
    }
}
