/*
 * Supplier for cleanup work on one stream of a MultiplexedConnection, with the work chosen by
 * kind. Kinds 0 and 2 (the default branch) send a CANCEL reset for the stream and then drop it
 * from pendingStreams; kind 1 only drops it. If writing the reset throws IOException, the removal
 * is skipped and the stream stays in pendingStreams. Every branch returns UnitValue.INSTANCE.
 */
package app.core;

import java.io.IOException;
import java.util.List;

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
                // Calling getClass throws NullPointerException if observer is null, before any
                // stream work starts.
                connection.observer.getClass();
                try {
                    connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                    // pendingStreams is guarded by the connection's monitor, so removals lock the
                    // connection itself.
                    synchronized (connection) {
                        connection.pendingStreams.remove(streamId);
                    }
                } catch (IOException unused) {
                }
                return UnitValue.INSTANCE;
            case 1:
                connection.observer.getClass();
                synchronized (connection) {
                    connection.pendingStreams.remove(streamId);
                }
                return UnitValue.INSTANCE;
            default:
                connection.observer.getClass();
                try {
                    connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pendingStreams.remove(streamId);
                    }
                } catch (IOException unused) {
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Always sets kind 2, which runs the default branch: reset with CANCEL, then removal.
     */
    public ConnectionTask(MultiplexedConnection connection, int streamId, List list, boolean flag) {
        this.kind = 2;
        this.connection = connection;
        this.streamId = streamId;
    }
}
