#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Copies src/main/java to target/generated-sources/main, less the first-commit files listed in
   build/not-compiling.txt (those that do not compile yet).
2. Unpacks the classes of each Android library (AAR) that Maven copied to target/aar onto the class path
   (target/classes), and its res/ to target/aar-res, with the fixes Debian's aapt needs.
3. Runs aapt over src/main/res and the libraries' res/: R classes for the app, its modules and the
   libraries, and the resource package Robolectric reads (target/test-classes/.../test_config.properties).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
GEN = os.path.join(TARGET, 'generated-sources')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'org.example.demoapp'
MODULES = ['com.syrabex.libbase', 'com.syrabex.libservice', 'com.syrabex.applive', 'com.syrabex.appuser',
           'com.syrabex.appmessage', 'com.syrabex.apphome', 'com.syrabex.mobile', 'com.syrabex.appgame']


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dst = os.path.join(GEN, 'main')
    with open(os.environ.get('NOT_COMPILING') or os.path.join(ROOT, 'build', 'not-compiling.txt')) as f:
        left_out = {line.strip() for line in f if line.strip() and not line.startswith('#')}
    wanted = set()
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if rel not in left_out:
                wanted.add(rel)
    for d, _, files in os.walk(dst):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, name))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)


def fix_res(text, layout):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\sformat="[^"]*"', '', m.group(0)), text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


# Pre-AndroidX names in the classes of an AAR (arouter-api) and their AndroidX classes, as Android's jetifier maps them
JETIFIER = [
    (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
    (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
    (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]


def jetify(data):
    """Rewrites the UTF-8 constants of a class file by JETIFIER."""
    if b'android/support/' not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack_aars():
    aar_dir = os.path.join(TARGET, 'aar')
    classes = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith('.aar'):
            continue
        out = os.path.join(res_root, name[:-4])
        stamp = os.path.join(out, '.done')
        class_stamp = os.path.join(classes, '.aar-' + name)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if not os.path.exists(class_stamp):
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        with zipfile.ZipFile(z.open(entry)) as jar:
                            for c in jar.namelist():
                                if not c.endswith('/') and not c.startswith('META-INF/versions'):
                                    path = os.path.join(classes, c)
                                    os.makedirs(os.path.dirname(path), exist_ok=True)
                                    with open(path, 'wb') as f:
                                        f.write(jetify(jar.read(c)) if c.endswith('.class') else jar.read(c))
                open(class_stamp, 'w').close()
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                for entry in z.namelist():
                    if entry.startswith('res/') and not entry.endswith('/'):
                        if re.match(r'res/[^/]*-v(3\d|[4-9]\d)(-|/)', entry):
                            continue
                        data = z.read(entry)
                        if entry.endswith('.xml'):
                            data = fix_res(data.decode('utf-8'), '/layout' in entry).encode('utf-8')
                        path = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, 'wb') as f:
                            f.write(data)
                os.makedirs(out, exist_ok=True)
                open(stamp, 'w').close()
        packages.append(package)
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    r_dir = os.path.join(GEN, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    extra = [p for p in dict.fromkeys(MODULES + packages) if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', r_dir, '-F', apk,
           '--extra-packages', ':'.join(extra), '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in res_dirs:
        cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_resource_apk={apk}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    copy_sources()
    run_aapt(*unpack_aars())
