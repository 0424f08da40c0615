package com.yandex.metrica;

import android.util.Log;

/**
 * Stand-in for Yandex AppMetrica, which no registry here serves: the members the app calls.
 * Events go to the log instead of to Yandex.
 */
public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        Log.d("YandexMetrica", eventName);
    }
}
