/*
 * Static helpers that return ActivityOptions from the platform factories: one for launching a task
 * behind the current one, and two for scene transitions. The scene-transition helpers take either
 * one shared view with its name or several view–name pairs.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

public abstract class ActivityOptionsCompat {

    public static ActivityOptions makeTaskLaunchBehind() {
        return ActivityOptions.makeTaskLaunchBehind();
    }

    public static ActivityOptions makeSceneTransition(Activity activity, View sharedElement, String sharedElementName) {
        return ActivityOptions
                .makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
    }

    @SafeVarargs
    public static ActivityOptions makeSceneTransitionPairs(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
