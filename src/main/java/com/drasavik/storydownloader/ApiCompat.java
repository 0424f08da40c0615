/*
 * Static helpers that each forward exactly one platform call. They cover locale-list comparison,
 * the hand-shaped system pointer icon, drag-and-drop permission requests, and completing a
 * CompletableFuture either normally or with an error, including a Retrofit HttpException.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Context;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.PointerIcon;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public abstract class ApiCompat {
    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        // The order is reversed: the LocaleList's own equals decides, so a null obj yields false
        // rather than a NullPointerException.
        return localeList.equals(obj);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        // The permissions object that the platform returns is discarded.
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static void completeFuture(CompletableFuture completableFuture, Object obj) {
        completableFuture.complete(obj);
    }

    public static void completeFutureExceptionally(CompletableFuture completableFuture, Throwable th) {
        completableFuture.completeExceptionally(th);
    }

    public static void failFuture(CompletableFuture completableFuture, HttpException httpException) {
        // Same effect as completeFutureExceptionally, typed for a Retrofit HTTP failure.
        completableFuture.completeExceptionally(httpException);
    }
}
