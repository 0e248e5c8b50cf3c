#!/usr/bin/env bash
# Android build steps that Maven's stock plugins lack, run by the pom at generate-sources:
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (test-only AARs on the test class path), makes R for the app and every AAR package and
# the resource apk (res + assets) with Debian's aapt, and points Robolectric at them.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
while IFS= read -r aar; do
  rel=${aar#"$t/aar/all/"}
  dir=$t/aar/x/${rel//\//_}
  unzip -qo "$aar" -d "$dir"
  if [ -f "$t/aar/main/$rel" ]; then
    out=$t/classes
    if [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  else
    out=$t/test-classes
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done < <(find "$t/aar/all" -name '*.aar' | sort)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.qb.jidian
PROPS
