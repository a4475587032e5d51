/*
 * Stand-in for the system's MediaStore provider (com.android.providers.media), which Robolectric
 * lacks: it answers queries on the external Files, Images, Video and Audio tables from the files
 * on the external storage at the time of the query, through SQLite, so selections and sort orders
 * behave as on a device. Host.install() registers it under MediaStore.AUTHORITY.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private static final Map<String, Long> IDS = new HashMap<>();
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] types = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"}, {"webm", "video/webm"},
                {"avi", "video/avi"}, {"mov", "video/quicktime"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"aac", "audio/aac"}, {"m4a", "audio/mp4"},
                {"ogg", "audio/ogg"}, {"flac", "audio/flac"}, {"amr", "audio/amr"},
                {"zip", "application/zip"}, {"txt", "text/plain"}, {"pdf", "application/pdf"}};
        for (String[] type : types) MIME_TYPES.put(type[0], type[1]);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Each query builds a fresh in-memory table from the files on external storage at that moment,
     * unlike the system provider, which reads its own database; only the eight columns created
     * below exist, so any other column in a projection, selection or sort order makes SQLite
     * throw.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // external/file, external/images/media, external/video/media, external/audio/media
        String table = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_modified INTEGER,"
                    + " mime_type TEXT, title TEXT, _display_name TEXT, duration INTEGER)");
            addFiles(db, Environment.getExternalStorageDirectory(), table);
            try (Cursor rows = db.query("files", projection, selection, selectionArgs, null, null, sortOrder)) {
                MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
                while (rows.moveToNext()) {
                    Object[] row = new Object[rows.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
                    }
                    copy.addRow(row);
                }
                return copy;
            }
        } finally {
            db.close();
        }
    }

    private static void addFiles(SQLiteDatabase db, File dir, String table) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File file : children) {
            if (file.isDirectory()) {
                addFiles(db, file, table);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String mime = dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            String kind = mime == null ? "" : mime.substring(0, mime.indexOf('/'));
            if (!table.equals("file") && !(table.equals(kind) || table.equals("images") && kind.equals("image"))) continue;
            ContentValues values = new ContentValues();
            values.put("_id", idOf(file.getAbsolutePath()));
            values.put("_data", file.getAbsolutePath());
            values.put("_size", file.length());
            values.put("date_modified", file.lastModified() / 1000);
            values.put("mime_type", mime);
            values.put("title", dot < 0 ? name : name.substring(0, dot));
            values.put("_display_name", name);
            values.put("duration", kind.equals("video") || kind.equals("audio") ? durationOf(file) : 0);
            db.insert("files", null, values);
        }
    }

    private static synchronized long idOf(String path) {
        Long id = IDS.get(path);
        if (id == null) {
            id = IDS.size() + 1L;
            IDS.put(path, id);
        }
        return id;
    }

    private static long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * getType always gives null here, while the system provider gives a MIME type for its URIs.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * insert, update and delete change nothing here and insert gives null, unlike the system
     * provider, which adds, edits and removes rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
