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
	public int selectedShape;

	public static void show(Activity2 paramActivity) {
		paramActivity.getClass();
		DialogBuilder builder = new DialogBuilder(paramActivity);
		Fragment t = paramActivity.findByTag("candybar.dialog.iconshapes");
		// Any dialog still under this tag is removed first, so only one stays open.
		if (t != null) builder.remove(t);
		try {
			// Failures to show are ignored, and the dialog is simply not displayed.
			new IconShapeDialog().showDialog(builder, "candybar.dialog.iconshapes");
		} catch (IllegalArgumentException localIllegalStateException) {
				
			} catch (IllegalStateException localIllegalStateException1) {
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle paramBundle) {
		com.afollestad.materialdialogs.b localc = new com.afollestad.materialdialogs.b(requireContext());
		localc.c(R.layout.fragment_languages, false);

		Typeface localTypeface1;
		Typeface localTypeface2 = Fonts.get(requireContext(), R.font.medium);
		Typeface localTypeface3 = Fonts.get(requireContext(), R.font.regular);
		localTypeface1 = localTypeface2;

		localc.z = localTypeface1;
		localc.y = localTypeface3;

		localc.h(R.string.icon_shape);
		localc.d(R.string.close);

		com.afollestad.materialdialogs.c localc1 = new com.afollestad.materialdialogs.c(localc);
		localc1.show();

		final ListView localListView = ((ListView) localc1.f.findViewById(R.id.listview));
		ArrayList localArrayList = new ArrayList();
		// The numbers are the values stored under "icon_shape", and list order does not follow
		// them; -1 means system default.
		localArrayList.add(new NamedCount("System default", -1));
		localArrayList.add(new NamedCount("Circle", 0));
		localArrayList.add(new NamedCount("Square", 3));
		localArrayList.add(new NamedCount("Rounded Square", 2));
		localArrayList.add(new NamedCount("Squircle", 1));
		localArrayList.add(new NamedCount("Teardrop", 4));

		// If the stored value matches no entry, the selected row stays index 0, "System default".
		this.selectedShape = (Preferences.getInstance(requireContext()).getSharedPreferences().getInt("icon_shape", -1));
		int i = 0;
		for (int count = 0; count < localArrayList.size(); ++count) {
			if (((NamedCount) localArrayList.get(count)).count == this.selectedShape) {
				i = count;
				break;
			}
		}
		localListView.setAdapter(new IconShapeAdapter(requireContext(), localArrayList, i));
		return localc1;
	}

	@Override
	public final void onDismiss(DialogInterface paramDialogInterface) {
		// Writes and refreshes only when the value changed; apply() saves without blocking.
		if (Preferences.getInstance(requireContext()).getSharedPreferences().getInt("icon_shape", -1) != this.selectedShape) {
			Preferences.getInstance(requireContext()).getSharedPreferences().edit().putInt("icon_shape", this.selectedShape).apply();
			Iterator localIterator = IconsFragment.adapterRefs.iterator();
			while (localIterator.hasNext()) {
				Reference localWeakReference = (WeakReference) localIterator.next();
				// Adapters that have been collected are skipped.
				if (localWeakReference.get() == null) {continue;}
				IconsAdapter adapter = (IconsAdapter) localWeakReference.get();
				// Only visible positions are refreshed, inclusive of lastVisible; positions
				// without a holder are skipped.
				for (int j = adapter.firstVisible; j <= adapter.lastVisible; ++j) {
					IconViewHolder local = adapter.holderAt(j);
					if (local == null) {continue;}
					adapter.updateIcon(local.iconView, j);
				}
			}
			Reference searchRef = IconsSearchFragment.adapterRef;
			if ((searchRef != null) && (searchRef.get() != null)) {
				IconsAdapter searchAdapter = (IconsAdapter) IconsSearchFragment.adapterRef.get();
				for (int k = searchAdapter.firstVisible; k <= searchAdapter.lastVisible; ++k) {
					IconViewHolder localb2 = searchAdapter.holderAt(k);
					if (localb2 == null) {continue;}
					searchAdapter.updateIcon(localb2.iconView, k);
				}
			}
		}
		super.onDismiss(paramDialogInterface);
	}
}
