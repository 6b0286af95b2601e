/*
 * Routes a menu item click either to a reflected method or to another click listener, chosen by
 * the mode fixed at construction.
 */
package app.core;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public static final Class[] MENU_ITEM_PARAM_TYPES = {MenuItem.class};
    public final int mode;
    public Object target;
    public Object listener;

    /**
     * Mode 0 leaves target and listener null. Before a click, target must be set to a Method and
     * listener to the object it is invoked on.
     */
    public MenuClickListener() {
        this.mode = 0;
    }

    public MenuClickListener(MenuItemProvider menuItemProvider, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = 1;
        this.target = menuItemProvider;
        this.listener = onMenuItemClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (mode) {
            case 0: {
                try {
                    Method method = (Method) this.target;
                    // A method returning primitive boolean decides the result itself. Any other
                    // return value is ignored and the click counts as handled. Reflection failures
                    // are rethrown wrapped in RuntimeException.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return (Boolean) method.invoke(this.listener, menuItem);
                    }
                    method.invoke(this.listener, menuItem);
                    return true;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            default:
                // Mode 1 passes the item through the provider's getMenuItem before the wrapped
                // listener sees it.
                return ((MenuItem.OnMenuItemClickListener) this.listener).onMenuItemClick(((MenuItemProvider) this.target).getMenuItem(menuItem));
        }
    }
}
