package com.drasavik.storydownloader;

import android.content.Context;
import android.graphics.PointF;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Subscriber;

/**
 * Holds no state, so INSTANCE and SECONDARY_INSTANCE behave identically.
 */
public final class PointParser implements be2, xm {

  public static final PointParser INSTANCE = new PointParser();

  public static final PointParser SECONDARY_INSTANCE = new PointParser();

  @Override
  public Object d(w82 workSpec) {
    return AnalyticsConnectorImpl.getInstance(workSpec.get(FirebaseApp.class), workSpec.get(Context.class), workSpec.get(Subscriber.class));
  }

  @Override
  public Object l(bv0 reader, float scale) throws uu0 {
    // Token 7 is read here as a bare pair of numbers, and tokens 1 and 3 are delegated. Any other
    // token throws, naming the token.
    int token = reader.c0();

    if (token == 1 || token == 3) {
      return gv0.b(reader, scale);
    } else if (token == 7) {
      // Two consecutive numbers form the point; any values after them are skipped
      PointF point = new PointF((float) reader.Z() * scale, (float) reader.Z() * scale);
      while (reader.J()) {
        reader.g0();
      }
      return point;
    } else {
      throw new IllegalArgumentException(
          "Cannot convert json to point. Next token is ".concat(Helpers.jsonTokenName(token)));
    }
  }
}
