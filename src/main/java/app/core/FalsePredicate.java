/*
 * Stateless callback that returns Boolean.FALSE for any argument. Because it holds no state, the
 * shared INSTANCE can be reused.
 */
package app.core;

import androidx.annotation.NonNull;

public final class FalsePredicate extends LambdaBase implements Consumer {
        public static final FalsePredicate INSTANCE = new FalsePredicate();
        public FalsePredicate() { super(1); }

        @Override
        @NonNull
        public final Object accept(@NonNull Object value) {
            return Boolean.FALSE;
        }
    }
