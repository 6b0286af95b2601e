/*
 * An IndexedMap that stores its hashCode in cachedHash. Each overridden mutator clears the cache
 * before delegating, so the next hashCode call recomputes it.
 */
package app.core;

public final class CachedHashMap extends IndexedMap
{
    /**
     * 0 means not computed yet. A map whose real hash is 0 recomputes on every call but still
     * returns the right value.
     */
    public int cachedHash;
    
    public CachedHashMap(final int n) {
        super(n);
    }
    
    @Override
    public final void clear() {
        // The cache is cleared before the parent mutates, so a stale hash is never returned
        // afterwards.
        this.cachedHash = 0;
        super.clear();
    }
    
    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }
    
    @Override
    public final Object put(final Object key, final Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
    
    @Override
    public final void putAll(final IndexedMap indexedMap) {
        this.cachedHash = 0;
        super.putAll(indexedMap);
    }
    
    @Override
    public final Object removeAt(final int n) {
        this.cachedHash = 0;
        return super.removeAt(n);
    }
    
    @Override
    public final Object setValueAt(final int n, final Object o) {
        this.cachedHash = 0;
        return super.setValueAt(n, o);
    }
}
