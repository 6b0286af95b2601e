/*
 * Scroll listener for a DropDownPopup. When the user starts a touch scroll, the popup's input
 * method mode is not INPUT_METHOD_NOT_NEEDED and the popup has a content view, it cancels any
 * pending resize task and runs that task at once.
 */
package app.core;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
        public final DropDownPopup popup;

        public PopupScrollListener(DropDownPopup popup) {
            this.popup = popup;
        }

        @Override
        public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public final void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL && popup.popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED && popup.popupWindow.getContentView() != null) {
                popup.handler.removeCallbacks(popup.resizeTask);
                popup.resizeTask.run();
            }
        }
    }
