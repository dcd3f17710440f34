/*
 * Orders activity transitions by OoooOo0 and then by Ooooo00, both ascending.
 */
package app.location;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator<ActivityTransition> {

  @Override
  public final int compare(ActivityTransition activity, ActivityTransition than) {
    // Null arguments are rejected before any value is read.
    Preconditions.checkNotNull(activity);
    Preconditions.checkNotNull(than);

    int detectedType = activity.OoooOo0();
    int recentType = than.OoooOo0();
    if (detectedType != recentType) {
      return detectedType < recentType ? -1 : 1;
    }

    // Reached only when the first values tie; for example, first values 3 and 3 with second values
    // 0 and 1 give -1.
    int detectedTransition = activity.Ooooo00();
    int recentTransition = than.Ooooo00();
    if (detectedTransition == recentTransition) {
      return 0;
    }
    return detectedTransition < recentTransition ? -1 : 1;
  }
}
