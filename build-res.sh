#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR dependency (transitive, all scopes) to target/aar.
#  1. unpack each AAR; its classes.jar (and libs/*.jar) go into target/classes, which is
#     on both javac's and surefire's class path;
#  2. aapt (v1) compiles app res + every AAR's res into target/app-res.apk and writes
#     R.java for com.fentavel.kindergarten and for every AAR's manifest package;
#  3. write com/android/tools/test_config.properties so Robolectric finds that apk.
set -euo pipefail
TARGET="$1"; FRAMEWORK="$2"
BASE="$(cd "$(dirname "$0")" && pwd)"
AAR_DIR="$TARGET/aar"; EXPLODED="$TARGET/aar-exploded"; GEN="$TARGET/generated-sources/r"

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

res_args=(); pkgs=()
for aar in "$AAR_DIR"/*.aar; do
  dir="$EXPLODED/$(basename "$aar" .aar)"
  extract "$aar" "$dir"
  if [ -f "$dir/classes.jar" ]; then extract "$dir/classes.jar" "$TARGET/classes"; fi
  for j in "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$TARGET/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extra="$(IFS=:; echo "${pkgs[*]}")"

APK="$TARGET/app-res.apk"
# First -S wins on conflicts: the app's res overrides library res.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra:com.dratelor.ivbaby:org.litepal" \
  -J "$GEN" \
  -F "$APK"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.fentavel.kindergarten
PROPS
