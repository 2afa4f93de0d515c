// Stand-in for Fetch2's NetworkType (not served). This engine does not watch the network.
package fetch;

public enum NetworkMode {
    GLOBAL_OFF, ALL, WIFI_ONLY
}
