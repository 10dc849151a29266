#!/bin/bash
# Unpacks the AAR dependencies that Maven copied to target/aar, puts their classes on the class
# path (target/classes) and links their resources with the app's through aapt, which writes
# R.java for the app and every library package, and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/assets
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res") && find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/"@id\//"@+id\//g; s/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/; /<attr name="android:lStar"\/>/d' {} +
  # framework-res is API 29: resources for API 30 and later stay out
  [ -d "$d/res" ] && find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
  # aapt1 knows no <macro>: put each macro's value where it is used
  v=$d/res/values/values.xml
  if [ -f "$v" ] && grep -q '<macro ' "$v"; then
    perl -0pi -e 'BEGIN { local $/; open my $f, "<", shift; $_ = <$f>; $m{$1} = $2 while /<macro name="([^"]+)">([^<]*)<\/macro>/g }
      s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; for my $i (1..3) { s/\@macro\/([\w.]+)/$m{$1}/g }' "$v" $(find "$d/res" -name '*.xml')
  fi
  # library assets (threetenabp's time-zone rules ...) are merged with the app's
  [ -d "$d/assets" ] && mkdir -p $T/assets && cp -r "$d/assets/." $T/assets/
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && pkgs+=("$p")
done
pkgs+=(com.prirazo.john)
[ -d src/main/assets ] && mkdir -p $T/assets && cp -r src/main/assets/. $T/assets/
assets=()
[ -d $T/assets ] && assets=(-A $T/assets)
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
# aapt1 cannot link android:lStar (API 31); core reads it through this index, so point it at lStar
perl -0pi -e 's/( *public static int ColorStateListItem_)lStar( = \d+;)/$1lStar$2\n$1android_lStar$2/' $(grep -rl 'ColorStateListItem_lStar = ' $T/generated-sources/r)
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/assets" com.soleman.boylove \
  > $T/test-classes/com/android/tools/test_config.properties
