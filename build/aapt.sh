#!/bin/bash
# Compiles src/main/res with each unpacked AAR's res/ through Debian's aapt: R.java for the app,
# every AAR package and the packages the code names, the resource apk Robolectric reads, and the
# test_config.properties that points Robolectric at it.
set -e
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
gen="$target/generated-sources/r"; mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
# Each AAR: unpacked under aar/<name>; its classes.jar into the main (or, for test AARs, test) classes.
for kind in main test; do
  out="$target/classes"; [ $kind = test ] && out="$target/test-classes"
  for f in "$target"/aar-files/$kind/*.aar; do
    [ -e "$f" ] || continue
    d="$target/aar/$(basename "$f" .aar)"; [ $kind = test ] && d="$target/test-aar/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
  done
done
args=(); pkgs="com.just.agentweb:com.kwad.sdk"
for d in "$target"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.velvitix.health
PROPS
