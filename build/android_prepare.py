#!/usr/bin/env python3
"""Android build step for Maven (generate-sources): what the Android Gradle plugin would do.

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), so kotlinc, javac and Robolectric see them.
2. Stages the app's and every AAR's res/ for Debian's aapt 1 and the API 29 framework (navigation
   graphs as xml, <id> and <macro> tags, styleable android attrs, fraction dimens, forward @id
   references, resource sets for API > 29 and android attributes the framework doesn't make public).
3. Runs one `aapt package` into target/resources.ap_ and the app's R.java, adds R.navigation, and
   writes an R for each library package holding the symbols of that AAR's R.txt.
4. Writes com/android/tools/test_config.properties, which Robolectric reads to find the manifest
   and the resource apk.

Usage: android_prepare.py <target dir> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET, FRAMEWORK = os.path.abspath(sys.argv[1]), sys.argv[2]
ROOT = os.getcwd()
APP_PACKAGE = "au.com.cytezo.flatmates"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
MAX_API = 29
LSTAR = 0x01010647  # android:attr/lStar, from android-all's android.R$attr; missing from the API 29 framework


def aar_list(name):
    path = os.path.join(TARGET, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    """Unzips the AAR once, then its jars' classes into classes_dir."""
    dest = os.path.join(TARGET, "aars", os.path.basename(aar)[:-4])
    stamp = os.path.join(dest, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    upper = member.upper()
                    if upper == "META-INF/MANIFEST.MF" or upper.endswith((".SF", ".RSA", ".DSA")):
                        continue
                    z.extract(member, classes_dir)
        open(stamp, "w").close()
    return dest


def public_framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x40000000", out):
        names.add((m.group(1), m.group(2)))
    return names


def api_of(qualified_dir):
    for part in qualified_dir.split("-")[1:]:
        m = re.fullmatch(r"v(\d+)", part)
        if m:
            return int(m.group(1))
    return 0


VALUE_TAG = re.compile(r'<(color|dimen|style|bool|integer|string|item|attr|declare-styleable|array|string-array|'
                       r'integer-array|plurals|drawable|fraction)\b[^>]*?\bname="([^"]+)"[^>]*?(?:type="(\w+)")?')


def defined_names(xml):
    names = set()
    for tag, name, typ in VALUE_TAG.findall(xml):
        if tag == "item":
            tag = typ or None
        elif tag in ("string-array", "integer-array"):
            tag = "array"
        elif tag == "declare-styleable":
            tag = "styleable"
        if tag:
            names.add((tag, name))
    return names


FALLBACK = {
    "color": '<color name="{}">#FF808080</color>',
    "dimen": '<dimen name="{}">0dp</dimen>',
    "bool": '<bool name="{}">false</bool>',
    "integer": '<integer name="{}">0</integer>',
    "string": '<string name="{}"></string>',
    "style": '<style name="{}" />',
}


def strip_private_android(text, public, in_values):
    """Removes android attributes, style items and attr refs that the API 29 framework does not make public."""
    def attr_ok(name):
        return ("attr", name) in public

    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if attr_ok(m.group(1)) else "", text)
    if in_values:
        text = re.sub(r'<item\s+name="android:(\w+)"\s*>.*?</item>',
                      lambda m: m.group(0) if attr_ok(m.group(1)) else "", text, flags=re.S)
        text = re.sub(r'<item\s+name="android:(\w+)"\s*/>',
                      lambda m: m.group(0) if attr_ok(m.group(1)) else "", text)
        text = re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*?/>',
                      lambda m: m.group(0) if attr_ok(m.group(1)) else "", text)
    return text


def fix_styleables(text):
    def one(block):
        seen = set()

        def attr(m):
            name = m.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return '<attr name="%s"/>' % name
        return re.sub(r'<attr\b[^>]*?name="(android:\w+)"[^>]*?/>', attr, block.group(0))
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", one, text, flags=re.S)


def stage(res_dir, dest, public, macros):
    """Copies res_dir to dest with the fixes aapt 1 needs; returns the values names it had to drop."""
    dropped, kept = set(), set()
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for sub in sorted(os.listdir(res_dir)):
        src_sub = os.path.join(res_dir, sub)
        if not os.path.isdir(src_sub):
            continue
        base = sub.split("-")[0]
        skip = api_of(sub) > MAX_API
        out_sub = sub.replace("navigation", "xml", 1) if base == "navigation" else sub
        for f in sorted(os.listdir(src_sub)):
            path = os.path.join(src_sub, f)
            if not f.endswith(".xml"):
                if not skip:
                    os.makedirs(os.path.join(dest, out_sub), exist_ok=True)
                    shutil.copy(path, os.path.join(dest, out_sub, f))
                continue
            text = open(path, encoding="utf-8").read()
            if base == "values":
                (dropped if skip else kept).update(defined_names(text))
            if skip:
                continue
            text = text.replace("@navigation/", "@xml/")
            text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if base == "values":
                text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"<id(\s+name=\"[^\"]+\")\s*/>", r'<item type="id"\1/>', text)
                text = re.sub(r"<id(\s+name=\"[^\"]+\")\s*>\s*</id>", r'<item type="id"\1/>', text)
                text = re.sub(r'<dimen(\s+name="[^"]+")\s*>([^<]*%)</dimen>', r'<item type="dimen"\1>\2</item>', text)
                text = fix_styleables(text)
                text = strip_private_android(text, public, True)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = strip_private_android(text, public, False)
            os.makedirs(os.path.join(dest, out_sub), exist_ok=True)
            open(os.path.join(dest, out_sub, f), "w", encoding="utf-8").write(text)
    missing = sorted(n for n in dropped - kept if n[0] in FALLBACK)
    if missing:
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        body = "\n".join(FALLBACK[t].format(n) for t, n in missing)
        open(os.path.join(dest, "values", "zz_fallbacks.xml"), "w").write(
            '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % body)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for sub in os.listdir(res):
            if sub.split("-")[0] != "values" or not os.path.isdir(os.path.join(res, sub)):
                continue
            for f in os.listdir(os.path.join(res, sub)):
                text = open(os.path.join(res, sub, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro\s+name="(\w+)"\s*>(.*?)</macro>', text, flags=re.S):
                    macros[name] = value.strip()
    return macros


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def java_class(package, symbols):
    by_type = {}
    for (typ, name), (kind, value) in sorted(symbols.items()):
        by_type.setdefault(typ, []).append("        public static final %s %s = %s;" % (kind, name, value))
    body = "\n".join("    public static final class %s {\n%s\n    }" % (t, "\n".join(v)) for t, v in sorted(by_type.items()))
    return "package %s;\n\npublic final class R {\n%s\n}\n" % (package, body)


def main():
    compile_aars = aar_list("aars-compile.txt")
    test_aars = [a for a in aar_list("aars-test.txt") if a not in compile_aars]
    classes, test_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "test-classes")
    aars = [(a, unpack(a, classes)) for a in compile_aars] + [(a, unpack(a, test_classes)) for a in test_aars]

    public = public_framework_names()
    res_dirs = [os.path.join(ROOT, "src/main/res")] + [os.path.join(d, "res") for _, d in aars
                                                        if os.path.isdir(os.path.join(d, "res"))]
    macros = collect_macros(res_dirs)
    staged_root = os.path.join(TARGET, "res-staged")
    staged = []
    for i, res in enumerate(res_dirs):
        dest = os.path.join(staged_root, "%03d-%s" % (i, os.path.basename(os.path.dirname(res))))
        stamp = dest + ".done"
        if i == 0 or not os.path.exists(stamp):
            stage(res, dest, public, macros)
            open(stamp, "w").close()
        staged.append(dest)

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "--output-text-symbols", symbols_dir]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for s in staged:
        cmd += ["-S", s]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    navigation = os.path.join(ROOT, "src/main/res/navigation")
    graphs = sorted(f[:-4] for f in os.listdir(navigation)) if os.path.isdir(navigation) else []
    text = open(app_r).read().rstrip()
    fields = "\n".join("        public static final int %s = xml.%s;" % (g, g) for g in graphs)
    open(app_r, "w").write(text[:-1] + "    public static final class navigation {\n%s\n    }\n}\n" % fields)

    app_symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    lstar = ("styleable", "ColorStateListItem")
    if lstar in app_symbols:
        kind, value = app_symbols[lstar]
        ids = [v.strip() for v in value.strip("{} ").split(",") if v.strip()]
        app_symbols[("styleable", "ColorStateListItem_android_lStar")] = ("int", str(len(ids)))
        app_symbols[lstar] = (kind, "{ %s }" % ", ".join(ids + [hex(LSTAR)]))
    packages = {}
    for _, d in aars:
        r_txt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package == APP_PACKAGE:
            continue
        wanted = packages.setdefault(package, {})
        for key, (kind, value) in read_symbols(r_txt).items():
            if key in app_symbols:
                wanted[key] = app_symbols[key]
            else:
                wanted[key] = (kind, "{ }" if kind == "int[]" else "0")
    for package, symbols in packages.items():
        if not symbols:
            continue
        out = os.path.join(gen, *package.split("."))
        os.makedirs(out, exist_ok=True)
        open(os.path.join(out, "R.java"), "w").write(java_class(package, symbols))
    if lstar in app_symbols:
        text = open(app_r).read()
        text = re.sub(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)\}",
                      lambda m: m.group(1) + m.group(2).rstrip() + ", " + hex(LSTAR) + "\n        }", text)
        text = text.replace("public static final class styleable {",
                            "public static final class styleable {\n        public static final int "
                            "ColorStateListItem_android_lStar = %s;" % app_symbols[("styleable", "ColorStateListItem_android_lStar")][1], 1)
        open(app_r, "w").write(text)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (MANIFEST, os.path.join(TARGET, "resources.ap_"), APP_PACKAGE))


if __name__ == "__main__":
    main()
