package com.yandex.metrica;

import android.util.Log;

/**
 * Stand-in for Yandex AppMetrica: the members the app calls. Events go to the log instead of to
 * Yandex. Served mobmetricalib 3.16.2, tried, holds com.yandex.metrica.j with no task b (see j).
 */
public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        Log.d("YandexMetrica", eventName);
    }
}
