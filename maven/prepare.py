#!/usr/bin/env python3
"""Build step run by the app module at generate-sources.

sources: copies into target/listed-src exactly the files of src/main/java that sources-in.txt
         lists and sources-out.txt does not (each line: an Ant-style pattern, then '# reason';
         other lists may be given with -Dsources.in and -Dsources.out).
resources: compiles the AARs' and the app's res/ with Debian's aapt2, links them against
         Debian's framework-res.apk into target/aapt/resources.apk, writes the R classes
         (the app package whole; each AAR package with the entries of its R.txt; each own
         package with the entries its sources use, except the packages whose R.java the
         tree holds), and hands manifest and APK to Robolectric (test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT, TARGET, AARS, LIST_IN, LIST_OUT = sys.argv[1:6]
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
LISTED = os.path.join(TARGET, 'listed-src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def patterns(path):
    out = []
    for line in open(path, encoding='utf-8') if os.path.exists(path) else []:
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        if line.endswith('/'):
            line += '**'
        rx = re.escape(line).replace(r'\*\*', '\0').replace(r'\*', '[^/]*').replace('\0', '.*')
        out.append(re.compile(rx + '$'))
    return out


def sync_sources():
    ins, outs = patterns(LIST_IN), patterns(LIST_OUT)
    wanted = set()
    for d, _, files in os.walk(JAVA):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), JAVA).replace(os.sep, '/')
            if any(p.match(rel) for p in ins) and not any(p.match(rel) for p in outs):
                wanted.add(rel)
    removed = False
    for d, _, files in os.walk(LISTED):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), LISTED).replace(os.sep, '/')
            if rel not in wanted:
                os.remove(os.path.join(d, f))
                removed = True
    if removed:  # classes of a file no longer listed must not stay on the class path
        shutil.rmtree(os.path.join(TARGET, 'classes'), ignore_errors=True)
    for rel in wanted:
        src, dst = os.path.join(JAVA, rel), os.path.join(LISTED, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    return wanted


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(' '.join(cmd) + '\n' + r.stdout + r.stderr)
        sys.exit(r.returncode)


def manifest_package(path):
    m = re.search(r'\bpackage\s*=\s*"([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines -> {(type, name): value}, values kept as text."""
    sym = {}
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            sym[(parts[1], parts[2])] = (parts[0], parts[3])
    return sym


def write_r(pkg, entries, final, out):
    types = {}
    for t, n in entries:
        if (t, n) in final:
            types.setdefault(t, []).append(n)
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for t in sorted(types):
        lines.append('  public static final class %s {' % t)
        for n in sorted(set(types[t])):
            kind, value = final[(t, n)]
            lines.append('    public static final %s %s = %s;' % (kind, n, value.replace('{', 'new int[] {', 1) if kind == 'int[]' else value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = '\n'.join(lines) + '\n'
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        open(path, 'w', encoding='utf-8').write(text)


R_USE = re.compile(r'(?<![\w.])R\.(\w+)\.(\w+)')
R_FQN = re.compile(r'\b((?:[a-z_]\w*\.)+)R\.(\w+)\.(\w+)')
R_IMPORT = re.compile(r'^import\s+([\w.]+)\.R\s*;?\s*$', re.M)
PACKAGE = re.compile(r'^package\s+([\w.]+)', re.M)


def own_r_uses(listed):
    uses = {}
    for rel in listed:
        text = open(os.path.join(JAVA, rel), encoding='utf-8', errors='replace').read()
        m = PACKAGE.search(text)
        imports = R_IMPORT.findall(text)
        pkg = imports[0] if imports else (m.group(1) if m else '')
        for t, n in R_USE.findall(text):
            uses.setdefault(pkg, set()).add((t, n))
        for p, t, n in R_FQN.findall(text):
            if p != 'android.':
                uses.setdefault(p[:-1], set()).add((t, n))
    return uses


def resources(listed):
    aapt = os.path.join(TARGET, 'aapt')
    os.makedirs(os.path.join(aapt, 'lib'), exist_ok=True)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    libs, lib_packages = [], {}
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        d = os.path.join(AARS, name)
        res, zipped = os.path.join(d, 'res'), os.path.join(aapt, 'lib', name + '.zip')
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.exists(zipped):
                run(['aapt2', 'compile', '--dir', res, '-o', zipped])
            libs.append(zipped)
        if os.path.exists(os.path.join(d, 'R.txt')) and os.path.exists(os.path.join(d, 'AndroidManifest.xml')):
            lib_packages.setdefault(manifest_package(os.path.join(d, 'AndroidManifest.xml')), []).append(os.path.join(d, 'R.txt'))
    cmd = ['aapt2', 'link', '-o', os.path.join(aapt, 'resources.apk'), '-I', FRAMEWORK,
           '--manifest', manifest, '--auto-add-overlay', '--no-version-vectors',
           '--output-text-symbols', os.path.join(aapt, 'R.txt')]
    for lib in libs:
        cmd += ['-R', lib]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        app_zip = os.path.join(aapt, 'app.zip')
        if os.path.exists(app_zip):
            os.remove(app_zip)
        run(['aapt2', 'compile', '--dir', app_res, '-o', app_zip])
        cmd += ['-R', app_zip]
    app_assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(app_assets):
        cmd += ['-A', app_assets]
    run(cmd)
    final = read_symbols(os.path.join(aapt, 'R.txt'))
    out = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    app_pkg = manifest_package(manifest)
    write_r(app_pkg, final.keys(), final, out)
    for pkg, files in lib_packages.items():
        if pkg and pkg != app_pkg:
            entries = set()
            for f in files:
                entries |= set(read_symbols(f).keys())
            write_r(pkg, entries, final, out)
    held = {os.path.dirname(rel).replace('/', '.') for rel in listed if rel.endswith('/R.java')}
    held |= {os.path.dirname(r).replace(os.sep, '.') for r in
             (os.path.relpath(os.path.join(d, f), JAVA) for d, _, fs in os.walk(JAVA) for f in fs if f == 'R.java')}
    for pkg, entries in own_r_uses(listed).items():
        if pkg and pkg != app_pkg and pkg not in held and pkg not in lib_packages:
            write_r(pkg, entries, final, out)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, os.path.join(aapt, 'resources.apk'), app_pkg))


if __name__ == '__main__':
    resources(sync_sources())
