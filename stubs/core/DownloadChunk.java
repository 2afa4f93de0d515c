// Stand-in for Fetch2's DownloadBlock (not served). This engine writes each file in one piece, so it
// reports no chunks.
package core;

public interface DownloadChunk {
}
