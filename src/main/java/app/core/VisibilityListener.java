/*
 * Callbacks for a component being shown and being dismissed.
 */
package app.core;

public interface VisibilityListener {

    void show();

    void dismiss();
}
