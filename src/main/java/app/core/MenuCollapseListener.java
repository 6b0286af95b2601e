/*
 * Handles an action view collapsing by enqueueing a pop-back-stack operation on the host's
 * navigation manager. Half a second later it posts an IndexedRunnable with the host on the main
 * thread. Both callbacks return true, so expanding and collapsing always proceed.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

public final class MenuCollapseListener implements MenuItem.OnActionExpandListener {
    public final MenuHostFragment fragment;

    public MenuCollapseListener(MenuHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        BaseFragment baseFragment = this.fragment;
        HostActivity host = baseFragment.requireHost();
        NavigationManager manager = host.getNavigationManager();
        // getClass acts as a null check on the manager before enqueueing.
        manager.getClass();
        manager.enqueue(new PopBackStackOperation(manager, -1, 0), false);
        HostActivity host2 = baseFragment.requireHost();
        // The 500 ms delay lets the enqueued pop run before the follow-up task.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(17, host2), 500);
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }
}
