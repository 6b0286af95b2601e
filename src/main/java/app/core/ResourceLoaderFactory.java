/*
 * Builds resource-backed data fetchers and wraps decoded holders, with both using the same
 * Resources.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceLoaderFactory implements LoaderFactory, Factory {
    public final int mode;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int mode) {
        this.mode = mode;
        this.resources = resources;
    }

    @Override
    public ResourceLoader create(Table table) {
        // Mode 1 fetches through the table's loader from Uri to AssetFileDescriptor. Every other
        // mode value uses ResourceType.DEFAULT.
        switch (this.mode) {
            case 1:
                ResourceLoader loader = table.getLoader(Uri.class, AssetFileDescriptor.class);
                Resources resources = this.resources;
                return new ResourceDataFetcher(resources, loader);
            default:
                ResourceType type = ResourceType.DEFAULT;
                return new ResourceDataFetcher(this.resources, type);
        }
    }

    @Override
    public Holder transform(Holder holder, TransformOptions options) {
        // A null holder passes through as null instead of being wrapped.
        return holder == null ? null : new ResourceTransformer(this.resources, holder);
    }
}
