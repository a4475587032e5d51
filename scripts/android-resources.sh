#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), and has aapt make R for the app, its other packages and the AARs.
# Usage: android-resources.sh APP_PACKAGE EXTRA_PACKAGES(colon separated)
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
APP_PKG="$1"; EXTRA="$2"
T=target
rm -rf $T/generated-sources/r
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d $T/classes -x "META-INF/*" || [ $? -eq 11 ]; }
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
# The generated R classes share their paths with the first commit's R files, which the compiler
# leaves out: they are compiled here, straight onto the class path.
find $T/generated-sources/r -name '*.java' > $T/r-sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
# The app's classes inline R's ids: when R changes, the compiler is made to compile them all again.
R_SUM=$(cat $T/generated-sources/r/com/zy/app/devappcollection/R.java | md5sum)
if [ "$R_SUM" != "$(cat $T/r.md5 2>/dev/null)" ]; then
  rm -rf $T/maven-status/maven-compiler-plugin/compile
  echo "$R_SUM" > $T/r.md5
fi
ABS=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
android_resource_apk=$ABS/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
