/*
 * Replaces a file's whole content by first writing the bytes to a swap file beside it and then
 * renaming that swap file onto the target name. The swap file is removed afterwards whether or not
 * the write and rename worked. delete removes the target and any leftover swap files for it in the
 * same directory. Both methods act only on the path given at construction.
 */
package com.amazon.tv.austintls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AtomicFileOutputStream {
    private final String fileName;

    private String createSwapFileName() {
        // The thread id makes the swap name differ per thread, so two threads writing the same
        // target at once use separate swap files, e.g. "a.austin" becomes "a.austin.17.swap" on
        // thread 17.
        return fileName + "." + Thread.currentThread().getId() + ".swap";
    }

    AtomicFileOutputStream(String fileName) {
        this.fileName = fileName;
    }

    void write(byte[] data) throws IOException {
        String swapFileName = createSwapFileName();
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(swapFileName)) {
                fileOutputStream.write(data);
                // Closing before the rename makes sure all bytes are written and the handle is
                // released before the file moves; the later close by try-with-resources then has
                // nothing left to do.
                fileOutputStream.close();
                // renameTo reports failure by returning false instead of throwing, so the false is
                // turned into an IOException here.
                if (!new File(swapFileName).renameTo(new File(fileName))) {
                    throw new IOException("Couldn't write to file " + fileName);
                }
            }
        } finally {
            // The swap file must not survive, whether the write succeeded or not
            if (new File(swapFileName).exists() && !new File(swapFileName).delete()) {
                Log.w("AustinTls", "File " + swapFileName + " is not deleted!");
            }
        }
    }

    boolean delete() {
        boolean isSuccessful = true;
        File file = new File(fileName);
        if (file.exists()) {
            isSuccessful = file.delete();
        }
        File directory;
        // A bare file name has no parent, so the current working directory is searched for
        // leftover swap files.
        if (file.getParentFile() == null) {
            directory = new File("").getAbsoluteFile();
        } else {
            directory = file.getParentFile();
        }
        if (!directory.isDirectory()) return isSuccessful;
        File[] files = directory.listFiles();
        if (files == null) return isSuccessful;

        for (File f : files) {
            if (!f.isFile()) continue;
            // Matches names built by createSwapFileName for this target, such as
            // "a.austin.17.swap".
            if (!f.getName().matches(file.getName() + ".*.swap")) continue;
            if (!f.delete()) {
                Log.w("AustinTls", "File " + fileName + " is not deleted!");
            }
        }
        // The result reflects only the target file; failures to remove swap files are logged, not
        // returned.
        return isSuccessful;
    }
}
