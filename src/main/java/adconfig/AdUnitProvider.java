package adconfig;

/**
 * Hands a splash ad the unit ids to try, in order.
 */
public interface AdUnitProvider {

    String[] getAdUnitIds();
}
