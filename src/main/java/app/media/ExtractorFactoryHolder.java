/*
 * Supplies an extractor list holding one new m5.e_2 built with 0 on each b() call, and a database
 * function that returns null; c() passes through c5.m_2.a, and the int constructor argument is
 * ignored.
 */
package app.media;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactoryHolder implements androidx.arch.core.util.Function, c5.n_2 {
   public static final ExtractorFactoryHolder TYPE_2 = new ExtractorFactoryHolder(2);

   @Override
   public c5.i_2[] b() {
      c5.i_2 extractor = new m5.e_2(0);
      return new c5.i_2[]{extractor};
   }

   public ExtractorFactoryHolder(int i) {
   }

   // Only checks the argument type; there is nothing to return.
   @Override
   public Object apply(Object input) {
      l1.b_2 database = (l1.b_2) input;
      return null;
   }

   @Override
   public c5.i_2[] c(Uri uri, Map headers) {
      return c5.m_2.a(this, uri, headers);
   }
}
