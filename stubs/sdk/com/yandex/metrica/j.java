package com.yandex.metrica;

/**
 * Stand-in for an obfuscated Yandex Metrica class (com.yandex.metrica.j) whose task b the
 * project's library code runs. Served mobmetricalib 3.16.2, tried, has an IReporter under this name.
 */
public class j {
    public final Task b = new Task();

    public static class Task {
        public void a() {
        }
    }
}
