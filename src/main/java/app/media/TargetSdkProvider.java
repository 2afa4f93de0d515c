/*
 * Shared singletons serving four interfaces: reporting the app's target SDK as a string, mapping a
 * database to its P() result, and supplying one new m5.v_2 extractor per b() call, with c()
 * delegating to c5.m_2.a. The int constructor argument is ignored.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.util.Map;

public final class TargetSdkProvider implements androidx.arch.core.util.Function, c5.n_2, e6.i_2.a_2, tb.g_2.a_2 {
    public static final TargetSdkProvider TYPE_0;
    public static final TargetSdkProvider TYPE_2;
    public static final TargetSdkProvider TYPE_3;
    public static final TargetSdkProvider TYPE_4;

   @Override
   public c5.i_2[] b() {
      return new c5.i_2[]{new m5.v_2()};
   }

   public TargetSdkProvider(int i) {
   }

   @Override
   public String a(Object context) {
      ApplicationInfo info;
      String version;
      // Unlike the minimum SDK, targetSdkVersion needs no API level check; only a null
      // ApplicationInfo gives "", and a target of 33 gives "33".
      if ((info = ((Context) context).getApplicationInfo()) != null) {
         version = Integer.toString(info.targetSdkVersion);
      } else {
         version = "";
      }

      return version;
   }

   @Override
   public Object apply(Object database) {
      return ((l1.b_2) database).P();
   }

   @Override
   public c5.i_2[] c(Uri uri, Map headers) {
      return c5.m_2.a(this, uri, headers);
   }

   static {
      TYPE_0 = new TargetSdkProvider(0);
      TYPE_2 = new TargetSdkProvider(2);
      TYPE_3 = new TargetSdkProvider(3);
      TYPE_4 = new TargetSdkProvider(4);
   }
}
