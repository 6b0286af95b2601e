/*
 * Collects the settings for opening a database: name, context, callbacks, type converters,
 * executors and migrations. The constructor fixes the version at 1 and the timeout at -1, and
 * turns on destructive fallback by default. addMigrations records each migration's start and end
 * versions in a set it creates on first use, then passes a copy of the array to the migration
 * container.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {

    public boolean allowMainThreadQueries;
    public HashSet migrationsNotRequiredFrom;
    public OpenHelperFactory openHelperFactory;
    public final MigrationContainer migrationContainer;
    public final int version;
    public boolean multiInstanceInvalidation;
    public final long timeoutMillis;
    public final LinkedHashSet typeConverterSet;
    public final ArrayList typeConverters;
    public boolean fallbackToDestructiveMigration;
    public final ArrayList autoMigrationSpecs;
    public final ArrayList callbacks;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public final String name;
    public final Context context;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
        this.callbacks = new ArrayList();
        this.typeConverters = new ArrayList();
        this.autoMigrationSpecs = new ArrayList();
        this.version = 1;
        this.fallbackToDestructiveMigration = true;
        this.timeoutMillis = -1L;
        this.migrationContainer = new MigrationContainer(1);
        this.typeConverterSet = new LinkedHashSet();
    }

    public final void addMigrations(Migration... migrations) {
        // The set is created on the first call only, and later calls add to the same set.
        if (this.migrationsNotRequiredFrom == null) {
            this.migrationsNotRequiredFrom = new HashSet();
        }
        int i = 0;
        Migration migration;
        int count = migrations.length;
        while (i < count) {
            migration = migrations[i];
            HashSet startVersions = this.migrationsNotRequiredFrom;
            Preconditions.checkNotNull(startVersions);
            // Both ends are recorded, so a migration from 2 to 3 adds 2 and 3, and repeated
            // versions collapse in the set.
            startVersions.add(migration.startVersion);
            HashSet endVersions = this.migrationsNotRequiredFrom;
            Preconditions.checkNotNull(endVersions);
            endVersions.add(migration.endVersion);
            i++;
        }
        // The container gets a copy, so later element swaps in the caller's array do not reach it.
        this.migrationContainer.addMigrations(Arrays.copyOf(migrations, migrations.length));
    }
}
