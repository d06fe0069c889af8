/*
 * Prepares an Android app for a plain JVM build and Robolectric tests without the Android Gradle
 * plugin. main runs the steps in a fixed order. copySources mirrors the Java tree. unpackAar
 * unpacks each AAR from gen/aars, handing its jars to unzip. rewriteResources then edits all
 * extracted XML before aapt is run with the app's res and each AAR's res. collectAssets builds the
 * folder passed with -A, and the resources.ap_ that aapt writes is named in the test config.
 * deleteTree clears each generated folder first so files from earlier runs can't linger.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (the Android Gradle plugin's part, done by hand):
 * copies src/main/java less build/excluded-sources.txt and the old R$*.java copies to target/gen/src,
 * unpacks every AAR's classes.jar and libs/*.jar onto the class path (androidx.test ones onto the test
 * class path), collects the AARs' res/ with the rewrites Debian's aapt v1 needs, runs aapt to make R
 * for the app and every other R package, and writes Robolectric's test_config.properties.
 */
public class AndroidPrep {
    /**
     * Handed to Robolectric as the custom package and never added to the extra R packages.
     */
    static final String APP_PACKAGE = "com.galrenex.portal.prd";
    /**
     * Seed of the --extra-packages list; manifest packages found in AARs are appended after these
     * in sorted AAR order, each only once.
     */
    static final List<String> OTHER_R_PACKAGES = List.of("com.galrenex.softweb.android.galrenex.portal",
            "com.cysator.riverchief.framework", "com.galrenex.aliyunplayer", "com.galrenex.portal",
            "com.permissionx.guolindev");
    /**
     * aapt links against this APK via -I, so it must exist at this fixed path.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * args[0] is the project root and args[1] the build output folder; both are made absolute so
     * the paths given to aapt and written to the test config don't depend on the working
     * directory.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath(), gen = target.resolve("gen");
        copySources(base, gen.resolve("src"));
        List<String> packages = new ArrayList<>(OTHER_R_PACKAGES);
        List<Path> aarRes = new ArrayList<>();
        Path aars = gen.resolve("aars");
        List<Path> aarFiles;
        // Files.list throws if gen/aars does not exist, so the AARs must already be placed there;
        // sorting keeps the -S order and package list stable between runs.
        try (Stream<Path> s = Files.list(aars)) {
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // AARs whose name starts with androidx.test go to test-classes, keeping them off the
            // main class path.
            Path classes = target.resolve(name.startsWith("androidx.test") ? "test-classes" : "classes");
            Path res = gen.resolve("aar-res").resolve(name);
            String pkg = unpackAar(aar, classes, res);
            // pkg is null when the manifest has no textual package attribute.
            if (pkg != null && !pkg.equals(APP_PACKAGE) && !packages.contains(pkg)) packages.add(pkg);
            // An AAR with no kept res/ entries leaves no folder, since unpackAar deleted any old
            // one, so it adds no -S.
            if (Files.isDirectory(res)) aarRes.add(res);
        }
        // Runs only after every AAR is unpacked and touches aar-res alone, never src/main/res.
        rewriteResources(gen.resolve("aar-res"));
        Path rDir = gen.resolve("r");
        // Cleared so R files for packages no longer present don't survive.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // aapt gives precedence to the first matching -S folder, so the app's res wins over AAR
        // res; --auto-add-overlay lets later folders add resources the first lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-J", rDir.toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES, "-F", gen.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : aarRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-A"); cmd.add(collectAssets(base, gen).toString());
        // Joined with colons; aapt writes one R class per listed package using the same ids.
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log; any nonzero exit stops the build
        // before the config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this file from the test class path under com/android/tools/.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + gen.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** src/main/assets, and the files unpacked from webjars (pom: unpack-pdfjs) in its folder pdfjs/. */
    static Path collectAssets(Path base, Path gen) throws IOException {
        Path assets = gen.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets.resolve("pdfjs"));
        List<Path> files;
        try (Stream<Path> s = Files.walk(base.resolve("src/main/assets"))) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Converting the relative path to a string keeps its subfolders when resolved under
            // the new root.
            Path dest = assets.resolve(base.resolve("src/main/assets").relativize(f).toString());
            Files.createDirectories(dest.getParent());
            Files.copy(f, dest);
        }
        try (Stream<Path> s = Files.walk(gen.resolve("webjars"))) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Webjar files are flattened into pdfjs/ by file name, so two files with the same
                // name, or one already copied from src/main/assets, make Files.copy throw.
                Files.copy(f, assets.resolve("pdfjs").resolve(f.getFileName().toString()));
            }
        }
        return assets;
    }

    static void copySources(Path base, Path out) throws IOException {
        Path src = base.resolve("src/main/java");
        List<String> excluded = new ArrayList<>();
        // Text after # is dropped and blank lines skipped; an entry matches a path relative to the
        // project root exactly, or as a prefix when it ends in /, excluding a whole folder.
        for (String line : Files.readAllLines(base.resolve("build/excluded-sources.txt"))) {
            String path = line.replaceAll("#.*", "").trim();
            if (!path.isEmpty()) excluded.add(path);
        }
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes so the list entries also match on Windows.
                String rel = base.relativize(f).toString().replace('\\', '/');
                String fileName = f.getFileName().toString();
                // R$ class copies are skipped because aapt regenerates R.
                if (fileName.startsWith("R$")) continue;
                boolean skip = false;
                for (String e : excluded) {
                    if (rel.equals(e) || (e.endsWith("/") && rel.startsWith(e))) { skip = true; break; }
                }
                if (skip) continue;
                Path dest = out.resolve(src.relativize(f));
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Unpacks the AAR's jars into classes and its res/ into res; returns its manifest package. */
    static String unpackAar(Path aar, Path classes, Path res) throws IOException {
        String pkg = null;
        deleteTree(res);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzip(zip.getInputStream(e), classes);
                } else if (n.startsWith("res/")) {
                    // Reads the -vN qualifier of the resource folder: res/values-v31/x.xml gives
                    // 31 and is skipped, while res/drawable-night-v8/y.xml gives 8 and is kept.
                    Matcher version = Pattern.compile("^res/[^/]*-v(\\d+)[-/]").matcher(n);
                    if (version.find() && Integer.parseInt(version.group(1)) >= 30) continue;
                    // substring(4) strips the leading res/.
                    Path dest = res.resolve(n.substring(4));
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    String manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    // Only a text manifest matches; for a binary one pkg stays null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    static void unzip(InputStream jar, Path out) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(jar)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                // META-INF is skipped except .kotlin_module files; jars unpacked later overwrite
                // same-named classes from earlier ones.
                if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
                Path dest = out.resolve(e.getName());
                Files.createDirectories(dest.getParent());
                // Copies only the current entry, since the stream ends at each entry's boundary.
                Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites of aapt2-era resources that aapt v1 rejects. */
    static void rewriteResources(Path root) throws IOException {
        // Nothing to do when no AAR produced resources.
        if (!Files.isDirectory(root)) return;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(root)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : xmls) {
            String text = Files.readString(f), orig = text;
            // The parent folder name picks the rewrites, so qualified folders such as values-night
            // match by prefix too.
            String dir = f.getParent().getFileName().toString();
            if (dir.startsWith("values")) {
                // <id name="a"/> and <id name="a">x</id> both become <item type="id" name="a"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
                // <dimen name="w">50%</dimen> becomes an item with format="fraction" holding 50%.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                // Removes the format attribute from android: attrs, whether it comes after or
                // before the name.
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]+\"", "$1")
                        .replaceAll("<attr format=\"[^\"]+\" (name=\"android:[^\"]+\")", "<attr $1");
                text = text.replace("\"android:lStar\"", "\"lStar\"");
                text = dedupeStyleableAttrs(text);
            } else if (dir.startsWith("layout")) {
                // Turns @id/ references into @+id/ so each referenced id is created even when no
                // values file declares it.
                text = text.replaceAll("\"@id/", "\"@+id/");
            }
            // Files are written back only when a rewrite changed them.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    /**
     * Within each declare-styleable block, keeps the first attr of each name and drops later ones;
     * two <attr name="x"/> entries leave one. Text outside blocks passes through appendTail
     * unchanged, and quoteReplacement keeps any $ or \ in the XML literal.
     */
    static String dedupeStyleableAttrs(String text) {
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group());
            StringBuilder inner = new StringBuilder();
            while (a.find()) a.appendReplacement(inner, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(inner);
            m.appendReplacement(sb, Matcher.quoteReplacement(inner.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their folders, so each folder is empty when
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
