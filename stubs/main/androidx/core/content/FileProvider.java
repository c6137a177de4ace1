// Stand-in for androidx.core's FileProvider as MainActivity calls it: maps the files under the
// app's external files folder to content://<authority>/<relative path> and opens them for reading.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Maps files under the external files folder to content Uris and serves them for reading.
 */
public class FileProvider extends ContentProvider {

    /** The path mapping for authority. */
    public static Paths a(Context context, String authority) {
        return new Paths(context.getExternalFilesDir(null), authority);
    }

    public static final class Paths {
        private final File root;
        private final String authority;

        Paths(File root, String authority) {
            this.root = root;
            this.authority = authority;
        }

        /** The content Uri of file, which must lie under the root. */
        public Uri b(File file) {
            try {
                String rootPath = root.getCanonicalPath() + "/";
                String path = file.getCanonicalPath();
                if (!path.startsWith(rootPath)) {
                    throw new IllegalArgumentException("Failed to find configured root that contains " + path);
                }
                return new Uri.Builder().scheme("content").authority(authority)
                        .path(path.substring(rootPath.length())).build();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
        }

        File file(Uri uri) {
            return new File(root, uri.getPath());
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = a(getContext(), uri.getAuthority()).file(uri);
        // The mode is ignored and the file always opens read-only, unlike androidx's FileProvider,
        // which honours the requested mode.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, whereas androidx's FileProvider derives the MIME type from the file
        // extension.
        return null;
    }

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
