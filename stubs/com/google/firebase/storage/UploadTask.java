// Stand-in for com.google.firebase.storage.UploadTask: an upload of the in-memory storage, already
// finished when returned; every Task call goes to the finished task.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Extends Task directly, so the pause, resume, cancel and progress listeners of Firebase's
 * UploadTask do not exist here.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    /**
     * Empty here; Firebase's snapshot reports the bytes transferred, the total byte count and the
     * uploaded file's metadata.
     */
    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    private final Task<TaskSnapshot> task;

    UploadTask(Exception failure) {
        task = failure == null ? Tasks.forResult(new TaskSnapshot()) : Tasks.forException(failure);
    }

    @Override public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { task.addOnSuccessListener(l); return this; }
    @Override public UploadTask addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) { task.addOnSuccessListener(a, l); return this; }
    @Override public UploadTask addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) { task.addOnSuccessListener(e, l); return this; }
    @Override public UploadTask addOnFailureListener(OnFailureListener l) { task.addOnFailureListener(l); return this; }
    @Override public UploadTask addOnFailureListener(Activity a, OnFailureListener l) { task.addOnFailureListener(a, l); return this; }
    @Override public UploadTask addOnFailureListener(Executor e, OnFailureListener l) { task.addOnFailureListener(e, l); return this; }
    @Override public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) { task.addOnCompleteListener(l); return this; }
    @Override public UploadTask addOnCompleteListener(Activity a, OnCompleteListener<TaskSnapshot> l) { task.addOnCompleteListener(a, l); return this; }
    @Override public UploadTask addOnCompleteListener(Executor e, OnCompleteListener<TaskSnapshot> l) { task.addOnCompleteListener(e, l); return this; }
    @Override public UploadTask addOnCanceledListener(OnCanceledListener l) { task.addOnCanceledListener(l); return this; }
    @Override public UploadTask addOnCanceledListener(Activity a, OnCanceledListener l) { task.addOnCanceledListener(a, l); return this; }
    @Override public UploadTask addOnCanceledListener(Executor e, OnCanceledListener l) { task.addOnCanceledListener(e, l); return this; }
    @Override public <R> Task<R> continueWith(Continuation<TaskSnapshot, R> c) { return task.continueWith(c); }
    @Override public <R> Task<R> continueWith(Executor e, Continuation<TaskSnapshot, R> c) { return task.continueWith(e, c); }
    @Override public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> c) { return task.continueWithTask(c); }
    @Override public <R> Task<R> continueWithTask(Executor e, Continuation<TaskSnapshot, Task<R>> c) { return task.continueWithTask(e, c); }
    @Override public <R> Task<R> onSuccessTask(SuccessContinuation<TaskSnapshot, R> c) { return task.onSuccessTask(c); }
    @Override public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<TaskSnapshot, R> c) { return task.onSuccessTask(e, c); }
    @Override public Exception getException() { return task.getException(); }
    @Override public TaskSnapshot getResult() { return task.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return task.getResult(type); }
    /**
     * Never true here, since nothing can cancel the task.
     */
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
}
