package com.drasavik.storydownloader.stubs;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stands in for Android's MediaProvider (authority "media"), which Robolectric does not have.
 * Like the real one it indexes the video files of external storage (each query rescans, as a
 * media scan would), answers the selections the app uses ("_data like ?", "_data = ?",
 * "_id = ?", newest first by date_modified), moves the file when an update changes _data or
 * _display_name (as MediaProvider does from Android 11), deletes the file of a deleted row, and
 * answers MediaStore.createWriteRequest / createDeleteRequest with a PendingIntent. The Images
 * table lists the image files; an insert (MediaStore.Downloads) creates its file at
 * relative_path/_display_name, which openFile then opens. The user's
 * answer to such a request is not modelled: the last one is kept in lastRequest and
 * lastRequestUris for the caller to answer.
 */
public class MediaStoreProvider extends ContentProvider {
    static final String[] VIDEO_TYPES = {".mp4", ".mkv", ".webm", ".3gp", ".mov"};
    static final Map<String, Integer> ids = new HashMap<>();
    static final Map<String, File> inserted = new HashMap<>();
    public static String lastRequest;
    public static List<Uri> lastRequestUris = new ArrayList<>();

    /** Registers the stand-in under "media" for the running Robolectric application. */
    public static void register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        lastRequest = null;
        lastRequestUris = new ArrayList<>();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    static synchronized int idOf(File file) {
        Integer id = ids.get(file.getAbsolutePath());
        if (id == null) {
            id = ids.size() + 1;
            ids.put(file.getAbsolutePath(), id);
        }
        return id;
    }

    static void scan(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, out);
            } else {
                for (String type : VIDEO_TYPES) {
                    if (file.getName().toLowerCase(Locale.ROOT).endsWith(type)) {
                        out.add(file);
                    }
                }
            }
        }
    }

    static File fileOf(Uri uri) {
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), files);
        String id = idSegment(uri);
        for (File file : files) {
            if (id != null && String.valueOf(idOf(file)).equals(id)) {
                return file;
            }
        }
        return null;
    }

    static Object column(File file, String name) {
        String title = file.getName().contains(".") ? file.getName().substring(0, file.getName().lastIndexOf('.')) : file.getName();
        switch (name) {
            case "_id": return idOf(file);
            case "_data": return file.getAbsolutePath();
            case "_display_name": return file.getName();
            case "title": return title;
            case "bucket_id": return file.getParent().hashCode();
            case "bucket_display_name": return file.getParentFile().getName();
            case "date_modified": return file.lastModified() / 1000;
            case "_size": return file.length();
            default: return 0;
        }
    }

    static boolean matches(File file, String selection, String[] args) {
        String where = selection == null ? "" : selection.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
        if (where.isEmpty()) {
            return true;
        }
        if (where.equals("_datalike?")) {
            String regex = Pattern.quote(args[0]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
            return Pattern.compile(regex, Pattern.DOTALL).matcher(file.getAbsolutePath()).matches();
        }
        if (where.equals("_data=?")) {
            return file.getAbsolutePath().equals(args[0]);
        }
        if (where.equals("_id=?")) {
            return String.valueOf(idOf(file)).equals(args[0]);
        }
        throw new IllegalArgumentException("selection not served: " + selection);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (projection == null) {
            projection = new String[]{"_id", "_data", "_display_name", "title", "date_modified", "_size"};
        }
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), files);
        if (uri.getPath() != null && uri.getPath().contains("/images/")) {
            files = images(Environment.getExternalStorageDirectory(), new ArrayList<>());
        }
        if (sortOrder != null && sortOrder.replaceAll("\\s", "").equalsIgnoreCase("date_modifiedDESC")) {
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        String id = idSegment(uri);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : files) {
            if ((id == null || String.valueOf(idOf(file)).equals(id)) && matches(file, selection, args)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = column(file, projection[i]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    /** The row id a uri ends in (content://media/external/file/7), or null for a whole table. */
    static String idSegment(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? last : null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        File file = fileOf(uri);
        if (file == null) {
            return 0;
        }
        File target = file;
        if (values.containsKey("_data")) {
            target = new File(values.getAsString("_data"));
        }
        if (values.containsKey("_display_name")) {
            target = new File(target.getParentFile(), values.getAsString("_display_name"));
        }
        if (!target.equals(file)) {
            if (target.exists() || !file.renameTo(target)) {
                return 0;
            }
            synchronized (MediaStoreProvider.class) {
                ids.put(target.getAbsolutePath(), ids.remove(file.getAbsolutePath()));
            }
        }
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        File file = fileOf(uri);
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        lastRequest = method;
        lastRequestUris = new ArrayList<>();
        ClipData clip = extras == null ? null : extras.getParcelable("clip_data");
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            lastRequestUris.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The image files under dir: the rows of the Images table. */
    static List<File> images(File dir, List<File> out) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String name = files[i].getName().toLowerCase(Locale.ROOT);
            if (files[i].isDirectory()) {
                images(files[i], out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(files[i]);
            }
        }
        return out;
    }

    /** A new row (MediaStore.Downloads): the file <external storage>/<relative_path>/<_display_name>. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path")), values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        Uri row = Uri.withAppendedPath(uri, String.valueOf(idOf(file)));
        inserted.put(row.toString(), file);
        return row;
    }

    /** The file of an inserted row, or of an indexed video. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = inserted.containsKey(uri.toString()) ? inserted.get(uri.toString()) : fileOf(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The type of the row's own file, by its name; a video with no known type is video/*. */
    @Override
    public String getType(Uri uri) {
        File file = inserted.containsKey(uri.toString()) ? inserted.get(uri.toString()) : fileOf(uri);
        if (file == null) {
            for (File image : images(Environment.getExternalStorageDirectory(), new ArrayList<>())) {
                if (String.valueOf(idOf(image)).equals(idSegment(uri))) {
                    file = image;
                    break;
                }
            }
        }
        String type = file == null ? null : URLConnection.guessContentTypeFromName(file.getName());
        return type != null || file == null ? type : "video/*";
    }
}
