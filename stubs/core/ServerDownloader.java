// Stand-in for Fetch2's FileServerDownloader (not served): downloads from a Fetch file server, which
// this app never uses.
package core;

public class ServerDownloader {
}
