/*
 * Empty abstract class with no fields or methods.
 */
package app.qrcode;

public abstract class ScanBase {
}
