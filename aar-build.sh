#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); see pom.xml.
# In : target/aar-main.path, target/aar-test.path: the resolved AAR files, ':'-separated
#      (written by maven-dependency-plugin build-classpath, in Maven's dependency order).
# Out: AAR classes in target/classes (test-scoped AARs: target/test-classes),
#      R.java for the app and for every AAR that has resources in target/generated-sources/r,
#      target/resources.ap_ (aapt -F) and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
basedir=$1 target=$2
source_manifest="$basedir/src/main/AndroidManifest.xml"
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$source_manifest" | head -n1)
# Gradle's manifest placeholder ${applicationId} (e.g. a FileProvider's authorities): aapt rejects the '$',
# and Robolectric would register the literal text. Substitute the package into target/AndroidManifest.xml.
mkdir -p "$target"
manifest="$target/AndroidManifest.xml"
sed 's/\${applicationId}/'"$app_package"'/g' "$source_manifest" > "$manifest"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$framework" ] ||
  { echo "aar-build.sh: needs Debian's aapt, android-framework-res and unzip (run setup.sh)" >&2; exit 1; }

# unpack PATHFILE AARDIR CLASSDIR: unzip each AAR into AARDIR/<name>/, its classes.jar and libs/*.jar
# into CLASSDIR; the AAR folders end up in $unpacked, in Maven's order.
unpack() {
  rm -rf "$2" && mkdir -p "$2" "$3"
  local aars=() aar dir jar
  IFS=: read -r -a aars < "$1" || true  # no final newline: read returns 1
  unpacked=()
  for aar in "${aars[@]}"; do
    dir="$2/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
    done
    unpacked+=("$dir")
  done
}
unpack "$target/aar-test.path" "$target/aar/test" "$target/test-classes"
unpack "$target/aar-main.path" "$target/aar/main" "$target/classes"

# Each AAR's res/ is an aapt source (app first, then Maven's order: the first match wins);
# each AAR that uses resources (non-empty R.txt) gets an R class of its own package.
res_args=() packages=()
for dir in "${unpacked[@]}"; do
  if [ -d "$dir/res" ]; then
    # aapt (v1) lacks some aapt2 leniencies that newer AARs rely on:
    # <id name="x"/> (lifecycle 2.3+), a format on a framework attr such as
    # <attr format="float" name="android:alpha"/> and forward @id/ refs in a layout (constraintlayout 2, material 1.3+).
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' ! -path '*/raw*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

gen="$target/generated-sources/r" assets="$basedir/src/main/assets" apk="$target/resources.ap_"
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  -S "$basedir/src/main/res" "${res_args[@]}" \
  -A "$assets" \
  --extra-packages "$extra" \
  -J "$gen" -F "$apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_resources=$basedir/src/main/res
android_merged_assets=$assets
android_resource_apk=$apk
android_custom_package=$app_package
PROPS
echo "aar-build.sh: ${#unpacked[@]} AARs unpacked, R for $app_package + ${#packages[@]} libraries, $(basename "$apk") written"
