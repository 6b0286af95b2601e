/*
 * Receives item selection and change events from a MenuModel.
 */
package app.core;

import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface MenuCallback {
    boolean onItemSelected(@NonNull MenuModel menu, @NonNull MenuItem item);

    void onMenuChanged(@NonNull MenuModel menu);
}
