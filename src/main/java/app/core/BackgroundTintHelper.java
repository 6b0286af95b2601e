/*
 * Keeps a view's background tint in step with two stored tints and with the tint the view itself
 * reports through ViewBackgroundCompat. backgroundTintInfo comes from the background resource
 * through DrawableManager's cache, and internalTintInfo comes from the support setters. Every
 * setter ends in applySupportBackgroundTint, which picks the tint to apply to the current
 * background drawable using the view's drawable state. loadFromAttributes fills both sources from
 * the ViewBackgroundHelper styleable when the view is inflated.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    /**
     * -1 means no background resource is known. It is set by loadFromAttributes and
     * setBackgroundResource and cleared by resetBackgroundResId.
     */
    public int backgroundResId;
    /**
     * Tint taken from the background resource. It is null when the resource supplied no tint list.
     */
    public TintState backgroundTintInfo;
    /**
     * Tint set through setSupportBackgroundTintList and setSupportBackgroundTintMode. It is the
     * only source the two getters read.
     */
    public TintState internalTintInfo;
    public final DrawableManager drawableManager;
    /**
     * Scratch TintState, created once on first need and refilled on every apply.
     */
    public TintState tmpTintInfo;
    public final View view;
    
    public BackgroundTintHelper(final View view) {
        this.backgroundResId = -1;
        this.view = view;
        this.drawableManager = DrawableManager.getInstance();
    }
    
    /**
     * Order of choice: if a resource tint exists and the view reports its own tint list or mode,
     * those are applied. Otherwise internalTintInfo is applied, and failing that,
     * backgroundTintInfo.
     */
    public final void applySupportBackgroundTint() {
        final View view = this.view;
        final Drawable background = view.getBackground();
        // With no background drawable there is nothing to tint, and no state changes.
        if (background != null) {
            if (this.backgroundTintInfo != null) {
                if (this.tmpTintInfo == null) {
                    this.tmpTintInfo = new TintState(0);
                }
                final TintState tmpTintInfo = this.tmpTintInfo;
                // All four fields are reset because the scratch object still holds values from the
                // previous call.
                tmpTintInfo.mTintList = null;
                tmpTintInfo.mHasTintList = false;
                tmpTintInfo.mTintMode = null;
                tmpTintInfo.mHasTintMode = false;
                final WeakHashMap tags = ViewCompatStyles.TAGS;
                final ColorStateList backgroundTintList = ViewBackgroundCompat.getBackgroundTintList(view);
                if (backgroundTintList != null) {
                    tmpTintInfo.mHasTintList = true;
                    tmpTintInfo.mTintList = backgroundTintList;
                }
                final PorterDuff.Mode backgroundTintMode = ViewBackgroundCompat.getBackgroundTintMode(view);
                if (backgroundTintMode != null) {
                    tmpTintInfo.mHasTintMode = true;
                    tmpTintInfo.mTintMode = backgroundTintMode;
                }
                // When the view reports neither a list nor a mode, control falls through to the
                // stored tints below.
                if (tmpTintInfo.mHasTintList || tmpTintInfo.mHasTintMode) {
                    DrawableManager.applyTintInfo(background, tmpTintInfo, view.getDrawableState());
                    return;
                }
            }
            final TintState internalTintInfo = this.internalTintInfo;
            if (internalTintInfo != null) {
                DrawableManager.applyTintInfo(background, internalTintInfo, view.getDrawableState());
            }
            else {
                final TintState tintInfo = this.backgroundTintInfo;
                if (tintInfo != null) {
                    DrawableManager.applyTintInfo(background, tintInfo, view.getDrawableState());
                }
            }
        }
    }
    
    /**
     * Returns null until a support tint has been set. It does not consult backgroundTintInfo or
     * the view.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        final TintState internalTintInfo = this.internalTintInfo;
        ColorStateList colorStateList;
        if (internalTintInfo != null) {
            colorStateList = (ColorStateList)internalTintInfo.mTintList;
        }
        else {
            colorStateList = null;
        }
        return colorStateList;
    }
    
    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        final TintState internalTintInfo = this.internalTintInfo;
        PorterDuff.Mode mode;
        if (internalTintInfo != null) {
            mode = (PorterDuff.Mode)internalTintInfo.mTintMode;
        }
        else {
            mode = null;
        }
        return mode;
    }
    
    /**
     * The background attribute's resource id is looked up for a cached tint list. The explicit
     * backgroundTint and backgroundTintMode attributes are pushed onto the view through
     * ViewBackgroundCompat.
     */
    public final void loadFromAttributes(final AttributeSet set, final int defStyleAttr) {
        final View view = this.view;
        final Context context = view.getContext();
        final int[] attrs = R.styleable.ViewBackgroundHelper;
        final DelegateHolder attributes = DelegateHolder.obtainStyledAttributes(defStyleAttr, 0, context, set, attrs);
        final TypedArray typedArray = (TypedArray)attributes.delegate;
        // The attribute data is saved for the view before any value is read.
        ViewCompatStyles.saveAttributeDataForStyleable(view, view.getContext(), attrs, set, typedArray, defStyleAttr);
        try {
            if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = typedArray.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                final DrawableManager drawableManager = this.drawableManager;
                final Context viewContext = view.getContext();
                final int backgroundResId = this.backgroundResId;
                final ColorStateList tintList;
                // The manager's cache is read while holding the manager's lock, the same way
                // setBackgroundResource reads it.
                synchronized (drawableManager) {
                    tintList = drawableManager.cache.getTintList(viewContext, backgroundResId);
                }
                if (tintList != null) {
                    this.setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewBackgroundCompat.setBackgroundTintList(view, attributes.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewBackgroundCompat.setBackgroundTintMode(view, TintModes.parse(typedArray.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        }
        finally {
            // Recycling sits in finally so the attributes are released even if a read throws.
            attributes.recycle();
        }
    }
    
    /**
     * setInternalBackgroundTint already calls apply, so apply runs twice here.
     */
    public final void resetBackgroundResId() {
        this.backgroundResId = -1;
        this.setInternalBackgroundTint(null);
        this.applySupportBackgroundTint();
    }
    
    /**
     * If drawableManager is null, tintList stays null and the resource tint is cleared.
     */
    public final void setBackgroundResource(final int backgroundResId) {
        this.backgroundResId = backgroundResId;
        final DrawableManager drawableManager = this.drawableManager;
        ColorStateList tintList = null;
        if (drawableManager != null) {
            final Context context = this.view.getContext();
            synchronized (drawableManager) {
                tintList = drawableManager.cache.getTintList(context, backgroundResId);
            }
        }
        this.setInternalBackgroundTint(tintList);
        this.applySupportBackgroundTint();
    }
    
    /**
     * Writes backgroundTintInfo, not internalTintInfo. With null the whole object is dropped,
     * which skips apply's first branch. Otherwise an existing mode is kept and only the list is
     * replaced.
     */
    public final void setInternalBackgroundTint(final ColorStateList tintList) {
        if (tintList != null) {
            if (this.backgroundTintInfo == null) {
                this.backgroundTintInfo = new TintState(0);
            }
            final TintState backgroundTintInfo = this.backgroundTintInfo;
            backgroundTintInfo.mTintList = tintList;
            backgroundTintInfo.mHasTintList = true;
        }
        else {
            this.backgroundTintInfo = null;
        }
        this.applySupportBackgroundTint();
    }
    
    /**
     * A null list still sets mHasTintList to true, so the tint is marked present but empty.
     */
    public final void setSupportBackgroundTintList(final ColorStateList tintList) {
        if (this.internalTintInfo == null) {
            this.internalTintInfo = new TintState(0);
        }
        final TintState internalTintInfo = this.internalTintInfo;
        internalTintInfo.mTintList = tintList;
        internalTintInfo.mHasTintList = true;
        this.applySupportBackgroundTint();
    }
    
    public final void setSupportBackgroundTintMode(final PorterDuff.Mode tintMode) {
        if (this.internalTintInfo == null) {
            this.internalTintInfo = new TintState(0);
        }
        final TintState internalTintInfo = this.internalTintInfo;
        internalTintInfo.mTintMode = tintMode;
        internalTintInfo.mHasTintMode = true;
        this.applySupportBackgroundTint();
    }
}
