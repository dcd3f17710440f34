/*
 * Reports whether the running device's Android SDK level is 33 or higher.
 */
package app.drawable;

import android.os.Build;

public abstract class ApiLevel {
  public static boolean isAtLeastApi33() {
    return Build.VERSION.SDK_INT >= 33;
  }
}
