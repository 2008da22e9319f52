/*
 * Unpacks the app's AAR dependencies and compiles its resources in one pass over target/aars.txt.
 * Each AAR's jars go into the classes folder for its scope, and its res files are copied under
 * target/aars. Its R.txt and manifest decide whether its package gets an R class. After the loop,
 * aapt runs once with every collected -S folder and package, and writes R sources and
 * resources.ap_. Last, a properties file naming the manifest, the resource archive and the app
 * package is written under test-classes.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (JDK only): unpacks the AARs that maven-dependency-plugin listed in target/aars.txt
 * (classes into target/classes, or target/test-classes for test scope), compiles the app's
 * resources with theirs through Debian's aapt into R sources and target/resources.ap_, and
 * writes the file through which Robolectric finds them.
 * Usage: java build/Aars.java <project dir> <target dir>
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        // The app's own res folder is always the first -S. Library folders are appended after it
        // inside the loop.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString(),
                "-A", base.resolve("src/main/assets").toString(),
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("resources.ap_").toString()));
        List<String> packages = new ArrayList<>();
        for (String line : Files.readAllLines(target.resolve("aars.txt"))) {
            // For a line such as "g:a:aar:1.0:compile:/m2/a-1.0.aar", start is the index of ":/"
            // and end is the index of ".aar". Lines lacking either are skipped, so only lines that
            // end in an AAR path are used.
            int end = line.lastIndexOf(".aar"), start = line.indexOf(":/");
            if (end < 0 || start < 0) continue;
            String[] coords = line.trim().split(":");
            // With that example, coords is g, a, aar, 1.0, compile, /m2/a-1.0.aar, so index 4
            // holds the scope.
            boolean test = coords[4].equals("test");
            Path classes = target.resolve(test ? "test-classes" : "classes");
            // This gives target/aars/g.a/res, one folder per group and artifact.
            Path res = target.resolve("aars").resolve(coords[0] + "." + coords[1]).resolve("res");
            boolean hasRes = false, hasR = false;
            String pkg = null;
            // The path runs from the "/" after ":" through the four characters of ".aar".
            try (ZipFile aar = new ZipFile(line.substring(start + 1, end + 4))) {
                for (Enumeration<? extends ZipEntry> e = aar.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(aar.getInputStream(entry), classes);
                    } else if (name.startsWith("res/")) {
                        hasRes = true;
                        // Entry names already begin with "res/", so they are resolved against the
                        // parent folder to land inside res.
                        copy(aar.getInputStream(entry), res.getParent().resolve(name));
                    } else if (name.equals("R.txt")) {
                        // An empty R.txt does not count. A non-empty one marks the library as
                        // needing an R class even when it ships no res files.
                        hasR = entry.getSize() > 0;
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(aar.getInputStream(entry).readAllBytes(), "UTF-8"));
                        // Only the first package attribute found in the manifest text is used.
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
            // Test-scope AARs keep their unpacked classes and copied res files, but aapt never
            // sees them.
            if (test) continue;
            if (hasRes) aapt.addAll(List.of("-S", res.toString()));
            // A library without a manifest package is left out even when it has resources.
            if ((hasRes || hasR) && pkg != null) packages.add(pkg);
        }
        // For packages [a.b, c.d] this passes "a.b:c.d". With none, it passes an empty string.
        aapt.addAll(List.of("--extra-packages", String.join(":", packages)));
        // The -J folder is created first so aapt has an existing folder to write R sources into.
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        // A nonzero exit stops the build here, before the properties file is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The file goes under test-classes, so the test classpath finds it at this resource path.
        // It points at the source manifest, not a merged one.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, List.of(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=com.teldanix.demoblend"));
    }

    private static void unjar(InputStream in, Path dir) throws Exception {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // Directory entries are skipped because copy creates parents. META-INF entries are
                // skipped so manifests and signatures from different jars do not overwrite each
                // other.
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(jar, dir.resolve(e.getName()));
            }
        }
    }

    private static void copy(InputStream in, Path to) throws Exception {
        // REPLACE_EXISTING lets reruns and repeated names overwrite instead of failing. Files.copy
        // does not close the stream, so the ZipInputStream stays open for the next entry.
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
