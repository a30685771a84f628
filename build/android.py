#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, execution 'aapt').

Maven puts no AAR on a class path, so this unpacks each AAR that maven-dependency-plugin copied to
target/aars: its classes go to target/classes, where javac and surefire see them, and its res/ and
manifest package go to Debian's aapt. aapt then writes R for the app and for every AAR package, and
packs the manifest, resources and assets into target/app.apk, which Robolectric reads through
com/android/tools/test_config.properties on the test class path.
"""
import os, re, subprocess, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "app.apk")

res_dirs, packages = [], []
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        aar.extractall(out)
    for root, _, files in os.walk(out):
        for jar in files:
            if jar.endswith(".jar"):
                with zipfile.ZipFile(os.path.join(root, jar)) as j:
                    j.extractall(classes, [e for e in j.namelist() if e.endswith(".class")])
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-J", os.path.join(target, "generated-sources", "r"),
           "-M", manifest, "-A", os.path.join(base, "src", "main", "assets"),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-S", os.path.join(base, "src", "main", "res"),
           "--extra-packages", ":".join(packages), "-F", apk]
for res in res_dirs:
    command += ["-S", res]
os.makedirs(command[command.index("-J") + 1], exist_ok=True)
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalsato.papayabenefits\n"
            % (manifest, apk))
