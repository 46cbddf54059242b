// Replacement for Firebase Storage: the task getFile returns, already finished (see
// StorageReference). The app reads nothing from its snapshot.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends DelegatingTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    public static class TaskSnapshot {
        TaskSnapshot() { }
    }
}
