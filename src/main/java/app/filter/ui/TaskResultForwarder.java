/*
 * Bridges a Play services Task to a Kotlin coroutine. When the task completes, whether it
 * succeeded or failed, the suspended continuation resumes with the Task itself, and the caller
 * then checks its outcome.
 */
package app.filter.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class TaskResultForwarder<TResult> implements OnCompleteListener<TResult> {
	public final Continuation<? super Task<TResult>> continuation;


	public TaskResultForwarder(Continuation<? super Task<TResult>> continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onComplete(Task<TResult> task) {
		Intrinsics.checkNotNullParameter(task, "task");
		this.continuation.resumeWith(task);
	}
}
