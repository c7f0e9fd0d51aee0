#!/usr/bin/env bash
# Brings the AAR libraries into the Maven build, run by maven-antrun in generate-sources:
# unpacks their classes into target/classes (test-only ones into target/test-classes), remaps the
# old support-library names in the SmartRefreshLayout jars (build/Jetify.java), and runs aapt over
# the app's and the libraries' resources to make every R class and the resource package that
# Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r" "$T/res-fixed"

list() { { cat "$1"; echo; } | tr ':' '\n' | sed '/^$/d'; }
list "$T/aar-compile.txt" > "$T/aar-compile.lst"
list "$T/aar-test.txt" | grep -vxF -f "$T/aar-compile.lst" > "$T/aar-test.lst" || true

RES_ARGS=()
PACKAGES=(app app.explore)
unpack() { # aar, class output
  local aar=$1 out=$2 name dir jar
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [[ $name == refresh-* ]]; then
      java -cp "$T/asm/*" build/Jetify.java "$jar" "$jar.jetified"
      jar="$jar.jetified"
    fi
    unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' > /dev/null
  done
  if [ -d "$dir/res" ]; then
    fix_res "$dir/res" "$T/res-fixed/$name"
    RES_ARGS+=(-S "$T/res-fixed/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}

# aapt v1 rejects some of what newer AARs ship; these rewrites make it accept them.
fix_res() {
  local from=$1 to=$2
  rm -rf "$to"
  cp -r "$from" "$to"
  find "$to" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$to" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$to" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

while read -r aar; do unpack "$aar" "$T/classes"; done < "$T/aar-compile.lst"
while read -r aar; do unpack "$aar" "$T/test-classes"; done < "$T/aar-test.lst"

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | grep -vx 'app' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" \
  --custom-package app --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.mirilia.client
PROPS
