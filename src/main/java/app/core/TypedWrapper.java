/*
 * Bundles many unrelated adapters into one class: a final int tag, set by the constructor, plus a
 * mutable Object payload that each interface method casts to the type it needs. The constructors
 * pick the payload from the tag and, for some tags, the Android API level. Each method is usable
 * only on instances whose payload has that method's cast type; any other payload throws
 * ClassCastException. Only toString and j branch on the tag; the other methods trust the payload
 * alone. Among the methods, l and p share the payload's handler and use the menu as the token for
 * posted work.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.core.B60;
import app.core.BJ;
import app.core.CA;
import app.core.D4;
import app.core.Dm;
import app.core.Ep;
import app.core.Fn;
import app.core.Fs;
import app.core.G70;
import app.core.GL;
import app.core.Gm;
import app.core.H70;
import app.core.Hd0;
import app.core.Hp;
import app.core.KL;
import app.core.Lf;
import app.core.M0;
import app.core.O40;
import app.core.Q3;
import app.core.QV;
import app.core.R6;
import app.core.R9;
import app.core.S9;
import app.core.T9;
import app.core.Uf;
import app.core.Uk;
import app.core.VV;
import app.core.WY;
import app.core.X90;
import app.core.XY;
import app.core.Xj;
import app.core.Y4;
import app.core.YI;
import app.core.Yk;
import app.core.Yt;
import app.core.Z4;
import app.core.be;
import app.core.cX;
import app.core.eK;
import app.core.eP;
import app.core.f1;
import app.core.fB;
import app.core.fK;
import app.core.g1;
import app.core.i0;
import app.core.j0;
import app.core.k0;
import app.core.mJ;
import app.core.n8;
import app.core.nr;
import app.core.o1;
import app.core.p1;
import app.core.pJ;
import app.core.qJ;
import app.core.rp;
import app.core.tp;
import app.core.v00;
import app.core.x2;
import app.core.y30;
import app.core.yI;
import app.core.zc;
import app.core.ze;
import app.core.zr;

public class TypedWrapper implements B60, BJ, Q3, fK, Y4, pJ, eP, be, H70, Gm, XY, g1, Dm, yI {

	/**
	 * Set once in each constructor. The fixed tags are 25 for the Context constructor, 23 for the
	 * clip constructor and 11 for the ContentInfo constructor; other tags come from the caller.
	 */
	public final int type;

	/**
	 * Not final because d() can fill it lazily when it is still null.
	 */
	public  Object value;

	public TypedWrapper(Context context) {
		type = 25;
		value = new Lf(context, 2);
	}

	public TypedWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
		type = 23;
		// API 25 and up builds a CA; older versions build an Hd0 from the same three arguments
		// plus 22.
		if (Build.VERSION.SDK_INT >= 25) {
			value = new CA(uri, clipDescription, uri2);
		} else {
			value = new Hd0(uri, clipDescription, uri2, 22);
		}
	}

	public TypedWrapper(ContentInfo contentInfo) {
		type = 11;
		// Calling getClass() throws NullPointerException on a null argument, so a tag-11 instance
		// never holds a null ContentInfo.
		contentInfo.getClass();
		value = contentInfo;
	}

	/**
	 * An empty list returns normally; a list with at least one element throws whatever GL.i builds
	 * from the fresh iterator.
	 */
	public static void checkEmpty(List list) {
		Iterator it = list.iterator();
		if (it.hasNext()) {
			 throw GL.i(it);
		}
	}

	public TypedWrapper(int type) {
		this.type = type;
		// Any tag not listed falls to default, so for example tag 3 gets an empty HashSet.
		switch (type) {
			case 2:
				if (Build.VERSION.SDK_INT >= 26) {
					value = new k0(this);
					return;
				} else {
					value = new j0(this);
					return;
				}
			case 8:
				char[] chars = X90.a;
				value = new ArrayDeque(0);
				return;
			case 26:
				// Entries are held through weak keys, so an element leaves the set once nothing
				// else references it.
				value = Collections.newSetFromMap(new WeakHashMap());
				return;
			case 12:
				value = new Fs(23);
				return;
			case 13:
				Looper mainLooper = Looper.getMainLooper();
				Handler handler;
				if (Build.VERSION.SDK_INT >= 28) {
					handler = x2.b(mainLooper);
				} else {
					// Below API 28 the async Handler constructor is only reachable by reflection
					try {
						Constructor declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
						// The null argument is the callback and Boolean.TRUE is the third, boolean
						// constructor argument.
						handler = (Handler) declaredConstructor.newInstance(mainLooper, null, Boolean.TRUE);
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						handler = new Handler(mainLooper);
					} catch (InvocationTargetException e) {
						// An exception thrown inside the constructor is unwrapped: unchecked
						// causes are rethrown as they are, and checked causes are wrapped in a
						// RuntimeException.
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						throw new RuntimeException(cause);
					}
				}
				value = handler;
				return;
			case 14:
				value = new ConcurrentHashMap(16);
				return;
			default:
				value = new HashSet();
				return;
		}
	}

	/**
	 * Stores the payload as given; nothing checks that it matches the casts of the methods later
	 * called.
	 */
	public TypedWrapper(int type, Object value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * The flag is ignored and value starts null, which is the case d() fills in.
	 */
	public TypedWrapper(int type, boolean flag) {
		this.type = type;
	}

	public i0 getFragment(int n) {
		return null;
	}

	public i0 getItem(int n) {
		return null;
	}

	/**
	 * Needs a tp payload.
	 */
	public void finish() {
		((tp) value).u.N();
	}

	public void hideView(View view) {
		// Only a view attached to a parent is set to GONE, but a(0) is called on the payload
		// either way.
		if (view.getParent() != null) {
			view.setVisibility(View.GONE);
		}
		((R6) value).a(0);
	}

	public boolean handleCommand(int commandCode, int argCount, Bundle bundle) {
		return false;
	}

	/**
	 * Synchronized on this instance so that concurrent recycling does not corrupt the deque.
	 * Fields b and c are nulled before the item is pooled, so the pool holds no references through
	 * them.
	 */
	public synchronized void recycle(nr item) {
		item.b = null;
		item.c = null;
		((ArrayDeque) value).offer(item);
	}

	@Override
	public int a() {
		// a, e, k and m read the ContentInfo of a tag-11 instance.
		return ((ContentInfo) value).getSource();
	}

	@Override
	public void b(mJ menu, boolean bl) {
		if (menu instanceof y30) {
			((y30) menu).E.k().c(false);
		}
		BJ callback = ((M0) value).j;
		if (callback != null) {
			callback.b(menu, bl);
		}
	}

	@Override
	public D4 c() {
		return ((VV) value).t;
	}

	@Override
	public G70 d(int n, boolean bl) {
		G70 result;
		// n == 5 returns the shared KL.f and leaves value untouched. Otherwise the first call
		// creates an Xj(26) and later calls return the same object, so d(0, x) twice yields one
		// Xj.
		if (n == 5) {
			result = KL.f;
		} else {
			if (value == null) {
				value = new Xj(26);
			}
			result = (Xj) value;
		}
		return result;
	}

	@Override
	public ClipData e() {
		return ((ContentInfo) value).getClip();
	}

	@Override
	public boolean f(QV qv) {
		return ((VV) value).f(qv);
	}

	@Override
	public WY g() {
		return ((VV) value).a();
	}

	@Override
	public Object get() {
		return value;
	}

	@Override
	public Cursor h(Uri uri) {
		// For a uri whose last segment is "42", this queries the video thumbnails table for rows
		// with kind 1 and video_id 42, returning only the _data column.
		String[] selectionArgs = new String[]{uri.getLastPathSegment()};
		Uri thumbnailsUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
		String[] projection = dataColumns;
		return ((ContentResolver) value).query(thumbnailsUri, projection, "kind = 1 AND video_id = ?", selectionArgs, null);
	}

	@Override
	public boolean i(mJ menu) {
		M0 holder = (M0) value;
		mJ current = holder.h;
		boolean result = false;
		// A menu equal to the holder's current h returns false before D is updated or the callback
		// is consulted.
		if (menu == current) {
			return false;
		}
		holder.D = ((y30) menu).F.f;
		BJ callback = holder.j;
		if (callback != null) {
			result = callback.i(menu);
		}
		return result;
	}

	@Override
	public eK j(v00 factory) {
		switch (type) {
			// Only tag 6 expects an AssetManager payload; every other tag assumes an Fs.
			case 6:
				return new Z4((AssetManager) value, 0,this);
			default:
				return new n8(1, (Fs) value);
		}
	}

	@Override
	public int k() {
		return ((ContentInfo) value).getFlags();
	}

	@Override
	public void l(mJ menu, qJ item) {
		T9 host = (T9) value;
		// Clearing with a null token drops every pending callback on the handler, not just those
		// for this menu.
		host.k.removeCallbacksAndMessages(null);
		ArrayList entries = host.m;
		int size = entries.size();
		int index = 0;
		int matchIndex = -1;
		// Finds the first entry that belongs to the given menu
		while (index < size) {
			if (menu == ((S9) entries.get(index)).b) {
				matchIndex = index;
				break;
			}
			index++;
		}
		if (matchIndex == -1) {
				return;
		}
		// If the match is the last entry, next stays null and R9 receives null.
		int nextIndex = matchIndex + 1;
		S9 next = null;
		if (nextIndex < entries.size()) {
			next = (S9) entries.get(nextIndex);
		}
		R9 task = new R9(this, next, item, menu);
		long uptimeMillis = SystemClock.uptimeMillis() + 200;
		// The menu is the token, so p, which removes callbacks by that token, cancels this task if
		// it runs within the 200 ms window.
		host.k.postAtTime(task, menu, uptimeMillis);
	}

	@Override
	public ContentInfo m() {
		return (ContentInfo) value;
	}

	@Override
	public void n(int n) {
	}

	@Override
	public void o(Object object) {
		f1 result = (f1) object;
		Hp manager = (Hp) value;
		// Takes the most recently added pending entry (LIFO); an empty deque logs a warning and
		// drops the result.
		Ep pending = (Ep) manager.C.pollLast();
		if (pending == null) {
			Log.w("FragmentManager", "No Activities were started for result for " + this);
			return;
		}
		String key = pending.f;
		O40 store = manager.c;
		rp target = store.g(key);
		if (target == null) {
			Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + key);
			return;
		}
		int code = result.f;
		// Delivers the pending entry's g together with the result's code f and data g to the
		// fragment found under the stored key.
		target.t(pending.g, code, result.g);
	}

	@Override
	public void p(mJ menu, qJ item) {
		((T9) value).k.removeCallbacksAndMessages(menu);
	}

	@Override
	public void q(int n) {
	}


	@Override
	public o1 r() {
		return ((VV) value).n;
	}

	@Override
	public Object s() {
		Constructor constructor = (Constructor) value;
		try {
			// Invokes a no-argument constructor. A constructor failure is rethrown with its real
			// cause, and an access failure becomes an AssertionError.
			return constructor.newInstance((Object[]) null);
		} catch (InstantiationException e) {
			throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public void t(int n, float f) {
	}



	@Override
	public String toString() {
		// Only tag 11 has a custom form; other tags use Object's default.
		switch (type) {
			case 11:
				return "ContentInfoCompat{" + ((ContentInfo) value) + "}";
			default:
				return super.toString();
		}
	}

	@Override
	public boolean u() {
		return ((VV) value).p.k();
	}


	@Override
	public Object v() {
		zc parts = (zc) value;
		// Each of the seven zc fields is cast to its expected type, so a field of the wrong type
		// fails here.
		return new Yk((zr) parts.f, (zr) parts.g, (zr) parts.h, (zr) parts.i, (Uk) parts.j, (Uk) parts.k, (Hd0) parts.l);
	}


	@Override
	public boolean w(Yt url) {
		fB.j(url, "url");
		return ((VV) value).w(url);
	}


	@Override
	public Uf x(AssetManager assetManager, String path) {
		return new Fn(assetManager, path, 1);
	}


	public ze wrapIfNeeded(ze input) {
		// A cX input is returned unchanged; anything else is wrapped, so if j() returns 3 the
		// result is p1(-3, input).
		return !(input instanceof cX) ? new p1(-((YI) value).j(), input) : input;
	}

	/**
	 * Single-column projection used by h().
	 */
	public static final String[] dataColumns = {"_data"};

	/**
	 * Volatile so that a reference written on one thread is visible to readers on other threads.
	 */
	public static volatile TypedWrapper instance;



}
