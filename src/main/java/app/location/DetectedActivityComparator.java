package app.location;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator<DetectedActivity> {

  @Override
  public final int compare(DetectedActivity activity, DetectedActivity than) {
    // Null elements are rejected here instead of being ordered.
    Preconditions.checkNotNull(activity);
    Preconditions.checkNotNull(than);
    // The operands are reversed on purpose, which makes this key descending.
    int action = Integer.valueOf(than.OoooOo0()).compareTo(activity.OoooOo0());

    // Descending by the first value; ties fall back to the second value, ascending.
    return action == 0 ? Integer.valueOf(activity.Ooooo00()).compareTo(than.Ooooo00()) : action;
  }
}
