/*
 * Stages Android library archives for a plain Java build: it unpacks their bytecode, rewrites
 * their resources, merges their manifests, then runs aapt and turns its symbol output into Java
 * sources. main drives the whole flow and sets the static paths. frameworkAttrs must fill
 * knownAttrs before filterRes or hasUnknownRef run, because both filter against that set.
 * Manifests and R.txt files are gathered during the extraction loop and compiled in a single aapt
 * run; writeR can only resolve library symbols once that run has written work/R.txt. Every output
 * path lies under target, and the work folder is wiped at each start.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs before compilation (exec-maven-plugin, generate-sources). Java 17 single-file program, no dependencies.
 *  1. unzips classes.jar + libs/*.jar of every AAR in target/aar/main into target/classes and of
 *     test-only AARs (target/aar/all minus main) into target/test-classes;
 *  2. extracts res/ of every AAR, drops references to android: attributes that Debian's aapt
 *     (Android 10 framework-res.apk) does not know (e.g. android:lStar);
 *  3. merges the <application> components of the AAR manifests into the app manifest;
 *  4. runs aapt once over app res + all AAR res -> R.java for the app, R.txt and resources.ap_;
 *  5. writes R.java for every AAR package with the symbols of its R.txt, using the app's ids;
 *  6. writes com/android/tools/test_config.properties for Robolectric.
 * Args: basedir
 */
public class AarPrep {
  /**
   * Used with getAttributeNS to read android:name and tools:node, so the matching prefixes in a
   * manifest must be bound to exactly these URIs.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  /**
   * Set once at the start of main; work is the scratch folder for extracted resources, manifests,
   * assets and aapt output.
   */
  static Path base, target, work;
  /**
   * Null until main calls frameworkAttrs, so filterRes or hasUnknownRef called earlier would throw
   * a NullPointerException.
   */
  static Set<String> knownAttrs;

  /**
   * Expects the project base directory as args[0]; without it an ArrayIndexOutOfBoundsException
   * ends the run.
   */
  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    base = Paths.get(args[0]).toAbsolutePath();
    target = base.resolve("target");
    work = target.resolve("aar-work");
    // Clearing first keeps resources and R.txt files from archives dropped since the last run out
    // of this one.
    deleteTree(work);
    Files.createDirectories(work);
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    // The same APK path is passed to aapt with -I below, so the attributes filtered against are
    // the ones aapt compiles against.
    String frameworkRes = System.getProperty("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");
    knownAttrs = frameworkAttrs(frameworkRes);

    // Holds file names only; an archive in aar/all whose name is missing here counts as test-only,
    // and if aar/main does not exist every archive does.
    Set<String> mainAars = list(target.resolve("aar/main"));
    List<Path> aars = new ArrayList<>();
    // Sorting fixes the processing order, which decides which archive wins a duplicate class file,
    // asset or package.
    try (Stream<Path> s = Files.list(target.resolve("aar/all"))) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add); }

    List<Path> resDirs = new ArrayList<>();
    Map<String, Path> rTxtByPackage = new TreeMap<>();
    List<Path> libManifests = new ArrayList<>();
    Path assets = work.resolve("assets");
    Files.createDirectories(assets);
    for (Path aar : aars) {
      // For example, core-1.2.aar gets the work subfolder core-1.2.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dest = mainAars.contains(aar.getFileName().toString()) ? classes : testClasses;
      Path dir = work.resolve("libs").resolve(name);
      Files.createDirectories(dir);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // Jars are unpacked straight into the class folder rather than copied, so their classes
          // sit beside the project's own.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { unjar(in, dest); }
          } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
            copy(z, e, dir.resolve(n));
          } else if (n.startsWith("assets/")) {
            // All archives share one assets folder, so an asset from a later archive replaces a
            // same-named one from an earlier archive.
            copy(z, e, assets.resolve(n.substring("assets/".length())));
          }
        }
      }
      Path manifest = dir.resolve("AndroidManifest.xml");
      if (Files.exists(manifest)) {
        libManifests.add(manifest);
        // A manifest without a package attribute yields an empty string, which the next check uses
        // to skip R generation.
        String pkg = parse(manifest).getDocumentElement().getAttribute("package");
        if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0 && !pkg.isEmpty()) {
          // When two archives declare the same package, the first in sorted order keeps its R.txt.
          rTxtByPackage.merge(pkg, dir.resolve("R.txt"), (a, b) -> a);
        }
      }
      if (Files.isDirectory(dir.resolve("res"))) {
        // Rewrites the files in place, and must happen before the folder reaches aapt.
        filterRes(dir.resolve("res"));
        resDirs.add(dir.resolve("res"));
      }
    }

    // manifest: app manifest + <application> children of every AAR manifest
    Path appManifest = base.resolve("src/main/AndroidManifest.xml");
    Document app = parse(appManifest);
    String appPkg = app.getDocumentElement().getAttribute("package");
    // Merging runs unless the mergeManifests property is exactly "false"; otherwise only the app
    // manifest itself is written out.
    if (!"false".equals(System.getProperty("mergeManifests"))) mergeManifests(app, libManifests, appPkg);
    Path merged = work.resolve("AndroidManifest.xml");
    write(app, merged);
    // aapt 10 predates foregroundServiceType="specialUse"; it gets a copy without that attribute,
    // Robolectric the whole manifest
    Path aaptManifest = work.resolve("aapt/AndroidManifest.xml");
    Files.createDirectories(aaptManifest.getParent());
    // The regex removes the attribute together with its value wherever it appears, whatever that
    // value is.
    Files.writeString(aaptManifest, Files.readString(merged).replaceAll("android:foregroundServiceType=\"[^\"]*\"", ""));

    // aapt: app res first (highest priority), then the libraries
    Path gen = target.resolve("generated-sources/r");
    // Wiped so R classes of libraries no longer present do not stay behind and get compiled.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    // With -J, aapt writes the app's R.java into gen; --output-text-symbols puts the R.txt that is
    // read below into work.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", aaptManifest.toString(), "-I", frameworkRes, "-J", gen.toString(),
        "--output-text-symbols", work.toString(), "-F", apk.toString(), "-A", assets.toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    // The order of the -S folders sets resource priority: the app first, then the libraries in
    // sorted archive order.
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    run(cmd);
    // the app's R.java belongs under its package folder, where Kotlin looks for it
    Path rootR = gen.resolve("R.java");
    // For example, the package com.example.app moves the file to com/example/app/R.java.
    if (Files.exists(rootR)) {
      Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(appR.getParent());
      Files.move(rootR, appR, StandardCopyOption.REPLACE_EXISTING);
    }

    // library R classes from their R.txt, ids from the app's R.txt
    Map<String, String> ids = new HashMap<>();
    // Keys are "type name" and values are whole lines; the line "int drawable icon 0x7f020000" is
    // stored under "drawable icon". The file exists only if aapt succeeded.
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] p = line.split(" ", 4);
      // Lines that do not split into four fields are skipped.
      if (p.length == 4) ids.put(p[1] + " " + p[2], line);
    }
    for (Map.Entry<String, Path> e : rTxtByPackage.entrySet()) {
      // aapt already produced the app's own R.java, so its package is not written a second time.
      if (e.getKey().equals(appPkg)) continue;
      writeR(e.getKey(), Files.readAllLines(e.getValue()), ids, gen);
    }

    // Robolectric config (binary resources mode)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // The paths are absolute because base was made absolute, so the tests can find the files from
    // any working directory.
    Files.writeString(cfg, "android_merged_manifest=" + merged + "\n"
        + "android_merged_assets=" + assets + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n");
    System.out.printf("AarPrep: %d AARs, %d res dirs, %d library R classes in %d ms%n",
        aars.size(), resDirs.size(), rTxtByPackage.size(), System.currentTimeMillis() - t0);
  }

  static Set<String> list(Path dir) throws IOException {
    // A missing folder gives an empty set rather than an exception.
    if (!Files.isDirectory(dir)) return Set.of();
    try (Stream<Path> s = Files.list(dir)) { return s.map(p -> p.getFileName().toString()).collect(Collectors.toSet()); }
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      // Skips module descriptors, versioned class copies, the jar manifest and signature files so
      // that unpacked jars do not clash in one class folder.
      if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
          || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
      Path out = dest.resolve(n).normalize();
      // Entries whose normalized path leaves dest, such as ../x.class, are skipped.
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      // A class from a later jar overwrites the same class from an earlier one.
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void copy(ZipFile z, ZipEntry e, Path out) throws IOException {
    Files.createDirectories(out.getParent());
    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
  }

  /** android:attr names present in the framework-res.apk aapt compiles against. */
  static Set<String> frameworkAttrs(String apk) throws Exception {
    // Parses aapt's text dump line by line; a line containing "spec resource 0x01010000
    // android:attr/theme" adds theme to the set.
    Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    Set<String> out = new HashSet<>();
    Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = pat.matcher(l); if (m.find()) out.add(m.group(1)); }
    }
    // The exit code is not checked; an empty result is what stops the run below.
    p.waitFor();
    if (out.isEmpty()) throw new IllegalStateException("no attrs read from " + apk + " (is aapt installed?)");
    return out;
  }

  /**
   * Matches only self-closed attr declarations, such as those inside declare-styleable.
   */
  static final Pattern ATTR_DECL = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"[^>]*?/>");
  /**
   * DOTALL lets an item body span lines, while the lazy match stops at the first closing item tag.
   */
  static final Pattern ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  /**
   * The leading whitespace is part of the match, so a removed attribute leaves no double space.
   */
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
  /**
   * Matches both the self-closed form and an empty element with a closing tag.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern REF = Pattern.compile("[?@]android:attr/(\\w+)");

  /** Drops what aapt 10 cannot compile: references to android: attributes newer than API 29. */
  static void filterRes(Path res) throws IOException {
    List<Path> files;
    // Walks every subfolder, so values, layout and drawable XML files are all rewritten.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {
      String text = Files.readString(f, StandardCharsets.UTF_8);
      // aapt 10 does not know the <id name=".."/> shorthand that aapt2 writes into AARs
      String t = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
      // quoteReplacement keeps any $ or \ in the kept text from being read as group references.
      t = ATTR_DECL.matcher(t).replaceAll(m -> knownAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
      // An item is dropped if its attribute is unknown or its value refers to an unknown
      // attribute.
      t = ITEM.matcher(t).replaceAll(m -> knownAttrs.contains(m.group(1)) && !hasUnknownRef(m.group()) ? Matcher.quoteReplacement(m.group()) : "");
      // The same rule applies to attributes written on elements, such as in layouts.
      t = XML_ATTR.matcher(t).replaceAll(m -> knownAttrs.contains(m.group(1)) && !hasUnknownRef(m.group()) ? Matcher.quoteReplacement(m.group()) : "");
      // Only files that changed are written back.
      if (!t.equals(text)) Files.writeString(f, t, StandardCharsets.UTF_8);
    }
  }

  static boolean hasUnknownRef(String s) {
    // A single unknown reference is enough to reject the whole text.
    Matcher m = REF.matcher(s);
    while (m.find()) if (!knownAttrs.contains(m.group(1))) return true;
    return false;
  }

  static void mergeManifests(Document app, List<Path> libs, String appPkg) throws Exception {
    // Takes the first application element of the app manifest; if there is none, appEl is null and
    // appending fails.
    Element appEl = (Element) app.getElementsByTagName("application").item(0);
    for (Path lib : libs) {
      Document d = parse(lib);
      NodeList apps = d.getElementsByTagName("application");
      if (apps.getLength() == 0) continue;
      for (Node n = apps.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof Element)) continue;
        Element e = (Element) n;
        // Library components marked for removal are never imported.
        if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) continue;
        String name = e.getAttributeNS(ANDROID_NS, "name");
        // Components match on tag plus android:name; two unnamed elements with the same tag also
        // match, since both names are empty strings.
        Element existing = find(appEl, e.getTagName(), name);
        if (existing == null) {
          // The component is imported with all its descendants into the app document.
          appEl.appendChild(app.importNode(e, true));
        } else {
          // For a component that already exists, only child elements with no tag-and-name match
          // are added; its own attributes stay as they are.
          for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element && find(existing, ((Element) c).getTagName(), ((Element) c).getAttributeNS(ANDROID_NS, "name")) == null
                && !"remove".equals(((Element) c).getAttributeNS(TOOLS_NS, "node")))
              existing.appendChild(app.importNode(c, true));
          }
        }
      }
    }
    // ${applicationId} placeholders; drop tools:node="remove" entries written in the app manifest itself
    replacePlaceholders(app.getDocumentElement(), appPkg);
    removeToolsRemoved(app.getDocumentElement());
  }

  /**
   * Searches direct children only.
   */
  static Element find(Element parent, String tag, String name) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && ((Element) n).getTagName().equals(tag) && ((Element) n).getAttributeNS(ANDROID_NS, "name").equals(name))
        return (Element) n;
    return null;
  }

  static void replacePlaceholders(Element e, String pkg) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      // For example, "${applicationId}.provider" with package com.example.app becomes
      // "com.example.app.provider".
      if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) replacePlaceholders((Element) n, pkg);
  }

  static void removeToolsRemoved(Element e) {
    for (Node n = e.getFirstChild(); n != null; ) {
      // The next sibling is read before removeChild detaches n and cuts the sibling chain.
      Node next = n.getNextSibling();
      if (n instanceof Element) {
        if ("remove".equals(((Element) n).getAttributeNS(TOOLS_NS, "node"))) e.removeChild(n); else removeToolsRemoved((Element) n);
      }
      n = next;
    }
  }

  /**
   * Builds the R source for one library package, taking values from the app's ids map and falling
   * back to the rules below.
   */
  static void writeR(String pkg, List<String> lines, Map<String, String> ids, Path gen) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : lines) {
      String[] p = line.split(" ", 4);
      if (p.length < 4) continue;
      String key = p[1] + " " + p[2];
      String value;
      String known = ids.get(key);
      if (known != null) {
        // Uses the fourth field of the app's line, which is the id aapt actually assigned.
        value = known.split(" ", 4)[3];
      } else if (p[1].equals("styleable") && p[0].equals("int")) {
        // index of an attribute dropped for aapt 10 (android:lStar ...): point at the app-namespace twin or 0
        String twin = ids.get("styleable " + p[2].replace("_android_", "_"));
        value = twin != null ? twin.split(" ", 4)[3] : "0";
      } else if (p[0].equals("int[]")) {
        // An array missing from the app's symbols becomes empty.
        value = "{ }";
      } else {
        value = "0";
      }
      String javaType = p[0].equals("int[]") ? "int[]" : "int";
      // The outer braces are stripped and put back, so both "{ 0x7f010000 }" and a bare list end
      // up as a single braced initializer.
      String v = javaType.equals("int[]") ? "{" + value.replaceAll("^\\{|\\}$", "") + "}" : value;
      types.computeIfAbsent(p[1], k -> new StringBuilder())
          .append("    public static ").append(javaType).append(' ').append(p[2]).append(" = ").append(v).append(";\n");
    }
    // The TreeMap orders the nested classes by type name.
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
    src.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, src);
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so a full pipe cannot block aapt.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed with exit code " + rc);
    }
    // Output longer than 4000 characters is cut short and marked with an ellipsis.
    if (!out.isBlank()) System.out.println(out.length() > 4000 ? out.substring(0, 4000) + "..." : out);
  }

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getAttributeNS lookups.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static void write(Document d, Path p) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    // Indents the output so the merged manifest is readable.
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(d), new StreamResult(p.toFile()));
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes the deepest paths first, so each folder is already empty when it is
    // removed.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
