/*
 * Groups static helpers with separate uses: rectangle geometry for choosing the next view in a
 * focus direction, a permission check that also consults the app op, a lenient cursor column
 * lookup, and shims that call platform methods on API 23 and later but fall back to reflection
 * below that. The geometry helpers accept only View.FOCUS_LEFT, UP, RIGHT or DOWN and throw
 * IllegalArgumentException for any other direction. The reflection shims cache the member they
 * look up in static fields, each paired with a flag marking the lookup as tried. The remaining
 * constants are shared symbol, pool and empty-state instances with no logic here.
 */
package com.drasavik.storydownloader;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class FocusUtils {
    /**
     * Reflection handles for the pre-API-23 fallbacks; each Resolved flag is set after the first
     * lookup attempt, even a failed one, so a missing member is searched for only once and its
     * handle stays null.
     */
    public static Field buttonDrawableField;
    public static boolean buttonDrawableFieldResolved;
    public static Method windowLayoutTypeMethod;
    public static boolean windowLayoutTypeResolved;
    public static Field overlapAnchorField;
    public static boolean overlapAnchorResolved;
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
    public static final SlotArray FourSlotPool = new SlotArray(4);
    public static final SlotArray FiveSlotPool = new SlotArray(5);
    public static final Symbol UNLOCK_FAIL = new Symbol("UNLOCK_FAIL");
    public static final Symbol LOCKED = new Symbol("LOCKED");
    public static final Symbol UNLOCKED = new Symbol("UNLOCKED");
    public static final MutexEmptyState LockedEmpty = new MutexEmptyState(LOCKED);
    public static final MutexEmptyState UnlockedEmpty = new MutexEmptyState(UNLOCKED);

    /**
     * Decides whether rect1 beats rect2 as the next focus target from source: rect1 must overlap
     * source across the movement axis while rect2 does not, and rect1 then wins unless the move is
     * vertical, rect2 lies wholly past source, and rect1's gap is not smaller than rect2's reach.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        boolean firstCandidate = isCandidate(direction, source, rect1);
        boolean secondCandidate = isCandidate(direction, source, rect2);
        // A false result also covers both rects overlapping, neither overlapping, and only rect2
        // overlapping.
        if (secondCandidate || !firstCandidate) {
            return false;
        }
        // 1 when rect2 lies entirely on the search side of source
        int beyond = 1;
        if (direction == View.FOCUS_LEFT) {
            if (source.left < rect2.right) {
                beyond = 0;
            }
        } else if (direction == View.FOCUS_UP) {
            if (source.top < rect2.bottom) {
                beyond = 0;
            }
        } else if (direction != View.FOCUS_RIGHT) {
            if (direction != View.FOCUS_DOWN) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            if (source.bottom > rect2.top) {
                beyond = 0;
            }
        } else {
            if (source.right > rect2.left) {
                beyond = 0;
            }
        }
        // rect2 reaches back over source, so the overlapping rect1 is preferred.
        if (beyond == 0) {
            return true;
        }
        // Horizontal moves prefer the overlapping rect1 even when rect2 is wholly past source.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }
        int gapInDirection = getGapInDirection(direction, source, rect1);
        // Only FOCUS_UP or FOCUS_DOWN get here, so the ternary yields source.top - rect2.top or
        // rect2.bottom - source.bottom; e.g. UP with source.top 100, rect1.bottom 90 and rect2.top
        // 40 gives gap 10 < 60, so rect1 wins.
        return gapInDirection < Math.max(1, direction != View.FOCUS_LEFT ? direction != View.FOCUS_UP ? direction != View.FOCUS_RIGHT ? direction != View.FOCUS_DOWN ? 0 : rect2.bottom - source.bottom : rect2.right - source.right : source.top - rect2.top : source.left - rect2.left);
    }

    /**
     * Returns 0 when granted, -1 when the permission is denied or no package exists for the uid,
     * and -2 when the permission is held but its app op is not allowed.
     */
    public static int checkOpPermission(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int result = -1;
        // -1 is PackageManager.PERMISSION_DENIED; any other value means the permission itself is
        // granted.
        if (context.checkPermission(permission, myPid, myUid) != -1) {
            result = 0;
            // Permissions with no app op, and every check below API 23, end here with 0.
            String op = Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
            if (op != null) {
                // Without a package name, the first package sharing this uid is used.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                // The API 29 path applies only when the package being checked is this context's
                // own package.
                boolean isSelf = Process.myUid() == myUid && androidx.core.util.ObjectsCompat.equals(context.getPackageName(), packageName);
                int mode;
                // Mode 0 is AppOpsManager.MODE_ALLOWED; the op must be allowed for the calling uid
                // and then also for this app's own uid and op package name.
                if (isSelf && Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                    mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                    if (mode == 0) {
                        mode = manager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                    }
                } else {
                    // Otherwise the op is noted as a proxy operation for packageName.
                    mode = Build.VERSION.SDK_INT >= 23 ? context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName) : 1;
                }
                // Any mode other than allowed, such as ignored or errored, turns the result into
                // -2.
                if (mode != 0) {
                    return -2;
                }
            }
        }
        return result;
    }

    public static boolean isImageBlockingEnabled(Context context) {
        return context.getSharedPreferences("VdSaver_shared_prefs", Context.MODE_PRIVATE).getBoolean("block_images", false);
    }

    /**
     * Tries the exact name, then its backtick-quoted form, then on older APIs a table-prefixed
     * match, and throws with the available column list when all of these fail.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        i90.h(cursor, "c");
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`");
            if (columnIndex < 0) {
                columnIndex = -1;
                // On API 25 and below, also match column names that carry a table prefix
                if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
                    String[] columnNames = cursor.getColumnNames();
                    i90.g(columnNames, "columnNames");
                    String suffix = ".".concat(name);
                    String quotedSuffix = "." + name + "`";
                    for (int index = 0; index < columnNames.length; index++) {
                        String columnName = columnNames[index];
                        // The length check leaves room for at least one prefix character and the
                        // dot, and the first match wins; e.g. name "id" matches "t.id" or
                        // "`t.id`", but not "xid".
                        if (columnName.length() >= name.length() + 2 && (columnName.endsWith(suffix) || columnName.charAt(0) == '`' && columnName.endsWith(quotedSuffix))) {
                            columnIndex = index;
                            break;
                        }
                    }
                }
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Reading the names for the message may itself fail; that failure is swallowed, so the
        // IllegalArgumentException below is still the one thrown.
        String available = "unknown";
        try {
            String[] columnNames = cursor.getColumnNames();
            i90.g(columnNames, "c.columnNames");
            available = String.join(", ", columnNames);
        } catch (Exception ignored) {
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + available);
    }

    /**
     * Returns the empty space between source's leading edge and dest's nearest edge in the
     * direction, clamped to 0 on overlap; e.g. FOCUS_RIGHT with source.right 50 and dest.left 80
     * gives 30, while dest.left 40 gives 0.
     */
    public static int getGapInDirection(int direction, Rect source, Rect dest) {
        if (direction == View.FOCUS_LEFT) {
            return Math.max(0, source.left - dest.right);
        }
        if (direction == View.FOCUS_UP) {
            return Math.max(0, source.top - dest.bottom);
        }
        if (direction == View.FOCUS_RIGHT) {
            return Math.max(0, dest.left - source.right);
        }
        if (direction == View.FOCUS_DOWN) {
            return Math.max(0, dest.top - source.bottom);
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * True when dest's span across the movement axis overlaps source's span, with edges included,
     * so touching counts; where dest sits along the axis is not checked.
     */
    public static boolean isCandidate(int direction, Rect source, Rect dest) {
        if (direction == View.FOCUS_LEFT) {
            return dest.bottom >= source.top && dest.top <= source.bottom;
        } else if (direction == View.FOCUS_UP) {
            return dest.right >= source.left && dest.left <= source.right;
        } else if (direction == View.FOCUS_RIGHT) {
            return dest.bottom >= source.top && dest.top <= source.bottom;
        } else if (direction == View.FOCUS_DOWN) {
            return dest.right >= source.left && dest.left <= source.right;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Expects min <= max; when min > max, values below min return min and every other value
     * returns max.
     */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Below API 23 the private mButtonDrawable field is read by reflection, and null is returned
     * when it cannot be found or read.
     */
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return compoundButton.getButtonDrawable();
        }
        if (!buttonDrawableFieldResolved) {
            try {
                Field declaredField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            buttonDrawableFieldResolved = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException ignored) {
                // Clearing the cached field makes every later call return null without a retry,
                // because the resolved flag stays set.
                buttonDrawableField = null;
                return null;
            }
        } else {
            return null;
        }
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    /**
     * True when dest starts further in the direction than source and its opposite edge stays short
     * of source's; partial overlap counts, e.g. FOCUS_LEFT with source 100..200 and dest 50..150
     * is true, while dest 50..250 is false.
     */
    public static boolean isFullyBeyondInDirection(int direction, Rect source, Rect dest) {
        if (direction == View.FOCUS_LEFT) {
            return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left;
        } else if (direction == View.FOCUS_UP) {
            return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top;
        } else if (direction == View.FOCUS_RIGHT) {
            return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right;
        } else if (direction == View.FOCUS_DOWN) {
            return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Returns whether the current user is unlocked on API 24 and later, and true on older
     * versions.
     */
    public static boolean isOverlayAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getSystemService(android.os.UserManager.class).isUserUnlocked();
        }
        return true;
    }

    /**
     * Measures the center distance across the movement axis, using vertical centers for left and
     * right and horizontal centers for up and down, with integer halving; e.g. FOCUS_UP with
     * source x 0..100 and dest x 30..50 gives |50 - 40| = 10.
     */
    public static int getAxisCenterDistance(int direction, Rect source, Rect dest) {
        if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
            if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                return Math.abs((source.width() / 2 + source.left) - (dest.width() / 2 + dest.left));
            }
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.abs((source.height() / 2 + source.top) - (dest.height() / 2 + dest.top));
    }

    /**
     * Uses the public setter on API 23 and later; below that it sets the private mOverlapAnchor
     * field by reflection, and any failure leaves the popup unchanged.
     */
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setOverlapAnchor(overlapAnchor);
            return;
        }
        if (!overlapAnchorResolved) {
            try {
                Field declaredField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                overlapAnchorField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            overlapAnchorResolved = true;
        }
        Field field = overlapAnchorField;
        if (field != null) {
            try {
                field.set(popupWindow, overlapAnchor);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * Follows the same pattern as setOverlapAnchor: the hidden setWindowLayoutType(int) method is
     * looked up once and invoked, and exceptions from the lookup or the call are ignored.
     */
    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setWindowLayoutType(layoutType);
            return;
        }
        if (!windowLayoutTypeResolved) {
            try {
                Method declaredMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", Integer.TYPE);
                windowLayoutTypeMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (Exception ignored) {
            }
            windowLayoutTypeResolved = true;
        }
        Method method = windowLayoutTypeMethod;
        if (method != null) {
            try {
                method.invoke(popupWindow, layoutType);
            } catch (Exception ignored) {
            }
        }
    }
}
