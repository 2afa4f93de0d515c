// Stand-in for Play services' Task as RecordWriter uses it (decompiler name; never run by the app).
package tasks;

public interface AsyncResult {
    boolean isSuccessful();

    Object getResult();
}
