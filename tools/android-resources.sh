#!/usr/bin/env bash
# Does what the Android Gradle plugin does before javac, for the Maven build: unpacks the AARs that
# Maven copied to target/aar-files, puts their classes into target/classes, links the app's and the
# libraries' resources with aapt (the R classes and the resource apk that Robolectric loads) and
# writes Robolectric's test_config.properties. Called by pom.xml with the target folder.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/libres" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/libres" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
pkgs=()
res=(-S "$B/src/main/res")
for f in "$T"/aar-files/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    out=$T/classes
    case $n in androidx.test.*) out=$T/test-classes ;; esac
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' > /dev/null 2>&1 || true
    for j in "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' > /dev/null 2>&1 || true
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -s "$d/R.txt" ] && pkgs+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        cp -r "$d/res" "$T/libres/$n"
        res+=(-S "$T/libres/$n")
    fi
done
python3 "$B/tools/prepare-library-res.py" "$T/libres"
res+=(-S "$T/libres/zz-ids")
extra=$(printf '%s\n' "${pkgs[@]}" com.obtarel.base_library com.obtarel.common_library com.tencent.qcloud.tim.uikit com.zhihu.matisse | grep -vx com.obtarel.qhimserver | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" "${res[@]}" \
    -I "$FW" -A "$B/src/main/assets" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
find "$T/generated-sources/r" -name R.java -exec python3 "$B/tools/prepare-library-res.py" --lstar {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.obtarel.qhimserver
PROPS
