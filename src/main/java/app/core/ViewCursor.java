/*
 * Layout cursor that hands out views one position at a time, stepping by direction. Views come
 * from a ViewRecycler, or only from scrapList when that list is set. In the scrap case a view is
 * matched by currentPosition and removed holders are skipped. currentPosition then jumps to the
 * nearest live scrapped holder ahead, or -1 when none remains, so positions with no scrapped item
 * are passed over.
 */
package app.core;

import android.view.View;

import java.util.List;

public final class ViewCursor {
    public int available;
    public int currentPosition;
    public int direction;
    public int endPosition;
    public int extra;
    public boolean isActive;
    public boolean isFinished;
    public int lastPosition;
    public int offset;
    public int pageSize;
    public List scrapList;
    public int skipped;

    public final View getNextView(ViewRecycler recycler) {
        // With a scrap list the recycler is never asked; a position with no live scrapped holder
        // returns null without moving currentPosition.
        if (this.scrapList != null) {
            int size = this.scrapList.size();
            for (int i = 0; i < size; i++) {
                View view = ((ItemHolder) this.scrapList.get(i)).itemView;
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                if (!params.holder.isRemoved() && this.currentPosition == params.holder.getPosition()) {
                    updateCurrentPosition(view);
                    return view;
                }
            }
            return null;
        }
        View view = recycler.getViewForPosition(this.currentPosition);
        // Without a scrap list the position simply steps by direction, so 5 with direction -1
        // becomes 4.
        this.currentPosition += this.direction;
        return view;
    }

    // moves currentPosition to the nearest scrapped item ahead in the current direction
    public final void updateCurrentPosition(View view) {
        int size = this.scrapList.size();
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            View candidate = ((ItemHolder) this.scrapList.get(i)).itemView;
            ItemLayoutParams params = (ItemLayoutParams) candidate.getLayoutParams();
            if (candidate != view && !params.holder.isRemoved()) {
                // Distance is measured along direction. With currentPosition 10 and direction -1,
                // a holder at 7 gives 3, while one at 12 gives -2 and is skipped as behind.
                int distance = (params.holder.getPosition() - this.currentPosition) * this.direction;
                if (distance >= 0 && distance < closestDistance) {
                    closest = candidate;
                    // A holder exactly at currentPosition cannot be beaten, so the search stops
                    // there.
                    if (distance == 0) {
                        break;
                    }
                    closestDistance = distance;
                }
            }
        }
        if (closest == null) {
            // -1 means no live scrapped holder lies ahead in this direction.
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((ItemLayoutParams) closest.getLayoutParams()).holder.getPosition();
        }
    }
}
