/*
 * Turns library archives and the app's res and assets folders into a linked resource package, R
 * classes and a test configuration, by driving aapt. main runs in a fixed order: it unpacks the
 * archives and copies their jar classes, rewrites each main-scope library's res in place with
 * fixResources, runs aapt, then reads the merged R.txt. That one symbol map feeds two steps:
 * checkAppIds compares it with the checked-in R.java, and writeLibraryRClasses copies its ids into
 * per-package R sources.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom (java build/AndroidResources.java basedir appPackage), standing in for
 * the Android Gradle plugin's resource tasks:
 * 1. unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
 *    target/classes and adapts their res/ folders to Debian's aapt 1 and its API-29 framework;
 * 2. packages src/main/res, src/main/assets and the libraries' resources into target/resources.ap_;
 * 3. writes each library's R class from the merged R.txt (the app's own R is src/main/java's R.java,
 *    whose ids src/main/res/values/public.xml pins; a pinned id that differs fails the build);
 * 4. writes the test_config.properties through which Robolectric finds the manifest and resources.
 */
public class AndroidResources {

    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base folder and args[1] the app package.
        Path base = Path.of(args[0]).toAbsolutePath();
        String appPackage = args[1];
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aar-unpacked");
        Path classes = target.resolve("classes");
        // Cleared so a dropped dependency leaves no res folder behind; classes is created but
        // never cleared.
        deleteTree(unpacked);
        Files.createDirectories(classes);

        List<Path> libraries = new ArrayList<>();
        // listAars sorts by path, so the unpack order and the -S order stay the same between runs.
        List<Path> aars = new ArrayList<>(listAars(target.resolve("aar")));
        // Scope goes by file name: an archive in both folders counts as main-scope and is unpacked
        // once.
        List<String> mainNames = aars.stream().map(p -> p.getFileName().toString()).toList();
        // Test-only AARs (copied with the test scope, absent from target/aar) go to test-classes.
        for (Path aar : listAars(target.resolve("aar-test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) aars.add(aar);
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean testOnly = !mainNames.contains(aar.getFileName().toString());
            Path jarDest = testOnly ? target.resolve("test-classes") : classes;
            Path dir = unpacked.resolve(name);
            // Everything is extracted, since later steps read classes.jar, libs, res,
            // AndroidManifest.xml and R.txt from dir.
            unzip(Files.newInputStream(aar), dir, e -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // All jars copy into one folder with REPLACE_EXISTING, so a class file held by two
            // archives comes from the later one in sorted order.
            for (Path jar : jars) {
                unzip(Files.newInputStream(jar), jarDest,
                        e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class"));
            }
            Path res = dir.resolve("res");
            // Test-only archives give classes only; libraries, the list passed to aapt and to
            // writeLibraryRClasses, holds the main-scope ones with a non-empty res.
            if (!testOnly && Files.isDirectory(res) && !isEmpty(res)) {
                fixResources(res);
                libraries.add(dir);
            }
        }

        Path out = target.resolve("aapt");
        deleteTree(out);
        Files.createDirectories(out.resolve("gen"));
        Path assets = base.resolve("src/main/assets");
        // -m with -J writes R.java under gen, --output-text-symbols writes R.txt into out and -F
        // writes the package; --auto-add-overlay lets a later -S folder add resources the earlier
        // ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-crunch",
                "--auto-add-overlay", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", out.resolve("gen").toString(),
                "--output-text-symbols", out.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(assets)) {
            // Both go in at index 2 and -A is inserted second, so the command reads aapt package
            // -A assets -f and so on.
            cmd.add(2, assets.toString());
            cmd.add(2, "-A");
        }
        // The app's res is the first -S, and aapt lets the leftmost folder win when two declare
        // the same resource.
        for (Path lib : libraries) {
            cmd.add("-S");
            cmd.add(lib.resolve("res").toString());
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Keys look like "color primary" and values like "int 0x7f050001"; with no R.txt the map
        // is empty, so nothing mismatches and library fields become 0.
        Map<String, String> merged = readSymbols(out.resolve("R.txt"));
        // Runs before any library R source is written, so a moved app id stops the build first.
        checkAppIds(base, appPackage, merged);
        writeLibraryRClasses(libraries, merged, target.resolve("generated-sources/r"), appPackage);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }

    /** Adapts a library's res/ folder to aapt 1 and the API-29 framework it links against. */
    private static void fixResources(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.list(res)) {
            // Only top-level folders are checked: values-v31 or values-night-v33 is deleted, while
            // values-v3 is kept.
            for (Path dir : s.toList()) {
                // Folders for API 30 and later use attributes and colours API 29 lacks.
                if (dir.getFileName().toString().matches(".*-v3\\d.*")) deleteTree(dir);
            }
        }
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        // Collected from all values files before any reference is replaced, so a macro can be used
        // in another file; a repeated name keeps the last body.
        Map<String, String> macros = new LinkedHashMap<>();
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String text = Files.readString(f);
            Matcher m = macro.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // In order: macro elements and android:lStar attrs are removed, <id name= becomes an
            // id item, format= is stripped from attrs naming an android: attribute whether it
            // comes before or after name, and <dimen name="w">50%</dimen> becomes <item name="w"
            // type="dimen">50%</item>.
            String fixed = m.replaceAll("")
                    .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("<id name=", "<item type=\"id\" name=")
                    .replaceAll("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:)", "$1$2")
                    .replaceAll("(<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                            "<item name=\"$1\" type=\"dimen\">$2</item>");
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
        // A second pass is needed because references may sit in any file and the macro map is
        // complete only now; it reads the first pass's output.
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed = text;
            if (!f.getParent().getFileName().toString().startsWith("values")) {
                // Outside values folders "@id/ becomes "@+id/, so aapt declares the id where it is
                // used; "@+id/ is untouched because it does not contain "@id/.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            if (fixed.contains("@macro/")) {
                // @macro/pad with body 8dp becomes 8dp, and quoteReplacement keeps $ and \ in a
                // body as literal text.
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(fixed);
                fixed = m.replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            }
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

    /** R.txt lines ("int color name 0x7f...", "int[] styleable name { ... }") keyed by "type name". */
    private static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        if (!Files.exists(rTxt)) return symbols;
        for (String line : Files.readAllLines(rTxt)) {
            // Splitting into at most four parts keeps the rest of the line whole: "int[] styleable
            // Foo { 0x1 }" maps "styleable Foo" to "int[] { 0x1 }". Shorter lines are skipped, and
            // a repeated key keeps the last value.
            String[] p = line.trim().split(" ", 4);
            if (p.length == 4) symbols.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return symbols;
    }

    /** Fails when aapt gave an app resource another id than the first commit's R.java. */
    private static void checkAppIds(Path base, String appPackage, Map<String, String> merged)
            throws IOException {
        // Package a.b.app gives src/main/java/a/b/app/R.java; a missing file makes readAllLines
        // throw.
        Path rJava = base.resolve("src/main/java/" + appPackage.replace('.', '/') + "/R.java");
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static int (\\w+) = (\\d+);");
        String type = null;
        List<String> wrong = new ArrayList<>();
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line);
            // Fields take the type of the last nested class header read above them.
            if (c.find()) type = c.group(1);
            Matcher f = field.matcher(line);
            // Styleable ints are indexes into attribute arrays, not ids, so they are skipped.
            if (f.find() && !"styleable".equals(type)) {
                String got = merged.get(type + " " + f.group(1));
                long want = Long.parseLong(f.group(2));
                // Ids that aapt did not produce are not reported; Long.decode reads hex, so
                // 0x7f050001 equals R.java's 2131034113.
                if (got != null && Long.decode(got.split(" ")[1]) != want) {
                    wrong.add(type + "/" + f.group(1) + " is " + got.split(" ")[1]
                            + ", R.java has 0x" + Long.toHexString(want));
                }
            }
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("resource ids not pinned in public.xml:\n  "
                    + String.join("\n  ", wrong));
        }
    }

    /** Writes one R class per library package, holding that library's own symbols. */
    private static void writeLibraryRClasses(List<Path> libraries, Map<String, String> merged,
            Path outDir, String appPackage) throws IOException {
        deleteTree(outDir);
        // TreeMap writes packages in name order; libraries sharing a package merge into one R,
        // with later ones overwriting equal keys.
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libraries) {
            Matcher m = pkg.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            // Skipped when there is no package attribute or it is the app's own package, whose R
            // is in src/main/java.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            byPackage.computeIfAbsent(m.group(1), k -> new LinkedHashMap<>())
                    .putAll(readSymbols(lib.resolve("R.txt")));
        }
        for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Map<String, List<String>> types = new TreeMap<>();
            for (Map.Entry<String, String> symbol : e.getValue().entrySet()) {
                String key = symbol.getKey();
                String[] tn = key.split(" ");
                String value = merged.get(key);
                // A Foo_android_textSize missing from merged is looked up as Foo_textSize.
                if (value == null && tn[0].equals("styleable") && tn[1].contains("_android_")) {
                    value = merged.get("styleable " + tn[1].replace("_android_", "_"));
                }
                String decl;
                if (value != null && value.startsWith("int[] ")) {
                    // substring(6) drops "int[] ", so "int[] { 0x1, 0x2 }" gives the items "0x1,
                    // 0x2".
                    String items = value.substring(6).replace("{", "").replace("}", "").trim();
                    decl = "public static final int[] " + tn[1] + " = { " + items + " };";
                } else if (symbol.getValue().startsWith("int[] ")) {
                    // Stripped by fixResources: present for the library's code, empty.
                    decl = "public static final int[] " + tn[1] + " = {};";
                } else {
                    // A symbol absent from merged still gets a field, set to 0.
                    String v = value == null ? "0" : value.split(" ")[1];
                    decl = "public static final int " + tn[1] + " = " + v + ";";
                }
                types.computeIfAbsent(tn[0], k -> new ArrayList<>()).add(decl);
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\n"
                    + "public final class R {\n");
            for (Map.Entry<String, List<String>> t : types.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path file = outDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
    }

    /**
     * Searches subfolders too; a missing folder gives an empty list.
     */
    private static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    private interface EntryFilter {
        boolean accept(String name);
    }

    private static void unzip(InputStream in, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory() || !filter.accept(entry.getName())) continue;
                Path file = dest.resolve(entry.getName()).normalize();
                // An entry whose normalized path leaves dest, such as ../x, is skipped.
                if (!file.startsWith(dest)) continue;
                Files.createDirectories(file.getParent());
                // The copy stops at the end of the current entry, then the loop moves on to the
                // next one.
                Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    /**
     * Reverse order deletes children before their parents; a missing path does nothing.
     */
    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
