/*
 * Callback that passes the fragment record and argument string, both fixed at construction, to
 * each FragmentObserver it is given, then returns the unit result.
 */
package app.core;

import androidx.annotation.NonNull;

public final class ArgsInvoker extends LambdaBase implements Consumer {
        public ArgsInvoker(FragmentRecord fragment, String args) {
            super(1);
            this.fragment = fragment;
            this.args = args;
        }

        public final FragmentRecord fragment;
        public final String args;

        @Override
        @NonNull
        public final Object accept(@NonNull Object o) {
            FragmentObserver it = (FragmentObserver) o;
            it.onFragmentEvent(fragment, args);
            return UnitResult.INSTANCE;
        }
    }
