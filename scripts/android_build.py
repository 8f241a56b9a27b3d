#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run at generate-sources).

1. Unpacks each AAR that dependency:copy-dependencies left in target/aars (test-aars):
   classes.jar and libs/*.jar go into target/classes (target/test-classes), res/ is kept.
2. Runs Debian's aapt (aapt1, API 29 framework-res) over the app's and the AARs' resources:
   R classes for com.dorrerel.fitment, com.dorrerel.base and each library package, and
   target/resources.ap_ for Robolectric.
aapt1 knows no navigation/ folder: the graphs go in as xml/ and R.navigation repeats their ids.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.environ.get("ANDROID_BUILD_TARGET", os.path.join(BASE, "target"))
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.dorrerel.base"]
NO_RES_GROUPS = ("com.android.support",)  # classes only: ARouter calls android.support.v4


def unpack(aar_dir, classes_dir, res_root):
    """Returns [(package, res_dir)] of the AARs that carry resources."""
    found = []
    if not os.path.isdir(aar_dir):
        return found
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        path = os.path.join(aar_dir, name)
        out = os.path.join(res_root, name[:-4])
        stamp = os.path.join(out, ".stamp")
        with zipfile.ZipFile(path) as aar:
            jars = [n for n in aar.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            if not os.path.exists(stamp):
                for jar in jars:
                    with aar.open(jar) as fh, zipfile.ZipFile(fh) as inner:
                        for entry in inner.namelist():
                            if not entry.endswith("/") and not entry.startswith("META-INF/"):
                                inner.extract(entry, classes_dir)
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in aar.namelist())
            if has_res and not name.startswith(NO_RES_GROUPS) and not package.startswith("android.support"):
                if not os.path.exists(stamp):
                    for entry in aar.namelist():
                        if entry.startswith("res/") and not entry.endswith("/"):
                            aar.extract(entry, out)
                    strip_android_attr_formats(os.path.join(out, "res"))
                found.append((package, os.path.join(out, "res")))
        os.makedirs(out, exist_ok=True)
        open(stamp, "w").close()
    return found


def strip_android_attr_formats(res):
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for file in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, file)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def app_res():
    """Copies src/main/res, with navigation/ moved to xml/. Returns (res dir, graph names)."""
    src = os.path.join(BASE, "src", "main", "res")
    dst = os.path.join(TARGET, "app-res")
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    graphs = []
    nav = os.path.join(dst, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dst, "xml"), exist_ok=True)
        for file in os.listdir(nav):
            graphs.append(os.path.splitext(file)[0])
            shutil.move(os.path.join(nav, file), os.path.join(dst, "xml", file))
        os.rmdir(nav)
    for folder, _, files in os.walk(dst):
        for file in files:
            if file.endswith(".xml"):
                path = os.path.join(folder, file)
                text = open(path, encoding="utf-8").read()
                if "@navigation/" in text:
                    open(path, "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))
    return dst, graphs


def add_navigation_class(r_dir, graphs):
    for folder, _, files in os.walk(r_dir):
        for file in files:
            if file != "R.java":
                continue
            path = os.path.join(folder, file)
            text = open(path, encoding="utf-8").read()
            block = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
            if not block:
                continue
            fields = [line for line in block.group(1).splitlines()
                      if re.search(r"int (%s)=" % "|".join(map(re.escape, graphs)), line)]
            nav = "    public static final class navigation {\n%s\n    }\n" % "\n".join(fields)
            text = text.rstrip()[:-1] + nav + "}\n"
            open(path, "w", encoding="utf-8").write(text)


def slim_r(r_dir, symbols):
    """Drops aapt's javadoc, and from each library's R the fields its R.txt doesn't name."""
    for folder, _, files in os.walk(r_dir):
        if "R.java" not in files:
            continue
        path = os.path.join(folder, "R.java")
        package = os.path.relpath(folder, r_dir).replace(os.sep, ".")
        keep = symbols.get(package)
        out, kind, skipping, in_doc, in_array, pending = [], None, False, False, False, []
        for line in open(path, encoding="utf-8"):
            stripped = line.strip()
            if in_doc or stripped.startswith("/*"):
                in_doc = "*/" not in stripped
                continue
            if stripped.startswith("@"):
                pending.append(line)
                continue
            match = re.match(r"public static final class (\w+) \{", stripped)
            if match:
                kind = match.group(1)
            field = re.match(r"public static final int(\[\])? (\w+)", stripped)
            if field:
                skipping = keep is not None and (kind, field.group(2)) not in keep
                in_array = not stripped.endswith(";")
            elif in_array:
                in_array = not stripped.endswith(";")
            else:
                skipping = False
            if not skipping:
                out += pending + [line]
            pending = []
        open(path, "w", encoding="utf-8").write("".join(out))


def r_symbols(aar_dirs):
    symbols = {}
    for aar_dir in aar_dirs:
        if not os.path.isdir(aar_dir):
            continue
        for name in os.listdir(aar_dir):
            if not name.endswith(".aar"):
                continue
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
                if "R.txt" not in aar.namelist():
                    continue
                package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
                names = symbols.setdefault(package, set())
                for row in aar.read("R.txt").decode().splitlines():
                    parts = row.split()
                    if len(parts) >= 3:
                        names.add((parts[1], parts[2]))
    return symbols


def main():
    libs = unpack(os.path.join(TARGET, "aars"), os.path.join(TARGET, "classes"), os.path.join(TARGET, "aar-res"))
    unpack(os.path.join(TARGET, "test-aars"), os.path.join(TARGET, "test-classes"), os.path.join(TARGET, "aar-res"))
    res, graphs = app_res()
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    assets = os.path.join(BASE, "src", "main", "assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"), "-S", res]
    for _, lib_res in libs:
        cmd += ["-S", lib_res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    packages = APP_PACKAGES + sorted({p for p, _ in libs})
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(packages),
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    slim_r(r_dir, r_symbols([os.path.join(TARGET, "aars")]))
    if graphs:
        add_navigation_class(r_dir, graphs)


if __name__ == "__main__":
    main()
