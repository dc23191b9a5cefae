#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied: each into its own folder (its res/ and
R.txt feed aapt), and merges every classes.jar and libs/*.jar into the module's classes folder,
so that the module's jar carries the AAR classes onto an ordinary class path."""
import os, sys, zipfile

src, aars, classes = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    path = os.path.join(src, name)
    out = os.path.join(aars, name[:-4])
    stamp = os.path.join(out, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path):
        continue
    with zipfile.ZipFile(path) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                # Kotlin finds an AAR's top-level functions (core-ktx's View.isVisible...) through its
                # META-INF/*.kotlin_module, so those stay.
                z.extractall(classes, [n for n in z.namelist()
                                       if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
    open(stamp, 'w').close()
