package app.media;

import t4.v0_2;

public final class IntArgCallback implements androidx.arch.core.util.Function, t6.n_2.a_2, t6.f_2 {
   public final int value;

    @Override
    public void a(Object listener) {
        int argument = this.value;
        ((y4.i_2.a_2) listener).d(argument);
    }

    @Override
    public Object apply(Object database) {
        int argument = this.value;
        ((l1.b_2) database).o(argument);
        return null;
    }

   @Override
   public void d(Object listener) {
      int argument = this.value;
      ((v0_2.c_2)listener).b0(argument);
   }

    /**
     * kind is not stored; only value reaches the callbacks, passed unchanged.
     */
    public IntArgCallback(int value, int kind) {
        this.value = value;
    }
}
