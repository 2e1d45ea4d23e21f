/*
 * Filters a folder listing for the file selector: directories always pass so the user can still
 * move between folders, and a file passes when its lowercased name ends with any lowercased
 * extension in the list.
 */
package com.heytap.ocsp.client.common.view.fileselector;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Locale;

/**
 * Lets folders through, and files whose name ends with one of the extensions (case ignored).
 */
public class ExtensionFileFilter implements FileFilter {

    private final List<String> extensions;

    public ExtensionFileFilter(List<String> extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            // This is a plain suffix match, so an extension given without a dot, such as "pdf",
            // also accepts "notapdf".
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
