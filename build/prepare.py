#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR copied to target/aar: its classes.jar and libs/*.jar go into target/classes
   (javac and surefire read that folder), its res/ into target/aar-res/<name> with the
   `<id name=".."/>` tags that aapt 10 rejects rewritten to `<item type="id" .../>`.
2. Runs Debian's aapt over src/main/AndroidManifest.xml, src/main/res and the AARs' resources:
   the app's R.java (plus the packages that the code names R under) and the resource APK.
3. Writes each library's R.java from its AAR's R.txt with the app's values, so library code
   finds its resources under its own package.
4. Writes Robolectric's test_config.properties (resource APK, manifest, assets, package).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
T = os.path.join(ROOT, "target")
CLASSES = os.path.join(T, "classes")
AAR_RES = os.path.join(T, "aar-res")
GEN = os.path.join(T, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lanlatra.matchmake"
# Packages whose R the project's code names for its own resources.
EXTRA_PACKAGES = ["com.renneza", "com.easemob.easeui", "com.photoselector", "com.ericssonlabs"]
# support-28 and androidx 1.x hold the same resources: aapt gets the androidx copy only.
SKIP_RES = ("com.android.support.",)

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')


def aars():
    d = os.path.join(T, "aar")
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith(".aar"))


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    res_dirs, rtxt, package = None, None, None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            with zipfile.ZipFile(z.open(j)) as inner:
                for e in inner.infolist():
                    n = e.filename
                    if e.is_dir() or n.endswith("module-info.class") or n.startswith("META-INF/"):
                        continue
                    dst = os.path.join(CLASSES, n)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    with inner.open(e) as src, open(dst, "wb") as out:
                        shutil.copyfileobj(src, out)
        if "R.txt" in names:
            rtxt = z.read("R.txt").decode("utf-8")
        m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
        package = m.group(1).decode() if m else None
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if res and not name.startswith(SKIP_RES):
            res_dirs = os.path.join(AAR_RES, name)
            for n in res:
                dst = os.path.join(res_dirs, n[4:])
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                data = z.read(n)
                if n.startswith("res/values") and n.endswith(".xml"):
                    data = ID_TAG.sub(r'<item type="id" name="\1"/>', data.decode("utf-8")).encode("utf-8")
                with open(dst, "wb") as out:
                    out.write(data)
    return name, package, res_dirs, rtxt


def parse_rtxt(text):
    values = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def write_r(package, entries, app):
    types = {}
    for (rtype, name), (jtype, value) in entries.items():
        jtype, value = app.get((rtype, name), (jtype, value))
        types.setdefault(rtype, []).append((jtype, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("  public static final class %s {" % rtype)
        for jtype, name, value in sorted(types[rtype], key=lambda e: e[1]):
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    libs = [unpack(a) for a in aars()]
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", GEN, "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", apk, "--output-text-symbols", T,
           "--extra-packages", ":".join(EXTRA_PACKAGES), "-S", RES]
    for _, _, res_dirs, _ in libs:
        if res_dirs:
            cmd += ["-S", res_dirs]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    # The tree holds its own Manifest.java (the permission names); aapt's copy would clash.
    for f in ("Manifest.java",):
        p = os.path.join(GEN, *APP_PACKAGE.split("."), f)
        if os.path.exists(p):
            os.remove(p)
    app = parse_rtxt(open(os.path.join(T, "R.txt"), encoding="utf-8").read())
    by_package = {}
    for _, package, _, rtxt in libs:
        if package and rtxt and package not in (APP_PACKAGE, *EXTRA_PACKAGES):
            by_package.setdefault(package, {}).update(parse_rtxt(rtxt))
    for package, entries in by_package.items():
        write_r(package, entries, app)
    props = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
