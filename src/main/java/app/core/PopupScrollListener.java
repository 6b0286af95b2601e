package app.core;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
        public final DropDownPopup popup;

        public PopupScrollListener(DropDownPopup popup) {
            this.popup = popup;
        }

        @Override
        public final void onScroll(AbsListView v, int fv, int vc, int tc) {
        }

        @Override
        public final void onScrollStateChanged(AbsListView v, int st) {
            // 1 is the touch-scroll state
            if (st == 1 && popup.popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED && popup.popupWindow.getContentView() != null) {
                // When a touch scroll starts on a popup that uses the input method and has
                // content, the queued resize runs now instead of waiting.
                popup.handler.removeCallbacks(popup.resizeTask);
                popup.resizeTask.run();
            }
        }
    }
