/*
 * One method that hands out the current ProductConfig to callers.
 */
package app.config2;

public interface ConfigProvider {

    ProductConfig getConfig();

}
