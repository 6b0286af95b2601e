/*
 * Three message delivery channels, with their values wrapped as enum entries.
 */
package app.core;

public enum MessageChannel {
   EMAIL,
   SMS,
   PUSH;

   private static final EnumEntries ENTRIES = new EnumEntriesList(values());
}
