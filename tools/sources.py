#!/usr/bin/env python3
"""Lays the sources the build compiles into one folder of links: src/main/java and stubs/java,
less the first-commit files named in tools/excluded.txt (files that don't compile yet; see README)."""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
excluded = set()
for line in open(os.path.join(root, 'tools', 'excluded.txt')):
    line = line.split('#')[0].strip()
    if line:
        excluded.add(line)
shutil.rmtree(out, ignore_errors=True)
for base in ('src/main/java', 'stubs/java'):
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, top)
            if os.path.relpath(src, root) in excluded or not f.endswith(('.kt', '.java')):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)
