/*
 * Maps start, end, size, padding and mode queries onto one axis of an ItemLayoutManager, so layout
 * code can run the same arithmetic horizontally or vertically. The orientation chosen at
 * construction makes every method read either the left, right and width values or the top, bottom
 * and height ones. Methods named InOther read the opposite axis. Decorated edges and sizes add
 * both the decoration insets and the margins kept in each child's ItemLayoutParams. The
 * transformed variants instead ask the layout manager for decorated bounds through the inherited
 * tmpRect.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

public final class AxisMeasurer extends AxisHelper {

    /** 0 measures along the horizontal axis; any other value the vertical one. */
    public final int orientation;

    public AxisMeasurer(@NonNull ItemLayoutManager layoutManager, final int orientStyle) {
        super(layoutManager);
        this.orientation = orientStyle;
    }

    /**
     * Outer start edge of the child: its left or top, minus the decoration inset and the margin.
     * For example, left 100, inset 8 and margin 4 give 88.
     */
    @Override
    public final int getDecoratedStart(@NonNull View view) {
        switch (orientation) {
            case 0: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return view.getLeft()
                    - params.decorInsets.left
                    - params.leftMargin;
            }
            default: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return view.getTop()
                    - params.decorInsets.top
                    - params.topMargin;
            }
        }
    }

    /**
     * Moves the children along this axis only, through the layout manager's matching horizontal or
     * vertical offset method.
     */
    @Override
    public final void offsetChildren(int amount) {
        switch (orientation) {
            case 0:
                ((ItemLayoutManager) layoutManager).offsetChildrenHorizontal(amount);
                break;
            default:
                ((ItemLayoutManager) layoutManager).offsetChildrenVertical(amount);
                break;
        }
    }

    @Override
    public final int getEndPadding() {
        switch (orientation) {
            case 0:
                return ((ItemLayoutManager) layoutManager).getPaddingRight();
            default:
                return ((ItemLayoutManager) layoutManager).getPaddingBottom();
        }
    }

    /**
     * Mirrors getDecoratedStart. A child spanning 100 to 200, with inset 8 and margin 4 on each
     * side, runs from 88 to 212, so end minus start is its full occupied space of 124.
     */
    @Override
    public final int getDecoratedEnd(@NonNull View view) {
        switch (orientation) {
            case 0: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return view.getRight()
                    + params.decorInsets.right
                    + params.rightMargin;
            }
            default: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return view.getBottom()
                    + params.decorInsets.bottom
                    + params.bottomMargin;
            }
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (orientation) {
            case 0:
                return ((ItemLayoutManager) layoutManager).getPaddingLeft();
            default:
                return ((ItemLayoutManager) layoutManager).getPaddingTop();
        }
    }

    /**
     * tmpRect is shared scratch state that each transformed query overwrites, so read the field
     * you need right after the call.
     */
    @Override
    public final int getTransformedEndWithDecoration(@NonNull View view) {
        switch (orientation) {
            case 0: {
                ((ItemLayoutManager) layoutManager).getBoundsWithDecoration(view, (Rect) tmpRect);
                return ((Rect) tmpRect).right;
            }
            default: {
                ((ItemLayoutManager) layoutManager).getBoundsWithDecoration(view, (Rect) tmpRect);
                return ((Rect) tmpRect).bottom;
            }
        }
    }

    @Override
    public final int getTransformedStartWithDecoration(@NonNull View view) {
        switch (orientation) {
            case 0: {
                ((ItemLayoutManager) layoutManager).getBoundsWithDecoration(view, (Rect) tmpRect);
                return ((Rect) tmpRect).left;
            }
            default: {
                ((ItemLayoutManager) layoutManager).getBoundsWithDecoration(view, (Rect) tmpRect);
                return ((Rect) tmpRect).top;
            }
        }
    }

    /**
     * Size across the axis: with horizontal orientation this is the decorated measured height plus
     * the top and bottom margins, the reverse of getDecoratedMeasurement.
     */
    @Override
    public final int getDecoratedMeasurementInOther(@NonNull View view) {
        switch (orientation) {
            case 0: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return ItemLayoutManager.getDecoratedMeasuredHeight(view)
                    + params.topMargin
                    + params.bottomMargin;
            }
            default: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return ItemLayoutManager.getDecoratedMeasuredWidth(view)
                    + params.leftMargin
                    + params.rightMargin;
            }
        }
    }

    /**
     * Size along the axis including margins. For example, a decorated measured width of 120 with
     * margins 4 and 6 gives 130.
     */
    @Override
    public final int getDecoratedMeasurement(@NonNull View view) {
        switch (orientation) {
            case 0: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return ItemLayoutManager.getDecoratedMeasuredWidth(view)
                    + params.leftMargin
                    + params.rightMargin;
            }
            default: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return ItemLayoutManager.getDecoratedMeasuredHeight(view)
                    + params.topMargin
                    + params.bottomMargin;
            }
        }
    }

    /**
     * Returns the measure mode the layout manager stores for this axis; getModeInOther returns the
     * mode for the other axis.
     */
    @Override
    public final int getMode() {
        switch (orientation) {
            case 0:
                return ((ItemLayoutManager) layoutManager).widthMode;
            default:
                return ((ItemLayoutManager) layoutManager).heightMode;
        }
    }

    @Override
    public final int getModeInOther() {
        switch (orientation) {
            case 0:
                return ((ItemLayoutManager) layoutManager).heightMode;
            default:
                return ((ItemLayoutManager) layoutManager).widthMode;
        }
    }

    /**
     * Last usable coordinate before the end padding. For example, width 1080 with right padding 24
     * gives 1056.
     */
    @Override
    public final int getEndAfterPadding() {
        switch (orientation) {
            case 0: {
                final ItemLayoutManager lm = (ItemLayoutManager) layoutManager;
                return lm.width - lm.getPaddingRight();
            }
            default: {
                final ItemLayoutManager lm = (ItemLayoutManager) layoutManager;
                return lm.height - lm.getPaddingBottom();
            }
        }
    }

    /**
     * Full extent of the layout manager on this axis, with padding included.
     */
    @Override
    public final int getEnd() {
        switch (orientation) {
            case 0:
                return ((ItemLayoutManager) layoutManager).width;
            default:
                return ((ItemLayoutManager) layoutManager).height;
        }
    }

    /**
     * Space between both paddings, equal to getEndAfterPadding minus getStartAfterPadding. For
     * example, height 1920 with top padding 48 and bottom padding 96 gives 1776.
     */
    @Override
    public final int getTotalSpace() {
        switch (orientation) {
            case 0: {
                final ItemLayoutManager lm = (ItemLayoutManager) layoutManager;
                return lm.width - lm.getPaddingLeft() - lm.getPaddingRight();
            }
            default: {
                final ItemLayoutManager lm = (ItemLayoutManager) layoutManager;
                return lm.height - lm.getPaddingTop() - lm.getPaddingBottom();
            }
        }
    }
}
