/*
 * Bridges many single-method callback interfaces onto one class. Each instance stores a kind and
 * two untyped objects, and each callback casts them to the types it needs. The billing callbacks
 * store a result and count down a latch that another thread awaits. The database callbacks load,
 * merge, delete or mark stored events. The rest start background work, launch intents, end
 * animators, record analytics and build device-info values. Nothing checks that first, second and
 * kind match the callback invoked, so a mismatch fails with a ClassCastException.
 */
package app.core;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.widget.Toast;

import candybar.lib.R;

import com.android.billingclient.api.Purchase;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskAdapter implements PurchasesQueryListener, DatabaseWorker, IntentResultListener, ConsumeListener, LinkOpener, DeviceInfoFactory, WorkStarter, AnimatorCanceller, DatabaseFunction, OperationRemover {
    /**
     * Only startWork, runDatabaseWork and createDeviceInfo read this value to pick a branch; the
     * other callbacks ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair kind with the two payloads that the intended callback casts.
     */
    public TaskAdapter(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets kind to 15, which reaches startWork's default branch: the supplier is run on the
     * executor through a CompleterTask.
     */
    public TaskAdapter(ExecutorService executor, Supplier supplier) {
        this.kind = 15;
        this.first = executor;
        this.second = (LambdaBase) supplier;
    }

    @Override
    public void onQueryPurchases(BillingResult billingResult, List list) {
        // Response code 0 stores the purchase list, and any other code only logs. In both cases
        // the latch counts down, so a waiting thread is released even on failure.
        if (billingResult.responseCode == 0) {
            ((AtomicReference) this.first).set(list);
        } else {
            SerialDescriptorFactory.log("Failed to load purchase data. Response Code: " + billingResult.responseCode);
        }
        ((CountDownLatch) this.second).countDown();
    }

    /**
     * Loads up to quota.limit events for the query's priority and tops up from the other
     * priorities. It then attaches stored metadata rows to each event and returns the list.
     */
    @Override
    public Object apply(Object source) {
        SQLiteDatabase db = (SQLiteDatabase) source;
        EventStore eventStore = (EventStore) this.first;
        EventQuota eventQuota = eventStore.quota;
        int limit = eventQuota.limit;
        EventQuery eventQuery = (EventQuery) this.second;
        ArrayList events = eventStore.loadEvents(db, eventQuery, limit);
        // Fill the remaining quota with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != eventQuery.priority) {
                int size = events.size();
                // For example, with limit 100 and 60 loaded, 40 are left for the next priority.
                // Once the list reaches the limit, remaining is 0 and the loop stops.
                int remaining = eventQuota.limit - size;
                if (remaining <= 0) {
                    break;
                }
                // Each top-up query keeps the original backend and extras and only swaps the
                // priority.
                EventQueryBuilder builder = EventQuery.builder();
                builder.setBackend(eventQuery.backend);
                if (priority != null) {
                    builder.priority = priority;
                    builder.extras = eventQuery.extras;
                    events.addAll(eventStore.loadEvents(db, builder.build(), remaining));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap metadataByEvent = new HashMap();
        StringBuilder selection = new StringBuilder("event_id IN (");
        // Builds a comma list with no trailing comma; for example, ids 5, 7 and 9 give event_id IN
        // (5,7,9).
        for (int index = 0; index < events.size(); index++) {
            selection.append(((EventRecord) events.get(index)).id);
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            // Rows are grouped into one set per event id, and the cursor is closed in finally even
            // if a read throws.
            while (cursor.moveToNext()) {
                long rowEventId = cursor.getLong(0);
                Set metadata = (Set) metadataByEvent.get(rowEventId);
                if (metadata == null) {
                    metadata = new HashSet();
                    metadataByEvent.put(rowEventId, metadata);
                }
                metadata.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // ListIterator.set swaps in a rebuilt record with the merged metadata without breaking
        // iteration; events with no metadata rows stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) listIterator.next();
            if (metadataByEvent.containsKey(eventRecord.id)) {
                MetadataBuilder metadataBuilder = eventRecord.metadataSource.toBuilder();
                long eventId = eventRecord.id;
                Set entries = (Set) metadataByEvent.get(eventId);
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    MetadataEntry metadataEntry = (MetadataEntry) it.next();
                    metadataBuilder.add(metadataEntry.name, metadataEntry.value);
                }
                listIterator.set(new EventRecord(eventId, eventRecord.payload, metadataBuilder.build()));
            }
        }
        return events;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult) {
        // Code 0 sets the flag and other codes only log; the latch counts down either way.
        if (billingResult.responseCode == 0) {
            ((AtomicBoolean) this.first).set(true);
        } else {
            SerialDescriptorFactory.log("Failed to consume premium request product. Response Code: " + billingResult.responseCode);
        }
        ((CountDownLatch) this.second).countDown();
    }

    /**
     * Launches the stored intent and ignores the received result.
     */
    @Override
    public void onIntentReceived(IntentResult intentResult) {
        ((IntentLauncher) this.first).launch((Intent) this.second);
    }

    @Override
    public Object startWork(WorkRequest workRequest) {
        // Both branches share one AtomicBoolean between a FlagRunnable on the request's future and
        // the task run on the executor. The listener is added through DirectExecutor, and only
        // when a future exists.
        switch (this.kind) {
            case 9: {
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                FlagRunnable flagRunnable = new FlagRunnable(atomicBoolean, 0);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                ListenableFuture listenableFuture = workRequest.future;
                if (listenableFuture != null) {
                    listenableFuture.addListener(flagRunnable, directExecutor);
                }
                CompleterTask task = new CompleterTask(atomicBoolean, workRequest, (ForegroundInfoSource) this.second, 9);
                ((Executor) this.first).execute(task);
                // Kind 9 gives the task a foreground-info source and returns a label string
                // instead of Unit.
                return "setForegroundAsync";
            }
            default: {
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                FlagRunnable flagRunnable = new FlagRunnable(atomicBoolean, 1);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                ListenableFuture listenableFuture = workRequest.future;
                if (listenableFuture != null) {
                    listenableFuture.addListener(flagRunnable, directExecutor);
                }
                ((ExecutorService) this.first).execute(new CompleterTask(atomicBoolean, workRequest, (Supplier) ((LambdaBase) this.second)));
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object runDatabaseWork() {
        // Kind 12 deletes events by id. Any other kind calls markEvent with each map entry's
        // Integer value and String key.
        switch (this.kind) {
            case 12:
                final EventStore eventStore = (EventStore) ((EventStorage) this.first).store;
                eventStore.getClass();
                Iterable<Long> iterable = (Iterable) this.second;
                // An empty id list skips the statement entirely, so no DELETE is compiled.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable)).execute();
                }
                return null;
            default:
                EventStorage eventStorage = (EventStorage) this.first;
                eventStorage.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    ((EventStore) eventStorage.delegate).markEvent(((Integer) entry.getValue()).intValue(), EventStatus.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object removeOperation(IntentResult intentResult) {
        OperationRegistry operationRegistry = (OperationRegistry) this.first;
        String operationId = (String) this.second;
        // The removal runs under the registry's monitor, so it cannot interleave with other code
        // synchronized on the same registry. The result is returned unchanged.
        synchronized (operationRegistry) {
            ((OperationMap) operationRegistry.operations).remove(operationId);
        }
        return intentResult;
    }

    @Override
    public void cancelAnimator() {
        Animator animator = (Animator) this.first;
        FragmentOperation operation = (FragmentOperation) this.second;
        // Fails fast on a null operation before the animator is ended.
        Preconditions.checkNotNull(operation, "$operation");
        // end() moves the animator to its final state. The message is logged only when VERBOSE
        // is enabled for FragmentManager.
        animator.end();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            StringBuilder message = new StringBuilder("Animator from operation ");
            message.append(operation);
            message.append(" has been canceled.");
            Log.v("FragmentManager", message.toString());
        }
    }

    @Override
    public void openIncompatibleLink(com.afollestad.materialdialogs.c dialog) {
        HostActivity activity = (HostActivity) this.second;
        // Records a click event tagged with the launcher name held in first, then tries to open a
        // store page for a third-party app through ACTION_VIEW.
        Analytics analytics = AppServices.getInstance().getAnalytics();
        EventParams eventParams = new EventParams();
        eventParams.put("section", "apply");
        eventParams.put("action", "incompatible_third_party_open");
        eventParams.put("launcher", (String) this.first);
        analytics.getClass();
        Analytics.track("click", eventParams);
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=rk.android.app.shortcutmaker")));
        } catch (ActivityNotFoundException unused) {
            // This runs when no installed app handles the VIEW intent: the exception is caught and
            // a long toast shows no_browser.
            Toast.makeText(activity, activity.getResources().getString(R.string.no_browser), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On code 0 it marks premium requests as bought, stores the first product listed by the
     * purchase, sets the request count to -1 and clears stored requests. Other codes only log.
     */
    public void onPremiumAcknowledged(BillingResult billingResult) {
        PremiumActivity premiumActivity = (PremiumActivity) this.first;
        premiumActivity.getClass();
        if (billingResult.responseCode == 0) {
            Preferences.getInstance(premiumActivity).getPreferences().edit().putBoolean("premium_request", true).apply();
            Preferences instance = Preferences.getInstance(premiumActivity);
            String product = (String) ((Purchase) this.second).a().get(0);
            instance.getPreferences().edit().putString("premium_request_product", product).apply();
            Preferences.getInstance(premiumActivity).setPremiumRequestCount(-1);
            AppDatabase.getInstance(premiumActivity);
            // A failed open logs and skips the deletes, but the UI task still runs. Deleting the
            // SQLITE_SEQUENCE row resets premium_request's autoincrement counter alongside its
            // rows.
            if (!AppDatabase.openDatabase()) {
                SerialDescriptorFactory.log("Database error: deletePremiumRequests() failed to open database");
            } else {
                ((AppDatabase) AppDatabase.currentInstance.get()).database.delete("SQLITE_SEQUENCE", "NAME = ?", new String[]{"premium_request"});
                ((AppDatabase) AppDatabase.currentInstance.get()).database.delete("premium_request", null, null);
            }
            premiumActivity.runOnUiThread(new PremiumUiTask(premiumActivity, 2));
            return;
        }
        SerialDescriptorFactory.log("Failed to acknowledge purchase. Response Code: " + billingResult.responseCode);
    }

    @Override
    public Object createDeviceInfo(ServiceLocator serviceLocator) {
        // Kind 3 wraps another provider's result in a named trace section. Any other kind builds a
        // DeviceInfo keyed by first, with a value chosen by the type's kind.
        switch (this.kind) {
            case 3: {
                String sectionName = (String) this.first;
                InfoProvider infoProvider = (InfoProvider) this.second;
                try {
                    // endSection runs in finally, so the section is closed even when the wrapped
                    // provider throws.
                    Trace.beginSection(sectionName);
                    return infoProvider.provider.createDeviceInfo(serviceLocator);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                Context context = (Context) serviceLocator.get(Context.class);
                String value;
                switch (((DeviceInfoType) this.second).kind) {
                    case 12: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo gives an empty string instead of failing; kind 13
                        // does the same for minSdkVersion.
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 13: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 14: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in the order tv, watch, auto, then embedded, the
                        // last only on API 26 or later. The first match wins, so a device
                        // reporting both television and watch yields tv, and no match yields an
                        // empty string.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                        break;
                    }
                    default: {
                        // The installer is always reported as the Play Store
                        context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = FirebaseCommonRegistrar.a("com.android.vending");
                        break;
                    }
                }
                return new DeviceInfo((String) this.first, value);
            }
        }
    }

}
