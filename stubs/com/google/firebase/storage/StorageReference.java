// Replacement for Firebase Storage: a path in the local store. putStream copies the stream to the
// object's file (replacing it, and closing the stream); getFile copies the object to a local file
// and fails with FileNotFoundException when there is none. The copy is done at once; the returned
// task is complete, and its listeners run on the main looper.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty()) {
                continue;
            }
            p.append(p.length() == 0 ? "" : "/").append(s);
        }
        return new StorageReference(p.toString());
    }

    private File file() {
        return new File(FirebaseStorage.root(), path);
    }

    public UploadTask putStream(InputStream stream) {
        try (InputStream in = stream) {
            if (in == null) {
                throw new IllegalArgumentException("stream cannot be null");
            }
            File target = file();
            target.getParentFile().mkdirs();
            File tmp = File.createTempFile("upload", ".tmp", target.getParentFile());
            Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(new StorageMetadata(this))));
        } catch (Exception e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public FileDownloadTask getFile(File destinationFile) {
        try {
            File source = file();
            if (!source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot()));
        } catch (Exception e) {
            return new FileDownloadTask(Tasks.forException(e));
        }
    }

    /** The object's local file as a file:// Uri; fails when there is no object. */
    public Task<Uri> getDownloadUrl() {
        File source = file();
        if (!source.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(source));
    }
}
