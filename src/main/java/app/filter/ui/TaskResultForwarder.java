package app.filter.ui;

import c.h.a.b.n.e;
import c.h.a.b.n.k;

import z.o.d;
import z.q.c.j;

/**
 * Forwards a finished task to a suspended continuation, which resumes with that task.
 */
public final class TaskResultForwarder<TResult> implements e {
	public final d continuation;


	public TaskResultForwarder(d continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void a(k task) {
		// A null task fails here before the continuation is touched.
		j.e(task, "task");
		this.continuation.a(task);
	}
}
