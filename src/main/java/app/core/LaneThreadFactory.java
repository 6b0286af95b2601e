/*
 * Makes daemon threads for one lane, taking their name and priority from that lane. The number
 * suffix starts at 1 and comes from an atomic counter, so concurrent calls still get distinct
 * numbers.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory naming workers as `<lane-name>-N`.
 */
public final class LaneThreadFactory implements ThreadFactory {
    public final Lane lane;

    public final AtomicInteger threadNumber =
        new AtomicInteger(1);

    public LaneThreadFactory(Lane lane) {
        this.lane = lane;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, lane.getName() + "-" + threadNumber.getAndIncrement());
        t.setDaemon(true);
        t.setPriority(lane.getPriority());
        return t;
    }
}
