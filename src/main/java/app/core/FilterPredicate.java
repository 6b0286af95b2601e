/*
 * A callback that decides whether an item passes, given the current FilterOptions.
 */
package app.core;

public interface FilterPredicate
{
    boolean test(final Object item, final FilterOptions options);
}
