// Stand-in for the app's result request read by ActionRunnable/DispatchRunnable kind 0; no constructor of either sets kind 0, so it is never run.
package app.media;

import java.util.List;

public class ResultRequest {
    public Listener listener;

    public interface Listener {
        void onResult(String message, List<Object> results);
    }
}
