/*
 * Abstract Binder base that declares the licensing service interface for subclasses.
 */
package app.core;

import android.os.Binder;

import com.google.android.vending.licensing.ILicensingService;

public abstract class LicensingBinder extends Binder implements ILicensingService {

    public final static int defaultFlags = 0;

}
