#!/usr/bin/env bash
# Unpacks each AAR (target/aar-files) into target/aars/<name>, its classes into target/classes; then compiles src/main/res with every unpacked AAR's res through Debian's aapt: writes R.java for the app's
# R packages and each AAR's package, and the binary resource apk that Robolectric reads.
# Usage: build/resources.sh <basedir> <target dir>
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes"
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"
    done
    # Debian's aapt refuses a format on a framework attribute that a styleable re-declares
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="\1"/g' {} +
  fi
done
pkgs=$(grep -v '^\s*#' "$base/build/r-packages.txt" | grep -v '^\s*$' | tr '\n' ':')
args=()
for aar in "$out"/aars/*/; do
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(grep -oE 'package="[^"]+"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+="$p:"
  fi
done
mkdir -p "$out/generated-sources/r"
# the app's assets (src/main/assets) go into the resource apk, where Robolectric's asset manager reads them
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I "$fw" -J "$out/generated-sources/r" --extra-packages "${pkgs%:}" \
  -F "$out/resources.ap_"
