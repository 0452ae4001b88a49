/*
 * Prepares the Android side of a build using plain JDK code. main reads key=value arguments and
 * two lists of AAR files. Each AAR is unpacked once under target/aars, and its jars' classes are
 * copied into target/classes (main list) or target/test-aar-classes (test list); support-library
 * names are rewritten in classes from AARs named vlayout*. One aapt run then takes the app
 * manifest, assets and every res folder gathered from main AARs, and produces R sources and
 * resources.ap_. The .done and META-INF/aars/<name> marker files make reruns skip finished copies,
 * so deleting them forces a redo.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.*;

/**
 * The Android part of the Maven build (JDK only): unpacks the AARs that Maven resolved, puts their classes on the
 * class path, maps vlayout's old support-library references to androidx, runs aapt once for every R class and the
 * resource APK, and writes Robolectric's test_config.properties.
 * Arguments: base= target= gen= framework= aarsMain= aarsTest=
 */
public class AndroidStep {
    /**
     * Old and new name pairs, applied in this order anywhere inside each UTF-8 constant, so
     * descriptors such as Landroid/support/v7/widget/RecyclerView; match as well. ViewCompat must
     * come before the general v4/view/ entry: android/support/v4/view/ViewCompat becomes
     * androidx/core/view/ViewCompat and no longer matches the next pair, while
     * android/support/v4/view/PagerAdapter becomes androidx/viewpager/widget/PagerAdapter.
     */
    static final String[][] RELOCATIONS = {
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
            {"android/support/v4/util/", "androidx/collection/"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/", "androidx/viewpager/widget/"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    /**
     * Each argument must contain '='. The key is the text before the first '=' and the value is
     * the rest, so a value may itself hold '='. An argument without '=' makes substring throw, and
     * a missing key hands null to Paths.get, which throws.
     */
    public static void main(String[] a) throws Exception {
        Map<String, String> arg = new HashMap<>();
        for (String s : a) arg.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        Path base = Paths.get(arg.get("base")), target = Paths.get(arg.get("target")), gen = Paths.get(arg.get("gen"));
        List<String> main = readList(Paths.get(arg.get("aarsMain")));
        List<String> test = readList(Paths.get(arg.get("aarsTest")));
        // A library in both lists counts as main only, so its classes go to classes and are not
        // copied again to test-aar-classes; readList returns a mutable list, which this needs.
        test.removeAll(main);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes"), testAars = target.resolve("test-aar-classes");
        List<Path> resDirs = new ArrayList<>();
        Set<String> rPackages = new TreeSet<>();
        // The TreeSet keeps --extra-packages sorted and free of duplicates; unpack adds AAR
        // packages to it.
        rPackages.add("com.quararex.playerlib");
        for (String aar : main) resDirs.addAll(unpack(Paths.get(aar), target, classes, rPackages));
        // Test AARs pass null for rPackages, which unpack reads as "collect no res folders or R
        // packages".
        for (String aar : test) unpack(Paths.get(aar), target, testAars, null);

        // Created first so aapt has a folder to write R sources into.
        Files.createDirectories(gen);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // -m writes R.java under package folders in -J, -F writes the resource APK, -I gives the
        // framework to link against, and --auto-add-overlay lets later -S folders add resources
        // the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", arg.get("framework"), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", rPackages)));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path appRes = base.resolve("src/main/res");
        // The app's res precedes the AAR folders; aapt takes the first match left to right, so an
        // app resource overrides an AAR resource with the same name.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // inheritIO sends aapt's output to the build log; any non-zero exit stops the build before
        // the properties file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Placed under test-classes so the file is on the test class path as
        // com/android/tools/test_config.properties.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + target.resolve("resources.ap_") + "\nandroid_custom_package=com.dalrazo.app\n");
    }

    /**
     * Reads a list joined by the platform path separator (':' on Unix, ';' on Windows), dropping
     * blanks and surrounding spaces. A missing file gives an empty list. Example: "a.aar:b.aar\n"
     * gives [a.aar, b.aar].
     */
    static List<String> readList(Path f) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    /** Unpacks one AAR; returns its fixed res folder (if any) and notes its package when its code uses its own R. */
    static List<Path> unpack(Path aar, Path target, Path classesOut, Set<String> rPackages) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Path done = dir.resolve(".done");
        // Only AARs whose file name starts with vlayout get their class constants rewritten.
        boolean relocate = name.startsWith("vlayout");
        // .done is written last, so an unpack that fails halfway is repeated on the next run. Once
        // it exists, the AAR is not read again even if the file has changed.
        if (!Files.exists(done)) {
            // Mode null keeps META-INF entries, so the unpacked folder holds the whole archive.
            unzip(Files.newInputStream(aar), dir, null);
            fixRes(dir.resolve("res"));
            Files.writeString(done, "");
        }
        // The marker sits inside the class folder, so cleaning that folder also forces the classes
        // to be copied again.
        Path marker = classesOut.resolve("META-INF/aars/" + name);
        if (!Files.exists(marker)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                for (Path j : ds) jars.add(j);
            }
            // Both modes here are non-null, so META-INF entries other than services are left out
            // of the class folder. Jars copied later overwrite files with the same path from
            // earlier ones.
            for (Path j : jars) unzip(Files.newInputStream(j), classesOut, relocate ? "relocate" : "");
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, "");
        }
        List<Path> res = new ArrayList<>();
        if (rPackages != null && Files.isDirectory(dir.resolve("res"))) {
            res.add(dir.resolve("res"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The package joins the R list only when the AAR's own code refers to its R. Without
            // that reference, no R class is generated for it.
            if (pkg != null && Files.exists(dir.resolve("classes.jar")) && usesOwnR(dir.resolve("classes.jar"), pkg))
                rPackages.add(pkg);
        }
        return res;
    }

    /**
     * Returns the first package="..." value in the file's text, or null when the file or the match
     * is absent.
     */
    static String manifestPackage(Path m) throws IOException {
        if (!Files.exists(m)) return null;
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    static boolean usesOwnR(Path jar, String pkg) throws IOException {
        // For pkg com.a.b the needle is com/a/b/R$, which appears in the constant pool of code
        // that uses an inner class such as R$id. ASCII names have the same bytes in class-file
        // UTF-8.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // R and its inner classes are skipped because they would always match.
                if (!e.getName().endsWith(".class") || e.getName().contains("/R$") || e.getName().endsWith("/R.class")) continue;
                if (indexOf(z.readAllBytes(), needle) >= 0) return true;
            }
        }
        return false;
    }

    /**
     * Plain search that returns the first index of n in h, or -1. An empty n returns 0.
     */
    static int indexOf(byte[] h, byte[] n) {
        outer:
        for (int i = 0; i + n.length <= h.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void unzip(InputStream in, Path dir, String mode) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so directories are always skipped, and META-INF
                // entries other than services are skipped only when mode is non-null.
                if (e.isDirectory() || n.startsWith("META-INF/") && mode != null && !n.startsWith("META-INF/services/")) continue;
                Path out = dir.resolve(n).normalize();
                // Entries whose normalized path leaves dir, such as ../x, are not written.
                if (!out.startsWith(dir)) continue;
                // Reads only the current entry, up to its end.
                byte[] data = z.readAllBytes();
                if ("relocate".equals(mode) && n.endsWith(".class")) data = relocate(data);
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
    }

    /** aapt 1 can't read some aapt2-era forms: rewrite our copies. */
    static void fixRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f), o = s;
                String dirName = f.getParent().getFileName().toString();
                // Applies to values, values-v21 and the like. Example: <id name="foo"/> becomes
                // <item type="id" name="foo"/>.
                if (dirName.startsWith("values")) {
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Removes format from android: attr references in either attribute order.
                    // Example: <attr format="color|reference" name="android:textColor"/> becomes
                    // <attr name="android:textColor"/>.
                    s = s.replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"\\s*/>", "<attr name=\"$1\"/>")
                            .replaceAll("<attr name=\"(android:[A-Za-z]+)\" format=\"[a-z|]+\"\\s*/>", "<attr name=\"$1\"/>");
                } else {
                    // In layouts and other non-values XML, "@id/x" becomes "@+id/x", so aapt
                    // defines the id when no values file does.
                    s = s.replace("\"@id/", "\"@+id/");
                }
                // The file is rewritten only when something changed.
                if (!s.equals(o)) Files.writeString(f, s);
            }
        }
    }

    /** Rewrites the class file's UTF-8 constants from the support library's names to androidx's. */
    static byte[] relocate(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        // The 256 extra bytes are starting room for names that grow; the stream enlarges itself
        // beyond that.
        ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // Copies the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The pool count is one more than the number of entries because index 0 is unused, so the
        // loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // Tag 1 is a UTF-8 constant. readUTF and writeUTF use the same 2-byte-length
                    // modified UTF-8 as class files, so the entry's length may change freely.
                    String s = in.readUTF();
                    for (String[] r : RELOCATIONS) {
                        s = s.replace(r[0], r[1]);
                        s = s.replace(r[0].replace('/', '.'), r[1].replace('/', '.'));
                    }
                    out.writeUTF(s);
                    break;
                }
                // Class, String, MethodType, Module and Package each hold a single 2-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // A MethodHandle is a kind byte followed by a 2-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // These tags carry 4 bytes: an Integer or Float, or two 2-byte indexes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // Long and Double take two pool slots, so i is advanced past the unusable second
                // slot.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                default: throw new IOException("constant tag " + tag);
            }
        }
        // The number of entries is unchanged, so every pool index in the rest of the class still
        // points to the right entry, and the bytes are copied as they are.
        out.write(in.readAllBytes());
        return bo.toByteArray();
    }
}
