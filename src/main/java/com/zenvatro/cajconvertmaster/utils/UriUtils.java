package com.zenvatro.cajconvertmaster.utils;

import android.content.Context;
import android.net.Uri;

public class UriUtils {

    /**
     * The readable file path behind a file:// or content:// uri; see FileUtils.getFileAbsolutePath.
     */
    public static String getFileFromUri(Context context, Uri uri) {
        return FileUtils.getFileAbsolutePath(context, uri);
    }
}
