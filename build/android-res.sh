#!/usr/bin/env bash
# Prepares Android resources and AAR classes for a plain-Maven build.
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin
# copied the AARs to target/aars/main (compile scope) and target/aars/all (every scope).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
set -euo pipefail
BASE="$1"
OUT="$2"
APP_PKG=com.galnero.hidden.number
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

EXPLODED="$OUT/aars/exploded"
GEN="$OUT/generated-sources/r"
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$OUT/classes" "$OUT/test-classes"

res_args=()
pkgs=()
for aar in "$OUT"/aars/all/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$EXPLODED/$name"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  # compile-scope AARs: classes on the main class path; test-only AARs: on the test class path
  if [ -f "$OUT/aars/main/$name.aar" ]; then dest="$OUT/classes"; main=1; else dest="$OUT/test-classes"; main=0; fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$dest" && jar xf "$j")
  done
  if [ "$main" = 1 ]; then
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  fi
done

extra="$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
