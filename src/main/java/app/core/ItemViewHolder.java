/*
 * Looks up the row's checkbox and title views once, in the constructor, and keeps them in final
 * fields for reuse without further lookups.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import candybar.lib.R;

public final class ItemViewHolder {

    public final CheckBox checkBox;
    public final TextView title;

    public ItemViewHolder(View view) {
        checkBox = view.findViewById(R.id.checkbox);
        title = view.findViewById(R.id.title);
    }
}
