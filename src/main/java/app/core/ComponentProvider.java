/*
 * Builds an object from an Android Context and exposes a list of items.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface ComponentProvider {

	Object create(Context context);

	List getItems();
}
