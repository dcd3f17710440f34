/*
 * Holds purchase settings: a version number, the preselected product id and the list of
 * purchasable ids, all as public mutable fields.
 */
package app.config2;

public class ProductConfig {

    /**
     * These initial values are the defaults. The no-argument constructor keeps them, and
     * ProductConfigProvider returns that constructor's result whenever parsing fails.
     */
    public int version = 20241121;
    public String selectedId = "pro_sub_lifetime_20241122";
    public String[] purchaseIds = new String[]{"pro_sub_30days_20241122", "pro_sub_365days_20241122", "pro_sub_lifetime_20241122"};

    public ProductConfig(int version, String selectedId, String[] purchaseIds) {
        this.version = version;
        this.selectedId = selectedId;
        this.purchaseIds = purchaseIds;
    }

    public ProductConfig() {
    }

    /**
     * Returns the array itself, so changes made by a caller show up in this config.
     */
    public String[] getPurchaseIds() {
        return purchaseIds;
    }

    public String getSelectedId() {
        return selectedId;
    }
}
