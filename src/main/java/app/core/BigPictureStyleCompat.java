/*
 * Builds a platform big-picture notification style from the compat fields when apply receives the
 * builder accessor. On API 31 and above the picture is passed as an Icon. On older versions the
 * picture is set only when picture.d() returns 1, and then only as a bitmap. The large icon and
 * the summary text are applied only when their flags are set.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {

   public IconCompat bigLargeIcon;
   public boolean hasLargeIcon;
   public IconCompat bigPicture;

   public BigPictureStyleCompat() {
   }

   @Override
   public final void apply(BuilderAccessor accessor) {
      Notification.BigPictureStyle style =
         new Notification.BigPictureStyle((Notification.Builder)accessor.builder)
         .setBigContentTitle(this.bigContentTitle);
      IconCompat picture = this.bigPicture;
      Context context = (Context)accessor.context;
      if (picture != null) {
         if (Build.VERSION.SDK_INT >= 31) {
            BigPictureApi31.setBigPicture(style, IconConverter.toIcon(picture, context));
         } else if (picture.d() == 1) {
            // The bitmap comes from the icon's type: -1 keeps the data only if it is a Bitmap, 1
            // casts it, and 5 passes it through IconCompat.a with true; any other type throws.
            int type = picture.a;
            Bitmap bitmap;
            if (type == -1) {
               Object data = picture.b;
               bitmap = data instanceof Bitmap ? (Bitmap)data : null;
            } else if (type == 1) {
               bitmap = (Bitmap)picture.b;
            } else if (type == 5) {
               bitmap = IconCompat.a((Bitmap)picture.b, true);
            } else {
               StringBuilder message = new StringBuilder("called getBitmap() on ");
               message.append(picture);
               throw new IllegalStateException(message.toString());
            }

            style = style.bigPicture(bitmap);
         }
      }

      if (this.hasLargeIcon) {
         IconCompat largeIcon = this.bigLargeIcon;
         // With the flag set but no icon, the large icon is cleared with a null bitmap rather than
         // left as it was.
         if (largeIcon == null) {
            style.bigLargeIcon((Bitmap)null);
         } else {
            BigPictureApi23.setBigLargeIcon(style, IconConverter.toIcon(largeIcon, context));
         }
      }

      if (this.summaryTextSet) {
         style.setSummaryText(this.summaryText);
      }

      // On API 31 and above, showWhenCollapsed is set to false and the content description to null
      // on every call.
      if (Build.VERSION.SDK_INT >= 31) {
         BigPictureApi31.showWhenCollapsed(style, false);
         BigPictureApi31.setContentDescription(style, null);
      }

   }

   @Override
   public final String getClassName() {
      // Returns the compat style's class name, not this class's own name.
      return "androidx.core.app.NotificationCompat$BigPictureStyle";
   }
}
