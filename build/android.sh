#!/usr/bin/env bash
# Android part of the Maven build (run by antrun in generate-sources): unpacks the AARs that
# dependency:copy-dependencies put in target/aars, makes R classes for the app and every library
# package with Debian's aapt (API 29 framework plus an "android" attr package built from the
# android-all jar for newer attributes), packages the resources that Robolectric reads, and unzips
# each AAR's classes into the output folders (test-only AARs into test-classes).
set -euo pipefail
T=$1
ALL=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
JAVAP=${JAVA_HOME:+$JAVA_HOME/bin/}javap
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/aapt/assets" "$T/generated-sources/aapt"

unpack() { # scope outdir
  for f in "$T/aars/$1"/*.aar; do
    n=$(basename "$f" .aar)
    if [ "$1" = test ] && [ -e "$T/aars/main/$n.aar" ]; then continue; fi
    d=$T/aar/$n
    if [ ! -e "$d/.done" ]; then
      rm -rf "$d" && unzip -qo "$f" -d "$d"
      # aapt v1 knows only the long form of id items
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
      touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# "android" attrs newer than API 29 (android:lStar, windowSplashScreen*), ids as in android-all
X=$T/android-extra
if [ ! -e "$X.apk" ]; then
  mkdir -p "$X/res/values"
  "$JAVAP" -constants -cp "$ALL" 'android.R$attr' | sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = ([0-9]+);.*/\1 \2/p' > "$X/attrs.txt"
  { echo '<resources>'; awk '{printf "<attr name=\"%s\" format=\"reference|color|dimension|boolean|integer|float|fraction|string\"/>\n",$1}' "$X/attrs.txt"; echo '</resources>'; } > "$X/res/values/attrs.xml"
  { echo '<resources>'; awk '{printf "<public type=\"attr\" name=\"%s\" id=\"%s\"/>\n",$1,$2}' "$X/attrs.txt"; echo '</resources>'; } > "$X/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
  aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X.apk"
fi

LIBRES=() PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && LIBRES+=(-S "$d/res")
  p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$X.apk" -S "$BASE/src/main/res" "${LIBRES[@]}" -A "$T/aapt/assets" \
  --extra-packages "$EXTRA" -J "$T/generated-sources/aapt" -F "$T/aapt/resources.ap_" 2>&1 \
  | grep -vE 'larger than entry count|entry count inconsistent|is beyond type entryCount|Package not found for resource #0101' || true
[ -e "$T/aapt/resources.ap_" ]
