/*
 * A ResultMapper for InputStream data. Each map call wraps the stream in a new StreamFetcher that
 * shares this mapper's StreamFetcherFactory.
 */
package app.core;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements ResultMapper
{
    public final StreamFetcherFactory loaderFactory;
    
    public InputStreamLoaderFactory(final StreamFetcherFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }
    
    @Override
    public final Class getResultType() {
        return InputStream.class;
    }
    
    @Override
    public final RewindableData map(final Object data) {
        // Data that is not an InputStream fails here with ClassCastException.
        final InputStream is = (InputStream)data;
        return new StreamFetcher(is, this.loaderFactory);
    }
}
