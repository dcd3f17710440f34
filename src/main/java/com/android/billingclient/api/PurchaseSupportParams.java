/*
 * Holds two fixed flags telling whether pending purchases are supported for one-time products and
 * for subscriptions. A Builder sets the flags through its enable calls, and build checks them
 * before creating the instance.
 */
package com.android.billingclient.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PurchaseSupportParams {
    public final boolean oneTimeProductsSupported;
    public final boolean subscriptionsSupported;

    public PurchaseSupportParams(boolean oneTimeProductsSupported, boolean subscriptionsSupported) {
        this.oneTimeProductsSupported = oneTimeProductsSupported;
        this.subscriptionsSupported = subscriptionsSupported;
    }

    /**
     * Chains to the two-flag constructor and ignores the marker, which may be null.
     */
    public PurchaseSupportParams(boolean z, boolean z2, DefaultConstructorMarker defaultConstructorMarker) {
        this(z, z2);
    }

    public final boolean isOneTimeProductsSupported() {
        return this.oneTimeProductsSupported;
    }

    public final boolean isSubscriptionsSupported() {
        return this.subscriptionsSupported;
    }

    public static final Builder newBuilder() {
        // The null marker only leads to the no-argument constructor, so both flags start false.
        return new Builder(null);
    }

    public static final class Builder {
        public boolean oneTimeProductsSupported;
        public boolean subscriptionsSupported;

        public Builder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Builder enableOneTimeProducts() {
            this.oneTimeProductsSupported = true;
            return this;
        }

        public final PurchaseSupportParams build() {
            // For example, newBuilder().enableSubscriptions().build() throws, while
            // newBuilder().enableOneTimeProducts().build() yields one-time true and subscriptions
            // false.
            if (this.oneTimeProductsSupported) {
                // One-time support is passed as a literal true because the check above guarantees
                // it.
                return new PurchaseSupportParams(true, this.subscriptionsSupported, null);
            }
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }

        public final Builder enableSubscriptions() {
            this.subscriptionsSupported = true;
            return this;
        }

        public Builder() {
        }
    }
}
