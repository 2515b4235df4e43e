#!/usr/bin/env python3
"""Fails unless every resource in the packaged apk has the id that R.java gives it.

Usage: check-resource-ids.py RESOURCES_APK R_JAVA
"""
import re
import subprocess
import sys

apk, r_java = sys.argv[1], sys.argv[2]

expected = {}
kind = None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
    if m:
        expected[kind + '/' + m.group(1)] = int(m.group(2), 16)

dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True, check=True).stdout
packaged = {}
for rid, name in re.findall(r'spec resource (0x[0-9a-fA-F]+) [\w.]+:(\w+/\w+)', dump):
    packaged[name] = int(rid, 16)

bad = []
for name, rid in sorted(packaged.items()):
    if name not in expected:
        bad.append('%s is packaged as 0x%08x but R.java does not name it' % (name, rid))
    elif expected[name] != rid:
        bad.append('%s is packaged as 0x%08x, R.java says 0x%08x' % (name, rid, expected[name]))
if not packaged:
    bad.append('no resources found in ' + apk)
for line in bad:
    print('resource id mismatch: ' + line, file=sys.stderr)
print('%d packaged resources checked against R.java' % len(packaged))
sys.exit(1 if bad else 0)
