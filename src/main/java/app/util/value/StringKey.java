/*
 * Wraps a string as a key compared by content.
 */
package app.util.value;

public class StringKey {

  public final String value;

  public StringKey(String value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof StringKey) {
      StringKey other = (StringKey) obj;
      // A null value equals nothing but the same instance, which matches hashCode falling back to
      // identity.
      return value != null && value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return null != value ? value.hashCode() : super.hashCode();
  }

  @Override
  public String toString() {
    return value + "";
  }


}
