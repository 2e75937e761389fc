#!/bin/sh
# Run by the build in target/: unpacks the AARs that Maven copied to aar/, puts their classes on
# the class path (SmartRefreshLayout's go through jarjar in pom.xml first), and makes R (gen/) and
# the resource APK that Robolectric loads (app.ap_) with Debian's aapt.
set -e
rm -rf x gen
mkdir -p x gen classes test-classes/com/android/tools
res=""
pkgs=""
for a in aar/*.aar; do
  d=x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case "$d" in x/refresh-*) ;; *) for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi; done ;;
  esac
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# aapt 10 does not know the <id> tag of newer AARs
sed -i 's/<id name=/<item type="id" name=/g' x/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages "${pkgs#:}" -F app.ap_
echo "android_resource_apk=$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
