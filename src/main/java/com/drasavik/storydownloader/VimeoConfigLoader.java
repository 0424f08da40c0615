/*
 * fetchVimeoConfig downloads the config JSON in one blocking call, so it must run off the main
 * thread. It builds a VimeoFileData from the title and the progressive list, keeping the array's
 * order. Any HTTP, network or JSON problem reaches the caller as IOException, and the connection
 * is closed in every case.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.model.VimeoFileData;
import com.drasavik.storydownloader.model.VimeoFileSubData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a Vimeo player config: video.title and request.files.progressive[] {quality, url}.
 */
public final class VimeoConfigLoader {
    private VimeoConfigLoader() {
    }

    public static VimeoFileData fetchVimeoConfig(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only 200 counts as success; any other code, even another 2xx, throws with the code
            // and URL in the message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                // Reads 8 KB at a time until -1 marks the end of the stream, gathering the whole
                // body in memory.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            // The body is decoded as UTF-8 whatever charset the response headers name.
            JSONObject config = new JSONObject(body.toString("UTF-8"));
            JSONArray progressive = config.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            List<VimeoFileSubData> files = new ArrayList<>();
            // An empty progressive array gives an empty file list rather than an error.
            for (int i = 0; i < progressive.length(); i++) {
                JSONObject file = progressive.getJSONObject(i);
                files.add(new VimeoFileSubData(file.getString("quality"), file.getString("url")));
            }
            return new VimeoFileData(config.getJSONObject("video").getString("title"), files);
        } catch (JSONException e) {
            // A missing key or wrong type makes org.json throw JSONException, which is wrapped so
            // callers handle one exception type.
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
