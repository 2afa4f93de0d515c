/*
 * Turns the library archives the build collected into inputs the compilers can use. main first
 * calls unzipAll, which extracts each archive and passes its jars to unzipJar. It then runs aapt
 * once over the app's and the libraries' resources and reads the symbol list aapt writes. From
 * that list it generates one R source per library package, named by manifestPackage. The steps
 * must run in this order, because aapt needs the extracted res folders and the R sources need the
 * R.txt that aapt writes.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before the compilers (java build/Prepare.java BASEDIR TARGET_DIR FRAMEWORK_RES_APK).
 * Maven puts no AAR on a class path, so this unzips each AAR that the build copied to target/aars,
 * puts its jars' classes into target/classes (target/test-aars into target/test-classes), runs
 * Debian's aapt over the app's and the libraries' resources (R for the app, and target/app.ap_,
 * the resource package Robolectric reads), writes an R class with the app's ids for each library
 * package whose code reads its own R, and writes Robolectric's test_config.properties.
 */
public class Prepare {
    /**
     * A library whose manifest names this package is skipped, so no second R is written over the
     * one aapt generates for the app.
     */
    static final String APP_PACKAGE = "com.brametor.videodownloader";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        Path frameworkRes = Path.of(args[2]);
        // The folders come back sorted by file name, which fixes the order of the library -S
        // folders below; the test archives' folders are not passed to aapt, so their list is
        // dropped.
        List<Path> aars = unzipAll(target.resolve("aars"), target.resolve("aar"), target.resolve("classes"));
        unzipAll(target.resolve("test-aars"), target.resolve("test-aar"), target.resolve("test-classes"));

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m with -J writes the app's R.java into rDir, and --output-text-symbols writes R.txt
        // into target for the loop below; --auto-add-overlay lets the library folders add
        // resources the app's own folder lacks instead of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(),
                "-J", rDir.toString(),
                "-F", target.resolve("app.ap_").toString(),
                "--output-text-symbols", target.toString()));
        // The app's res is added before any library folder.
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        }
        for (Path aar : aars) {
            if (Files.isDirectory(aar.resolve("res"))) {
                cmd.addAll(List.of("-S", aar.resolve("res").toString()));
            }
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before R.txt, which may be stale or absent, is read.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> appIds = new LinkedHashMap<>();
        // A line such as "int drawable icon 0x7f020001" stores key "drawable icon" with value
        // "0x7f020001"; for "int[] styleable X { 0x1, 0x2 }" the split stops at four parts, so the
        // whole brace list is the value. Shorter lines are ignored.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                appIds.put(p[1] + " " + p[2], p[3]);
            }
        }
        Map<String, Map<String, Map<String, String>>> packages = new TreeMap<>();
        for (Path aar : aars) {
            Path rTxt = aar.resolve("R.txt");
            // A missing or empty R.txt means the library declares no resources, so it gets no R.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) {
                continue;
            }
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            if (pkg == null || pkg.equals(APP_PACKAGE)) {
                continue;
            }
            // TreeMaps keep packages, classes and fields sorted, so the generated source is the
            // same on every run; two archives with one package merge, and the later one wins for a
            // shared name.
            Map<String, Map<String, String>> types = packages.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) {
                    continue;
                }
                // The library's own value is used only when the app's table lacks that type and
                // name; the stored text joins Java type and value, e.g. "int 0x7f020001".
                String value = appIds.getOrDefault(p[1] + " " + p[2], p[3]);
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[0] + " " + value);
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> pkg : packages.entrySet()) {
            StringBuilder src = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> type : pkg.getValue().entrySet()) {
                src.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (Map.Entry<String, String> field : type.getValue().entrySet()) {
                    // Splitting at the first space gives the Java type, e.g. "int[]", and the rest
                    // as the initializer, e.g. "{ 0x1, 0x2 }".
                    String[] kv = field.getValue().split(" ", 2);
                    src.append("    public static ").append(kv[0]).append(' ').append(field.getKey()).append(" = ")
                            .append(kv[1]).append(";\n");
                }
                src.append("  }\n");
            }
            src.append("}\n");
            // For example, package a.b.c is written to rDir/a/b/c/R.java.
            Path out = rDir.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unzips each AAR once into its own folder and its jars' classes into classes. */
    static List<Path> unzipAll(Path from, Path to, Path classes) throws IOException {
        List<Path> dirs = new ArrayList<>();
        // With no source folder the result is empty, so aapt still runs on the app alone.
        if (!Files.isDirectory(from)) {
            return dirs;
        }
        List<Path> files;
        try (Stream<Path> s = Files.list(from)) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : files) {
            Path dir = to.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // Added before the skip check, so already extracted archives still reach aapt.
            dirs.add(dir);
            Path done = dir.resolve(".unzipped");
            // Both markers must exist; cleaning the classes folder removes the second one and
            // forces a new extraction, so the classes come back.
            if (Files.exists(done) && Files.exists(classes.resolve(".aar-" + dir.getFileName()))) {
                continue;
            }
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    Path out = dir.resolve(entry.getName()).normalize();
                    // normalize and startsWith drop names that resolve outside dir, e.g. "../x".
                    if (entry.isDirectory() || !out.startsWith(dir)) {
                        continue;
                    }
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                    String name = entry.getName();
                    // Only classes.jar and jars under libs/ feed classes; other jars stay in the
                    // folder.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unzipJar(out, classes);
                    } else if (name.startsWith("res/values") && name.endsWith(".xml")) {
                        // aapt1 does not know aapt2's <id name="x"/> form.
                        String xml = Files.readString(out, StandardCharsets.UTF_8);
                        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>; an
                        // id tag with more attributes or a body is left unchanged.
                        Matcher m = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>").matcher(xml);
                        Files.writeString(out, m.replaceAll("<item type=\"id\" name=\"$1\"/>"), StandardCharsets.UTF_8);
                    }
                }
            }
            Files.createDirectories(classes);
            // The markers are written only after every entry is copied, so an exception partway
            // through leaves them absent and the next run extracts again.
            Files.writeString(done, "");
            Files.writeString(classes.resolve(".aar-" + dir.getFileName()), "");
        }
        return dirs;
    }

    static void unzipJar(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                Path out = classes.resolve(entry.getName()).normalize();
                // Every jar writes into one shared classes folder, so each manifest is skipped and
                // a later jar's class overwrites an earlier one with the same name.
                if (entry.isDirectory() || !out.startsWith(classes) || entry.getName().equals("META-INF/MANIFEST.MF")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Files.copy reads the ZipInputStream only to the end of the current entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        // The first package="..." in the raw text wins, since the file is not parsed as XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }
}
