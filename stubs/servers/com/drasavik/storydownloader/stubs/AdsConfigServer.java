// Stand-in for the app's ads-config server (POST <base>/get.php, base
// http://203.0.113.10/firebasev2/api/ in the app), on 127.0.0.1. For the package_name the app
// posts it reads stubs/servers/data/adsconfig/<package_name>.txt (key=value lines), builds the
// {"data":[{"config":[{"key","value"},...]}]} the app parses, and answers {"response": <it,
// encrypted>} with the scheme ExceptionUtils.decrypt reverses: Base64 of salt (16 bytes), IV (16)
// and AES/CBC/PKCS5Padding cipher text under PBKDF2WithHmacSHA1(key, salt, 10000 rounds, 256
// bits), the key being the setting storydownloader.ads_key. An unknown package gets 404.
package com.drasavik.storydownloader.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AdsConfigServer {
    public static final File DATA = new File("stubs/servers/data/adsconfig");
    private static String baseUrl;

    private AdsConfigServer() {
    }

    /** Starts the server once per JVM and returns the API's base URL, e.g. http://127.0.0.1:41234/firebasev2/api/. */
    public static synchronized String start() throws IOException {
        if (baseUrl != null) {
            return baseUrl;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/firebasev2/api/get.php", AdsConfigServer::getConfig);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "AdsConfigServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/firebasev2/api/";
        return baseUrl;
    }

    private static void getConfig(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("POST only"));
            return;
        }
        String packageName;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject request = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            packageName = request.get("package_name").getAsString();
        } catch (RuntimeException e) {
            send(exchange, 400, error("body must be {\"package_name\": ...}"));
            return;
        }
        File file = new File(DATA, packageName + ".txt");
        if (!packageName.matches("[A-Za-z0-9_.]+") || !file.isFile()) {
            send(exchange, 404, error("no config for " + packageName));
            return;
        }
        String key = System.getProperty("storydownloader.ads_key");
        if (key == null || key.isEmpty()) {
            send(exchange, 500, error("storydownloader.ads_key is not set"));
            return;
        }
        JsonArray config = new JsonArray();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (line.startsWith("#") || eq < 0) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("key", line.substring(0, eq).trim());
            entry.addProperty("value", line.substring(eq + 1).trim());
            config.add(entry);
        }
        JsonObject element = new JsonObject();
        element.add("config", config);
        JsonArray data = new JsonArray();
        data.add(element);
        JsonObject plain = new JsonObject();
        plain.add("data", data);
        JsonObject answer = new JsonObject();
        try {
            answer.addProperty("response", encrypt(plain.toString(), key));
        } catch (GeneralSecurityException e) {
            send(exchange, 500, error(e.toString()));
            return;
        }
        send(exchange, 200, answer.toString());
    }

    static String encrypt(String text, String key) throws GeneralSecurityException {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(salt);
        random.nextBytes(iv);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] aesKey = factory.generateSecret(new PBEKeySpec(key.toCharArray(), salt, 10000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[32 + sealed.length];
        System.arraycopy(salt, 0, out, 0, 16);
        System.arraycopy(iv, 0, out, 16, 16);
        System.arraycopy(sealed, 0, out, 32, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static String error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body.toString();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
