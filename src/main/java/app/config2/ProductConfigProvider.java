/*
 * Builds a ProductConfig once, from the JSON string that RemoteConfigManager supplies, and then
 * serves that same object on every getConfig call. The remote value is read only in the
 * constructor. Later changes to the remote string are not seen until a new provider is created.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import app.config.RemoteConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductConfigProvider implements ConfigProvider {

    public final Context context;
    public final ProductConfig config;
    public ProductConfigProvider(Context context) {
        this.context = context;
        config = parseConfig(RemoteConfigManager.getInstance().getPurchaseConfig());
    }

    /**
     * Needs the keys "version" (int), "selectedId" (string) and "purchaseIds" (string array). If
     * the input is empty, a key is missing or any element has the wrong type, the exception is
     * caught and a default ProductConfig is returned. For example,
     * {"version":1,"selectedId":"a","purchaseIds":["a","b"]} gives version 1 and ids [a, b], while
     * {"version":1} falls back to the defaults. A partly parsed result is never returned.
     */
    public static ProductConfig parseConfig(String configStr) {
        try {
            if (!TextUtils.isEmpty(configStr)) {
                JSONObject jsonConfig = new JSONObject(configStr);
                int version = jsonConfig.getInt("version");
                String selectId = jsonConfig.getString("selectedId");
                JSONArray purchaseIds = jsonConfig.getJSONArray("purchaseIds");
                int len = purchaseIds.length();
                String[] pIds = new String[len];
                for (int i = 0; i < len; i++) {
                    pIds[i] = purchaseIds.getString(i);
                }
                return new ProductConfig(version, selectId, pIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ProductConfig();
    }
    @Override
    public ProductConfig getConfig() {
        return config;
    }
}
