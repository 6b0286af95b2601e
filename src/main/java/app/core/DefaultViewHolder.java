/*
 * Plain view holder that passes its view to BaseViewHolder unchanged.
 */
package app.core;

import android.view.View;

public final class DefaultViewHolder extends BaseViewHolder {
    public DefaultViewHolder(View view) {
        super(view);
    }
}
