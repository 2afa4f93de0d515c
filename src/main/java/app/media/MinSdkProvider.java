/*
 * Shared singletons serving three roles: reporting the app's minimum SDK as a string, mapping a
 * database to its m() result, and supplying one new m5.b0_2 extractor per b() call. The int
 * constructor argument is ignored.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

public final class MinSdkProvider implements androidx.arch.core.util.Function, c5.n_2, tb.g_2.a_2 {
    public static final MinSdkProvider TYPE_0;
    public static final MinSdkProvider TYPE_1;
    public static final MinSdkProvider TYPE_2;
    public static final MinSdkProvider TYPE_4;

   @Override
   public c5.i_2[] b() {
      m5.g_2 readerFactory = new m5.g_2(0);
      // Each call builds its own m5.g_2 and t6.d0_2(0L), so returned extractors share no
      // instances.
      m5.b0_2 extractor = new m5.b0_2(1, new t6.d0_2(0L), readerFactory, 112800);
      return new c5.i_2[]{extractor};
   }

   public MinSdkProvider(int i) {
   }

   // minSdkVersion is only readable from API 24 on.
   @Override
   public String a(Object context) {
      ApplicationInfo info;
      String version;
      // The null check runs first; a null ApplicationInfo or an SDK below 24 both yield "", so
      // callers see "" where the value is unknown.
      if ((info = ((Context) context).getApplicationInfo()) != null && Build.VERSION.SDK_INT >= 24) {
         version = Integer.toString(info.minSdkVersion);
      } else {
         version = "";
      }

      return version;
   }

   @Override
   public Object apply(Object database) {
      return ((l1.b_2) database).m();
   }

   @Override
   public c5.i_2[] c(Uri uri, Map headers) {
      return c5.m_2.a(this, uri, headers);
   }

   static {
      TYPE_0 = new MinSdkProvider(0);
      TYPE_1 = new MinSdkProvider(1);
      TYPE_2 = new MinSdkProvider(2);
      TYPE_4 = new MinSdkProvider(4);
   }
}
