// Replacement for Firebase Storage: the task putStream returns, already finished (see
// StorageReference); its snapshot gives the metadata of the uploaded object.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends DelegatingTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    public static class TaskSnapshot {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) {
            this.metadata = metadata;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
