/*
 * Adapter for the home list: a header row at position 0, one content row per entry in items, then
 * optional icon-request, wallpaper and more-apps rows. The constructor decides which optional rows
 * exist from resources and screen type, and extraCount records how many non-entry rows there are.
 * getItemViewType maps positions to view types 0–4 from that count, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. resetViewHolder restores the content-row
 * defaults that binding changes for type-3 entries and icons.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import candybar.lib.R;
import candybar.lib.utils.CandyBarGlideModule;

import java.util.ArrayList;
import java.util.Locale;

public final class HomeAdapter extends RecyclerAdapter {

    /**
     * Content entries; each element is cast to ContentItem when bound, and list position p shows
     * element p - 1.
     */
    public final ArrayList items;
    public final ImageSpec imageSpec;
    public final boolean hasGooglePlay;
    public final boolean isTablet;
    public final boolean hasIconRequest;
    public final HostActivity activity;
    /**
     * Rows besides the entries: 1 for the header, plus one each for a tablet screen, an icon or
     * premium request feature, and a non-empty Play developer string.
     */
    public int extraCount;
    /**
     * The header row spans the full width when this is 1; other values leave that to the image
     * layout type.
     */
    public int mode;

    public HomeAdapter(HostActivity activity, ArrayList items, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;

        // Lowercased so the resource may use any case; an unrecognised value falls to the default
        // 16:9 spec.
        final String style = activity.getResources().getString(R.string.home_image_style).toLowerCase(Locale.getDefault());
        ImageSpec imageSpec;
        switch (style) {
            case "square":
                imageSpec = new ImageSpec(new Point(1, 1), 3, 6);
                break;
            case "card_square":
                imageSpec = new ImageSpec(new Point(1, 1), 1, 6);
                break;
            case "landscape":
                imageSpec = new ImageSpec(new Point(16, 9), 4, 6);
                break;
            default:
                imageSpec = new ImageSpec(new Point(16, 9), 2, 6);
        }
        this.imageSpec = imageSpec;

        // Starts at 1 for the header row at position 0.
        extraCount = 1;
        // Screen type 1 counts as a tablet and adds the wallpaper row, view type 3.
        if (ProviderUris.getScreenType(activity) == 1) {
            isTablet = true;
            extraCount = extraCount + 1;
        } else {
            isTablet = false;
        }

        // Either request feature adds the single icon-request row, view type 2.
        if (activity.getResources().getBoolean(R.bool.enable_icon_request) ||
                activity.getResources().getBoolean(R.bool.enable_premium_request)) {
            hasIconRequest = true;
            extraCount = extraCount + 1;
        } else {
            hasIconRequest = false;
        }

        // A non-empty developer string adds the more-apps row, view type 4, which sits at the last
        // position.
        if (!activity.getResources().getString(R.string.google_play_dev).isEmpty()) {
            hasGooglePlay = true;
            extraCount = extraCount + 1;
        } else hasGooglePlay = false;
    }

    @Override
    public final int getItemCount() {
        // Example: 5 entries with all three optional rows give 5 + 4 = 9 rows.
        return items.size() + extraCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Trace with 5 entries and every optional row (9 rows): 0 is the header, 1–5 are content,
        // 6 (size + 1) is the icon request, 7 (count - 2) is wallpapers and 8 is more apps.
        // Without the Play row a tablet puts wallpapers at the last position instead. A position
        // that matches none of the checks is content type 1.
        if (position == 0) return 0;
        else if (position == items.size() + 1 && hasIconRequest) return 2;
        else if (position == getItemCount() - 2 && isTablet && hasGooglePlay) return 3;
        else if (position == getItemCount() - 1) {
            if (hasGooglePlay) return 4;
            if (isTablet) return 3;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The layout-params cast fails if the parent supplies another params type; the exception
        // is only logged, so the rest of binding still runs.
        try {
            if (holder.itemView != null) {
                HomeLayoutParams params = (HomeLayoutParams) holder.itemView.getLayoutParams();
                boolean isFullSpan = false;
                if (holder.viewType == 0) {
                    // Only the header can span the full width, in mode 1 or with image layout
                    // types 3 and 4; every other row is set back to a single span.
                    isFullSpan = mode == 1 || imageSpec.layoutType == 3 || imageSpec.layoutType == 4;
                }
                params.isFullSpan = isFullSpan;
            }
        } catch (Exception e) {
            SerialDescriptorFactory.logError(Log.getStackTraceString(e));
        }

        if (holder.viewType == 0) {
            HeaderViewHolder hHolder = (HeaderViewHolder) holder;

            String title = activity.getResources().getString(R.string.home_title);
            // An empty title hides the view rather than leaving a blank line.
            if (!title.isEmpty())
                hHolder.title.setText(title);
            else hHolder.title.setVisibility(View.GONE);

            // The description is HTML; the link movement method makes its links respond to taps.
            Spanned description = HtmlUtils.fromHtml(activity.getResources().getString(R.string.home_description), Html.FROM_HTML_MODE_COMPACT);
            hHolder.description.setText(description);
            hHolder.description.setMovementMethod(LinkMovementMethod.getInstance());

            String img = activity.getResources().getString(R.string.home_image);

            // The header image setting may be a color instead of an image
            boolean isColor = false;
            // Color.parseColor throws on anything that is not a color string, so success here
            // picks a solid background over an image.
            try {
                Color.parseColor(img);
                isColor = true;
            } catch (Exception ignored) {
            }

            if (isColor) {
                hHolder.header.setBackgroundColor(Color.parseColor(img));
            } else {
                if (!URLUtil.isValidUrl(img)) {
                    img = "drawable://" + UriHelper.encode(img);
                }
                if (CandyBarGlideModule.T(activity)) {
                    com.bumptech.glide.a.d(activity)
                            .r(img)
                            .O(ImageTransitions.defaultTransition())
                            .w(true)
                            .f(!img.contains("drawable://") ?
                                    ImageOptions.ALTERNATE : ImageOptions.DEFAULT)
                            .H(hHolder.header);
                }
            }
        } else if (holder.viewType == 1) {
            ContentViewHolder cHolder = (ContentViewHolder) holder;
            // Content rows start after the header, so row 1 maps to entry 0.
            final int pos = position - 1;

            final int iconColor = com.danimahardhika.android.helpers.core.a.a(activity, android.R.attr.textColorPrimary);

            if (((ContentItem) items.get(pos)).icon != -1) {
                if (((ContentItem) items.get(pos)).type == 4) {
                    if (CandyBarGlideModule.T(activity)) {
                        com.bumptech.glide.a.d(activity)
                                .k()
                                .L(new StringBuilder().append("drawable://").append(((ContentItem) items.get(pos)).icon).toString())
                                .w(true)
                                .f(ImageOptions.DEFAULT)
                                .J(new ThumbnailListener(this, cHolder))
                                .N();
                    }
                } else {
                    cHolder.title.setCompoundDrawablesWithIntrinsicBounds(DrawableHelper.getTintedDrawable
                            (((ContentItem) items.get(pos)).icon, iconColor, activity), null, null, null);
                }
            }

            // Type-3 entries render as one large, end-aligned, auto-sized line; these settings
            // stay on the recycled view until resetViewHolder undoes them.
            if (((ContentItem) items.get(pos)).type == 3) {
                // A highlighted entry shows altView in place of the title only while
                // AppState.sessionCount is 0.
                if (((ContentItem) items.get(pos)).highlighted && AppState.sessionCount == 0) {
                    cHolder.altView.setVisibility(View.VISIBLE);
                    cHolder.title.setVisibility(View.GONE);
                } else {
                    cHolder.altView.setVisibility(View.GONE);
                    cHolder.title.setVisibility(View.VISIBLE);
                }
                cHolder.title.setLines(1);
                cHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_max_size));
                cHolder.title.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                cHolder.title.setIncludeFontPadding(false);
                // From API 27 the platform auto-size setting is applied through AutoSizeHelper. On
                // older versions the title gets uniform auto-size only if it implements
                // AutoSizeTextSetter; otherwise it keeps the size set above.
                if (Build.VERSION.SDK_INT >= 27) {
                    AutoSizeHelper.setAutoSizeMode(cHolder.title, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                } else {
                    if (cHolder.title instanceof AutoSizeTextSetter) {
                        ((AutoSizeTextSetter) cHolder.title)
                                .setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    }
                }
                cHolder.subtitle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            } else cHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    activity.getResources().getDimension(R.dimen.text_content_title));

            cHolder.title.setTypeface(TypefaceLoader.load(activity, R.font.medium));
            cHolder.title.setText(((ContentItem) items.get(pos)).title);

            // The subtitle is only ever made visible here; an empty subtitle leaves the view's
            // visibility as it was.
            if (!((ContentItem) items.get(pos)).subtitle.isEmpty()) {
                cHolder.subtitle.setText(((ContentItem) items.get(pos)).subtitle);
                cHolder.subtitle.setVisibility(View.VISIBLE);
            }
        } else if (holder.viewType == 2) {
            IconRequestViewHolder iHolder = (IconRequestViewHolder) holder;

            // With the count hidden, both views are gone. Otherwise primaryView shows while
            // AppState.installedApps is null, and secondaryView replaces it once the list exists.
            if (activity.getResources().getBoolean(R.bool.hide_missing_app_count)) {
                iHolder.secondaryView.setVisibility(View.GONE);
                iHolder.primaryView.setVisibility(View.GONE);
            } else {
                if (AppState.installedApps == null) {
                    iHolder.secondaryView.setVisibility(View.GONE);
                    iHolder.primaryView.setVisibility(View.VISIBLE);
                } else {
                    iHolder.secondaryView.setVisibility(View.VISIBLE);
                    iHolder.primaryView.setVisibility(View.GONE);
                }
            }

            // missed defaults to installed while the app list is null, which gives themed = 0.
            // Example: 120 installed with 30 in installedApps gives missed 30 and themed 90, so
            // the bar shows 90 of 120.
            int installed = AppState.installedAppCount;
            int missed = installed;
            if (AppState.installedApps != null)
                missed = AppState.installedApps.size();
            int themed = installed - missed;
            iHolder.installedText.setText(activity.getResources().getString(R.string.home_icon_request_installed_apps, installed));
            iHolder.missedText.setText(activity.getResources().getString(R.string.home_icon_request_missed_apps, missed));
            iHolder.themedText.setText(activity.getResources().getString(R.string.home_icon_request_themed_apps, themed));

            // The same three counts are sent as a stats event for the home section each time this
            // row binds.
            EventTracker tracker = Analytics.getInstance().getTracker();
            EventParams params = new EventParams();
            params.put("section", "home");
            params.put("installed", installed);
            params.put("missed", missed);
            params.put("themed", themed);
            tracker.send("stats", params);

            iHolder.progressBar.setMax(installed);
            iHolder.progressBar.setProgress(themed);
        } else if (holder.viewType == 3) {
            WallpaperViewHolder wHolder = (WallpaperViewHolder) holder;
            // Reads the stored wallpaper count, or 0 when the preference was never written.
            int wallCount = Preferences.get(activity).getPrefs().getInt("available_wallpapers_count", 0);
            wHolder.wallpapersText.setText(activity.getResources().getString(R.string.home_loud_wallpapers, wallCount));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final HostActivity activity = this.activity;
        // Any view type other than 0–3 gets the more-apps layout.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_item_header, parent, false);

            // Image layout types 3 and 4 swap in the alternate header layout, and the first
            // inflated view is discarded.
            if (imageSpec.layoutType == 4 || imageSpec.layoutType == 3) {
                headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_item_header_alt, parent, false);
            }
            return new HeaderViewHolder(this, headerView);
        } else if (viewType == 1) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_item_content, parent, false);
            return new ContentViewHolder(this, contentView);
        } else if (viewType == 2) {
            View requestView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_item_icon_request, parent, false);
            return new IconRequestViewHolder(this, requestView);
        } else if (viewType == 3) {
            View wallView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_item_wallpapers, parent, false);
            return new WallpaperViewHolder(this, wallView);
        } else {
            View appsView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_item_more_apps, parent, false);
            return new MoreAppsViewHolder(this, appsView);
        }
    }

    @Override
    public final void resetViewHolder(BaseViewHolder holder) {
        // Only content rows are reset. Binding does not undo its own changes to line count,
        // auto-size, gravity, font padding, icon or visibility, so they are returned to plain
        // defaults here.
        if (holder.viewType == 1) {
            ContentViewHolder cHolder = (ContentViewHolder) holder;
            cHolder.title.setSingleLine(false);
            cHolder.title.setMaxLines(10);
            if (Build.VERSION.SDK_INT >= 27) {
                AutoSizeHelper.setAutoSizeMode(cHolder.title, TextView.AUTO_SIZE_TEXT_TYPE_NONE);
            } else {
                if (cHolder.title instanceof AutoSizeTextSetter) {
                    ((AutoSizeTextSetter) cHolder.title)
                            .setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                }
            }
            cHolder.title.setGravity(Gravity.CENTER_VERTICAL);
            cHolder.title.setIncludeFontPadding(true);
            cHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            cHolder.title.setVisibility(View.VISIBLE);
            cHolder.altView.setVisibility(View.GONE);
            // Hidden by default because binding only turns the subtitle on when it has text.
            cHolder.subtitle.setVisibility(View.GONE);
            cHolder.subtitle.setGravity(Gravity.CENTER_VERTICAL);
        }
    }
}
