package app.core;

import java.io.IOException;
import java.util.List;

/**
 * Kind 1 only forgets the stream. Every other kind first sends a CANCEL reset.
 */
public final class ConnectionTask implements Supplier {
    public final int kind;
    public final MultiplexedConnection connection;
    public final int streamId;

    public ConnectionTask(MultiplexedConnection connection, int streamId, Object extra, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                MultiplexedConnection conn = connection;
                int i = streamId;
                // Fails with NullPointerException when observer is null, before any stream work.
                conn.observer.getClass();
                try {
                    // If writing the reset fails, the IOException is swallowed and the stream
                    // stays in pendingStreams.
                    conn.writer.resetStream(i, StreamErrorCode.CANCEL);
                    // pendingStreams is guarded by the connection's own lock.
                    synchronized (conn) {
                        conn.pendingStreams.remove(i);
                    }
                } catch (IOException unused) {
                }
                return UnitValue.INSTANCE;
            case 1:
                MultiplexedConnection conn2 = connection;
                int i2 = streamId;
                conn2.observer.getClass();
                synchronized (conn2) {
                    conn2.pendingStreams.remove(i2);
                }
                return UnitValue.INSTANCE;
            default:
                MultiplexedConnection conn3 = connection;
                int i3 = streamId;
                conn3.observer.getClass();
                try {
                    conn3.writer.resetStream(i3, StreamErrorCode.CANCEL);
                    synchronized (conn3) {
                        conn3.pendingStreams.remove(i3);
                    }
                } catch (IOException unused2) {
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Always builds a kind 2 task. The list and flag are not kept.
     */
    public ConnectionTask(MultiplexedConnection connection, int streamId, List list, boolean flag) {
        this.kind = 2;
        this.connection = connection;
        this.streamId = streamId;
    }
}
