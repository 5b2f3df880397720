#!/usr/bin/env python3
"""Turns the library AARs (copied to TARGET/aars) and the app's manifest, res and assets into what
the app's build and Robolectric need, as Android's own build would, all for this module's jar:
- each AAR's classes.jar (and libs/*.jar) unpacked into TARGET/classes;
- one aapt run over the app's res and every AAR's res: TARGET/resources.ap_ (the app's assets
  added), the app's R in TARGET/generated-sources/r and the symbol list TARGET/R.txt;
- one small R class per library package, from its R.txt, with the final ids of TARGET/R.txt;
- com/android/tools/test_config.properties for Robolectric's binary resources mode.
aapt v1 with the API 29 framework rejects a few library spellings; each rewrite keeps the meaning.
Usage: android-resources.py SRC_MAIN TARGET"""
import os, re, shutil, subprocess, sys, zipfile

src, target = (os.path.abspath(p) for p in sys.argv[1:3])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
unpacked, classes = os.path.join(target, "aar"), os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
for d in (unpacked, gen):
    shutil.rmtree(d, ignore_errors=True)
for d in (unpacked, classes, gen):
    os.makedirs(d, exist_ok=True)


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if not name.startswith("META-INF/") and not name.endswith("/"):
                jar.extract(name, classes)


def rewrite(path, fixes):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = text
    for pattern, repl in fixes:
        new = re.sub(pattern, repl, new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


VALUES_FIXES = [(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>'),
                (r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1"),
                (r'(<attr name="android:[^"]+") format="[^"]*"', r"\1")]
LAYOUT_FIXES = [(r'"@id/', '"@+id/')]

libraries = []  # (package, dir) in the order Maven lists them
aars = os.path.join(target, "aars")
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(aar.read(entry))
    res = os.path.join(out, "res")
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        for f in files:
            if f.endswith(".xml") and folder.startswith("values"):
                rewrite(os.path.join(root, f), VALUES_FIXES)
            elif f.endswith(".xml") and folder.startswith("layout"):
                rewrite(os.path.join(root, f), LAYOUT_FIXES)
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    libraries.append((package, out))

command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", os.path.join(src, "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", os.path.join(src, "res")]
for _, out in libraries:
    if os.path.isdir(os.path.join(out, "res")):
        command += ["-S", os.path.join(out, "res")]
command += ["-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--output-text-symbols", target]
subprocess.run(command, check=True)
# aapt v1 refuses the assets' non-ASCII file names, so they are added to the resources file here.
assets = os.path.join(src, "assets")
with zipfile.ZipFile(os.path.join(target, "resources.ap_"), "a") as apk:
    for root, _, files in os.walk(assets):
        for f in files:
            path = os.path.join(root, f)
            apk.write(path, "assets/" + os.path.relpath(path, assets), zipfile.ZIP_STORED)

ids = {}
with open(os.path.join(target, "R.txt")) as f:
    for line in f:
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        ids[(rtype, name)] = (kind, value)

app_package = re.search(r'package="([^"]+)"', open(os.path.join(src, "AndroidManifest.xml")).read()).group(1)
written = set()
for package, out in libraries:
    symbols = os.path.join(out, "R.txt")
    if package == app_package or package in written or not os.path.exists(symbols):
        continue
    types = {}
    with open(symbols) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                kind, value = ids.get((parts[1], parts[2]), (parts[0], parts[3]))
                types.setdefault(parts[1], []).append((kind, parts[2], value))
    if not types:
        continue
    written.add(package)
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, rows in sorted(types.items()):
            f.write("  public static final class %s {\n" % rtype)
            for kind, name, value in rows:
                f.write("    public static %s %s = %s;\n" % (kind, name, value.replace("{", "new int[]{")
                                                       if kind == "int[]" else value))
            f.write("  }\n")
        f.write("}\n")

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(src, "AndroidManifest.xml"))
    f.write("android_merged_assets=%s\n" % os.path.join(src, "assets"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_custom_package=%s\n" % app_package)
