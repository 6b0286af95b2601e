/*
 * Drawer callback bound to one NavigationView. It acts only when that same view is opened or
 * closed and ignores every other drawer view. On open it posts a PostedAction that carries the
 * view's BackHandlerHolder. On close it tells the holder's callback, if one is set, to stop
 * listening for the view. Then, when y is set and x is nonzero, it resets x to 0 and calls g with
 * the current width and height.
 */
package app.core;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class DrawerListener implements DrawerCallback {
        public DrawerListener(NavigationView navigationView) {
            this.navigationView = navigationView;
        }

        public final NavigationView navigationView;

        @Override
        public final void onDrawerOpened(View drawerView) {
            if (drawerView == navigationView) {
                BackHandlerHolder wrapper = navigationView.C;
                // Throws a NullPointerException here when the holder is missing, so nothing gets
                // posted.
                Objects.requireNonNull(wrapper);
                drawerView.post(new PostedAction(21, wrapper));
            }
        }

        @Override
        public final void onDrawerSlide(float slideOffset) {
        }

        @Override
        public final void onDrawerClosed(View drawerView) {
            if (drawerView == navigationView) {
                BackHandlerHolder wrapper = navigationView.C;
                BackEventCallback drawerArrowDrawable = (BackEventCallback) wrapper.callback;
                if (drawerArrowDrawable != null) {
                    drawerArrowDrawable.stopListening((NavigationView) wrapper.view);
                }

                if (navigationView.y && navigationView.x != 0) {
                    navigationView.x = 0;
                    navigationView.g(navigationView.getWidth(), navigationView.getHeight());
                }
            }

        }
    }
