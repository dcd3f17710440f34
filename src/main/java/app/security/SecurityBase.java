/*
 * Declares an empty abstract class; CipherProvider accepts one in a constructor but ignores it.
 */
package app.security;

public abstract class SecurityBase {
}
