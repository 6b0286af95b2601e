/*
 * Runs on each global layout pass of the view tree it is registered with and re-syncs one UI
 * element to the new layout. The kind value picks the branch and fixes the runtime type of target,
 * so a mismatched pair fails with a ClassCastException on the first pass. Kinds 0 and 3 unregister
 * themselves and so act once. The other kinds stay registered and keep re-showing or dismissing
 * popups, or recomputing which inset edges a navigation drawer paints.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                DropdownSpinner spinner = (DropdownSpinner) this.target;
                // Direction and alignment are reapplied only while the internal popup is hidden,
                // so an open popup is not changed mid-display.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popupHelper.apply(textDirection, textAlignment);
                }

                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 1: {
                AnchoredPopup popup = (AnchoredPopup) this.target;
                View anchor = popup.anchorView;
                // getGlobalVisibleRect fills popup.visibleRect and returns false when the anchor
                // is fully clipped, so a detached or scrolled-away anchor dismisses the popup
                // instead of re-showing it.
                if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(popup.visibleRect)) {
                    popup.showInternal();
                    popup.updateLayout();
                } else {
                    popup.dismiss();
                }
                return;
            }
            case 2: {
                CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
                if (popup.isShowing()) {
                    ArrayList items = popup.items;
                    // Only a showing menu whose first level is not closing is touched; an empty
                    // items list does nothing.
                    if (items.size() > 0 && !((MenuItemHolder) items.get(0)).menu.closing) {
                        View anchor = popup.anchorView;
                        if (anchor != null && anchor.isShown()) {
                            for (MenuItemHolder holder : (ArrayList<MenuItemHolder>) items) {
                                holder.menu.show();
                            }
                        } else {
                            popup.dismiss();
                        }
                    }
                }
                return;
            }
            case 3: {
                com.afollestad.materialdialogs.c dialog = (com.afollestad.materialdialogs.c) this.target;
                // The listener is removed before any other work, so this branch runs once.
                dialog.m.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int mode = dialog.w;
                // The post happens only when mode is 2 and position is non-negative; View.post
                // defers the PositionRunnable until after this layout pass.
                if ((mode == 2 || mode == 3) && mode == 2) {
                    int position = dialog.h.x;
                    if (position >= 0) {
                        dialog.m.post(new PositionRunnable(this, position, 3));
                    }
                }
                return;
            }
            case 4: {
                NavigationView navigationView = (NavigationView) this.target;
                int[] location = navigationView.q;
                navigationView.getLocationOnScreen(location);
                boolean isAtTop = location[1] == 0;
                InsetHelper insetHelper = navigationView.n;
                // Padding is recomputed only when the top state changes. For example, at y 0 with
                // an empty container topPadding is applied, and any child in the container makes
                // it 0.
                if (insetHelper.topInsetVisible != isAtTop) {
                    insetHelper.topInsetVisible = isAtTop;
                    int topPadding = insetHelper.container.getChildCount() > 0 || !insetHelper.topInsetVisible ? 0 : insetHelper.topPadding;
                    View paddingView = insetHelper.paddingView;
                    paddingView.setPadding(0, topPadding, 0, paddingView.getPaddingBottom());
                }

                navigationView.setDrawTopInsetForeground(isAtTop && navigationView.t);
                boolean isRtl = navigationView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                int left = location[0];
                // The left edge counts as flush when x is 0, or when x plus width is 0. A flag
                // chosen by isRtl must also be set.
                navigationView.setDrawLeftInsetForeground((left == 0 || navigationView.getWidth() + left == 0)
                        && (isRtl ? navigationView.w : navigationView.v));

                // Walk up the context wrappers to find the hosting activity
                Context context = navigationView.getContext();
                Activity activity;
                while (true) {
                    // Activity is itself a ContextWrapper, so the Activity test must come after
                    // the wrapper test. Reaching a plain Context gives null, and the bottom and
                    // right updates are skipped.
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }

                if (activity != null) {
                    Rect bounds = AppUtils.getWindowBounds(activity);
                    // For example, with window height 2000 and view height 1800, the view is at
                    // the bottom only when y is 200.
                    boolean isAtBottom = bounds.height() - navigationView.getHeight() == location[1];
                    boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(isAtBottom && hasNavigationBarColor && navigationView.u);
                    // Read through the negation: the right foreground is drawn when x equals the
                    // window width, or the window width minus the view width, and the
                    // direction-chosen flag is set.
                    navigationView.setDrawRightInsetForeground(!(bounds.width() != location[0]
                            && bounds.width() - navigationView.getWidth() != location[0]
                            || (isRtl ? !navigationView.v : !navigationView.w)));
                }
                return;
            }
            default: {
                ListPopup popup = (ListPopup) this.target;
                if (popup.isShowing()) {
                    // This uses the same re-show or dismiss rule as the cascading branch, applied
                    // to a single menu window.
                    MenuWindow menu = popup.menu;
                    if (!menu.closing) {
                        View anchor = popup.anchorView;
                        if (anchor != null && anchor.isShown()) {
                            menu.show();
                        } else {
                            popup.dismiss();
                        }
                    }
                }
                return;
            }
        }
    }
}
