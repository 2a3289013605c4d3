#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource apk with Debian's aapt.
# Run by Maven in generate-sources: android-resources.sh <project dir> <target dir>
set -euo pipefail
shopt -s inherit_errexit nullglob
base=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
exploded=$target/aar-exploded
mkdir -p "$target/classes" "$target/test-classes" "$exploded" "$target/generated-sources/r"

# explode each AAR once: classes.jar and libs/*.jar into the class output, res/ and the manifest kept for aapt
explode() { # $1 = aar, $2 = class output
  local name dir
  name=$(basename "$1" .aar)
  dir=$exploded/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit code 11: the jar holds nothing but META-INF
    unzip -qqo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
  done
}
main_aars=("$target"/aar/main/*.aar)
for aar in "${main_aars[@]}"; do explode "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
  [ -e "$target/aar/main/$(basename "$aar")" ] || explode "$aar" "$target/test-classes"
done

# resources: the app's over the libraries'
res_args=() packages=()
for aar in "${main_aars[@]}"; do
  dir=$exploded/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# what Robolectric reads to find the manifest and the resources
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selberen.safehome
EOF
