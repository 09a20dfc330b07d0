#!/usr/bin/env bash
# Unpacks the AARs that Maven fetched into target/aars: each classes.jar goes into target/classes
# (the class path of javac, kotlinc and surefire; test-only AARs go to target/test-classes), each res/ is linked by aapt with the app's own
# src/main/res into target/resources.ap_, and the R classes go to the generated R dir.
set -euo pipefail
target="$1"
rdir="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
work="$target/aar-unpacked"
classes="$target/classes"
mkdir -p "$work" "$classes" "$rdir"

packages=()
resargs=()
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  name="$(basename "$aar" .aar)"
  dir="$work/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt (v1) does not take <id name="x"/> value tags
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      # nor a format on a framework attribute that a styleable names (constraintlayout 2)
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
      # nor a layout's @id/ reference to an id declared further down (material 1.4)
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF'
    unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
  fi
done

# AARs that only the tests use: their classes go on the test class path alone
mkdir -p "$target/test-classes"
for aar in "$target/aars-test"/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$aars/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > "$work/test-classes.jar" 2>/dev/null || continue
  unzip -q -o "$work/test-classes.jar" -d "$target/test-classes" -x 'META-INF/*'
done

# packages of the app whose R the code uses
while read -r pkg; do
  [ -n "$pkg" ] && packages+=("$pkg")
done < "$base/build-tools/r-packages.txt"

extra="$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resargs[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -J "$rdir" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# empty native libraries that the app loads by name (see stubs/native)
mkdir -p "$target/native"
for lib in c++_shared marsxlog; do
  gcc -shared -fPIC -o "$target/native/lib$lib.so" "$base/stubs/native/xlog_stub.c"
done
gcc -shared -fPIC -o "$target/native/libvigame.so" "$base/stubs/native/vigame_stub.c"
