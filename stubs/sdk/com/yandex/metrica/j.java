package com.yandex.metrica;

/**
 * Stand-in for an obfuscated Yandex Metrica class (com.yandex.metrica.j; not served) whose task b
 * the project's library code runs.
 */
public class j {
    public final Task b = new Task();

    public static class Task {
        public void a() {
        }
    }
}
