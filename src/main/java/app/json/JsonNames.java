/*
 * Annotation carrying an array of names. It is kept at runtime for reflective lookup.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {

    String[] names();
}
