/*
 * Shared singletons that bundle three small strategies: the installing package's name for a given
 * Context, a mapping of a database to its Z() result, and an extractor list with one new n5.a_2
 * per b() call. The int constructor argument is ignored, so the three constants behave alike.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.Map;

public final class InstallerPackageProvider implements androidx.arch.core.util.Function, c5.n_2, tb.g_2.a_2 {
    public static final InstallerPackageProvider TYPE_0;
    public static final InstallerPackageProvider TYPE_2;
    public static final InstallerPackageProvider TYPE_3;

   @Override
   public String a(Object input) {
      Context context = (Context) input;
      PackageManager packageManager = context.getPackageManager();
      String installerName;
      String result;
      // getInstallerPackageName returns null when no installer is recorded for the app; that case
      // yields the empty string without calling FirebaseCommonRegistrar.a.
      if ((installerName = packageManager.getInstallerPackageName(context.getPackageName())) != null) {
         result = FirebaseCommonRegistrar.a(installerName);
      } else {
         result = "";
      }

      return result;
   }

   @Override
   public Object apply(Object database) {
      return ((l1.b_2) database).Z();
   }

   @Override
   public c5.i_2[] b() {
      return new c5.i_2[]{new n5.a_2()};
   }

   public InstallerPackageProvider(int i) {
   }

   @Override
   public c5.i_2[] c(Uri uri, Map headers) {
      return c5.m_2.a(this, uri, headers);
   }

   static {
      TYPE_0 = new InstallerPackageProvider(0);
      TYPE_2 = new InstallerPackageProvider(2);
      TYPE_3 = new InstallerPackageProvider(3);
   }
}
