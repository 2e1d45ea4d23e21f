/*
 * Lists one folder of external storage in a ListView and lets the user walk the folder tree.
 * initialize() sets the root, attaches an ArrayAdapter of display names and opens the root. open()
 * rebuilds entries and the adapter's names in step, so a clicked row position maps straight back
 * to its File, with null standing for the ".." row. Folder changes and picked files go to the
 * listener, and setFileFilter lists the current folder again.
 */
package com.heytap.ocsp.client.common.view.fileselector;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of the files in one folder of shared storage, starting at its root: folders first, then
 * files, each sorted by name, with ".." to go up (not above the root). Tapping a folder opens it,
 * tapping a file reports it.
 */
public class FileSelectorView extends ListView {

    public interface OnFileSelectedListener {
        void onFolderChanged(File folder);

        void onFileSelected(File file);
    }

    private static final String PARENT = "..";

    /**
     * Index i holds the File behind row i of the adapter, or null for the parent row, so this list
     * and the names must always be rebuilt together.
     */
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File root;
    private File current;
    private FileFilter fileFilter;
    private OnFileSelectedListener listener;

    public FileSelectorView(Context context) {
        super(context);
    }

    public FileSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the storage root.
     */
    public void initialize() {
        root = Environment.getExternalStorageDirectory();
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> onEntryClick(position));
        open(root);
    }

    /**
     * This may be called before or after initialize; once a folder is open, that folder is listed
     * again at once with the new filter.
     */
    public void setFileFilter(FileFilter fileFilter) {
        this.fileFilter = fileFilter;
        if (current != null) {
            open(current);
        }
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        this.listener = listener;
    }

    private void onEntryClick(int position) {
        File file = entries.get(position);
        // The null entry exists only when open added a ".." row, and it does that only when a
        // parent exists, so getParentFile is non-null here.
        if (file == null) {
            open(current.getParentFile());
        } else if (file.isDirectory()) {
            open(file);
        } else if (listener != null) {
            listener.onFileSelected(file);
        }
    }

    private void open(File folder) {
        current = folder;
        entries.clear();
        List<String> names = new ArrayList<>();
        // The root is recognised by File.equals, which compares paths, so the user can never go
        // above it; the parent check also covers a folder at the top of the file system.
        if (!folder.equals(root) && folder.getParentFile() != null) {
            entries.add(null);
            names.add(PARENT);
        }
        // listFiles gives null when the folder can't be read, which leaves the list empty apart
        // from any ".." row.
        File[] files = fileFilter == null ? folder.listFiles() : folder.listFiles(fileFilter);
        if (files != null) {
            // Folders sort before files, and names within each group ignore case, e.g. Docs/,
            // music/, a.txt, B.txt.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + File.separator : file.getName());
            }
        }
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(names);
        }
        if (listener != null) {
            listener.onFolderChanged(folder);
        }
    }
}
