// Stand-in for Firebase Realtime Database's priority index (not served): i = its one instance.
package db;

public final class i_2 {
    public static final i_2 i = new i_2();
}
