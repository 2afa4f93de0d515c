/*
 * Carries one int and forwards it to whichever callback invokes it: the listener's d(), the
 * listener's b0(), or the database's o(); the kind argument is not stored.
 */
package app.media;

import t4.v0_2;

public final class IntArgCallback implements androidx.arch.core.util.Function, t6.n_2.a_2, t6.f_2 {
   public final int value;

    @Override
    public void a(Object listener) {
        ((y4.i_2.a_2) listener).d(this.value);
    }

    @Override
    public Object apply(Object database) {
        ((l1.b_2) database).o(this.value);
        return null;
    }

   @Override
   public void d(Object listener) {
      ((v0_2.c_2)listener).b0(this.value);
   }

    public IntArgCallback(int value, int kind) {
        this.value = value;
    }
}
