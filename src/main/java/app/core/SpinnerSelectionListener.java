/*
 * Makes the dropdown list's selection visible again when a real item is selected.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   public final PopupListWindow owner;

   public SpinnerSelectionListener(PopupListWindow owner) {
      this.owner = owner;
   }

   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Position -1 marks no valid item and is ignored; nothing happens either when the owner has
      // no dropdown list.
      if (position != -1) {
         DropdownList list = this.owner.dropDownList;
         if (list != null) {
            list.setListSelectionHidden(false);
         }
      }

   }

   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
