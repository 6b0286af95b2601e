/*
 * Handles clicks on the chooser items of a CandyBarWallpaperActivity and window insets for its
 * layout. Item type 1 toggles the stored crop preference and adjusts the requested orientation.
 * Any other type builds a WallpaperApplier, logs an analytics event for types 2 to 4 and sets the
 * matching target, applies the wallpaper, and closes the dialog. The insets handler moves J below
 * the top inset, pads and enlarges the bottom bar, and returns consumed insets.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import candybar.lib.R;
import candybar.lib.activities.CandyBarWallpaperActivity;

public final class WallpaperPreviewListener implements ItemClickListener, WindowInsetsListener
{
    public final CandyBarWallpaperActivity activity;
    
    public WallpaperPreviewListener(final CandyBarWallpaperActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final WallpaperChooser wallpaperChooser, final int position) {
        final int unused = CandyBarWallpaperActivity.U;
        final CandyBarWallpaperActivity activity = this.activity;
        // The clicked item is read from the chooser adapter's list at the given position.
        final WallpaperItem wallpaperItem = (WallpaperItem)wallpaperChooser.adapter.items.get(position);
        if (wallpaperItem.type == 1) {
            final Preferences preferences = Preferences.getInstance(activity);
            // The new preference is the inverse of the item's current cropped flag, stored under
            // "crop_wallpaper".
            final boolean cropEnabled = !wallpaperItem.cropped;
            preferences.getSharedPreferences().edit().putBoolean("crop_wallpaper", cropEnabled).apply();
            // The item's flag is set from Preferences.isCropEnabled, not from the local value.
            wallpaperItem.cropped = Preferences.getInstance(activity).isCropEnabled();
            final WallpaperAdapter adapter = wallpaperChooser.adapter;
            // The item is written back and the adapter notified, so the list redraws with the new
            // state.
            adapter.items.set(position, wallpaperItem);
            adapter.notifyDataSetChanged();
            // With crop now on, the orientation is unlocked only below API 26. With crop off, it
            // is always unlocked.
            if (Preferences.getInstance(activity).isCropEnabled()) {
                if (Build.VERSION.SDK_INT < 26) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
            else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        else {
            RectF displayRect;
            // A crop rectangle is passed only when crop is enabled and R_2 exists. Otherwise
            // cropRect is null.
            if (Preferences.getInstance(activity).isCropEnabled() && activity.R_2 != null) {
                displayRect = activity.R_2.getDisplayRect();
            }
            else {
                displayRect = null;
            }
            final WallpaperApplier wallpaperApplier = new WallpaperApplier(activity, activity.N);
            wallpaperApplier.cropRect = displayRect;
            // Types 3, 2 and 4 each log a "wallpaper" event with activity.O as url, a section name
            // and action "apply", then set target to 1, 2 or 3. For example, type 4 logs
            // "homescreen_and_lockscreen" and sets target 3. Other types keep the target
            // WallpaperApplier was built with and log nothing.
            if (wallpaperItem.type == 3) {
                final AnalyticsTracker tracker = AnalyticsHolder.getInstance().getTracker();
                final EventMap eventMap = new EventMap();
                eventMap.put("url", activity.O);
                eventMap.put("section", "lockscreen");
                eventMap.put("action", "apply");
                tracker.getClass();
                AnalyticsTracker.logEvent("wallpaper", eventMap);
                wallpaperApplier.target = 1;
            }
            else if (wallpaperItem.type == 2) {
                final AnalyticsTracker tracker = AnalyticsHolder.getInstance().getTracker();
                final EventMap eventMap = new EventMap();
                eventMap.put("url", activity.O);
                eventMap.put("section", "homescreen");
                eventMap.put("action", "apply");
                tracker.getClass();
                AnalyticsTracker.logEvent("wallpaper", eventMap);
                wallpaperApplier.target = 2;
            }
            else if (wallpaperItem.type == 4) {
                final AnalyticsTracker tracker = AnalyticsHolder.getInstance().getTracker();
                final EventMap eventMap = new EventMap();
                eventMap.put("url", activity.O);
                eventMap.put("section", "homescreen_and_lockscreen");
                eventMap.put("action", "apply");
                tracker.getClass();
                AnalyticsTracker.logEvent("wallpaper", eventMap);
                wallpaperApplier.target = 3;
            }
            // The wallpaper is applied first. The dialog is then dismissed only if it is still
            // showing.
            wallpaperApplier.apply();
            final ChooserDialog dialog = wallpaperChooser.dialog;
            if (dialog.dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    
    @Override
    public InsetsWrapper onApplyWindowInsets(final View view, final InsetsWrapper insets) {
        final int unused = CandyBarWallpaperActivity.U;
        final CandyBarWallpaperActivity activity = this.activity;
        final InsetsImpl impl = insets.impl;
        // Every value below comes from the insets of kind 7.
        final InsetValues systemInsets = impl.getInsets(7);
        final ViewGroup.LayoutParams layoutParams = activity.J.getLayoutParams();
        // J gets a top margin equal to the top inset, but only when its layout params are
        // InsetLayoutParams.
        if (layoutParams instanceof InsetLayoutParams) {
            ((InsetLayoutParams)layoutParams).topMargin = systemInsets.top;
        }
        final LinearLayout linearLayout = (LinearLayout)activity.findViewById(R.id.bottom_bar_container);
        final int left = systemInsets.left;
        final int bottom = systemInsets.bottom;
        // The bar is padded on the left, right and bottom by the insets, with no top padding.
        linearLayout.setPadding(left, 0, systemInsets.right, bottom);
        final ViewGroup.LayoutParams layoutParams2 = linearLayout.getLayoutParams();
        // Height is the bottom_bar_height dimension plus the bottom inset. For example, a 150 px
        // bar and a 48 px inset give 198 px.
        if (layoutParams2 instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)layoutParams2).height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_bar_height) + bottom;
        }
        InsetsWrapper consume;
        // From API 30 the handler returns a wrapper around WindowInsets.CONSUMED, and below it
        // calls consumeSystemWindowInsets. Either way the insets are returned as consumed.
        if (Build.VERSION.SDK_INT >= 30) {
            consume = InsetsWrapper.wrap(null, WindowInsets.CONSUMED);
        }
        else {
            consume = impl.consumeSystemWindowInsets();
        }
        return consume;
    }
}
