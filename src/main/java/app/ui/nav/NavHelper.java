package app.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import common.util.DialogUtils;

import java.util.ArrayDeque;

import v.i.b.q;
import v.u.i;
import v.u.k;
import v.u.k$a;

public abstract class NavHelper {

    public final Fragment fragment;
    public final NavController navController;

    public NavHelper(Fragment fragment) {
        Context context = fragment.requireContext();
        this.fragment = fragment;
        this.navController = NavHostFragment.findNavController(fragment);
    }

    /**
     * When the back stack has more than one entry this just pops; otherwise it rebuilds the task
     * from a parent graph so back leaves the current screen instead of closing the app.
     */
    public void handleBack() {
        FragmentActivity activity = fragment.requireActivity();
        DialogUtils.hideKeyboard(activity);

        NavController navController = this.navController;
        if (navController.d() == 1) {
            // Only one destination on the back stack: walk up to the first parent graph
            // that does not start at the current destination and relaunch the task from it.
            v.u.j destination = navController.c();
            int destinationId;
            k parent;
            do {
                // Each pass moves one graph up; the loop stops at the first parent whose start
                // destination differs from the node just left, and returns if no such parent
                // exists.
                destinationId = destination.i_3;
                parent = destination.h;
                destination = parent;
                if (parent == null) {
                    return;
                }
            } while (parent.p == destinationId);

            Bundle bundle = new Bundle();
            Activity hostActivity = navController.b_3;
            // The deep-link intent and its matched arguments are forwarded only when the host
            // activity was opened with intent data.
            if (hostActivity != null && hostActivity.getIntent() != null
                    && navController.b_3.getIntent().getData() != null) {
                bundle.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b_3.getIntent());
                v.u.j.a destMatch = navController.d.m(new i(navController.b_3.getIntent()));
                if (destMatch != null) {
                    bundle.putAll(destMatch.g.c(destMatch.h));
                }
            }

            Context context = navController.a_4;
            Intent intent;
            // Relaunches the same activity class when hosted by an activity; otherwise falls back
            // to the package launch intent, or an empty intent if there is none.
            if (context instanceof Activity) {
                intent = new Intent(context, context.getClass());
            } else {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent == null) {
                    intent = new Intent();
                }
            }

            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the rebuilt stack
            // replaces the current task.
            intent.addFlags(268468224);
            k mGraph = navController.d;
            if (mGraph == null) {
                throw new IllegalStateException("You must call setGraph() before calling getGraph()");
            }
            int parentId = destination.i_3;
            // Breadth-first search of the whole graph for the parent id found above; it stops at
            // the first match.
            ArrayDeque nodes = new ArrayDeque();
            nodes.add(mGraph);
            v.u.j node = null;

            while (!nodes.isEmpty() && node == null) {
                v.u.j current = (v.u.j) nodes.poll();
                if (current.i_3 == parentId) {
                    node = current;
                    continue;
                }
                if (current instanceof k) {
                    k$a children = new k$a((k) current);
                    while (children.hasNext()) {
                        nodes.add((v.u.j) children.next());
                    }
                }
            }

            // Reached when the parent id is absent from the graph.
            if (node == null) {
                String destinationName = v.u.j.l(context, parentId);
                throw new IllegalArgumentException("Navigation destination " + destinationName
                        + " cannot be found in the navigation graph " + mGraph);
            }
            intent.putExtra("android-support-nav:controller:deepLinkIds", node.i());
            intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
            if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                throw new IllegalStateException("You must call setDestination() before constructing the deep link");
            }
            q stackBuilder = new q(context);
            stackBuilder.c(new Intent(intent));
            // Every intent in the built stack carries the deep-link intent so each activity can
            // see how the stack was created.
            for (int index = 0; index < stackBuilder.g.size(); index++) {
                stackBuilder.g.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
            }
            stackBuilder.j();
            // The current activity finishes after the new task starts, so it is not left behind.
            Activity finishingActivity = navController.b_3;
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
            return;
        }
        navController.g();
    }

}
