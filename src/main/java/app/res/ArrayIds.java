/*
 * Holds four fixed int constants in an abstract class for callers to read by name.
 */
package app.res;

public abstract class ArrayIds{

    public static final int font_size_value_array = 2130903041;
    public static final int language_code = 2130903042;
    public static final int language_list = 2130903043;

    public static final int ua_value_array = 2130903054;
}
