// Stand-in for the video hosts the app downloads from (pages with video, the video files, and
// Vimeo's player config at player.vimeo.com/video/<id>/config), on 127.0.0.1. It serves the files
// under stubs/servers/data/videohost/ and computes each Vimeo-style config from the folder
// vimeo/<id>/ (title.txt and one <quality>.mp4 per file).
package com.drasavik.storydownloader.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

public final class VideoHostServer {
    public static final File DATA = new File("stubs/servers/data/videohost");
    private static String baseUrl;

    private VideoHostServer() {
    }

    /** Starts the server once per JVM and returns its base URL, e.g. http://127.0.0.1:41234. */
    public static synchronized String start() throws IOException {
        if (baseUrl != null) {
            return baseUrl;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/videos/", VideoHostServer::serveFile);
        server.createContext("/video/", VideoHostServer::serveConfig);
        server.createContext("/", VideoHostServer::servePage);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "VideoHostServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    /** GET or HEAD /videos/<path>: the file, with Content-Length; a Range asks for the rest. */
    private static void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(DATA, exchange.getRequestURI().getPath().substring("/videos/".length()));
        if (!file.isFile() || !file.getCanonicalPath().startsWith(DATA.getCanonicalPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long length = file.length();
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(length, Long.parseLong(range.substring(6, range.length() - 1)));
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int code = from > 0 ? 206 : 200;
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length - from));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] body = new byte[(int) (length - from)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            in.readFully(body);
        }
        // Streamed in 2 KiB pieces at a bounded rate (20 KiB/s), as a video host does.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = 0; at < body.length; at += 2048) {
                out.write(body, at, Math.min(2048, body.length - at));
                out.flush();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        } catch (IOException e) {
            // The client stopped reading (a pause or a cancel).
        }
    }

    /** GET /video/<id>/config: a Vimeo-style player config of the folder vimeo/<id>/. */
    private static void serveConfig(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File folder = parts.length == 4 && parts[3].equals("config") ? new File(DATA, "vimeo/" + parts[2]) : null;
        File[] files = folder == null ? null : folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files == null || files.length == 0) {
            send(exchange, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Arrays.sort(files);
        String title = new String(Files.readAllBytes(new File(folder, "title.txt").toPath()), StandardCharsets.UTF_8).trim();
        StringBuilder progressive = new StringBuilder();
        for (File file : files) {
            String quality = file.getName().substring(0, file.getName().length() - 4);
            if (progressive.length() > 0) {
                progressive.append(',');
            }
            progressive.append("{\"quality\":").append(quote(quality))
                    .append(",\"mime\":\"video/mp4\",\"url\":").append(quote(baseUrl + "/videos/vimeo/" + parts[2] + "/" + file.getName()))
                    .append('}');
        }
        String json = "{\"video\":{\"id\":" + quote(parts[2]) + ",\"title\":" + quote(title) + "},"
                + "\"request\":{\"files\":{\"progressive\":[" + progressive + "]}}}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /<name>.html: a page of the data folder (pages with a video element). */
    private static void servePage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(DATA, name);
        if (!name.endsWith(".html") || name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file.toPath()));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
