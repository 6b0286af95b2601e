/*
 * Packs an opcode and up to three arguments into one Runnable, whose run() performs one of several
 * unrelated jobs picked by a switch on the opcode. Each branch casts firstArg, secondArg and
 * thirdArg to the types it expects, so the constructor chosen, the argument order and the opcode
 * must agree. The jobs include cancelling work by unique name, scheduling transport events,
 * finishing view transitions, loading an emoji font, building list icons, showing tap-target
 * intros, saving a bitmap and completing futures. A throwable from any branch leaves run()
 * unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import candybar.lib.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 14 have their own branches, and 15 or any other
     * value goes to the default branch.
     */
    public final int opcode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Set only by the scheduling constructor and read only by opcode 2. It stays null for every
     * other task.
     */
    public ScheduleCallback callback;

    public TaskRunner(com.onesignal.core.internal.application.impl.a self, Runnable runnable,
            com.onesignal.core.internal.application.impl.a handler) {
        this.opcode = 0;
        this.firstArg = self;
        this.secondArg = runnable;
        this.thirdArg = handler;
    }

    /**
     * Parameters arrive in the order first, third, second. The second parameter becomes thirdArg
     * and the third becomes secondArg, so callers must pass them in that order.
     */
    public TaskRunner(Object fst, Object thd, Object snd, int opcode) {
        this.opcode = opcode;
        this.firstArg = fst;
        this.thirdArg = thd;
        this.secondArg = snd;
    }

    /**
     * Opcode 15 reaches the default branch, which computes the task's value unless the flag is
     * already set.
     */
    public TaskRunner(AtomicBoolean atomicBoolean, FutureCompleter completer, ValueTask task) {
        this.opcode = 15;
        this.firstArg = atomicBoolean;
        this.thirdArg = completer;
        this.secondArg = (TaskBase) task;
    }

    /**
     * Opcode 2 carries the event in secondArg and the target in thirdArg. The callback is reported
     * to on every outcome of that branch.
     */
    public TaskRunner(Scheduler scheduler, TransportTarget transportTarget, ScheduleCallback callback, TransportEvent event) {
        this.opcode = 2;
        this.firstArg = scheduler;
        this.thirdArg = transportTarget;
        this.secondArg = event;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            OutputStream outputStream = null;
            switch (this.opcode) {
                case 0: {
                    Object companion = com.onesignal.core.internal.application.impl.a.r;
                    com.onesignal.core.internal.application.impl.a self = (com.onesignal.core.internal.application.impl.a) this.firstArg;
                    Checks.checkNotNullParameter(self, "$self");
                    Runnable r = (Runnable) this.secondArg;
                    Checks.checkNotNullParameter(r, "$runnable");
                    com.onesignal.core.internal.application.impl.a handler = (com.onesignal.core.internal.application.impl.a) this.thirdArg;
                    Checks.checkNotNullParameter(handler, "this$0");
                    // Runs after the three named argument checks. It hands self.a a new
                    // ApplicationTask built from the same three objects.
                    self.a(new ApplicationTask(self, r, handler));
                    return;
                }
                case 1: {
                    // Cancels, through the controller in secondArg, every work spec linked to the
                    // unique name in thirdArg whose state is not in the query's excluded list.
                    WorkSpecQueries queries = ((WorkDatabase) this.firstArg).t();
                    queries.getClass();
                    SqlStatement statement = SqlStatement.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    statement.bindString(1, (String) this.thirdArg);
                    WorkDatabase database = queries.database;
                    database.b();
                    Cursor cursor = database.m(statement);
                    ArrayList<String> ids;
                    try {
                        // Ids are copied out before any cancel call. The cursor and the statement
                        // are released in finally even if reading fails, so cancelling runs with
                        // no open cursor.
                        ids = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ids.add(cursor.getString(0));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    // An empty result cancels nothing.
                    for (String id : ids) {
                        WorkHelper.cancelWork((WorkController) this.secondArg, id);
                    }
                    return;
                }
                case 2: {
                    TransportTarget transportTarget = (TransportTarget) this.thirdArg;
                    String backendName = transportTarget.backendName;
                    TransportEvent transportEvent = (TransportEvent) this.secondArg;
                    Scheduler scheduler = (Scheduler) this.firstArg;
                    scheduler.getClass();
                    Logger logger = Scheduler.LOGGER;
                    // A missing backend logs a warning and schedules nothing. Any exception from
                    // encoding or storage is logged and not rethrown. Each outcome reaches the callback.
                    try {
                        TransportFactoryProvider provider = scheduler.backendRegistry.get(backendName);
                        if (provider == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            this.callback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            TransportEvent encoded = ((EventEncoder) provider).encode(transportEvent);
                            EventStorage eventStore = scheduler.eventStore;
                            // The encoded event is stored through runCritical with a ScheduleTask.
                            // The callback receives null only when that call returns normally.
                            ScheduleTask task = new ScheduleTask(scheduler, transportTarget, encoded, 1);
                            ((SqlEventStorage) eventStore).runCritical(task);
                            this.callback.onSchedule(null);
                        }
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        this.callback.onSchedule(e);
                    }
                    return;
                }
                case 3: {
                    ArrayList pendingViews = (ArrayList) this.firstArg;
                    PendingView pendingView = (PendingView) this.thirdArg;
                    Checks.checkNotNullParameter((TransitionController) this.secondArg, "this$0");
                    // The view is removed before its state is applied, so a repeated run finds it
                    // gone and applies nothing a second time.
                    if (pendingViews.contains(pendingView)) {
                        pendingViews.remove(pendingView);
                        View itemView = pendingView.fragment.view;
                        int state = pendingView.state;
                        Checks.checkNotNullExpressionValue(itemView, "view");
                        ViewUtil.apply(itemView, state);
                    }
                    return;
                }
                case 4: {
                    TransitionController controller = (TransitionController) this.firstArg;
                    Checks.checkNotNullParameter(controller, "this$0");
                    AnimationInfoBase animationInfo = (AnimationInfo) this.secondArg;
                    Checks.checkNotNullParameter(animationInfo, "$animationInfo");
                    // Ends the view transition on the container before marking the animation
                    // complete.
                    controller.container.endViewTransition((View) this.thirdArg);
                    animationInfo.complete();
                    return;
                }
                case 5: {
                    EmojiLoader emojiLoader = (EmojiLoader) this.firstArg;
                    WorkHelper callback = (WorkHelper) this.thirdArg;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.secondArg;
                    emojiLoader.getClass();
                    try {
                        // A null font config throws into the catch below. That failure then
                        // reaches the callback and shuts the executor down, like any other error.
                        FontRequestHolder holder = WorkHelper.createFontConfig(emojiLoader.context);
                        if (holder == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        WXFontsDownloaderImpl downloader = (WXFontsDownloaderImpl) holder.provider;
                        // The executor from secondArg is stored under the downloader's lock before
                        // load is called.
                        synchronized (downloader.lock) {
                            downloader.executor = threadPoolExecutor;
                        }
                        ((FontProvider) holder.provider).load(new FontWorker(callback, threadPoolExecutor));
                    } catch (Throwable th) {
                        callback.onFailure(th);
                        threadPoolExecutor.shutdown();
                    }
                    return;
                }
                case 6: {
                    Intent intent = (Intent) this.thirdArg;
                    Completion completion = (Completion) this.secondArg;
                    IntentProcessor processor = (IntentProcessor) this.firstArg;
                    processor.getClass();
                    try {
                        // completion receives null in finally, so it completes even when process
                        // throws. That exception still escapes run() afterwards.
                        processor.process(intent);
                    } finally {
                        completion.complete(null);
                    }
                    return;
                }
                case 7: {
                    ViewHolderContext itemContext = (ViewHolderContext) ((ItemBinder) this.firstArg).host;
                    Resources resources = itemContext.context.getResources();
                    RoundedImageDrawable drawable = new RoundedImageDrawable(resources, (Bitmap) this.thirdArg);
                    // A nonzero corner radius is reset to 0 and the paint's shader is cleared, so
                    // the icon is rendered with no corner radius.
                    if (drawable.cornerRadius != 0.0f) {
                        drawable.paint.setShader(null);
                        drawable.cornerRadius = 0.0f;
                        drawable.invalidateSelf();
                    }
                    ItemViewHolder holder = (ItemViewHolder) this.secondArg;
                    Context context = itemContext.context;
                    BitmapDrawable icon = null;
                    try {
                        // The icon side is 40 dp in pixels, e.g. a density of 2.75 gives
                        // round(110.0) = 110 px. The full-size rendering is scaled to that square.
                        int iconSize = Math.round(40.0f * context.getResources().getDisplayMetrics().density);
                        Bitmap rendered = Bitmap.createBitmap(drawable.bitmapWidth, drawable.bitmapHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(rendered);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        icon = new BitmapDrawable(context.getResources(),
                                Bitmap.createScaledBitmap(rendered, iconSize, iconSize, true));
                    } catch (OutOfMemoryError unused) {
                    }
                    // If rendering runs out of memory, the error is swallowed and icon stays null,
                    // so the name view's left drawable is cleared instead of the task failing.
                    holder.name.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    return;
                }
                case 8: {
                    FragmentBase fragment = (IconFragment) this.firstArg;
                    fragment.getClass();
                    int iconRes;
                    int colorAttr;
                    // When the flag is set, the filled bookmark is tinted with colorSecondary.
                    // Otherwise the outline bookmark is tinted with textColorSecondary, and the
                    // attribute is resolved against the host activity.
                    if (((AtomicBoolean) this.thirdArg).get()) {
                        iconRes = R.drawable.ic_bookmark_filled;
                        colorAttr = com.google.android.material.R.attr.colorSecondary;
                    } else {
                        iconRes = R.drawable.ic_bookmark;
                        colorAttr = android.R.attr.textColorSecondary;
                    }
                    HostActivity activity = fragment.requireHostActivity();
                    Drawable tinted = Drawables.getTinted(iconRes,
                            com.danimahardhika.android.helpers.core.a.a(fragment.requireHostActivity(), colorAttr), activity);
                    ((ImageView) this.secondArg).setImageDrawable(tinted);
                    return;
                }
                case 9: {
                    FutureCompleter completer = (FutureCompleter) this.thirdArg;
                    Action action = (Action) this.secondArg;
                    // When the flag is already set, the action is skipped and the completer is
                    // left untouched. Otherwise a normal finish sets null, and any throwable is
                    // stored as the failure.
                    if (!((AtomicBoolean) this.firstArg).get()) {
                        try {
                            action.run();
                            completer.set(null);
                        } catch (Throwable th) {
                            completer.setException(th);
                        }
                    }
                    return;
                }
                case 10: {
                    WorkProcessor processor = (WorkProcessor) this.firstArg;
                    FutureHolder futureHolder = (FutureHolder) this.thirdArg;
                    WorkerTask workerTask = (WorkerTask) this.secondArg;
                    processor.getClass();
                    // Starts as true, so an interrupted or failed future.get still reports
                    // reschedule = true.
                    boolean reschedule = true;
                    try {
                        reschedule = (Boolean) futureHolder.future.get();
                    } catch (InterruptedException | ExecutionException ignored) {
                    }
                    synchronized (processor.lock) {
                        // The id comes from the finished worker's own work spec, so the lookup,
                        // the log line and the listeners all use that id.
                        WorkId workId = WorkSpecs.toWorkId(workerTask.workSpec);
                        String id = workId.workSpecId;
                        // The worker is removed only when the one registered under the id is this
                        // very task, so a different worker under the same id stays registered.
                        if (processor.findWorker(id) == workerTask) {
                            processor.removeWorker(id);
                        }
                        WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
                        // Listeners are notified in list order while processor.lock is still held.
                        for (ExecutionCallback callback : (ArrayList<ExecutionCallback>) processor.listeners) {
                            callback.onExecuted(workId, reschedule);
                        }
                    }
                    return;
                }
                case 11: {
                    Context context = (HostActivity) this.firstArg;
                    View toolbar = (Toolbar) this.thirdArg;
                    HostActivity activity = (HostActivity) this.secondArg;
                    try {
                        // Colors are read from theme attributes of the activity in firstArg. When
                        // the legacy flag is true, they are rederived from the toolbar icon color
                        // and the outer color becomes 0, which skips setOuterCircleColor below.
                        int titleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroTitle);
                        int descriptionColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroDescription);
                        int innerCircleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroCircleInner);
                        int outerCircleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroCircleOuter);
                        if (context.getResources().getBoolean(R.bool.use_legacy_intro_colors)) {
                            titleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_toolbarIcon);
                            innerCircleColor = com.danimahardhika.android.helpers.core.a.c(titleColor, 0.7f);
                            descriptionColor = com.danimahardhika.android.helpers.core.a.c(titleColor, 0.7f);
                            outerCircleColor = 0;
                        }
                        Typeface typeface = Fonts.get(context, R.font.medium);
                        String title = context.getResources().getString(R.string.tap_intro_icons_search);
                        String description = context.getResources().getString(R.string.tap_intro_icons_search_desc);
                        // The highlight is anchored on the view with the search menu id inside the
                        // toolbar in thirdArg.
                        TapTargetItem target = new TapTargetBuilder(toolbar.findViewById(R.id.menu_search), title, description);
                        target.titleColor = titleColor;
                        target.descriptionColor = descriptionColor;
                        target.innerCircleColor = innerCircleColor;
                        Preferences.get(context).getClass();
                        Preferences.load();
                        target.drawShadow = true;
                        if (outerCircleColor != 0) {
                            target.setOuterCircleColor(outerCircleColor);
                        }
                        if (typeface != null) {
                            target.titleTypeface = typeface;
                            target.descriptionTypeface = typeface;
                        }
                        IntroPresenter.show(activity, target, new IntroListener(0, context));
                    } catch (Exception e) {
                        // Any failure while building or showing the intro is logged, and the task
                        // then ends normally.
                        LogUtil.error(Log.getStackTraceString(e));
                    }
                    return;
                }
                case 12: {
                    Context context = (HostActivity) this.firstArg;
                    // Uses the same color rules as case 11 but has no try block, so an exception
                    // here leaves run() through sneakyThrow.
                    int titleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroTitle);
                    int descriptionColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroDescription);
                    int innerCircleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroCircleInner);
                    int outerCircleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_tapIntroCircleOuter);
                    if (context.getResources().getBoolean(R.bool.use_legacy_intro_colors)) {
                        titleColor = com.danimahardhika.android.helpers.core.a.a(context, R.attr.cb_toolbarIcon);
                        innerCircleColor = com.danimahardhika.android.helpers.core.a.c(titleColor, 0.7f);
                        descriptionColor = com.danimahardhika.android.helpers.core.a.c(titleColor, 0.7f);
                        outerCircleColor = 0;
                    }
                    RecyclerView recyclerView = (RecyclerView) this.thirdArg;
                    // Nothing is shown if the list is null, its adapter is null, the adapter's a()
                    // result is not positive, row 0 has no view holder, or that row has no image
                    // view.
                    if (recyclerView != null) {
                        HostActivity activity = (HostActivity) this.secondArg;
                        IntroSequence sequence = new IntroSequence(activity);
                        sequence.continueOnCancel = true;
                        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().a() > 0) {
                            ListViewHolder viewHolder = recyclerView.I(0);
                            if (viewHolder != null) {
                                View targetView = viewHolder.itemView.findViewById(R.id.image);
                                if (targetView != null) {
                                    // The radius is computed in dp. scale is 100 over the
                                    // configured percent, and size is (image width in dp minus 10)
                                    // times scale. E.g. percent 80, width 220 px and density 2
                                    // give (110 - 10) * 1.25 = 125.
                                    float scale = 100.0f / context.getResources().getInteger(R.integer.tap_intro_circle_scale_percent);
                                    float size = (targetView.getMeasuredWidth()
                                            / context.getResources().getDisplayMetrics().density - 10.0f) * scale;
                                    Typeface typeface = Fonts.get(context, R.font.medium);
                                    // The download sentence is passed as the format argument only
                                    // when wallpaper download is enabled.
                                    String optionDescription = context.getResources()
                                            .getString(R.string.tap_intro_wallpapers_option_desc,
                                            context.getResources().getBoolean(R.bool.enable_wallpaper_download)
                                            ? context.getResources().getString(R.string.tap_intro_wallpapers_option_desc_download) : "");
                                    String optionTitle = context.getResources().getString(R.string.tap_intro_wallpapers_option);
                                    TapTargetItem optionTarget = new TapTargetItem(targetView, optionTitle, optionDescription);
                                    optionTarget.titleColor = titleColor;
                                    optionTarget.descriptionColor = descriptionColor;
                                    optionTarget.innerCircleColor = innerCircleColor;
                                    // Both targets share the truncated integer radius, so the
                                    // preview circle matches the option circle.
                                    int radius = optionTarget.radius = (int) size;
                                    optionTarget.transparentTarget = false;
                                    Preferences.get(context).getClass();
                                    Preferences.load();
                                    optionTarget.drawShadow = true;
                                    String previewTitle = context.getResources().getString(R.string.tap_intro_wallpapers_preview);
                                    String previewDescription = context.getResources().getString(R.string.tap_intro_wallpapers_preview_desc);
                                    TapTargetItem previewTarget = new TapTargetItem(targetView, previewTitle, previewDescription);
                                    previewTarget.titleColor = titleColor;
                                    previewTarget.descriptionColor = descriptionColor;
                                    previewTarget.innerCircleColor = innerCircleColor;
                                    previewTarget.radius = radius;
                                    previewTarget.transparentTarget = false;
                                    Preferences.get(context).getClass();
                                    Preferences.load();
                                    previewTarget.drawShadow = true;
                                    if (outerCircleColor != 0) {
                                        optionTarget.setOuterCircleColor(outerCircleColor);
                                        previewTarget.setOuterCircleColor(outerCircleColor);
                                    }
                                    if (typeface != null) {
                                        optionTarget.titleTypeface = typeface;
                                        optionTarget.descriptionTypeface = typeface;
                                        previewTarget.titleTypeface = typeface;
                                        previewTarget.descriptionTypeface = typeface;
                                    }
                                    // The option step is added before the preview step, so it is
                                    // shown first once start is called.
                                    sequence.add(optionTarget);
                                    sequence.add(previewTarget);
                                    sequence.listener = new IntroEndListener(activity, 14, context);
                                    sequence.start();
                                }
                            }
                        }
                    }
                    return;
                }
                case 13: {
                    HostActivity activity = (HostActivity) this.firstArg;
                    File file = (File) this.thirdArg;
                    Bitmap bitmap = (Bitmap) this.secondArg;
                    // SaveState.ready is false while the file is written and is set back to true
                    // in finally. After that, one thread waiting on SaveState.lock is woken with
                    // notify.
                    SaveState.ready = false;
                    Boolean debug = (Boolean) Checks.getBuildConfigValue(activity, "DEBUG");
                    try {
                        // Any existing file is replaced, and the bitmap is then written as JPEG at
                        // quality 50 through a buffered stream.
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        outputStream = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                    } catch (FileNotFoundException exception) {
                        // File and IO errors are logged only when the app's DEBUG build flag is
                        // true. Either way the task still marks ready and signals the lock.
                        if (debug) {
                            Log.i("Transition", "file not found", exception);
                        }
                    } catch (IOException exception) {
                        if (debug) {
                            Log.i("Transition", "can't create file", exception);
                        }
                    } finally {
                        try {
                            // Closing in finally also flushes the buffered JPEG bytes to the file.
                            // A failure here is logged under the same DEBUG rule.
                            outputStream.close();
                        } catch (Exception exception) {
                            if (debug) {
                                Log.i("Transition", "fail save image", exception);
                            }
                        }
                        SaveState.ready = true;
                    }
                    Object lock = SaveState.lock;
                    synchronized (lock) {
                        lock.notify();
                    }
                    return;
                }
                case 14: {
                    ((WorkProcessor) ((WorkLauncher) this.firstArg).processor).startWork((WorkToken) this.thirdArg, (RuntimeInfo) this.secondArg);
                    return;
                }
                default: {
                    FutureCompleter completer = (FutureCompleter) this.thirdArg;
                    TaskBase task = (TaskBase) this.secondArg;
                    // Follows the same flag rule as case 9, but the completer receives the task's
                    // computed value instead of null.
                    if (!((AtomicBoolean) this.firstArg).get()) {
                        try {
                            completer.set(((ValueTask) task).compute());
                        } catch (Throwable th) {
                            completer.setException(th);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable error) {
            // Checked exceptions such as IOException leave run() as they are, not wrapped, even
            // though Runnable.run declares none.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
