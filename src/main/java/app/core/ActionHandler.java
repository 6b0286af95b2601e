/*
 * Bundles several unrelated callbacks into one class: the constructor stores three untyped slots
 * (owner, state, target) and a kind code, and each callback casts those slots to the types its
 * branch expects. The billing callbacks fill an AtomicBoolean and count down a CountDownLatch, so
 * a waiting thread can read the result once released. The event-store branches of apply either
 * write a queued event into SQLite tables, read stored events back with their chunked payloads, or
 * build a metrics report from drop counts. storeEvent builds a kind-6 handler to run that insert
 * and then schedules delivery, while the remaining callbacks cache a messaging token and open a
 * store or settings screen on confirm.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import candybar.lib.R;

import com.android.billingclient.api.Purchase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An instance must be built with slot types that match the callback it is handed to; a mismatch
 * fails with ClassCastException at that callback's casts.
 */
public final class ActionHandler implements PurchaseQueryListener, EventStoreFunction, TokenContinuation, ConfirmAction, GuardedSection {

	/**
	 * Picks the branch in onPurchasesResponse and apply, and is ignored by the other callbacks. In
	 * onPurchasesResponse, 0 checks the configured product IDs and any other value checks the
	 * premium request product. In apply, 6 inserts an event, 7 reads events, and any other value
	 * builds the metrics report.
	 */
	public final int kind;
	/**
	 * Untyped slots whose meaning depends on the callback; for a billing query, owner is the
	 * loader, state the AtomicBoolean result and target the latch.
	 */
	public final Object owner;
	public final Object state;
	public final Object target;

	public ActionHandler(Object owner, Object state, Object target, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.state = state;
		this.target = target;
	}

	/**
	 * Response code 0 is the success case; any other code only logs an error and leaves the flag
	 * untouched. Each branch counts the latch down after its work, so a thread awaiting it is
	 * released whether or not the query succeeded.
	 */
	@Override
	public void onPurchasesResponse(BillingResponse response, List purchases) {
        switch (this.kind) {
            default: {
                final PremiumRequestLoader loader = (PremiumRequestLoader)this.owner;
                final AtomicBoolean isPremiumProductPurchased = (AtomicBoolean)this.state;
                final CountDownLatch latch = (CountDownLatch)this.target;
                if (response.responseCode == 0) {
                    // Read from preferences on every callback, so a changed product ID takes
                    // effect on the next query.
                    final String premiumRequestProductId = Preferences.get(loader.host.getHostContext()).prefs().getString("premium_request_product", "");
                    for (final Purchase purchase : (List<Purchase>)purchases) {
                        // The first purchase whose a() result contains the product ID is recorded
                        // and ends the loop, so later purchases are not examined.
                        if (purchase.a().contains(premiumRequestProductId)) {
                            String orderId = purchase.c.optString("orderId");
                            // optString yields an empty string when the key is missing, and that
                            // case is turned into null before it reaches PremiumPurchase.
                            if (TextUtils.isEmpty(orderId)) {
                                orderId = null;
                            }
                            // Stored in a static field, so it is visible to code that reads
                            // PremiumStatus after the latch is released.
                            PremiumStatus.currentPurchase = new PremiumPurchase(orderId, premiumRequestProductId);
                            isPremiumProductPurchased.set(true);
                            break;
                        }
                        SerialDescriptorFactory.logError("Unable to find premiumRequestProductId in the Products");
                    }
                }
                else {
                    SerialDescriptorFactory.logError("Failed to load purchase data. Response Code: " + response.responseCode);
                }
                latch.countDown();
                break;
            }
            case 0 : {
                final ProductPurchaseCheck check = (ProductPurchaseCheck)this.owner;
                final AtomicBoolean isProductPurchased = (AtomicBoolean)this.state;
                final CountDownLatch latch = (CountDownLatch)this.target;
                if (response.responseCode == 0) {
                    for (final Purchase purchase : (List<Purchase>)purchases) {
                        // Each configured product ID is tested against every purchase; any match
                        // sets the flag, and nothing in this branch clears it again.
                        for (final String s : (String[])check.billingConfig.productIds) {
                            if (purchase.a().contains(s)) {
                                isProductPurchased.set(true);
                                break;
                            }
                        }
                    }
                }
                else {
                    SerialDescriptorFactory.logError("Failed to query purchases. Response Code: " + response.responseCode);
                }
                latch.countDown();
                break;
            }
        }
	}

	@Override
	public Object apply(Object source) {
        switch (this.kind)
        {
            case 6:
            {
                final EventDatabase store = (EventDatabase)this.owner;
                final QueuedEvent event = (QueuedEvent)this.state;
                final SQLiteDatabase db = (SQLiteDatabase)source;

                // Database size is page count times page size; for example, 1,000 pages of 4,096
                // bytes give 4,096,000 bytes. Once that reaches maxStorageBytes, the event is not
                // written, one CACHE_FULL drop is recorded, and -1 is returned.
                final long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final long byteSize = pageSize * pageCount;

                final StoreLimits limits = store.config;
                final long maxStorageSize = limits.maxStorageBytes;
                final String transportName = event.transportName;
                if (byteSize >= maxStorageSize) {
                    store.recordDroppedEvent(1L, DropReason.CACHE_FULL, transportName);
                    return Long.valueOf(-1L);
                }
                final DeliveryTarget transportContext = (DeliveryTarget)this.target;
                // Reuses the transport_contexts row for this target when one is found. Otherwise
                // it inserts a new row with next_request_ms set to 0 and the extras
                // Base64-encoded, and uses the new row ID.
                final Long transportContextId = EventDatabase.findContextId(db, transportContext);
                final long contextId;
                if (transportContextId != null) {
                    contextId = transportContextId;
                }
                else {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityCodes.toValue(transportContext.priority)));
                    contentValues.put("next_request_ms", Integer.valueOf(0));
                    final byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                    }
                    contextId = db.insert("transport_contexts", null, contentValues);
                }
                final PayloadData payload = event.payload;
                final byte[] bytes = payload.bytes;
                final int length = bytes.length;
                final int maxChunkSize = limits.maxBlobBytes;
                // A payload up to maxBlobBytes is stored inside the events row itself. A larger
                // one leaves an empty payload there and is split into event_payloads rows.
                final boolean inline = length <= maxChunkSize;
                final ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                eventValues.put("payload_encoding", payload.encoding.name);
                eventValues.put("code", event.code);
                eventValues.put("num_attempts", Integer.valueOf(0));
                eventValues.put("inline", Boolean.valueOf(inline));
                eventValues.put("payload", inline ? bytes : new byte[0]);
                final long eventId = db.insert("events", null, eventValues);
                if (!inline) {
                    // The chunk count rounds up: 10,000 bytes with a 4,000-byte limit give 3
                    // chunks of 4,000, 4,000 and 2,000 bytes. The chunks are numbered 1 to 3 in
                    // sequence_num so that reading can rebuild them in order.
                    final int numChunks = (int)Math.ceil((double)bytes.length / maxChunkSize);
                    for (int i = 1; i <= numChunks; i++) {
                        final byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxChunkSize, Math.min(i * maxChunkSize, bytes.length));
                        final ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(i));
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes its own event_metadata row, keyed by the new event
                // ID.
                final Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry entry = (Map.Entry)iterator.next();
                    final ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String)entry.getKey());
                    metadataValues.put("value", (String)entry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                // Returns the row ID of the events row that was just inserted.
                return Long.valueOf(eventId);
            }
            // Reads a cursor of event rows and adds one StoredEvent per row to the ArrayList in
            // state, each tied to the DeliveryTarget in target. Columns 0 to 7 are read as id,
            // transport name, wall time, uptime, encoding, inline payload, code and inline flag.
            case 7: {
                final Cursor cursor = (Cursor)source;
                final EventDatabase store = (EventDatabase)this.owner;
                while (cursor.moveToNext()) {
                    final long eventId = cursor.getLong(0);
                    final boolean inline = cursor.getInt(7) != 0;
                    final EventRecordBuilder builder = new EventRecordBuilder(1);
                    builder.metadata = new HashMap<>();
                    final String transportName = cursor.getString(1);
                    // A null transport name throws NullPointerException, which aborts the rest of
                    // the read.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    final String encodingName = cursor.getString(4);
                    // Rows with no encoding name fall back to EventDatabase.DEFAULT_ENCODING.
                    final PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                    if (inline) {
                        builder.payload = new PayloadData(encoding, cursor.getBlob(5));
                    }
                    else {
                        // Chunks are read ordered by sequence_num, so joining them reproduces the
                        // order in which they were written.
                        final Cursor chunkCursor = store.getDatabase().query("event_payloads", new String[] { "bytes" }, "event_id = ?", new String[] { String.valueOf(eventId) }, null, null, "sequence_num");
                        final byte[] payloadBytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            // Works in two passes: first it collects the chunks and sums their
                            // lengths, then it copies each chunk into one array at a running
                            // offset. For example, chunks of 4,000, 4,000 and 2,000 bytes land at
                            // offsets 0, 4,000 and 8,000.
                            int total = 0;
                            while (chunkCursor.moveToNext()) {
                                final byte[] blob = chunkCursor.getBlob(0);
                                chunks.add(blob);
                                total += blob.length;
                            }
                            payloadBytes = new byte[total];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                final byte[] chunk = (byte[])chunks.get(i);
                                System.arraycopy(chunk, 0, payloadBytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        }
                        finally {
                            // The chunk cursor is closed even when reading a chunk throws.
                            chunkCursor.close();
                        }
                        builder.payload = new PayloadData(encoding, payloadBytes);
                    }
                    // code is left unset when its column is NULL.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    final QueuedEvent built = builder.build();
                    final DeliveryTarget transportContext = (DeliveryTarget)this.target;
                    ((ArrayList)this.state).add(new StoredEvent(eventId, transportContext, built));
                }
                // Results are delivered through the list in state, so nothing is returned.
                return null;
            }
            // Builds a metrics report in three steps: it groups drop counts by source from
            // (source, reason code, count) rows, reads the last upload time, and measures the
            // database size.
            default: {
                final Cursor cursor = (Cursor)source;
                final EventDatabase store = (EventDatabase)this.owner;
                final HashMap droppedBySource = (HashMap)this.state;
                while (cursor.moveToNext()) {
                    final String sourceName = cursor.getString(0);
                    final int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // Reason codes 1 to 6 map to specific DropReason values. Code 0 and any
                    // unmatched code stay REASON_UNKNOWN, and only unmatched non-zero codes are
                    // logged.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = DropReason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            LogTags.logFormatted(reasonCode, "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    final long count = cursor.getLong(2);
                    // The list is created on first sight of a source, so each source name maps to
                    // one list holding all of its reason and count records.
                    if (!droppedBySource.containsKey(sourceName)) {
                        droppedBySource.put(sourceName, new ArrayList<>());
                    }
                    ((List)droppedBySource.get(sourceName)).add(new DroppedEventRecord(count, reason));
                }
                final Table metrics = (Table)this.target;
                for (final Iterator iterator = droppedBySource.entrySet().iterator(); iterator.hasNext(); ) {
                    final Map.Entry entry = (Map.Entry)iterator.next();
                    final String key = (String)entry.getKey();
                    // Each source's list is wrapped as unmodifiable before it goes into the
                    // report.
                    final List list = Collections.unmodifiableList((List)entry.getValue());
                    ((ArrayList)metrics.third).add(new SourceMetrics(list, key));
                }
                final long now = store.clock.getTime();
                final SQLiteDatabase db = store.getDatabase();
                // The state row is read inside a transaction. The resulting time range runs from
                // last_metrics_upload_ms to the clock's current time.
                db.beginTransaction();
                TimeRange timeRange;
                try {
                    final Cursor stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        stateCursor.moveToNext();
                        final long lastUpload = stateCursor.getLong(0);
                        timeRange = new TimeRange(lastUpload, now);
                    }
                    finally {
                        stateCursor.close();
                    }
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                }
                metrics.second = timeRange;
                final long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long byteSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // The reported limit comes from StoreLimits.DEFAULT, not from the store's own
                // config that the insert branch checks against.
                final long maxStorageSize = StoreLimits.DEFAULT.maxStorageBytes;
                metrics.fourth = new OverallMetrics(new StorageUsage(byteSize, maxStorageSize));
                metrics.first = (String)store.appNamespace.get();
                // The Table fields are filled one by one above and then copied into the
                // MetricsReport, with the per-source list made unmodifiable.
                return new MetricsReport((TimeRange)metrics.second, Collections.unmodifiableList((ArrayList)metrics.third), (OverallMetrics)metrics.fourth, (String)metrics.first);
            }
        }
	}

	/**
	 * On success, it indexes the returned details by product ID and then walks the configured IDs
	 * in order, so products are added in configuration order. IDs with no details are logged and
	 * skipped. When productValues is present, values[i] pairs with productIds[i], so that array
	 * needs at least as many entries as productIds.
	 */
	public void onProductDetailsResponse(BillingResponse response, ResultDispatcher productDetailsList) {

	    final ProductListLoader loader = (ProductListLoader)this.owner;
	    final AtomicBoolean isProductListValid = (AtomicBoolean)this.state;
	    final CountDownLatch latch = (CountDownLatch)this.target;

	    if (response.responseCode == 0) {
            final Map<String, ProductInfo> productDetails = new HashMap<String, ProductInfo>();
            for (final ProductInfo productDetail : (List<ProductInfo>)productDetailsList.items) {
                // If a productId is repeated, the last details object for it wins.
                productDetails.put(productDetail.productId, productDetail);
            }
            for (int i = 0; i < loader.productConfig.productIds.length; ++i) {
                final String s = loader.productConfig.productIds[i];
                final ProductInfo details = productDetails.get(s);
                if (details != null) {
                    final ArrayList cart = loader.products;
                    final int[] values = loader.productConfig.productValues;
                    ProductEntry e;
                    if (values != null) {
                        e = new ProductEntry(details, s, values[i]);
                    }
                    else {
                        e = new ProductEntry(details, s);
                    }
                    cart.add(e);
                }
                else {
                    SerialDescriptorFactory.logError("Found invalid product ID - " + s);
                }
            }
            if (!((List)productDetailsList.missingItems).isEmpty()) {
                SerialDescriptorFactory.logError("Unable to fetch details of some products.");
            }
            // The list is marked valid on any successful response, even when some IDs were skipped
            // or details are missing.
            isProductListValid.set(true);
        }
        else {
            SerialDescriptorFactory.logError("Failed to load Product details. Response Code: " + response.responseCode);
        }
        latch.countDown();

	}

	/**
	 * Caches the token in shared preferences, broadcasts a new-token intent when the token differs
	 * from the cached one, and returns a task already completed with the token.
	 */
	@Override
	public AsyncResult onTokenResult(Object result) {

		final FirebaseMessaging messaging = (FirebaseMessaging)this.owner;
		final String authorizedEntity = (String)this.state;
		final CachedToken cachedToken = (CachedToken)this.target;
		final String token = (String)result;

		final TokenStore store = FirebaseMessaging.c(messaging.b);
		final AppRegistration app = messaging.a;
		// The default app uses an empty prefix and any other app uses its key prefix. The
		// preference key becomes prefix + "|T|" + authorizedEntity + "|*".
		final String appName = "[DEFAULT]".equals(app.getName()) ? "" : app.getKeyPrefix();
		final String appVersion = messaging.h.getVersion();
		// Synchronizing on the store serializes this write with any other code that locks the same
		// store object.
		synchronized (store) {
			final String value = CachedToken.encode(System.currentTimeMillis(), token, appVersion);
			// When encode returns null, nothing is written to preferences.
			if (value != null) {
				final SharedPreferences.Editor edit = ((SharedPreferences)store.preferences).edit();
				final StringBuilder sb = new StringBuilder();
				sb.append(appName);
				sb.append("|T|");
				sb.append(authorizedEntity);
				sb.append("|*");
				edit.putString(sb.toString(), value);
				// commit writes synchronously, so the token is saved before the broadcast below.
				edit.commit();
			}
		}
		// The intent is sent only when no token was cached or the token has changed, and only for
		// the default app.
		if (cachedToken == null || !token.equals(cachedToken.token)) {
			final AppRegistration currentApp = messaging.a;
			if ("[DEFAULT]".equals(currentApp.getName())) {
				if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
					final StringBuilder message = new StringBuilder();
					message.append("Invoking onNewToken for app: ");
					message.append(currentApp.getName());
					Log.d("FirebaseMessaging", message.toString());
				}
				final Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
				intent.putExtra("token", token);
				new ResultDispatcher(messaging.b).dispatch(intent);
			}
		}
		return TaskResults.completed(token);
	}

	/**
	 * Logs the event at debug level, inserts it inside a transaction through a kind-6 handler, and
	 * then asks the work scheduler to schedule delivery for the target.
	 */
	@Override
	public Object storeEvent() {
        final EventDispatcher dispatcher = (EventDispatcher)this.owner;
        final EventDatabase storage = (EventDatabase)dispatcher.eventStore;
		final DeliveryTarget transportContext = (DeliveryTarget)this.state;
		final QueuedEvent event = (QueuedEvent)this.target;

        final String tag = LogTags.makeTag("SQLiteEventStore");
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Storing event with priority=" + transportContext.priority + ", name=" + event.transportName + " for destination " + transportContext.backendName);
        }
        // The event goes into state and transportContext into target, which is the slot order that
        // branch 6 of apply casts.
        storage.runInTransaction(new ActionHandler(storage, event, transportContext, 6));
        dispatcher.workScheduler.schedule(transportContext, 1, false);
        return null;

	}

	/**
	 * Records the confirm and then, if the store is available, opens its listing through the app
	 * deep link. It falls back to the web page and then to a toast when no activity can handle
	 * either. If the store is not available, it opens system update settings instead.
	 */
	@Override
	public void onConfirm(com.afollestad.materialdialogs.c dialog) {

	    final String name = (String)this.owner;
	    StoreActions.track(name, "confirm");
        final SettingsHolder holder = (SettingsHolder)this.state;
        final AppSettings settings = (AppSettings)holder.settings;
        final HostActivity activity = (HostActivity)this.target;
        if (settings.galaxyStore.isAvailable()) {
            try {
                final Uri appUri = Uri.parse("samsungapps://ProductDetail/com.samsung.android.themedesigner");
                activity.startActivity(new Intent("android.intent.action.VIEW", appUri));
                // The activity finishes only after a launch call returns without throwing.
                activity.finish();
            }
            catch (ActivityNotFoundException ex) {
                try {
                    final Uri webUri = Uri.parse("https://galaxystore.samsung.com/detail/com.samsung.android.themedesigner");
                    activity.startActivity(new Intent("android.intent.action.VIEW", webUri));
                    activity.finish();
                }
                catch (ActivityNotFoundException ignored) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_browser), Toast.LENGTH_LONG).show();
                }
            }
        }
        else {
            try {
                final Intent intent = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS");
                // Launched in a new task; if no activity handles this action, it is silently
                // ignored.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException ignored) {}
        }

	}
}
