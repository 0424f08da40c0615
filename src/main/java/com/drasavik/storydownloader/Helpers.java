/*
 * Gathers stateless static helpers that can be called in any order. They join fixed text with
 * numbers, send events to Firebase Analytics and YandexMetrica together, look up dialog views with
 * null checks, and turn int codes into names. Every name mapping except networkTypeNameStrict
 * returns the literal string "null" for an unknown code.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.applovin.mediation.MaxAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.TimeUnit;

import org.jsoup.parser.HtmlTreeBuilder;

public abstract class Helpers {
   /**
    * Passes the dialog, and then the found view with tag as the message, to
    * Intrinsics.checkNotNull before returning it; findViewById gives null for an ID that is not in
    * the dialog's layout.
    */
   public static View findDialogView(Dialog dialog, int viewId, String tag) {
      Intrinsics.checkNotNull(dialog);
      View v = dialog.findViewById(viewId);
      Intrinsics.checkNotNull(v, tag);
      return v;
   }

   /**
    * Converts duration to milliseconds with unit before passing it with key, so 2 SECONDS becomes
    * 2000.
    */
   public static com.applovin.impl.sdk.c.b createDelayedEvent(TimeUnit unit, long duration, String key) {
      return com.applovin.impl.sdk.c.b.a(key, unit.toMillis(duration));
   }

   /**
    * Appends the int in decimal between the strings, so ("page ", 3, "/") gives "page 3/". The
    * other concat and newBuilder helpers join their arguments in the same left-to-right order.
    */
   public static String concatWithInt(String prefix, int value, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   public static String concatWithTwoInts(String prefix, int first, String middle, int second) {
      return (new StringBuilder(prefix)).append(first).append(middle).append(second).toString();
   }

   public static String concatWithIntsAndStrings(String prefix, int first, String middle, int second, String suffix) {
      return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix).toString();
   }

   public static String concatWithLong(String prefix, long value) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   public static String concatStrings(String first, String second) {
      return first + second;
   }

   /**
    * Returns the builder's whole content, not only what was appended, and leaves the builder
    * changed: a builder holding "id=" with (7, ";") gives "id=7;".
    */
   public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * A boolean appends as "true" or "false", so a builder holding "x=" with (true, ';') gives
    * "x=true;".
    */
   public static String appendBooleanAndChar(StringBuilder builder, boolean value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Returns the builder rather than a String, so the caller can keep appending.
    */
   public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   public static StringBuilder newBuilderFromStrings(String first, String second) {
      return (new StringBuilder()).append(first).append(second);
   }

   public static StringBuilder newBuilderFromFive(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
   }

   /**
    * Returns a new mutable map with one entry; later puts are allowed.
    */
   public static HashMap singletonHashMap(String key, String value) {
      HashMap map = new HashMap();
      map.put(key, value);
      return map;
   }

   /**
    * Firebase receives firebaseEvent with an empty Bundle and YandexMetrica receives yandexEvent,
    * so the two services can get different names for one action.
    */
   public static void logAnalyticsEvent(FirebaseAnalytics analytics, String firebaseEvent, String yandexEvent) {
      analytics.logEvent(firebaseEvent, new Bundle());
      YandexMetrica.reportEvent(yandexEvent);
   }

   /**
    * The same, for callers that pass the application: its FirebaseAnalytics is used.
    */
   public static void logAnalyticsEvent(Context context, String firebaseEvent, String yandexEvent) {
      logAnalyticsEvent(FirebaseAnalytics.getInstance(context), firebaseEvent, yandexEvent);
   }

   /**
    * Appends the listener's toString to whatever the builder already holds, then passes the full
    * text with tag to logger.b.
    */
   public static void logAdMessage(StringBuilder builder, MaxAdListener listener, com.applovin.impl.sdk.y logger, String tag) {
      builder.append(listener);
      logger.b(tag, builder.toString());
   }

   /**
    * Codes 1 to 6 map to names; any other value, including 0, gives the string "null", not a null
    * reference.
    */
   public static java.lang.String networkTypeName(int value) {
      if (value == 1) {
         return "NOT_REQUIRED";
      } else if (value == 2) {
         return "CONNECTED";
      } else if (value == 3) {
         return "UNMETERED";
      } else if (value == 4) {
         return "NOT_ROAMING";
      } else if (value == 5) {
         return "METERED";
      } else if (value == 6) {
         return "TEMPORARILY_UNMETERED";
      } else {
         return "null";
      }
   }

   /**
    * Codes 1 to 3 map to names; any other value gives the string "null".
    */
   public static java.lang.String triggerTypeName(int value) {
      if (value == 1) {
         return "NOTIFICATION_CLICK";
      } else if (value == 2) {
         return "APP_OPEN";
      } else if (value == 3) {
         return "APP_CLOSE";
      } else {
         return "null";
      }
   }

   /**
    * Codes 1 to 4 map to names; any other value gives the string "null".
    */
   public static java.lang.String permissionResultName(int value) {
      if (value == 1) {
         return "PERMISSION_GRANTED";
      } else if (value == 2) {
         return "PERMISSION_DENIED";
      } else if (value == 3) {
         return "LOCATION_PERMISSIONS_MISSING_MANIFEST";
      } else if (value == 4) {
         return "ERROR";
      } else {
         return "null";
      }
   }

   /**
    * Codes 1 to 4 map to names; any other value gives the string "null".
    */
   public static java.lang.String jobStateName(int value) {
      if (value == 1) {
         return "IDLE";
      } else if (value == 2) {
         return "QUEUING";
      } else if (value == 3) {
         return "QUEUED";
      } else if (value == 4) {
         return "RUNNING";
      } else {
         return "null";
      }
   }

   /**
    * Example: ("ab", 1, 31) gives ("ab".hashCode() 3105 + 1) * 31 = 96286; large values wrap on
    * int overflow.
    */
   public static int hashMix(String text, int offset, int multiplier) {
      return (text.hashCode() + offset) * multiplier;
   }

   /**
    * Returns an iterator over a single ModuleImpl. A Throwable thrown while building it is
    * rethrown as ServiceConfigurationError with the same message and cause.
    */
   public static Iterator serviceIterator() {
      try {
         return Arrays.asList(new Module[]{new ModuleImpl()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   public static void doNothing() {
   }

   /**
    * Returns normally only for null; any non-null result throws ClassCastException.
    */
   public static void rejectNonNull(Result result) {
      if (result != null) throw new ClassCastException();
   }

   public static void doNothingAlt() {
   }

   /**
    * Uses the same mapping as networkTypeName, but an unknown code throws NullPointerException,
    * because throw null raises that.
    */
   public static java.lang.String networkTypeNameStrict(int value) {
      if (value == 1) {
         return "NOT_REQUIRED";
      } else if (value == 2) {
         return "CONNECTED";
      } else if (value == 3) {
         return "UNMETERED";
      } else if (value == 4) {
         return "NOT_ROAMING";
      } else if (value == 5) {
         return "METERED";
      } else if (value == 6) {
         return "TEMPORARILY_UNMETERED";
      } else {
         throw null;
      }
   }

   /**
    * Codes 1 to 10 map to token names and others give the string "null"; jsonTokenNameAlt returns
    * the same name for every code.
    */
   public static java.lang.String jsonTokenName(int value) {
      if (value == 1) {
         return "BEGIN_ARRAY";
      } else if (value == 2) {
         return "END_ARRAY";
      } else if (value == 3) {
         return "BEGIN_OBJECT";
      } else if (value == 4) {
         return "END_OBJECT";
      } else if (value == 5) {
         return "NAME";
      } else if (value == 6) {
         return "STRING";
      } else if (value == 7) {
         return "NUMBER";
      } else if (value == 8) {
         return "BOOLEAN";
      } else if (value == 9) {
         return "NULL";
      } else if (value == 10) {
         return "END_DOCUMENT";
      } else {
         return "null";
      }
   }

   public static java.lang.String jsonTokenNameAlt(int value) {
      if (value == 1) {
         return "BEGIN_ARRAY";
      } else if (value == 2) {
         return "END_ARRAY";
      } else if (value == 3) {
         return "BEGIN_OBJECT";
      } else if (value == 4) {
         return "END_OBJECT";
      } else if (value == 5) {
         return "NAME";
      } else if (value == 6) {
         return "STRING";
      } else if (value == 7) {
         return "NUMBER";
      } else if (value == 8) {
         return "BOOLEAN";
      } else if (value == 9) {
         return "NULL";
      } else if (value == 10) {
         return "END_DOCUMENT";
      } else {
         return "null";
      }
   }

   /**
    * Codes 1 to 7 map to layer types; "NULL" for 4 is a type name, distinct from the lowercase
    * "null" returned for unknown codes.
    */
   public static java.lang.String layerTypeName(int value) {
      if (value == 1) {
         return "PRE_COMP";
      } else if (value == 2) {
         return "SOLID";
      } else if (value == 3) {
         return "IMAGE";
      } else if (value == 4) {
         return "NULL";
      } else if (value == 5) {
         return "SHAPE";
      } else if (value == 6) {
         return "TEXT";
      } else if (value == 7) {
         return "UNKNOWN";
      } else {
         return "null";
      }
   }

   /**
    * Codes 1 to 5 map to modes; any other value gives the string "null".
    */
   public static java.lang.String matteModeName(int value) {
      if (value == 1) {
         return "MERGE";
      } else if (value == 2) {
         return "ADD";
      } else if (value == 3) {
         return "SUBTRACT";
      } else if (value == 4) {
         return "INTERSECT";
      } else if (value == 5) {
         return "EXCLUDE_INTERSECTIONS";
      } else {
         return "null";
      }
   }
}
