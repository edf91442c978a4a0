#!/usr/bin/env python3
"""Stage the sources the build compiles: every file of src/main/java except those listed in
build-excludes.txt (one path a line, relative to src/main/java; '#' starts a comment).
The Kotlin compiler has no excludes, so both compilers read the staged copy.
usage: stage-sources.py <basedir> <out dir>"""
import filecmp, os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
excluded = set()
with open(os.path.join(base, 'build-excludes.txt'), encoding='utf-8') as f:
    for line in f:
        path = line.split('#', 1)[0].strip()
        if path:
            excluded.add(path)
wanted = set()
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel not in excluded:
            wanted.add(rel)
missing = excluded - wanted - {p for p in excluded if os.path.exists(os.path.join(src, p))}
for rel in sorted(missing):
    print(f'stage-sources: {rel} is listed but not in src/main/java', file=sys.stderr)
for root, _, files in os.walk(out):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), out)
        if rel not in wanted:
            os.remove(os.path.join(root, name))
for rel in wanted:
    s, d = os.path.join(src, rel), os.path.join(out, rel)
    if not os.path.exists(d) or not filecmp.cmp(s, d, shallow=False):
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
print(f'stage-sources: {len(wanted)} files staged, {len(excluded)} excluded')
