/*
 * Callback run on a QueryResult: when its cursor can move to a first row, the optional int in the
 * android_notification_id column is written into the shared holder; an empty result leaves the
 * holder unchanged.
 */
package app.core;

import androidx.annotation.NonNull;

public final class AndroidNotificationIdReader extends LambdaBase implements Consumer {
        public final ValueHolder holder;

        public AndroidNotificationIdReader(ValueHolder holder) {
            super(1);
            this.holder = holder;
        }

        @Override
        @NonNull
        public final Object accept(@NonNull Object value) {
            QueryResult cursor = (QueryResult) value;
            if (cursor.cursor.moveToFirst()) {
                Integer id = cursor.getOptionalInt("android_notification_id");
                holder.value = id;
            }

            return UnitResult.INSTANCE;
        }
    }
