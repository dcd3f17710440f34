/*
 * Declares an empty abstract class with no state or behavior, meant to be subclassed.
 */
package com.android.billingclient.api;

public abstract class AbstractPurchaseHandler {
}
