#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies put
# every AAR into target/aar-files/. It
#  1. unpacks each AAR into target/aars/<file name>/ (skipped when already unpacked),
#  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (on every class path),
#  3. runs aapt: R.java for the app package and every library package with resources, the
#     resource APK target/aapt/resources.ap_, and Robolectric's test_config.properties.
#  Resources of AARs are rewritten for aapt v1 by fix-aar-res.py; framework attrs newer than API 29
#  (android:lStar, ...) come from a small extension package built here with their real ids, read
#  from android-all's android.R$attr, so that R.styleable arrays hold the ids SDK 35 uses.
# usage: android-prepare.sh <basedir> <builddir> <app-package> <framework-res.apk> <android-all.jar>
set -euo pipefail
BASE=$1; T=$2; PKG=$3; FW=$4; ANDROID_ALL=$5
HERE=$(cd "$(dirname "$0")" && pwd)
AARS=$T/aars
GEN=$T/generated-sources/r
RES_OUT=$T/aapt
CFG=$T/generated-test-resources/com/android/tools
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$RES_OUT"; mkdir -p "$GEN" "$RES_OUT/r" "$CFG" "$AARS" "$T/classes"

x() { # x <zip> <dir>: extract into dir, overwriting; signature files of signed jars are left out
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || [ $? -eq 11 ]
  else
    (cd "$2" && jar xf "$1")
  fi
}
for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; x "$f" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then x "$j" "$T/classes"; fi
    done
    touch "$d/.done"; fixed=1
  fi
done
[ -n "${fixed:-}" ] && python3 "$HERE/fix-aar-res.py" "$AARS"

# framework attrs public in SDK 35 but absent from API 29's framework-res.apk -> framework-ext.apk
FWX=$T/framework-ext
if [ ! -f "$FWX/framework-ext.apk" ]; then
  rm -rf "$FWX"; mkdir -p "$FWX/res/values"
  aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$FWX/api29.txt"
  javap -cp "$ANDROID_ALL" -constants 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' | sort -u > "$FWX/sdk.txt"
  { echo '<resources>'
    join -v1 "$FWX/sdk.txt" "$FWX/api29.txt" | while read -r n id; do
      printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$n" "$id"; done
    echo '</resources>'; } > "$FWX/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FWX/AndroidManifest.xml"
  aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/framework-ext.apk" > "$FWX/aapt.log" 2>&1 || { cat "$FWX/aapt.log" >&2; exit 1; }
fi

MANIFEST=$BASE/src/main/AndroidManifest.xml
resargs=()
[ -d "$BASE/src/main/res" ] && resargs+=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
  fi
  # library code reads <its package>.R at run time: generate one for every library with resources
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${resargs[@]}" "${assets[@]}" -I "$FW" -I "$FWX/framework-ext.apk" \
  -J "$RES_OUT/r" -F "$RES_OUT/resources.ap_" \
  > "$RES_OUT/aapt.log" 2>&1 || { cat "$RES_OUT/aapt.log" >&2; exit 1; }

python3 "$HERE/r-classes.py" "$RES_OUT/r/${PKG//.//}/R.java" "$GEN" "$PKG" "${pkgs[@]}"

cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$RES_OUT/resources.ap_
android_custom_package=$PKG
P
echo "aapt: $(stat -c %s "$RES_OUT/resources.ap_") bytes resources.ap_"
