/*
 * Handles BasePendingResult messages by their what code. Code 2 passes Status.k to the result's O
 * method, code 1 carries a Pair, and any other code is logged through Log.wtf.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends BaseHandler
{
    @Override
    public final void handleMessage(final Message message) {
        final int what = message.what;
        if (what != 1) {
            if (what != 2) {
                // An unknown code is logged with a fresh Exception, which records the stack trace,
                // and is not thrown.
                Log.wtf("BasePendingResult", Strings.withPrefix(what, "Don't know how to handle message: "), new Exception());
            }
            else {
                ((BasePendingResult)message.obj).O(Status.k);
            }
            return;
        }
        final Pair pair = (Pair)message.obj;
        // A Pair whose first element is not null fails with ClassCastException.
        if (pair.first != null) {
            throw new ClassCastException();
        }
        final ResultHolder resultHolder = (ResultHolder)pair.second;
        try {
            throw null;
        }
        catch (final RuntimeException ex) {
            final PendingResultState state = BasePendingResult.p;
            throw ex;
        }
    }
    
    public PendingResultHandler(final Looper looper, final int n) {
        super(looper, n);
    }
}
