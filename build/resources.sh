#!/bin/bash
# Unpacks the AAR dependencies (their classes into target/classes, their resources for aapt),
# then builds the resource package with Debian's aapt, its ids pinned to the app's R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/kr/co/cysara/www/daily_schedule/R.java
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/generated-res/values

# 1. AARs: classes and libs into target/classes, res kept per library
res_args=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
    # aapt 1 rejects the short form <id name="x"/>
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i -E 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

# 2. first pass: which app resources exist
rm -rf $T/r1 && mkdir -p $T/r1
aapt package -f -m -J $T/r1 -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --auto-add-overlay -I $FW >/dev/null

# 3. public.xml pinning the ids of R.java for the resources that exist
python3 - "$T/r1" "$APP_R" "$T/generated-res/values/public.xml" <<'PY'
import re, sys, glob
r1, app_r, out = sys.argv[1:]
def parse(text):
    res, cls = {}, None
    for line in text.splitlines():
        m = re.search(r'class (\w+) \{', line)
        if m: cls = m.group(1); continue
        m = re.search(r'int (\w+) ?= ?(0x[0-9a-fA-F]+);', line)
        if m and cls: res[(cls, m.group(1))] = m.group(2)
    return res
have = parse(open(glob.glob(r1 + '/**/R.java', recursive=True)[0]).read())
want = parse(open(app_r).read())
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (t, n), v in sorted(want.items(), key=lambda kv: int(kv[1], 16)):
    if (t, n) in have:
        if t == 'id':
            lines.append(f'    <item type="id" name="{n}"/>')
        lines.append(f'    <public type="{t}" name="{n}" id="{v}"/>')
lines.append('</resources>')
open(out, 'w').write('\n'.join(lines) + '\n')
PY

# 4. second pass: resource package and the libraries' R classes; the app keeps its own R.java
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S $T/generated-res -S src/main/res "${res_args[@]}" "${assets[@]}" --auto-add-overlay \
  -I $FW --extra-packages "$extra" -F $T/daily_schedule.ap_
rm -f $T/generated-sources/r/kr/co/cysara/www/daily_schedule/R.java

# class path for compiling single files by hand
echo "$(cat $T/cp0.txt):$PWD/$T/classes" > $T/cp.txt
