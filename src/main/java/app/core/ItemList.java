/*
 * Holds an untyped item list that starts empty.
 */
package app.core;

import java.util.ArrayList;

public final class ItemList {
   public final ArrayList items = new ArrayList();

   public ItemList() {
   }
}
