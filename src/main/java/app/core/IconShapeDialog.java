/*
 * Shows a dialog listing icon shapes with the stored "icon_shape" preference highlighted, and on
 * dismiss saves selectedShape. When that value differs from the stored one, it also refreshes the
 * visible icons of every live icons adapter and the search adapter. show removes any fragment
 * under the same tag first, then shows a new instance. onCreateDialog fills the list, and
 * onDismiss compares and writes the preference.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import candybar.lib.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class IconShapeDialog extends DialogFragmentBase {
	/**
	 * Loaded from the "icon_shape" preference in onCreateDialog; onDismiss writes it back only if
	 * it then differs from the stored value.
	 */
	public int selectedShape;

	public static void show(Activity2 activity) {
		activity.getClass();
		DialogBuilder builder = new DialogBuilder(activity);
		// Any fragment already under this tag is removed through the builder before the new dialog
		// is shown with it.
		Fragment t = activity.findByTag("candybar.dialog.iconshapes");
		if (t != null) builder.remove(t);
		// IllegalArgumentException and IllegalStateException from showing are swallowed, so the
		// call then simply shows nothing.
		try {
			new IconShapeDialog().showDialog(builder, "candybar.dialog.iconshapes");
		} catch (IllegalArgumentException ignored) {
		} catch (IllegalStateException ignored) {
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		com.afollestad.materialdialogs.b dialogBuilder = new com.afollestad.materialdialogs.b(requireContext());
		dialogBuilder.c(R.layout.fragment_languages, false);

		Typeface mediumTypeface = Fonts.get(requireContext(), R.font.medium);
		Typeface regularTypeface = Fonts.get(requireContext(), R.font.regular);
		dialogBuilder.z = mediumTypeface;
		dialogBuilder.y = regularTypeface;

		dialogBuilder.h(R.string.icon_shape);
		dialogBuilder.d(R.string.close);

		com.afollestad.materialdialogs.c dialog = new com.afollestad.materialdialogs.c(dialogBuilder);
		dialog.show();

		final ListView listView = (ListView) dialog.f.findViewById(R.id.listview);
		ArrayList shapes = new ArrayList();
		// Each entry pairs a label with its stored value; the list order differs from the value
		// order, and -1 is both "System default" and the fallback when nothing is stored.
		shapes.add(new NamedCount("System default", -1));
		shapes.add(new NamedCount("Circle", 0));
		shapes.add(new NamedCount("Square", 3));
		shapes.add(new NamedCount("Rounded Square", 2));
		shapes.add(new NamedCount("Squircle", 1));
		shapes.add(new NamedCount("Teardrop", 4));

		this.selectedShape = Preferences.getInstance(requireContext()).getSharedPreferences().getInt("icon_shape", -1);
		// Defaults to index 0 so an unmatched stored value highlights "System default"; e.g.
		// stored value 2 matches index 3, "Rounded Square".
		int i = 0;
		for (int count = 0; count < shapes.size(); ++count) {
			if (((NamedCount) shapes.get(count)).count == this.selectedShape) {
				i = count;
				break;
			}
		}
		listView.setAdapter(new IconShapeAdapter(requireContext(), shapes, i));
		return dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		// Skipping the write and refresh when the value is unchanged avoids redrawing every
		// visible icon on a plain close.
		if (Preferences.getInstance(requireContext()).getSharedPreferences().getInt("icon_shape", -1) != this.selectedShape) {
			Preferences.getInstance(requireContext()).getSharedPreferences().edit().putInt("icon_shape", this.selectedShape).apply();
			// Adapters are held by weak references; cleared ones are skipped.
			Iterator iterator = IconsFragment.adapterRefs.iterator();
			while (iterator.hasNext()) {
				Reference reference = (WeakReference) iterator.next();
				if (reference.get() == null) {continue;}
				IconsAdapter adapter = (IconsAdapter) reference.get();
				// Only positions from firstVisible through lastVisible inclusive are redrawn, and
				// positions without a holder are skipped.
				for (int j = adapter.firstVisible; j <= adapter.lastVisible; ++j) {
					IconViewHolder holder = adapter.holderAt(j);
					if (holder == null) {continue;}
					adapter.updateIcon(holder.iconView, j);
				}
			}
			// The search adapter is a single optional weak reference, refreshed the same way when
			// it is still alive.
			Reference searchRef = IconsSearchFragment.adapterRef;
			if (searchRef != null && searchRef.get() != null) {
				IconsAdapter searchAdapter = (IconsAdapter) IconsSearchFragment.adapterRef.get();
				for (int k = searchAdapter.firstVisible; k <= searchAdapter.lastVisible; ++k) {
					IconViewHolder holder = searchAdapter.holderAt(k);
					if (holder == null) {continue;}
					searchAdapter.updateIcon(holder.iconView, k);
				}
			}
		}
		// The superclass dismiss runs whether or not the preference changed.
		super.onDismiss(dialogInterface);
	}
}
