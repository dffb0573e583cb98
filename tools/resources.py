#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

Puts the classes of every unpacked AAR on the class path (target/classes, or target/test-classes
for test-scope AARs), compiles the AARs' and the app's res folders with Debian's aapt2, links them
against framework-res.apk with the ids of the first commit's R classes pinned (--stable-ids),
writes R.java for the app and for each library package that reads its own R, and writes
com/android/tools/test_config.properties for Robolectric.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

BASE = sys.argv[1]
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "cn.soldemex.af.demo"
# The installed package (BuildConfig.APPLICATION_ID); R and the classes stay in APP_PACKAGE.
APPLICATION_ID = "cn.branedex.hongxin"
# R classes that the first commit holds as sources: their values are pinned, not generated.
PINNED_R = ["cn/soldemex/af/R.java", "am/widget/wraplayout/R.java",
            "com/google/android/gms/appindexing/R.java"]


def run(*cmd):
    subprocess.run(cmd, check=True)


def unpack_classes(aar_root, out):
    """Unpacks each AAR that Maven copied into aar_root, and its classes into out."""
    os.makedirs(out, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_root, "*.aar"))):
        lib = aar[:-4]
        marker = lib + ".unpacked"
        if os.path.exists(marker):
            continue
        with zipfile.ZipFile(aar) as z:
            z.extractall(lib)
        for jar in [os.path.join(lib, "classes.jar")] + glob.glob(os.path.join(lib, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(out, [n for n in z.namelist() if not n.startswith("META-INF/")])
        open(marker, "w").close()


def manifest_package(lib):
    with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def stable_ids(path):
    lines = []
    for rel in PINNED_R:
        kind = None
        for line in open(os.path.join(BASE, "src/main/java", rel), encoding="utf-8"):
            m = re.search(r"class (\w+)", line)
            if m and m.group(1) != "R":
                kind = m.group(1)
            m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                entry = "%s:%s/%s = 0x%08x" % (APP_PACKAGE, kind, m.group(1), int(m.group(2), 0))
                if entry not in lines:
                    lines.append(entry)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    aapt = os.path.join(TARGET, "aapt")
    os.makedirs(aapt, exist_ok=True)
    unpack_classes(os.path.join(TARGET, "aar"), os.path.join(TARGET, "classes"))
    unpack_classes(os.path.join(TARGET, "aar-test"), os.path.join(TARGET, "test-classes"))

    overlays, packages = [], []
    for lib in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        lib = lib[:-4]
        res = os.path.join(lib, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(aapt, os.path.basename(lib) + ".zip")
        if not os.path.exists(flat):
            run("aapt2", "compile", "--dir", res, "-o", flat)
        overlays.append(flat)
        package = manifest_package(lib)
        if package not in packages:
            packages.append(package)
    app_flat = os.path.join(aapt, "app.zip")
    run("aapt2", "compile", "--dir", os.path.join(BASE, "src/main/res"), "-o", app_flat)
    overlays.append(app_flat)

    ids = os.path.join(aapt, "stable-ids.txt")
    stable_ids(ids)
    java = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(java, exist_ok=True)
    apk = os.path.join(TARGET, "app.ap_")
    manifest = os.path.join(BASE, "src/main/AndroidManifest.xml")
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", manifest,
           "--java", java, "--stable-ids", ids, "--auto-add-overlay", "--no-version-vectors",
           "--extra-packages", ":".join(packages), "--rename-manifest-package", APPLICATION_ID]
    for flat in overlays:
        cmd += ["-R", flat]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    run(*cmd)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(BASE, "src/main/assets")
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
