#!/usr/bin/env python3
"""Writes src/main/AndroidManifest.xml's component list: every compiled, non-abstract activity, service,
receiver of the project's own code (target/classes after `mvn compile`), between the markers of the manifest.
Run by hand after adding or removing a component class: python3 build/manifest.py"""
import os, re, struct, sys, zipfile, glob

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
CLASSES = os.path.join(ROOT, "target", "classes")
OWN = ("com/lanlatra/", "com/easemob/chatuidemo/", "com/renneza/", "com/photoselector/", "com/zxing/", "greendroid/", "com/zhangyuan/", "com/easemob/easeui/")
KINDS = {"android/app/Activity": "activity", "android/app/Service": "service", "android/content/BroadcastReceiver": "receiver"}


def header(data):
    """(access flags, this class, super class) of a class file."""
    count = struct.unpack(">H", data[8:10])[0]
    pool, i, n = {}, 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            pool[n] = ("utf", data[i + 3:i + 3 + ln].decode("utf-8", "replace")); i += 3 + ln
        elif tag == 7:
            pool[n] = ("class", struct.unpack(">H", data[i + 1:i + 3])[0]); i += 3
        elif tag in (8, 16, 19, 20):
            i += 3
        elif tag == 15:
            i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif tag in (5, 6):
            i += 9; n += 1
        else:
            raise ValueError(tag)
        n += 1
    flags, this, sup = struct.unpack(">HHH", data[i:i + 6])
    name = lambda k: pool[pool[k][1]][1] if k else None
    return flags, name(this), name(sup)


def main():
    supers, flags = {}, {}
    for d, _, fs in os.walk(CLASSES):
        for f in fs:
            if f.endswith(".class"):
                fl, this, sup = header(open(os.path.join(d, f), "rb").read())
                supers[this], flags[this] = sup, fl
    jar = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar"))[0]
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.startswith("android/") and n.endswith(".class"):
                fl, this, sup = header(z.read(n))
                supers.setdefault(this, sup)

    def kind(c):
        while c:
            if c in KINDS:
                return KINDS[c]
            c = supers.get(c)
        return None

    comps = []
    for c, fl in sorted(flags.items()):
        if c.startswith(OWN) and not fl & 0x0400 and not fl & 0x0200 and "$" not in c:
            k = kind(c)
            if k:
                comps.append((k, c.replace("/", ".")))
    path = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    text = open(path, encoding="utf-8").read()
    launcher = re.search(r"<!-- launcher -->.*?<!-- /launcher -->", text, re.S).group(0)
    lines = []
    for k, c in comps:
        if c in launcher:
            continue
        extra = ' android:exported="false"' if k != "activity" else ""
        lines.append('        <%s android:name="%s"%s />' % (k, c, extra))
    text = re.sub(r"(<!-- components -->\n).*?(\s*<!-- /components -->)",
                  lambda m: m.group(1) + "\n".join(lines) + m.group(2), text, flags=re.S)
    open(path, "w", encoding="utf-8").write(text)
    print(len(lines), "components")


if __name__ == "__main__":
    main()
