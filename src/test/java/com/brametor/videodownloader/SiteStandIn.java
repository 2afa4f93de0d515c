package com.brametor.videodownloader;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import sites.SiteServer;

/**
 * The sites' stand-in (stubs/sites/SiteServer.java) for a test class: serves a temporary folder
 * that holds each video id in two qualities, <id>_480.mp4 and <id>_720.mp4.
 */
public final class SiteStandIn {
    private final File folder;
    private final SiteServer server;

    private SiteStandIn(File folder) throws Exception {
        this.folder = folder;
        server = SiteServer.start(folder);
    }

    /** Starts the stand-in with files of the given sizes for each of the ids, plus extra files of 2 KB each. */
    public static SiteStandIn serving(long size480, long size720, String[] ids, String... extraFiles) throws Exception {
        File folder = Files.createTempDirectory("sites").toFile();
        for (String id : ids) {
            file(folder, id + "_480.mp4", size480);
            file(folder, id + "_720.mp4", size720);
        }
        for (String name : extraFiles) {
            file(folder, name, 2048);
        }
        return new SiteStandIn(folder);
    }

    /** Stops the server and deletes its folder. */
    public void stop() {
        server.stop();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
    }

    private static void file(File folder, String name, long size) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(folder, name), "rw")) {
            file.setLength(size);
        }
    }
}
