/*
 * Forwards each check unchanged to kotlin.jvm.internal.Intrinsics or StringsKt, so behaviour and
 * thrown exceptions are Kotlin's own. The aliases below add no logic.
 */
package com.drasavik.storydownloader;

import kotlin.text.StringsKt;

/**
 * Kotlin's null checks, as the decompiled Java calls them. The short names (g, D, h, d, e, b) are
 * the same checks under their obfuscated names; NullChecks, KotlinChecks, KotlinUtils and i90
 * are this class under other names.
 */
public class Intrinsics {

    /**
     * Throws when value is null and returns normally otherwise.
     */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, so code after a call is never reached; name identifies the lateinit property
     * that was read before it was set.
     */
    public static void throwUninitializedPropertyAccessException(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Null-safe equality: true when both are null, false when only one is, otherwise
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Returns -1, 0 or 1 rather than the difference, so it cannot overflow: compare(3, 5) is -1
     * and compare(5, 5) is 0.
     */
    public static int compare(int first, int second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }

    /**
     * Drops a blank first and last line and the smallest common indent: "\n  a\n    b\n" becomes
     * "a\n  b".
     */
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }

    public static void g(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void D(String name) { throwUninitializedPropertyAccessException(name); }
    public static void h(Object value, String name) { checkNotNullParameter(value, name); }
    public static void d(Object value) { checkNotNull(value); }
    public static void e(Object value, String message) { checkNotNull(value, message); }
    public static boolean b(Object first, Object second) { return areEqual(first, second); }

    /**
     * These longer aliases also forward their arguments unchanged. The three parameter names reach
     * checkNotNullParameter and the two expression names reach checkNotNullExpressionValue.
     */
    public static void checkParameter(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameterNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameterIsNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkExpression(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void throwUninitialized(String name) { throwUninitializedPropertyAccessException(name); }
    public static void throwUninitializedProperty(String name) { throwUninitializedPropertyAccessException(name); }
}
