/*
 * Serves two unrelated roles. As a Firebase component factory, it builds the analytics connector
 * from the container's FirebaseApp, Context and Subscriber. As a Lottie value parser, it reads a
 * point and multiplies both coordinates by scale.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.graphics.PointF;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.Subscriber;

public final class PointParser implements ComponentFactory, LottieValueParser {

  /**
   * Both instances are stateless and behave identically.
   */
  public static final PointParser INSTANCE = new PointParser();

  public static final PointParser SECONDARY_INSTANCE = new PointParser();

  @Override
  public Object create(ComponentContainer container) {
    return AnalyticsConnectorImpl.getInstance(container.get(FirebaseApp.class), container.get(Context.class), container.get(Subscriber.class));
  }

  @Override
  public Object parse(LottieJsonReader reader, float scale) throws LottieJsonException {
    int token = reader.peekToken();

    if (token == 1 || token == 3) {
      return LottieJsonUtils.jsonToPoint(reader, scale);
    } else if (token == 7) {
      // Two consecutive numbers form the point; any values after them are skipped
      PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      // With scale 2 and values 3, 4, 5, the point is (6, 8) and the 5 is skipped.
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      // Any other token fails, and the message includes the token's name.
      throw new IllegalArgumentException(
          "Cannot convert json to point. Next token is ".concat(Helpers.jsonTokenName(token)));
    }
  }
}
