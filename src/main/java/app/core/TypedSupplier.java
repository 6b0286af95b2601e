/*
 * Packs several unrelated deferred computations into one Supplier: type picks the branch on every
 * invoke call, and payload supplies that branch's input. The branches build a database open
 * helper, look up an art provider's content URI, run a wrapped supplier, and build or look up
 * serializer descriptors and arrays. Nothing is cached, so each invoke reruns its branch. A
 * payload of the wrong class fails with ClassCastException at that branch's cast.
 */
package app.core;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Dispatches on type: each value selects one computation, and payload must be the class that
 * branch casts to.
 */
public final class TypedSupplier extends LambdaBase implements Supplier {
    /**
     * Values 0 to 6 each have their own case; any other value takes the default branch.
     */
    public final int type;
    public final Object payload;
    public TypedSupplier(int type, Object payload) { super(0); this.type = type; this.payload = payload; }
    /**
     * A bare Supplier is always wrapped as type 2, which runs it and returns Unit.
     */
    public TypedSupplier(Supplier supplier) { super(0); this.type = 2; this.payload = supplier; }
    @Override
    public final Object invoke() {
        switch (type) {
        case 0: { SQLiteHelperConfig config = (SQLiteHelperConfig) payload;
            String name = config.name;
            Context context = config.context;
            SQLiteOpenHelper helper;
            // A null name is passed through unchanged, which SQLiteOpenHelper treats as an
            // in-memory database; otherwise the name is kept as given unless no-backup storage is
            // requested.
            if (name == null || !config.useNoBackupDirectory) {
                ReferenceHolder holder = new ReferenceHolder(29);
                ErrorHandler errorHandler = config.errorHandler;
                boolean allowDataLoss = config.allowDataLossOnRecovery;
                helper = new OpenHelper(context, name, holder, errorHandler, allowDataLoss);
            } else {
                // Example: the name "app.db" becomes the absolute path of the file app.db inside
                // getNoBackupFilesDir().
                File file = context.getNoBackupFilesDir();
                Preconditions.checkNotNullValue(file, "context.noBackupFilesDir");
                // Resolves the name to an absolute path, so the file lives in the no-backup
                // directory, not the default database directory.
                String path = new File(file, name).getAbsolutePath();
                ReferenceHolder holder = new ReferenceHolder(29);
                ErrorHandler errorHandler = config.errorHandler;
                boolean allowDataLoss = config.allowDataLossOnRecovery;
                helper = new OpenHelper(context, path, holder, errorHandler, allowDataLoss);
            }
            // Applied to both branches, after construction and before the helper is returned.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
            return helper;
        }
        case 1: { ContentProvider artProvider = (ArtProvider) payload;
            Context context = artProvider.getContext();
            // The provider has no context until onCreate has run, so the component name cannot be
            // built.
            if (context == null) {
                throw new IllegalStateException("getContentUri() should not be called before onCreate()");
            }
            Class<?> cls = artProvider.getClass();
            ComponentName componentName = new ComponentName(context, cls);
            PackageManager packageManager = context.getPackageManager();
            String authority = null;
            try {
                // getProviderInfo throws NameNotFoundException when the package manager finds no
                // provider for this component name; flag 0 does not ask it to match disabled
                // components.
                ProviderInfo providerInfo = packageManager.getProviderInfo(componentName, 0);
                Preconditions.checkNotNullValue(providerInfo, "getProviderInfo(...)");
                authority = providerInfo.authority;
                Preconditions.checkNotNullValue(authority, "authority");
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup failure is rethrown as IllegalArgumentException, with the original
                // exception kept as its cause.
                throw new IllegalArgumentException("Invalid MuzeiArtProvider: " + componentName + ", is your provider disabled?", e);
            }
            // The URI comes from the client object that ProviderClients returns for this context
            // and authority, not from the component name.
            Uri contentUri = (Uri) ProviderClients.getClient(context, authority).contentUri;
            Preconditions.checkNotNullValue(contentUri, "$contentUri");
            return contentUri;
        }
        case 2: {
            ((Supplier) payload).invoke();
            return Unit.INSTANCE;
        }
        case 3: {
            SerialKind kind = SerialKind.OBJECT;
            KSerializer[] typeParameters = new KSerializer[0];
            // Both guards check constant values here, so the descriptor is built for "kotlin.Unit"
            // as an OBJECT.
            if (!Strings.isBlank("kotlin.Unit")) {
                if (!kind.equals(SerialKind.CLASS)) {
                    SerialDescriptorBuilder builder = new SerialDescriptorBuilder("kotlin.Unit");
                    ((SingletonSerializer) payload).getClass();
                    int elementCount = builder.elementNames.size();
                    // The type parameter list is built from an empty array, so the descriptor has
                    // no type parameters.
                    return new SerialDescriptorImpl("kotlin.Unit", kind, elementCount, (List) ArrayUtils.toList(typeParameters), builder);
                }
                else {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
            }
            else {
                throw new IllegalArgumentException("Blank serial names are prohibited");
            }
        }
        case 4: {
            return SerializerLookup.resolve((SerializerProvider) payload);
        }
        case 5: {
            SerialDescriptorImpl descriptor = (SerialDescriptorImpl) payload;
            // The descriptor is passed together with its own typeParameterDescriptors field.
            return DescriptorSupport.compute(descriptor, descriptor.typeParameterDescriptors);
        }
        case 6: {
            return ((SerialDescriptorHolder) payload).createValue();
        }
        // Any other type returns an array with one null slot per SerializerInfo; an empty input
        // gives an empty array.
        default: {
            return new SerializerArray[((SerializerInfo[]) payload).length];
        }
        }
    }
}
